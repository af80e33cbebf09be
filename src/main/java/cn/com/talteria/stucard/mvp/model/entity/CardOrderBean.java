/*
 * Plain data holder with an integer order_id and a content string, each exposed through a getter
 * and setter.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class CardOrderBean {
    private int order_id;
    private String content;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
