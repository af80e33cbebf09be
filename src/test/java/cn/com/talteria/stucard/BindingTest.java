package cn.com.talteria.stucard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardActivity;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardDetailActivity;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardSuccessActivity;
import cn.com.talteria.stucard.mvp.ui.activity.BindStuActivity;
import cn.com.talteria.stucard.mvp.ui.activity.BindStuSuccessActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CaptureActivity;
import cn.com.talteria.stucard.mvp.ui.activity.FaceActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MainActivity;
import cn.com.talteria.stucard.mvp.ui.activity.LoginActivity;
import cn.com.talteria.stucard.mvp.ui.activity.RegisterActivity;
import cn.com.talteria.stucard.mvp.ui.activity.StuDetailActivity;
import cn.com.talteria.stucard.mvp.ui.activity.UnbindCardActivity;

/** 添加、解绑卡片，绑定学生和人脸（卡 SN0003-SN0005、SN0201，学生 S2024006-S2024008，手机号 1360000xxxx） */
@RunWith(AppTestRunner.class)
public class BindingTest {

    /** 新账号扫卡上的二维码添加第一张卡并命名，再按学号绑定学生、拍一张有一个人脸的照片，进入主页；绑定中的各页都已关闭 */
    @Test
    public void firstCardByScanThenPupilWithFaceReachesMain() {
        AppDriver d = AccountTest.register("13600000001", "secret1");
        AccountTest.login(d, "13600000001", "secret1");
        Activity bindCard = d.next();
        assertTrue(bindCard instanceof BindCardActivity);
        d.seenToasts();
        // The QR picture must exist before the scan button opens the camera.
        d.qrPicture("SN0003");
        d.click("btn_bind_card_scan");
        assertTrue(d.next() instanceof CaptureActivity);
        // The capture screen finishes by itself. returned() hands its result to BindCardActivity,
        // which then starts the detail page.
        d.returned();
        Activity cardDetail = d.next();
        assertTrue(cardDetail instanceof BindCardDetailActivity);
        assertEquals("卡片号码：14400000003", d.text("tv_bcd_mobile"));
        d.type("et_bcd_name", "小芳的卡");
        d.click("btn_bcd_bind");
        assertTrue(d.next() instanceof BindCardSuccessActivity);
        d.click("btn_bcs");
        Activity bindStu = d.next();
        assertTrue(bindStu instanceof BindStuActivity);
        d.type("et_bs_stu_no", "S2024006");
        d.click("btn_bs_next");
        Activity stuDetail = d.next();
        assertTrue(stuDetail instanceof StuDetailActivity);
        d.click("btn_sd_next");
        assertEquals("绑定成功", d.toast());
        assertTrue(d.next() instanceof FaceActivity);
        d.click("btn_face_get");
        d.answerPictures(1);
        d.waitUntil(() -> d.view("btn_face_commit").isEnabled());
        d.click("btn_face_commit");
        assertEquals("提交成功", d.toast());
        assertTrue(d.next() instanceof BindStuSuccessActivity);
        d.waitUntil(() -> d.text("tv_bss_time").matches("绑定时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        d.click("btn_bss_done");
        assertTrue(d.next() instanceof MainActivity);
        // The main page stores the current card after its own request, so this waits rather than
        // reads.
        d.waitUntil(() -> "小芳的卡".equals(SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_NAME, "")));
        assertEquals(3, SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1));
        assertEquals(6, SharePreferencesUtils.getInt(MyContents.SP_CURRENT_STU_ID, -1));
        for (Activity a : new Activity[]{bindCard, cardDetail, bindStu, stuDetail}) {
            assertTrue(a + " left open", a.isFinishing());
        }
    }

    /** 新账号输入卡号添加第一张卡，停在绑定学生页 */
    static AppDriver firstCard(String phone, String sn) {
        AppDriver d = AccountTest.register(phone, "secret1");
        AccountTest.login(d, phone, "secret1");
        // Opens BindCardActivity. seenToasts keeps login's toasts from being taken as a later
        // reply.
        d.next();
        d.seenToasts();
        d.type("et_bind_card_sn", sn);
        d.click("btn_bind_card_next");
        d.next();
        d.click("btn_bcd_bind");
        d.next();
        d.click("btn_bcs");
        assertTrue(d.next() instanceof BindStuActivity);
        return d;
    }

    /** 新账号添加第一张卡 sn 后重新启动应用（有令牌直接进主页），停在主页 */
    static AppDriver main(String phone, String sn) {
        AppDriver d = firstCard(phone, sn);
        // With a saved token the launch screen leads straight to MainActivity. The first next() is
        // the launch screen's successor.
        d.launch();
        d.next();
        assertTrue(d.next() instanceof MainActivity);
        return d;
    }

    /** 有卡的账号从“我的”添加第二张卡，主页两张卡都在 */
    @Test
    public void secondCardFromMineShowsBoth() {
        AppDriver d = main("13600000002", "SN0004");
        d.click("navigation_mine");
        d.click("iv_mine_add");
        assertTrue(d.next() instanceof BindCardActivity);
        d.type("et_bind_card_sn", "SN0005");
        d.click("btn_bind_card_next");
        assertTrue(d.next() instanceof BindCardDetailActivity);
        d.click("btn_bcd_bind");
        assertTrue(d.next() instanceof BindCardSuccessActivity);
        d.click("btn_bcs");
        assertTrue(d.current() instanceof MainActivity);
        ViewGroup tabs = d.view("tl_mine");
        // Tabs appear only after the card list reply.
        d.waitUntil(() -> tabs.getChildCount() == 2);
        assertEquals("赵小丽", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("陈小东", ((TextView) tabs.getChildAt(1)).getText().toString());
    }

    /** 服务器不认识的卡号、已被别的账号绑定的卡：提示服务器的话，不绑定 */
    @Test
    public void unknownOrTakenCardIsRefused() {
        AppDriver d = main("13600000003", "SN0201");
        d.click("navigation_mine");
        d.click("mine_logout");
        d.clickText("确定");
        assertTrue(d.next() instanceof LoginActivity);
        // The finished main page would otherwise keep polling into the rest of the test.
        d.destroyFinished();
        d.launch();
        d.next();
        d.click("btn_index_register");
        assertTrue(d.next() instanceof RegisterActivity);
        d.type("et_register_phone", "13600000013");
        d.click("btn_register_code");
        // Waits for the code request's reply before reading the captcha.
        d.toast();
        d.type("et_register_code", AppDriver.server.lastCaptcha("13600000013", MyContents.CAPTCHA_REGISTER));
        d.type("et_register_pwd", "secret1");
        d.click("btn_register");
        // Back on LoginActivity after registering.
        d.next();
        AccountTest.login(d, "13600000013", "secret1");
        assertTrue(d.next() instanceof BindCardActivity);
        d.seenToasts();
        d.type("et_bind_card_sn", "SN9999");
        d.click("btn_bind_card_next");
        assertEquals("未找到该卡，请核对卡号", d.toast());
        d.type("et_bind_card_sn", "SN0201");
        d.click("btn_bind_card_next");
        assertTrue(d.next() instanceof BindCardDetailActivity);
        d.click("btn_bcd_bind");
        assertEquals("该卡已被其他账号绑定", d.toast());
        assertTrue(d.current() instanceof BindCardDetailActivity);
        // A refused bind leaves the saved card count at 0.
        assertEquals(0, SharePreferencesUtils.getInt(MyContents.SP_CARD_COUNT, -1));
    }

    /** 从“我的”解绑唯一的卡后回到添加卡片；卡已放开，可以再绑，绑完进主页 */
    @Test
    public void unbindLastCardAsksForACard() {
        AppDriver d = main("13600000004", "SN0202");
        d.click("navigation_mine");
        d.click("mine_unbind");
        assertTrue(d.next() instanceof UnbindCardActivity);
        assertEquals("当前守护卡号：14400000202", d.text("tv_unbind_num"));
        d.click("btn_unbind_card");
        d.clickText("确定");
        assertTrue(d.next() instanceof BindCardActivity);
        assertEquals(0, SharePreferencesUtils.getInt(MyContents.SP_CARD_COUNT, -1));
        d.type("et_bind_card_sn", "SN0202");
        d.click("btn_bind_card_next");
        d.next();
        d.click("btn_bcd_bind");
        d.next();
        d.click("btn_bcs");
        assertTrue(d.next() instanceof MainActivity);
    }

    /** 识别出没有人脸、两张人脸时拒绝照片（先前一张有一个人脸的也不能再提交）；跳过不交照片也能继续 */
    @Test
    public void faceCountOtherThanOneIsRefusedAndSkipGoesOn() {
        AppDriver d = firstCard("13600000005", "SN0203");
        d.type("et_bs_stu_no", "S2024007");
        d.click("btn_bs_next");
        d.next();
        d.click("btn_sd_next");
        d.toast();
        assertTrue(d.next() instanceof FaceActivity);
        try {
            d.click("btn_face_get");
            d.answerPictures(1);
            d.waitUntil(() -> d.view("btn_face_commit").isEnabled());
            AppDriver.server.setFaceCount(0);
            long retake0 = System.currentTimeMillis() + 800; // 选择器不理 0.8 秒内的再次点击
            d.waitUntil(() -> System.currentTimeMillis() > retake0);
            d.click("btn_face_get");
            d.answerPictures(1);
            assertEquals("您提交的照片没有人脸信息，请重新获取", d.toast());
            assertFalse(d.view("btn_face_commit").isEnabled());
            AppDriver.server.setFaceCount(2);
            long retake = System.currentTimeMillis() + 800;
            d.waitUntil(() -> System.currentTimeMillis() > retake);
            d.click("btn_face_get");
            d.answerPictures(1);
            assertEquals("您提交的照片具有多张人脸信息，请重新获取", d.toast());
        } finally {
            AppDriver.server.setFaceCount(-1);
        }
        // A refused photo also disables commit for the earlier accepted one.
        assertFalse(d.view("btn_face_commit").isEnabled());
        d.clickText("跳过");
        assertTrue(d.next() instanceof BindStuSuccessActivity);
    }

    /** 服务器不认识的学号：提示服务器的话；没填学号不查 */
    @Test
    public void unknownStudentNumberIsRefused() {
        AppDriver d = firstCard("13600000006", "SN0204");
        // An empty number is refused locally, before any request.
        d.click("btn_bs_next");
        assertEquals("请输入学生学号", d.toast());
        d.type("et_bs_stu_no", "S2029999");
        d.click("btn_bs_next");
        assertEquals("未找到该学号的学生，请核对学号", d.toast());
        assertTrue(d.current() instanceof BindStuActivity);
    }
}
