/*
 * Holds one option with an id, a price stored as text and an integer time, each with a getter and
 * setter.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class PhoneSkuBean {
    private int id;
    private String price;
    private int time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
