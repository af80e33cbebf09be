/*
 * Holds one location record: an int id, a current latitude and longitude, and a school's latitude,
 * longitude and address, all as Strings apart from the id. It has plain accessors only.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class CardLocationBean {
    /**
     * The id defaults to 0 when unset.
     */
    private int id;
    private String geo_lat;
    private String geo_lon;
    private String school_geo_lat;
    /**
     * The field is named school_geo_lon, not school_geo_lng as in the other beans, so code copying
     * between them must pair the fields by meaning rather than by name.
     */
    private String school_geo_lon;
    private String school_address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSchool_geo_lat() {
        return school_geo_lat;
    }

    public void setSchool_geo_lat(String school_geo_lat) {
        this.school_geo_lat = school_geo_lat;
    }

    public String getSchool_geo_lon() {
        return school_geo_lon;
    }

    public void setSchool_geo_lon(String school_geo_lon) {
        this.school_geo_lon = school_geo_lon;
    }

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }
}
