/*
 * Mutable record of one card: ids, geo_lat/geo_lon, power, activation and expiry values, contact,
 * school and home addresses with their coordinates, avatar, sn, sv, cycle_id, imei and validTime.
 * It can be built all at once through the 21-argument constructor, or built empty and then filled
 * through setters. No method derives or checks any value.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class CardBean {
    /**
     * Boxed Long rather than long, so it can hold null, which the empty constructor leaves in
     * place; unboxing a null _id throws NullPointerException.
     */
    private Long _id;
    private int card_id;
    /**
     * Coordinates are Strings, not numbers. This pair uses the suffix lon while the school and
     * home pairs use lng, so accessor names differ (getGeo_lon versus getSchool_geo_lng).
     */
    private String geo_lat;
    private String geo_lon;
    private String power;
    /**
     * activation_at and expire_at are plain ints, so they default to 0 when unset and are limited
     * to the int range.
     */
    private int activation_at;
    private int expire_at;
    private String mobile;
    private String card_name;
    private String school_address;
    private String school_geo_lat;//学校纬度
    private String school_geo_lng;//学校经度
    /**
     * The home address and its coordinates follow the same String pattern as the school fields
     * above.
     */
    private String home_address;
    private String home_geo_lat;
    private String home_geo_lng;
    private String avatar_url;
    private String sn;
    private String sv;
    private int cycle_id;
    private String imei;
    /**
     * validTime is a String, unlike the int activation_at and expire_at, so it cannot be compared
     * with them without conversion.
     */
    private String validTime;

    /**
     * Arguments are positional and follow field declaration order. Many neighbouring arguments are
     * all String, so swapping two of them compiles without error and stores values in the wrong
     * fields.
     */
    public CardBean(Long _id, int card_id, String geo_lat, String geo_lon, String power,
            int activation_at, int expire_at, String mobile, String card_name,
            String school_address, String school_geo_lat, String school_geo_lng,
            String home_address, String home_geo_lat, String home_geo_lng,
            String avatar_url, String sn, String sv, int cycle_id, String imei,
            String validTime) {
        this._id = _id;
        this.card_id = card_id;
        this.geo_lat = geo_lat;
        this.geo_lon = geo_lon;
        this.power = power;
        this.activation_at = activation_at;
        this.expire_at = expire_at;
        this.mobile = mobile;
        this.card_name = card_name;
        this.school_address = school_address;
        this.school_geo_lat = school_geo_lat;
        this.school_geo_lng = school_geo_lng;
        this.home_address = home_address;
        this.home_geo_lat = home_geo_lat;
        this.home_geo_lng = home_geo_lng;
        this.avatar_url = avatar_url;
        this.sn = sn;
        this.sv = sv;
        this.cycle_id = cycle_id;
        this.imei = imei;
        this.validTime = validTime;
    }

    /**
     * Leaves every field at its default: _id and all Strings are null, and all ints are 0.
     */
    public CardBean(){

    }


    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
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

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public int getActivation_at() {
        return activation_at;
    }

    public void setActivation_at(int activation_at) {
        this.activation_at = activation_at;
    }

    public int getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(int expire_at) {
        this.expire_at = expire_at;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }

    public String getSchool_geo_lat() {
        return school_geo_lat;
    }

    public void setSchool_geo_lat(String school_geo_lat) {
        this.school_geo_lat = school_geo_lat;
    }

    public String getSchool_geo_lng() {
        return school_geo_lng;
    }

    public void setSchool_geo_lng(String school_geo_lng) {
        this.school_geo_lng = school_geo_lng;
    }

    public String getHome_address() {
        return home_address;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public String getHome_geo_lat() {
        return home_geo_lat;
    }

    public void setHome_geo_lat(String home_geo_lat) {
        this.home_geo_lat = home_geo_lat;
    }

    public String getHome_geo_lng() {
        return home_geo_lng;
    }

    public void setHome_geo_lng(String home_geo_lng) {
        this.home_geo_lng = home_geo_lng;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSv() {
        return sv;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public int getCycle_id() {
        return cycle_id;
    }

    public void setCycle_id(int cycle_id) {
        this.cycle_id = cycle_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    /**
     * Returns the boxed value as stored, which may be null for a bean made by the empty
     * constructor.
     */
    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
