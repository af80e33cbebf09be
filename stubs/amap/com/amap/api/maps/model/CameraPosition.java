// Stand-in for com.amap.api:3dmap CameraPosition: only the members the app calls.
package com.amap.api.maps.model;

/**
 * 相机位置：中心、缩放级别、俯仰角、旋转角
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
