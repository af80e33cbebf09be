/*
 * One trail point: a latitude and a longitude kept as strings, which callers must parse into
 * numbers before use.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class TrailBean {
    private String geo_lat;
    private String geo_lon;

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
}
