package cn.com.talteria.stucard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.model.data.DaoUtilsStore;
import cn.com.talteria.stucard.mvp.model.entity.NoticeBean;
import cn.com.talteria.stucard.mvp.ui.activity.IndexActivity;
import cn.com.talteria.stucard.mvp.ui.activity.LoginActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MainActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MsgNoticeActivity;
import cn.com.talteria.stucard.mvp.ui.activity.SetActivity;

import cn.jpush.android.api.JPushInterface;

@RunWith(AppTestRunner.class)
public class MainTest {


    /** 注册、登录、绑第一张卡，重新启动进主页，再从“我的”逐张添加其余的卡 */
    static AppDriver main(String phone, String... sns) {
        AppDriver d = AccountTest.register(phone, "secret1");
        AccountTest.login(d, phone, "secret1");
        for (int i = 0; i < sns.length; i++) {
            if (i > 0) {
                d.click("navigation_mine");
                d.click("iv_mine_add");
            }
            d.next();
            d.type("et_bind_card_sn", sns[i]);
            d.click("btn_bind_card_next");
            d.next();
            d.click("btn_bcd_bind");
            d.next();
            // Only after the first card does a relaunch reach MainActivity. Later cards are added
            // from mine and finish on the success page's button.
            if (i == 0) {
                d.launch();
                d.next();
                assertTrue(d.next() instanceof MainActivity);
            } else {
                d.click("btn_bcs");
            }
        }
        // Both pages must show the same non-empty nickname, so callers start with home and mine
        // already loaded for the current card.
        d.waitUntil(() -> DaoUtilsStore.getInstance().getCardDaoUtils().queryAll().size() == sns.length
                && d.text("mine_nick").equals(d.text("home_nick")) && !d.text("home_nick").isEmpty());
        d.toast();
        return d;
    }

    /** 两张卡：新绑的为当前卡；在“我的”点卡片标签、在首页点头像都换当前卡，两页都跟着变 */
    @Test
    public void cardsShowOnHomeAndMineAndSwitch() {
        AppDriver d = main("13700000001", "SN0001", "SN0002");
        assertEquals("李小红", d.text("home_nick"));
        // The card bound last becomes current, so home shows the second card before any switching.
        assertEquals("守护卡号：14400000002", d.text("home_class"));
        assertEquals("60", d.text("tv_home_day_num"));
        ViewGroup tabs = d.view("tl_mine");
        assertEquals(2, tabs.getChildCount());
        d.click("navigation_mine");
        // d.idle() lets the tab's posted work finish before mine's text is read.
        tabs.getChildAt(0).performClick();
        d.idle();
        assertEquals("张小明", d.text("mine_nick"));
        assertEquals("守护卡号：14400000001", d.text("mine_card_phone"));
        d.click("navigation_home");
        assertEquals("张小明", d.text("home_nick"));
        d.click("image_2");
        assertEquals("李小红", d.text("home_nick"));
        d.click("navigation_mine");
        assertEquals("李小红", d.text("mine_nick"));
        // Picking image_2 stores card id 2 as current. The default -1 would mean nothing was
        // stored.
        assertEquals(2, SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1));
    }

    /** 消息中心每页 10 条，上拉加载到没有更多（连不上服务器那次之后重新加载同一页）；点一条未读的，服务器记为已读；首页显示最新一条 */
    @Test
    public void noticesPageAndReadMark() {
        AppDriver d = main("13700000002", "SN0101");
        for (int i = 1; i <= 8; i++) {
            AppDriver.server.sendNotice("13700000002", "通知" + i, "第" + i + "条;内容");
        }
        // Leaving home and coming back makes it fetch the latest notice again.
        d.click("navigation_mine");
        d.click("navigation_home");
        // The ';' in the content is shown as a line break on home.
        d.waitUntil(() -> d.text("tv_home_notice").equals("第8条;\n内容"));
        d.click("tv_home_notice");
        assertTrue(d.next() instanceof MsgNoticeActivity);
        ListView list = d.view("lv_msg_notice");
        // The first page holds 10 of the account's 12 notices.
        d.waitUntil(() -> list.getCount() == 10);
        try {
            // The finally block restores the server, so a failed assertion cannot leave later
            // steps or tests offline.
            d.serverUnreachable(true);
            d.pullUp("msg_refreshLayout");
            d.toast();
        } finally {
            d.serverUnreachable(false);
        }
        // The page that failed is requested again, not skipped. Otherwise the count could not
        // reach 12.
        d.pullUp("msg_refreshLayout");
        d.waitUntil(() -> list.getCount() == 12);
        // No more pages exist, so a further pull must leave 12.
        d.pullUp("msg_refreshLayout");
        assertEquals(12, list.getCount());
        assertEquals("通知8", ((NoticeBean) list.getItemAtPosition(0)).getTitle());
        d.clickItem("lv_msg_notice", 1);
        d.backKey();
        d.click("mine_msg");
        ListView again = d.next().findViewById(d.id("lv_msg_notice"));
        d.waitUntil(() -> again.getCount() == 10);
        // A fresh list from mine reflects the server. Only the clicked item 1 has status 1, and
        // item 0 keeps 0.
        assertEquals(0, ((NoticeBean) again.getItemAtPosition(0)).getStatus());
        assertEquals(1, ((NoticeBean) again.getItemAtPosition(1)).getStatus());
    }

    /** 推送给账号的通知经 JPush 到达：首页显示它，打开着的消息中心把它加在最上面 */
    @Test
    public void pushedNoticeShowsOnHomeAndTopOfList() {
        AppDriver d = main("13700000003", "SN0102");
        AppDriver.server.sendNotice("13700000003", "到校提醒", "张小明已到校;08:01");
        d.push();
        assertEquals("张小明已到校;\n08:01", d.text("tv_home_notice"));
        d.click("tv_home_notice");
        ListView list = d.next().findViewById(d.id("lv_msg_notice"));
        d.waitUntil(() -> list.getCount() > 0);
        int count = list.getCount();
        AppDriver.server.sendNotice("13700000003", "离校提醒", "张小明已离校");
        d.push();
        // The open list grows by exactly one, with the pushed notice on top and no reload.
        assertEquals(count + 1, list.getCount());
        assertEquals("离校提醒", ((NoticeBean) list.getItemAtPosition(0)).getTitle());
    }

    /** 检查更新：没有新版本时设置页提示；有新版本时设置页和主页第一次显示时都弹出升级提示 */
    @Test
    public void updateCheckFromSettingsAndMain() {
        AppDriver d = main("13700000004", "SN0103");
        // The finally block puts the release back to 1.0.0, so other tests see no update.
        try {
            d.click("navigation_mine");
            d.click("mine_set");
            assertTrue(d.next() instanceof SetActivity);
            assertEquals("当前版本 1.0.0", d.text("tv_version_name"));
            d.click("tv_version_check");
            assertEquals("查询更新：没有新版本", d.toast());
            AppDriver.server.release("1.0.1", "修复已知问题", false);
            d.click("tv_version_check");
            d.waitUntil(() -> updatePrompt() != null);
            assertEquals("修复已知问题", shadowOf(updatePrompt()).getMessage());
            // Dismissing is needed because updatePrompt() ignores dialogs that are not showing.
            // The wait after the relaunch then passes only on a new prompt.
            updatePrompt().dismiss();
            d.launch();
            d.next();
            assertTrue(d.next() instanceof MainActivity);
            d.waitUntil(() -> updatePrompt() != null);
        } finally {
            AppDriver.server.release("1.0.0", "", false);
        }
    }

    /**
     * Returns null unless the latest dialog is showing and has the 1.0.1 title, so unrelated or
     * dismissed dialogs don't count.
     */
    private static AlertDialog updatePrompt() {
        AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
        return a != null && a.isShowing() && "是否升级到1.0.1版本？".equals(shadowOf(a).getTitle().toString()) ? a : null;
    }

    /** 设置页清除缓存：确认后缓存为 0B */
    @Test
    public void clearCache() {
        AppDriver d = main("13700000005", "SN0104");
        // Puts an image in the cache so the size starts above 0B.
        d.picture("cached.jpg", 0xff3366cc);
        d.click("navigation_mine");
        d.click("mine_set");
        d.next();
        assertNotEquals("0B", d.text("tv_cache"));
        d.click("tv_clear_cache");
        d.clickText("确定");
        assertEquals("缓存已清除", d.toast());
        assertEquals("0B", d.text("tv_cache"));
    }

    /** 退出登录：取消则留下；确定后回登录页，令牌、卡片、推送别名都不在了，再启动到入口页，推送也收不到 */
    @Test
    public void logoutLeavesNothing() {
        AppDriver d = main("13700000006", "SN0105");
        d.click("navigation_mine");
        d.click("mine_logout");
        // Cancelling keeps the user on MainActivity.
        d.clickText("取消");
        assertTrue(d.current() instanceof MainActivity);
        d.click("mine_logout");
        d.clickText("确定");
        assertTrue(d.next() instanceof LoginActivity);
        assertEquals("", SharePreferencesUtils.getString(MyContents.SP_TOKEN, ""));
        assertTrue(DaoUtilsStore.getInstance().getCardDaoUtils().queryAll().isEmpty());
        assertEquals("", JPushInterface.getAlias(d.current()));
        AppDriver.server.sendNotice("13700000006", "到校提醒", "张小明已到校");
        d.push();
        // A push after logout must not be stored as the latest notice.
        assertEquals("", SharePreferencesUtils.getString(MyContents.SP_NOTICE_LATEST_MSG, ""));
        d.launch();
        assertTrue(d.next() instanceof IndexActivity);
    }

    /** 没有卡的账号进了主页（重新启动时令牌还在）：卡片列表为空即退出登录 */
    @Test
    public void emptyCardListLogsOut() {
        AppDriver d = AccountTest.register("13700000007", "secret1");
        AccountTest.login(d, "13700000007", "secret1");
        // This account has no card. The token kept from login makes the relaunch go to
        // MainActivity, which then logs out.
        d.next();
        d.launch();
        d.next();
        assertTrue(d.next() instanceof MainActivity);
        assertTrue(d.next() instanceof LoginActivity);
        assertEquals("", SharePreferencesUtils.getString(MyContents.SP_TOKEN, ""));
    }

    /** 从订单进入主页时显示“我的”；主页按一次返回键只提示再按一次退出 */
    @Test
    public void fromOrderOpensMineAndBackOnceWarns() {
        AppDriver d = main("13700000008", "SN0106");
        d.open(new Intent(d.current(), MainActivity.class).putExtra("from", "order"));
        // Page 3 and menu item 3 are mine.
        assertEquals(3, ((ViewPager) d.view("vp_fragment")).getCurrentItem());
        assertTrue(((com.google.android.material.bottomnavigation.BottomNavigationView) d.view("nav_view")).getMenu().getItem(3).isChecked());
        d.backKey();
        assertEquals("再按一次退出安小贝", d.toast());
        // The first back press only warns and does not finish the activity.
        assertFalse(d.current().isFinishing());
    }
}
