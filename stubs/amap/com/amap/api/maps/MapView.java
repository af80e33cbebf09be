// Stand-in for com.amap.api:3dmap MapView (its renderer needs Android native libraries): only the members the app calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 不绘制地图的MapView：生命周期方法无事可做，getMap() 给出记录地图内容的 AMap
 */
public class MapView extends FrameLayout {

    private AMap mMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap();
        }
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
