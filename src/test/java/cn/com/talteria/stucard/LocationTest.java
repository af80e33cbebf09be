package cn.com.talteria.stucard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cn.com.talteria.stucard.mvp.ui.activity.BindCardActivity;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardDetailActivity;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardSuccessActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MainActivity;
import cn.com.talteria.stucard.mvp.ui.activity.TrailActivity;
import stubcard.CardDevice;

@RunWith(AppTestRunner.class)
public class LocationTest {

    /** 注册、登录、绑定卡号 sn，重新启动后停在主页 */
    static AppDriver main(String phone, String sn) {
        AppDriver d = AccountTest.register(phone, "secret1");
        AccountTest.login(d, phone, "secret1");
        // This passes the bind page that a new account reaches after login.
        d.next();
        bind(d, sn);
        d.launch();
        d.next();
        assertTrue(d.next() instanceof MainActivity);
        return d;
    }

    /** 在绑卡页输入卡号，看详情，绑定 */
    static void bind(AppDriver d, String sn) {
        d.type("et_bind_card_sn", sn);
        d.click("btn_bind_card_next");
        assertTrue(d.next() instanceof BindCardDetailActivity);
        d.click("btn_bcd_bind");
        assertTrue(d.next() instanceof BindCardSuccessActivity);
    }

    /** 卡号 SN0xyz 的卡（IMEI 见 Seed） */
    static CardDevice card(int id) {
        // The IMEI is built from the card number. For example, 401 gives 8642030400 + 0401 + 1 =
        // 864203040004011.
        return new CardDevice(AppDriver.server.url(), String.format("8642030400%04d1", id));
    }

    static long now() {
        // Report times are in Unix seconds, not milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    private static AMap map(AppDriver d, String id) {
        return ((MapView) d.view(id)).getMap();
    }

    private static Marker marker(AppDriver d, String title) {
        // Only markers currently on the map are searched. This returns null when none has the
        // title.
        for (Marker m : map(d, "loc_map").getMapScreenMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        return null;
    }

    /** 等到标题为 title 的标记到了这个位置 */
    private static void waitAt(AppDriver d, String title, double lat, double lon) {
        d.waitUntil(() -> {
            Marker m = marker(d, title);
            // Positions must match within 1e-6 degrees in both latitude and longitude.
            return m != null && Math.abs(m.getPosition().latitude - lat) < 1e-6 && Math.abs(m.getPosition().longitude - lon) < 1e-6;
        });
    }

    /** 等到最近的 Toast 是这句话 */
    static void toast(AppDriver d, String text) {
        // String.valueOf turns "no toast yet" into "null", so the comparison never throws while
        // waiting.
        d.waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** 定位页显示卡和学校的位置，卡新上报的位置在下次轮询时显示；在“我的”切换卡后定位页跟着换卡 */
    @Test
    public void pageShowsReportedPositionAndFollowsCardSwitch() {
        AppDriver d = main("13400000001", "SN0401");
        // The first report is placed a minute in the past, before the page opens, so the first
        // load already shows it.
        card(401).report(39.9601, 116.3301, now() - 60);
        d.click("navigation_loc");
        d.later(2);
        assertEquals("学生卡01", d.text("tv_loc_card_name"));
        waitAt(d, "学生卡01", 39.9601, 116.3301);
        waitAt(d, "学校", 39.9593, 116.3262);
        card(401).report(39.9612, 116.3322, now());
        // The newer report only appears after the page polls again, so a minute is let pass.
        d.later(60);
        waitAt(d, "学生卡01", 39.9612, 116.3322);

        // 再绑一张卡，在“我的”选中它
        card(402).report(39.9702, 116.3402, now() - 30);
        d.click("navigation_mine");
        d.click("iv_mine_add");
        assertTrue(d.next() instanceof BindCardActivity);
        bind(d, "SN0402");
        d.click("btn_bcs");
        // The second bound card adds a second tab. Clicking it switches the current card.
        d.waitUntil(() -> ((ViewGroup) d.view("tl_mine")).getChildCount() == 2);
        ((ViewGroup) d.view("tl_mine")).getChildAt(1).performClick();
        d.later(2);
        assertEquals("学生卡02", d.text("tv_loc_card_name"));
        waitAt(d, "学生卡02", 39.9702, 116.3402);
        // After switching cards, the old card's marker must be gone, not just joined by the new
        // one.
        assertEquals(null, marker(d, "学生卡01"));
    }

    /** 设置、删除电子围栏：编辑时底部导航隐藏，返回键先退出编辑，再关掉围栏面板，底部导航回来，再按才提示退出 */
    @Test
    public void fenceIsSetAndDeleted() {
        AppDriver d = main("13400000002", "SN0403");
        d.click("navigation_loc");
        d.later(2);
        d.click("btn_loc_fence");
        d.waitUntil(() -> d.text("tv_fence_info").equals("暂未设置电子围栏"));
        View bar = d.view("nav_view");
        // Opening the fence panel hides the bottom navigation.
        assertEquals(View.GONE, bar.getVisibility());
        d.click("btn_fence_set");
        assertEquals("保存", d.text("btn_fence_set"));
        // The back key first leaves edit mode only. The panel stays open and the bar stays hidden.
        d.backKey();
        assertEquals("设置围栏", d.text("btn_fence_set"));
        assertEquals(View.GONE, bar.getVisibility());
        // The first click enters editing and the second saves.
        d.click("btn_fence_set");
        d.click("btn_fence_set");
        toast(d, "设置成功");
        // A fence saved without changes has a 500 m radius.
        d.waitUntil(() -> d.text("tv_fence_info").equals("电子围栏：半径500米"));
        assertEquals(1, map(d, "loc_map").getCircles().size());
        d.click("btn_fence_delete");
        toast(d, "删除成功");
        assertEquals("暂未设置电子围栏", d.text("tv_fence_info"));
        assertEquals(0, map(d, "loc_map").getCircles().size());
        // A second back closes the panel. Only the back after that shows the exit prompt.
        d.backKey();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, d.view("ll_loc_btns").getVisibility());
        d.backKey();
        toast(d, "再按一次退出安小贝");
    }

    /** 回放当天的轨迹：没有上报时给出提示；上报后再查询，画出轨迹，开始、暂停、继续，走完后回到“开始” */
    @Test
    public void dayTrackIsReplayed() {
        AppDriver d = main("13400000003", "SN0404");
        // The phone clock must be real here, because the reports below are timed relative to
        // today's real midnight.
        d.clockNow();
        d.click("navigation_loc");
        d.click("btn_loc_trail");
        assertTrue(d.next() instanceof TrailActivity);
        d.click("btn_trail_query");
        toast(d, "该时段暂无轨迹");

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // step is a sixth of the time since midnight, at least 1 second. At 12:00, for example,
        // step is 7200 and the five reports fall from 02:00 to 10:00, all before now.
        long start = c.getTimeInMillis() / 1000, step = Math.max(1, (now() - start) / 6);
        for (int i = 0; i < 5; i++) {
            card(404).report(39.9500 + i * 0.002, 116.3200 + i * 0.001, start + step * (i + 1));
        }
        // The date row stays hidden until the 查询 text is clicked.
        assertEquals(View.GONE, d.view("ll_trail_date").getVisibility());
        d.clickText("查询");
        assertEquals(View.VISIBLE, d.view("ll_trail_date").getVisibility());
        d.click("btn_trail_query");
        AMap trail = map(d, "trail_map");
        d.waitUntil(() -> trail.getPolylines().size() == 1);
        // Each of the five reports becomes one point of a single line.
        assertEquals(5, trail.getPolylines().get(0).getPoints().size());
        assertEquals(View.VISIBLE, d.view("btn_start").getVisibility());
        d.click("btn_start");
        assertEquals("暂停", d.text("btn_start"));
        d.click("btn_start");
        assertEquals("继续", d.text("btn_start"));
        d.click("btn_start");
        // Six seconds is enough for the replay to finish, after which the button returns to 开始.
        d.later(6);
        assertEquals("开始", d.text("btn_start"));
    }
}
