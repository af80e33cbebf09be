// Stand-in for com.amap.api:3dmap CameraUpdate: only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * 相机变化：新的中心（为空则不变）和缩放级别（NaN则不变）
 */
public final class CameraUpdate {

    private final LatLng mTarget;
    private final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        return new CameraPosition(mTarget != null ? mTarget : current.target,
                Float.isNaN(mZoom) ? current.zoom : mZoom, current.tilt, current.bearing);
    }
}
