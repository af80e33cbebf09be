/*
 * Describes one fence record: an integer id plus latitude, longitude and radius, all three kept as
 * strings.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class FenceBean {
    private int id;
    private String geo_lat;
    private String geo_lon;
    /**
     * Radius is text like the coordinates, so callers must parse it before any distance math.
     */
    private String radius;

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

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }
}
