/*
 * Holds a single account string, read and written through its getter and setter.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class CardUserBean {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
