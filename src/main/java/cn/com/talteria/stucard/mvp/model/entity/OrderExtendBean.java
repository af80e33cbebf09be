/*
 * Groups card details (id, name, number), an integer expire_at, a price and a monthList value for
 * one order, each exposed through a getter and setter.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class OrderExtendBean {
    private int card_id;
    private String card_name;
    private String card_no;
    /**
     * An int, unlike most fields here; nothing in this class fixes its unit.
     */
    private int expire_at;
    private String price;
    /**
     * Held as one String rather than a list; any splitting into items happens outside this class.
     */
    private String monthList;

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public int getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(int expire_at) {
        this.expire_at = expire_at;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMonthList() {
        return monthList;
    }

    public void setMonthList(String monthList) {
        this.monthList = monthList;
    }
}
