/*
 * Plain holder for the text values fristPrice, price and monthList, with getters and setters. All
 * three are Strings, so a caller doing arithmetic must parse them first and handle null.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class BuyWayDetailBean {
    private String fristPrice;
    private String monthList;
    private String price;

    public String getFristPrice() {
        return fristPrice;
    }

    public void setFristPrice(String fristPrice) {
        this.fristPrice = fristPrice;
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
