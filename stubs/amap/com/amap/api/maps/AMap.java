// Stand-in for com.amap.api:3dmap AMap (nothing is drawn): only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图：记下放到地图上的标记、线、圆和相机位置，供运行时读取
 */
public class AMap {

    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final List<Circle> mCircles = new ArrayList<>();
    //默认相机：北京天安门
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnCameraChangeListener mCameraChangeListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    AMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMapLanguage(String language) {
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.apply(mCameraPosition);
        if (mCameraChangeListener != null) {
            mCameraChangeListener.onCameraChange(mCameraPosition);
            mCameraChangeListener.onCameraChangeFinish(mCameraPosition);
        }
    }

    //没有动画，直接到位
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        mPolylines.add(polyline);
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(mCircles, options);
        mCircles.add(circle);
        return circle;
    }

    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
        mCircles.clear();
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /**
     * 替身附加：地图上的线（真实SDK无此方法）
     */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }

    /**
     * 替身附加：地图上的圆（真实SDK无此方法）
     */
    public List<Circle> getCircles() {
        return new ArrayList<>(mCircles);
    }
}
