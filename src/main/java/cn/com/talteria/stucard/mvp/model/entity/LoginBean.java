/*
 * Read-only holder for a login reply's token and card count; no method here writes either field,
 * so they stay null and 0 unless filled from outside.
 */
package cn.com.talteria.stucard.mvp.model.entity;

/**
 * 登录返回的数据
 */
public class LoginBean {
    private String access_token;
    private int card_count;

    public String getAccess_token() {
        return access_token;
    }

    public int getCard_count() {
        return card_count;
    }
}
