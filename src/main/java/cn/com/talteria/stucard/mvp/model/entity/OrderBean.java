/*
 * Plain holder for an id, a name and a price, with getters and setters.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class OrderBean {
    private int id;
    private String name;
    /**
     * Price is a String, so it must be parsed before sums or comparisons.
     */
    private String price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
