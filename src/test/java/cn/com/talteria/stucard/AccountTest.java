package cn.com.talteria.stucard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardActivity;
import cn.com.talteria.stucard.mvp.ui.activity.FindPwdActivity;
import cn.com.talteria.stucard.mvp.ui.activity.InputCodeActivity;
import cn.com.talteria.stucard.mvp.ui.activity.LoginActivity;
import cn.com.talteria.stucard.mvp.ui.activity.RegisterActivity;

import cn.jpush.android.api.JPushInterface;

@RunWith(AppTestRunner.class)
public class AccountTest {

    /** 从启动到入口页 */
    static AppDriver start() {
        // No console output: tests only assert.
        AppDriver d = new AppDriver(false);
        d.launch();
        // The first screen the launch screen starts. From its guide button comes the entry page.
        d.next();
        d.click("btn_guide_start");
        d.next();
        return d;
    }

    /** 注册一个账号，停在登录页 */
    static AppDriver register(String phone, String pwd) {
        AppDriver d = start();
        d.click("btn_index_register");
        assertTrue(d.next() instanceof RegisterActivity);
        d.type("et_register_phone", phone);
        d.click("btn_register_code");
        d.toast();
        d.type("et_register_code", AppDriver.server.lastCaptcha(phone, MyContents.CAPTCHA_REGISTER));
        d.type("et_register_pwd", pwd);
        d.click("btn_register");
        assertTrue(d.next() instanceof LoginActivity);
        return d;
    }

    static void login(AppDriver d, String phone, String pwd) {
        d.type("et_login_phone", phone);
        d.type("et_login_password", pwd);
        // Earlier toasts, including an identical "密码错误", count as seen. The next toast() then
        // returns this login's reply only.
        d.seenToasts();
        d.click("btn_login_commit");
    }

    @Test
    public void registerRefusesEmptyCodeAndWrongCode() {
        AppDriver d = start();
        d.click("btn_index_register");
        d.next();
        d.type("et_register_phone", "13900000001");
        d.type("et_register_pwd", "secret1");
        d.click("btn_register");
        assertEquals("请输入验证码", d.toast());
        d.click("btn_register_code");
        d.toast();
        d.type("et_register_code", "000000x");
        d.click("btn_register");
        assertEquals("验证码错误", d.toast());
    }

    /** 没有卡的账号登录后去绑卡，令牌、手机号、推送别名都已保存 */
    @Test
    public void loginWithoutCardGoesToBindCard() {
        AppDriver d = register("13900000002", "secret2");
        login(d, "13900000002", "wrong");
        assertEquals("密码错误", d.toast());
        login(d, "13900000002", "secret2");
        assertTrue(d.next() instanceof BindCardActivity);
        // A BindCardActivity started by login carries from=LoginActivity.
        assertEquals("LoginActivity", d.current().getIntent().getStringExtra("from"));
        assertFalse(SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").isEmpty());
        assertEquals(0, SharePreferencesUtils.getInt(MyContents.SP_CARD_COUNT, -1));
        assertEquals("13900000002", JPushInterface.getAlias(d.current()));
    }

    /** 忘记密码：新密码能登录，旧密码不能 */
    @Test
    public void forgottenPasswordIsReplaced() {
        AppDriver d = register("13900000003", "oldpass");
        d.click("tv_login_forget");
        assertTrue(d.next() instanceof FindPwdActivity);
        d.type("et_find_phone", "13900000003");
        d.click("btn_find_next");
        assertTrue(d.next() instanceof InputCodeActivity);
        d.type("et_input_code", AppDriver.server.lastCaptcha("13900000003", MyContents.CAPTCHA_FORGET_PWD));
        d.type("et_input_code_pwd", "newpass");
        d.click("btn_input_code_commit");
        assertTrue(d.next() instanceof LoginActivity);
        login(d, "13900000003", "oldpass");
        assertEquals("密码错误", d.toast());
        login(d, "13900000003", "newpass");
        // nextIntent, not next: only which screen is started is checked, and it is not opened.
        Intent started = d.nextIntent();
        assertEquals(BindCardActivity.class.getName(), started.getComponent().getClassName());
    }
}
