// Stand-in for com.amap.api:3dmap MarkerOptions: only the members the app calls.
package com.amap.api.maps.model;

public final class MarkerOptions {

    LatLng mPosition;
    String mTitle;
    BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }
}
