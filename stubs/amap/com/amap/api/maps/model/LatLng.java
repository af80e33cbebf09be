// Stand-in for com.amap.api:3dmap LatLng: only the members the app calls.
package com.amap.api.maps.model;

/**
 * 经纬度（度）
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Both values are kept as given in this stub, unlike AMap, which clamps latitude to ±90 and
     * wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
