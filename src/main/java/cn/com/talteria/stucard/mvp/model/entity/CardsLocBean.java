/*
 * Wraps a list of CardLocationBean records in a single field named location.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.util.List;

public class CardsLocBean {
    private List<CardLocationBean> location;

    public List<CardLocationBean> getLocation() {
        return location;
    }

    public void setLocation(List<CardLocationBean> location) {
        this.location = location;
    }
}
