/*
 * Plain data holder pairing an integer user_id with an account string, with one getter and setter
 * per field.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class CardBindBean {
    private int user_id;
    private String account;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
