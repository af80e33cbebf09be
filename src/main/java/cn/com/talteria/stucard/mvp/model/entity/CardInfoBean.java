/*
 * Carries a card's id, payment status and payment type (each as a code plus a display name), phone
 * number, power, position, and activation and expiry times. It is Serializable, so an instance can
 * be written to an object stream as a whole. Apart from accessors, the only behavior is a toString
 * that prints every field.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.io.Serializable;

public class CardInfoBean implements Serializable {
    /**
     * Int and long fields default to 0 when never set, so 0 cannot be told apart from an unset
     * value here.
     */
    private int card_id;
    /**
     * The status is held twice: as a numeric code and as a separate name string. Nothing here
     * keeps the two consistent, so setters must update both.
     */
    private int card_pay_status;
    private String card_pay_status_name;
    private int card_pay_type;
    private String card_pay_type_name;
    private String mobile;
    private String power;
    private String geo_lat;
    private String geo_lon;
    /**
     * Both times are longs, and the class applies no unit or time-zone conversion to them.
     */
    private long activation_at;
    private long expire_at;


    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public int getCard_pay_status() {
        return card_pay_status;
    }

    public void setCard_pay_status(int card_pay_status) {
        this.card_pay_status = card_pay_status;
    }

    public String getCard_pay_status_name() {
        return card_pay_status_name;
    }

    public void setCard_pay_status_name(String card_pay_status_name) {
        this.card_pay_status_name = card_pay_status_name;
    }

    public int getCard_pay_type() {
        return card_pay_type;
    }

    public void setCard_pay_type(int card_pay_type) {
        this.card_pay_type = card_pay_type;
    }

    public String getCard_pay_type_name() {
        return card_pay_type_name;
    }

    public void setCard_pay_type_name(String card_pay_type_name) {
        this.card_pay_type_name = card_pay_type_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getGeo_lat() {
        return geo_lat;
    }

    public void setGeo_lat(String geo_lat) {
        this.geo_lat = geo_lat;
    }

    public String getGeo_lon() {
        return geo_lon;
    }

    public void setGeo_lon(String geo_lon) {
        this.geo_lon = geo_lon;
    }

    public long getActivation_at() {
        return activation_at;
    }

    public void setActivation_at(long activation_at) {
        this.activation_at = activation_at;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. For example, card_id 5
        // with mobile null prints "card_id=5" and "mobile='null'", because string concatenation
        // turns null into the text null.
        return "CardInfoBean{" +
                "card_id=" + card_id +
                ", card_pay_status=" + card_pay_status +
                ", card_pay_status_name='" + card_pay_status_name + '\'' +
                ", card_pay_type=" + card_pay_type +
                ", card_pay_type_name='" + card_pay_type_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", power='" + power + '\'' +
                ", geo_lat='" + geo_lat + '\'' +
                ", geo_lon='" + geo_lon + '\'' +
                ", activation_at=" + activation_at +
                ", expire_at=" + expire_at +
                '}';
    }
}
