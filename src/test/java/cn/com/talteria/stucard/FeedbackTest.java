package cn.com.talteria.stucard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import cn.com.talteria.stucard.mvp.ui.activity.BindCardActivity;
import cn.com.talteria.stucard.mvp.ui.activity.FeedbackActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MainActivity;
import cn.com.talteria.stucard.mvp.ui.adapter.GridImageAdapter;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class FeedbackTest {

    /** 注册、登录、绑卡，重新启动进主页，我的 → 意见反馈 */
    static AppDriver openFeedback(String phone, String sn) {
        AppDriver d = AccountTest.register(phone, "secret1");
        AccountTest.login(d, phone, "secret1");
        // An account without a card is sent to the bind page after login.
        assertTrue(d.next() instanceof BindCardActivity);
        d.type("et_bind_card_sn", sn);
        d.click("btn_bind_card_next");
        d.next();
        d.click("btn_bcd_bind");
        d.next();
        d.launch();
        d.next();
        assertTrue(d.next() instanceof MainActivity);
        d.click("navigation_mine");
        d.click("mine_feedback");
        assertTrue(d.next() instanceof FeedbackActivity);
        d.toast(); // 登录、绑卡时的提示已看过
        return d;
    }

    /** 两个主题（点三个、再点掉一个）、文字、两张图片（第三张没压缩成，不传），服务器存下 */
    @Test
    public void suggestionWithTopicsAndPicturesIsKept() throws Exception {
        AppDriver d = openFeedback("13300000001", "SN0501");
        // Clicking row 2 a second time deselects it, leaving rows 0 and 3. The server stores them
        // as ids 1 and 4.
        d.clickItem("feedback_lv", 0);
        d.clickItem("feedback_lv", 2);
        d.clickItem("feedback_lv", 3);
        d.clickItem("feedback_lv", 2);
        String content = "定位偶尔不准，软件有时卡顿";
        d.type("et_feedback", content);
        // The counter shows typed characters out of a 200 limit.
        assertEquals(content.length() + "/200", d.text("feedback_suggest_length"));
        // Position 0 of the image grid opens the picker.
        d.clickItem("feedback_add_img", 0);
        d.answerPictures(3);
        ((GridImageAdapter) ((RecyclerView) d.view("feedback_add_img")).getAdapter()).getData().get(2).setCompressPath(null);
        // The third picture's compress path was cleared just above, so only two images are sent.
        d.click("btn_feedback_commit");
        assertEquals("提交成功", d.toast());

        // The stub server keeps suggestions by phone number, so this reads only this account's.
        List<Map<String, Object>> kept = AppDriver.server.suggestions("13300000001");
        assertEquals(1, kept.size());
        assertEquals(Arrays.asList(1, 4), kept.get(0).get("suggest_id"));
        assertEquals(content, kept.get(0).get("content"));
        List<?> images = (List<?>) kept.get(0).get("images");
        assertEquals(2, images.size());
        // Stored images are URLs on the stub server. The first byte of a JPEG file is 0xFF.
        try (InputStream in = new URL((String) images.get(1)).openStream()) {
            assertEquals(0xFF, in.read()); // JPEG
        }
    }

    /** 不足十个字不提交 */
    @Test
    public void shortTextIsRefused() {
        AppDriver d = openFeedback("13300000002", "SN0502");
        d.type("et_feedback", "定位不准");
        d.click("btn_feedback_commit");
        assertEquals("请至少输入10个字的描述", d.toast());
        assertTrue(d.current() instanceof FeedbackActivity);
        // A refused suggestion must not reach the server at all.
        assertTrue(AppDriver.server.suggestions("13300000002").isEmpty());
    }
}
