// Stand-in for com.amap.api:3dmap Polyline: only the members the app calls.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上的折线
 */
public final class Polyline {

    private final List<LatLng> mPoints;

    public Polyline(PolylineOptions options) {
        mPoints = new ArrayList<>(options.mPoints);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(mPoints);
    }
}
