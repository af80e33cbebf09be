package cn.com.talteria.stucard;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import cn.com.talteria.stucard.mvp.ui.activity.GuideActivity;
import cn.com.talteria.stucard.mvp.ui.activity.IndexActivity;
import cn.com.talteria.stucard.mvp.ui.activity.WelcomeActivity;

@RunWith(AppTestRunner.class)
public class StartTest {

    /** 第一次启动：欢迎页 → 引导页 → 入口页；再次启动直接到入口页 */
    @Test
    public void guideOnlyOnFirstStart() {
        AppDriver d = new AppDriver(false);
        assertTrue(d.launch() instanceof WelcomeActivity);
        assertTrue(d.next() instanceof GuideActivity);
        d.click("btn_guide_start");
        assertTrue(d.next() instanceof IndexActivity);

        // Second launch: the welcome and guide pages are not shown again, and the next screen is
        // IndexActivity.
        d.launch();
        assertTrue(d.next() instanceof IndexActivity);
    }
}
