/*
 * Holds a single price as a double, unlike the string prices elsewhere.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class PriceBean {
    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
