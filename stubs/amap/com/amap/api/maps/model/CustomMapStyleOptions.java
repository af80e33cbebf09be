// Stand-in for com.amap.api:3dmap CustomMapStyleOptions: only the members the app calls.
package com.amap.api.maps.model;

/**
 * 自定义地图样式（地图不绘制，样式不起作用）
 */
public class CustomMapStyleOptions {

    public CustomMapStyleOptions setEnable(boolean enable) {
        return this;
    }

    public CustomMapStyleOptions setStyleId(String styleId) {
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] styleExtraData) {
        return this;
    }
}
