// Stand-in for com.amap.api:3dmap CameraUpdateFactory: only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position.target, position.zoom);
    }

    /**
     * 移到范围的中心；没有屏幕尺寸，缩放级别不变
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2), Float.NaN);
    }
}
