/*
 * Pairs an int card_id with a list of CardBindBean entries. The list is null until it is set, and
 * it is kept by reference.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.util.List;

public class ScanCardBean {
    private int card_id;
    private List<CardBindBean> lists;

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public List<CardBindBean> getLists() {
        return lists;
    }

    public void setLists(List<CardBindBean> lists) {
        this.lists = lists;
    }
}
