// Stand-in for com.amap.api:3dmap Circle: only the members the app calls.
package com.amap.api.maps.model;

import java.util.List;

/**
 * 地图上的圆（半径为米）
 */
public final class Circle {

    private final List<Circle> mOwner;
    private LatLng mCenter;
    private double mRadius;

    public Circle(List<Circle> owner, CircleOptions options) {
        mOwner = owner;
        mCenter = options.mCenter;
        mRadius = options.mRadius;
    }

    public LatLng getCenter() {
        return mCenter;
    }

    public void setCenter(LatLng center) {
        mCenter = center;
    }

    public double getRadius() {
        return mRadius;
    }

    public void setRadius(double radius) {
        mRadius = radius;
    }

    //从地图上移除
    public void remove() {
        mOwner.remove(this);
    }
}
