/*
 * Holds one card's contact, school and home address details, a few device fields and a list of
 * CardUserBean entries, with a plain getter and setter per field and no validation or conversion.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.util.List;

public class CardDetailBean {
    /**
     * Every field starts as null until its setter is called; nothing here fills defaults.
     */
    private String mobile;
    private String card_name;
    private String school_address;
    /**
     * Latitude and longitude are kept as Strings, so any numeric parsing or range check happens in
     * the code that reads them.
     */
    private String school_geo_lat;
    private String school_geo_lng;
    private String home_address;
    private String home_geo_lat;
    private String home_geo_lng;
    private String avatar_url;
    private String sn;
    private String imei;
    private String validTime;
    /**
     * The list reference is stored as given, without a copy, so later changes made through the
     * caller's list show up in this bean.
     */
    private List<CardUserBean> userList;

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
     * Returns the stored reference itself, which may be null if setUserList was never called.
     */
    public List<CardUserBean> getUserList() {
        return userList;
    }

    public void setUserList(List<CardUserBean> userList) {
        this.userList = userList;
    }
}
