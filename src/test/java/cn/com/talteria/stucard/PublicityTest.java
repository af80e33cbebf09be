package cn.com.talteria.stucard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardSuccessActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CaptureActivity;
import cn.com.talteria.stucard.mvp.ui.activity.ChooseOrderActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MainActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MyOrdersActivity;
import cn.com.talteria.stucard.mvp.ui.activity.OrderActivity;
import cn.com.talteria.stucard.mvp.ui.activity.PublicityActivity;

/** 宣传页扫卡绑定（卡 SN0601-SN0604，学生 S2026001-S2026002；启动器用 SN0605-SN0607、S2026003；手机号 1320000xxxx） */
@RunWith(AppTestRunner.class)
public class PublicityTest {

    /** 新账号绑卡 sn、按学号绑学生 stuNo（跳过人脸），从空的订单记录经“了解卡片”到宣传页 */
    private static AppDriver toPublicity(String phone, String sn, String stuNo) {
        // Binds card sn and leaves the driver on the student binding page.
        AppDriver d = BindingTest.firstCard(phone, sn);
        d.type("et_bs_stu_no", stuNo);
        d.click("btn_bs_next");
        d.next();
        d.click("btn_sd_next");
        d.next();
        // Skips the face step.
        d.clickText("跳过");
        d.next();
        d.click("btn_bss_done");
        assertTrue(d.next() instanceof MainActivity);
        d.click("navigation_mine");
        d.click("mine_order");
        assertTrue(d.next() instanceof OrderActivity);
        d.clickText("订单记录");
        assertTrue(d.next() instanceof MyOrdersActivity);
        d.waitUntil(() -> d.view("layout_no_order").getVisibility() == View.VISIBLE);
        d.click("btn_know_card");
        assertTrue(d.next() instanceof PublicityActivity);
        return d;
    }

    /** 宣传页“绑定”：允许相机和存储权限，相机拍到卡上的二维码 sn */
    private static void scan(AppDriver d, String sn) {
        d.qrPicture(sn);
        d.click("btn_publicity_bind");
        d.nextIntent(); // 系统的权限界面
        // Grants the camera and storage permissions.
        d.answerPermissions(true);
        assertTrue(d.next() instanceof CaptureActivity);
        d.returned();
    }

    /** 扫到已激活的赠送卡：不用买，直接绑到账号和当前学生，到绑定成功页 */
    @Test
    public void rewardCardBindsStraightAway() {
        AppDriver d = toPublicity("13200000001", "SN0603", "S2026001");
        scan(d, "SN0601");
        assertTrue(d.next() instanceof BindCardSuccessActivity);
        // The scanned SN0601 becomes the current card, id 601.
        assertEquals(601, SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1));
    }

    /** 扫到未激活的卡：选一笔已支付的购卡订单（在别处买的）用到卡上，到绑定成功页 */
    @Test
    public void plainCardTakesPaidCardOrder() {
        AppDriver d = toPublicity("13200000002", "SN0604", "S2026002");
        // The paid order must exist before scanning, or the choose list would be empty.
        buyCardElsewhere(602);
        scan(d, "SN0602");
        assertTrue(d.next() instanceof ChooseOrderActivity);
        // Exactly one paid card order can be applied.
        d.waitUntil(() -> ((ListView) d.view("lv_choose_order")).getCount() == 1);
        d.click("btn_co_bind");
        assertTrue(d.next() instanceof BindCardSuccessActivity);
        assertEquals(602, SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1));
    }

    /** 同一账号在另一台手机上买卡 6 个月并用支付宝付清（支付替身通知后台） */
    private static void buyCardElsewhere(int studentId) {
        // The token is the logged-in account's, so the order belongs to the same account.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "");
        String content = RetrofitClient.getInstance().getApi(token).doCardOrder(studentId, 0, 6, 1)
                .blockingFirst().getData().getContent();
        // The paid flag is on only for this one payment. The finally block turns it off so the
        // app's own payments stay unpaid.
        PayTask.setPaidForTest(true);
        try {
            new PayTask(null).payV2(content, false);
        } finally {
            PayTask.setPaidForTest(false);
        }
    }
}
