// Stand-in for the app's backend (not to be had): accounts, SMS captchas, login tokens.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** auth/captcha、auth/register、auth/login、auth/forger-password */
final class Accounts {

    static final class Account {
        final String phone;
        String password;
        /** 绑定的卡：卡 id → 家长给卡起的名字 */
        final Map<Integer, String> cards = new LinkedHashMap<>();
        final List<Integer> students = new ArrayList<>();
        final List<Map<String, Object>> msgs = new ArrayList<>();

        Account(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }
    }

    private static final long CAPTCHA_TTL = 10 * 60;
    private final StubServer s;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    /** 手机号+类型 → {验证码, 发出时间} */
    private final Map<String, Object[]> captchas = new HashMap<>();

    Accounts(StubServer s) {
        this.s = s;
        s.route("POST auth/captcha", false, this::captcha);
        s.route("POST auth/register", false, this::register);
        s.route("POST auth/login", false, this::login);
        s.route("POST auth/forger-password", false, this::resetPwd);
    }

    Account byToken(String t) {
        return t.isEmpty() ? null : tokens.get(t);
    }

    String lastCaptcha(String phone, String type) {
        Object[] c = captchas.get(phone + "|" + type);
        return c == null ? null : (String) c[0];
    }

    static String phone(StubServer.Req q, String key) {
        String p = q.s(key);
        if (!p.matches("1\\d{10}")) throw StubServer.fail("手机号码格式不正确");
        return p;
    }

    private Object captcha(StubServer.Req q) {
        String phone = phone(q, "account"), type = q.s("type");
        int len = 4 + s.rnd.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < len; i++) code.append(s.rnd.nextInt(10));
        captchas.put(phone + "|" + type, new Object[]{code.toString(), StubServer.now()});
        System.out.println("[sms] " + phone + " " + type + " " + code);
        return StubServer.ok("验证码已发送", null);
    }

    /** 核对并用掉发给该手机号的这类验证码（类型同 MyContents.CAPTCHA_REGISTER / CAPTCHA_FORGET_PWD） */
    private void checkCaptcha(String phone, String type, String code) {
        Object[] c = captchas.get(phone + "|" + type);
        if (c == null || !c[0].equals(code)) throw StubServer.fail("验证码错误");
        captchas.remove(phone + "|" + type);
        if (StubServer.now() - (Long) c[1] > CAPTCHA_TTL) throw StubServer.fail("验证码已过期，请重新获取");
    }

    Account byPhone(String phone) {
        return accounts.get(phone);
    }

    private Object register(StubServer.Req q) {
        String phone = phone(q, "account"), pwd = q.s("password"), code = q.s("captcha");
        if (accounts.containsKey(phone)) throw StubServer.fail("该手机号已注册，请直接登录");
        checkCaptcha(phone, "register", code);
        Account a = new Account(phone, pwd);
        accounts.put(phone, a);
        for (String[] n : Seed.NOTICES) s.messages.send(a, n[0], n[1]);
        return StubServer.ok("注册成功", null);
    }

    private Object login(StubServer.Req q) {
        String phone = phone(q, "account"), pwd = q.s("password");
        Account a = accounts.get(phone);
        if (a == null) throw StubServer.fail("该手机号未注册");
        if (!a.password.equals(pwd)) throw StubServer.fail("密码错误");
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < 32; i++) t.append(chars.charAt(s.rnd.nextInt(chars.length())));
        tokens.put(t.toString(), a);
        return StubServer.ok("登录成功", StubServer.map("access_token", t.toString(), "card_count", a.cards.size()));
    }

    private Object resetPwd(StubServer.Req q) {
        String phone = phone(q, "account"), pwd = q.s("password"), code = q.s("captcha");
        Account a = accounts.get(phone);
        if (a == null) throw StubServer.fail("该手机号未注册");
        checkCaptcha(phone, "forget", code);
        a.password = pwd;
        tokens.values().removeIf(x -> x == a);
        return StubServer.ok("密码修改成功，请重新登录", null);
    }
}
