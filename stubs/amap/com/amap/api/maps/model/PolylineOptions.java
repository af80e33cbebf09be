// Stand-in for com.amap.api:3dmap PolylineOptions: only the members the app calls.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线设置：只记点，纹理、渐变、宽度不绘制
 */
public final class PolylineOptions {

    final List<LatLng> mPoints = new ArrayList<>();

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            mPoints.add(point);
        }
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        return this;
    }

    public PolylineOptions useGradient(boolean gradient) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
