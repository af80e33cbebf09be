// Stand-in for com.amap.api:3dmap UiSettings: only the members the app calls.
package com.amap.api.maps;

/**
 * 地图控件设置（不绘制，无事可做）
 */
public class UiSettings {

    UiSettings() {
    }

    /**
     * Ignored, unlike AMap.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
