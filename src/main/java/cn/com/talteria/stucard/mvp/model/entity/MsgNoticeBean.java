/*
 * Wraps one page of NoticeBean items together with paging counters: total, per_page, current_page
 * and last_page, each with a getter and setter.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.util.List;

public class MsgNoticeBean {
    private int total;
    /**
     * Unlike the other counters this one is a String, so parse it before comparing it with the int
     * fields.
     */
    private String per_page;
    private int current_page;
    private int last_page;
    /**
     * Stays null until setList is called; callers should check before iterating.
     */
    private List<NoticeBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<NoticeBean> getList() {
        return list;
    }

    public void setList(List<NoticeBean> list) {
        this.list = list;
    }
}
