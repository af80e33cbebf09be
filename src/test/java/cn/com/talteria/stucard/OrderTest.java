package cn.com.talteria.stucard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.util.Locale;

import cn.com.talteria.stucard.mvp.ui.activity.BindStuActivity;
import cn.com.talteria.stucard.mvp.ui.activity.BuyWayActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CardOrderResultActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CardOrderSureActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CardVoiceActivity;
import cn.com.talteria.stucard.mvp.ui.activity.FeedbackActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MainActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MyOrdersActivity;
import cn.com.talteria.stucard.mvp.ui.activity.OrderActivity;
import cn.com.talteria.stucard.mvp.ui.activity.OrderDetailActivity;
import cn.com.talteria.stucard.mvp.ui.activity.OrderResultActivity;
import cn.com.talteria.stucard.mvp.ui.activity.OrderVoiceActivity;
import cn.com.talteria.stucard.mvp.ui.activity.OrderVoiceResultActivity;
import cn.com.talteria.stucard.mvp.ui.activity.PublicityActivity;
import cn.com.talteria.stucard.wxapi.WXPayEntryActivity;

/** 购卡、续费、通话套餐、订单记录（卡 SN0405-SN0408，学生 S2024008，手机号 13400000xxx） */
@RunWith(AppTestRunner.class)
public class OrderTest {

    /**
     * Both payment flags are reset after every test, so a paid flag cannot leak into the next
     * test.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
        WXAPIFactory.setPaidForTest(false);
    }

    /** 从“我的”进入续费页，再进订单记录 */
    private static void toOrders(AppDriver d) {
        d.click("navigation_mine");
        d.click("mine_order");
        assertTrue(d.next() instanceof OrderActivity);
        d.clickText("订单记录");
        assertTrue(d.next() instanceof MyOrdersActivity);
    }

    /**
     * 新账号绑卡、按学号绑学生后，从空的订单记录经宣传页购卡：支付宝未支付到失败页，重新下单用微信支付成功，
     * 订单详情为已支付；再续费当前卡（未支付）；订单记录里续费一笔写着卡的学生，购卡一笔未支付一笔已支付，标题按钮进入反馈
     */
    @Test
    public void buyCardUnpaidThenPaid() {
        AppDriver d = AccountTest.register("13400000021", "secret1");
        AccountTest.login(d, "13400000021", "secret1");
        d.next();
        LocationTest.bind(d, "SN0407");
        d.click("btn_bcs");
        assertTrue(d.next() instanceof BindStuActivity);
        d.type("et_bs_stu_no", "S2024008");
        d.click("btn_bs_next");
        d.next();
        d.click("btn_sd_next");
        d.next();
        d.clickText("跳过");
        d.next();
        d.click("btn_bss_done");
        assertTrue(d.next() instanceof MainActivity);

        toOrders(d);
        d.waitUntil(() -> d.view("layout_no_order").getVisibility() == View.VISIBLE);
        d.click("btn_know_card");
        assertTrue(d.next() instanceof PublicityActivity);
        d.click("btn_publicity_buy");
        assertTrue(d.next() instanceof BuyWayActivity);
        // 12 months is preselected until another length is picked.
        d.waitUntil(() -> d.text("bw_buy_time").equals("12个月"));
        d.click("bw_buy_time");
        d.pick("6个月");
        d.clickText("确定");
        d.click("btn_bw_next");
        assertTrue(d.next() instanceof CardOrderSureActivity);
        // 6 months: the 199.0 card price plus 6 × 10.0 = 60.0 gives 259.0.
        assertEquals("199.0元+60.0元=259.0元", d.text("tv_cos_buy_total"));
        d.waitUntil(() -> ((android.widget.ListView) d.view("lv_school")).getCount() == 1);
        d.click("btn_cos_next");
        assertTrue(d.next() instanceof CardOrderResultActivity);
        // No payment flag is set, so the Alipay payment fails.
        assertEquals(View.VISIBLE, d.view("layout_failure").getVisibility());

        d.click("btn_re_order");
        assertTrue(d.next() instanceof BuyWayActivity);
        d.waitUntil(() -> d.text("bw_buy_time").equals("12个月"));
        d.click("btn_bw_next");
        d.next();
        d.waitUntil(() -> ((android.widget.ListView) d.view("lv_school")).getCount() == 1);
        d.click("tv_cos_pay_wx");
        // The flag must be set before paying, because the result is read while paying.
        WXAPIFactory.setPaidForTest(true);
        d.click("btn_cos_next");
        assertTrue(d.next() instanceof WXPayEntryActivity);
        assertTrue(d.next() instanceof CardOrderResultActivity);
        assertEquals(View.VISIBLE, d.view("layout_success").getVisibility());
        d.click("btn_cor_get_order");
        assertTrue(d.next() instanceof OrderDetailActivity);
        d.waitUntil(() -> d.text("tv_od_status").equals("已支付"));
        // The reorder keeps 12 months: 199 + 12 × 10 = 319.
        assertEquals("￥319.00元", d.text("tv_od_total"));
        assertEquals("微信", d.text("tv_od_pay_type"));

        d.back();
        d.click("btn_cor_home");
        assertTrue(d.next() instanceof MainActivity);
        d.click("navigation_mine");
        d.click("mine_order");
        assertTrue(d.next() instanceof OrderActivity);
        expiryDate(d);
        // The flags are set back to false by this point, so this renewal stays unpaid.
        d.click("btn_order_pay");
        assertTrue(d.next() instanceof OrderResultActivity);
        d.click("btn_order_result");
        d.clickText("订单记录");
        assertTrue(d.next() instanceof MyOrdersActivity);
        // Three orders: this renewal, the failed 6-month card order and the paid 12-month one.
        d.waitUntil(() -> ((android.widget.ListView) d.view("lv_my_order")).getCount() == 3);
        assertEquals("学生：黄小燕", d.text("tv_my_order_first"));
        // Item 2 is the unpaid 6-month card order.
        d.clickItem("lv_my_order", 2);
        assertTrue(d.next() instanceof OrderDetailActivity);
        d.waitUntil(() -> d.text("tv_od_status").equals("未支付"));
        assertEquals("6个月", d.text("tv_od_month"));
        d.back();
        d.clickText("没收到卡片？");
        assertTrue(d.next() instanceof FeedbackActivity);
    }

    /**
     * The expiry loads after the page opens, so this waits for non-empty text before reading it.
     */
    private static String expiryDate(AppDriver d) {
        d.waitUntil(() -> !d.text("tv_order_expire").isEmpty());
        return d.text("tv_order_expire");
    }

    /** 续费3个月：未支付到失败页，“重新支付”回到续费页；支付宝支付成功后有效期延长90天，返回主页停在“我的” */
    @Test
    public void renewalExtendsCardAndOpensMine() throws Exception {
        AppDriver d = LocationTest.main("13400000022", "SN0405");
        d.click("navigation_mine");
        d.click("mine_order");
        assertTrue(d.next() instanceof OrderActivity);
        String before = expiryDate(d);
        d.click("tv_order_month");
        d.pick("3个月");
        d.clickText("确定");
        // 3 months at 10.0 each gives 30.0.
        assertEquals("10.0元 * 3 = 30.0元", d.text("tv_order_price"));
        d.click("btn_order_pay");
        assertTrue(d.next() instanceof OrderResultActivity);
        assertEquals("支付失败", d.text("tv_order_result_hint"));
        d.click("btn_order_result");
        // "重新支付" goes back to the open renewal page rather than starting a new one.
        assertTrue(d.current() instanceof OrderActivity);

        // Only PayTask is marked paid here, so this payment goes through Alipay.
        PayTask.setPaidForTest(true);
        d.click("btn_order_pay");
        assertTrue(d.next() instanceof OrderResultActivity);
        assertEquals("支付成功", d.text("tv_order_result_hint"));
        d.click("btn_order_result");
        assertTrue(d.next() instanceof MainActivity);
        assertEquals(3, ((ViewPager) d.view("vp_fragment")).getCurrentItem());
        d.click("mine_order");
        d.next();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // 90 days is 90 × 86,400,000 = 7,776,000,000 ms. Both dates parse in the same default
        // zone.
        assertEquals(90 * 86400000L, f.parse(expiryDate(d)).getTime() - f.parse(before).getTime());
    }

    /** 买通话套餐：点套餐进入下单页，微信支付成功后到结果页，卡的通话总时长加上套餐分钟 */
    @Test
    public void voicePackageIsBought() {
        AppDriver d = LocationTest.main("13400000023", "SN0406");
        d.click("navigation_mine");
        d.click("mine_voice");
        assertTrue(d.next() instanceof CardVoiceActivity);
        // The card starts with 100. Package 0 adds 50, giving 150 after purchase.
        d.waitUntil(() -> d.text("tv_voice_total_time").equals("100"));
        d.clickItem("gv_voice_sku", 0);
        assertTrue(d.next() instanceof OrderVoiceActivity);
        assertEquals("￥5.00元", d.text("voice_order_price"));
        d.click("tv_order_voice_we_chat");
        WXAPIFactory.setPaidForTest(true);
        d.click("btn_order_voice_pay");
        assertTrue(d.next() instanceof WXPayEntryActivity);
        assertTrue(d.next() instanceof OrderVoiceResultActivity);
        assertEquals("购买成功", d.text("tv_ovr"));
        d.click("btn_ovr");
        assertTrue(d.next() instanceof MainActivity);
        d.click("mine_voice");
        d.next();
        d.waitUntil(() -> d.text("tv_voice_total_time").equals("150"));
    }
}
