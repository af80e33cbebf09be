/*
 * Bundles an int card_id with three Strings (avatar_url, card_name, card_place). There is no logic
 * beyond the getters and setters.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class LocStuBean {

    /**
     * A primitive int, so an instance that is never set reads as 0 rather than null, and callers
     * cannot tell a missing id from a real 0. The three String fields start as null.
     */
    private int card_id;
    private String avatar_url;
    private String card_name;
    private String card_place;

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_place() {
        return card_place;
    }

    public void setCard_place(String card_place) {
        this.card_place = card_place;
    }
}
