// Stand-in for com.amap.api:3dmap Marker: only the members the app calls.
package com.amap.api.maps.model;

/**
 * 地图上的标记
 */
public final class Marker {

    private LatLng mPosition;
    private final String mTitle;
    private final BitmapDescriptor mIcon;
    private boolean mInfoWindowEnable = true;

    public Marker(MarkerOptions options) {
        mPosition = options.mPosition;
        mTitle = options.mTitle;
        mIcon = options.mIcon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setInfoWindowEnable(boolean enable) {
        mInfoWindowEnable = enable;
    }
}
