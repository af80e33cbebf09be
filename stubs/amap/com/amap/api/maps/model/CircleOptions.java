// Stand-in for com.amap.api:3dmap CircleOptions: only the members the app calls.
package com.amap.api.maps.model;

/**
 * 圆设置：记中心和半径，颜色不绘制
 */
public final class CircleOptions {

    LatLng mCenter;
    double mRadius;

    public CircleOptions center(LatLng center) {
        mCenter = center;
        return this;
    }

    /**
     * 半径（米）
     */
    public CircleOptions radius(double radius) {
        mRadius = radius;
        return this;
    }

    /**
     * Ignores color; AMap keeps it.
     */
    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }
}
