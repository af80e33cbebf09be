// Stand-in for com.amap.api:3dmap BitmapDescriptor: only the members the app calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * 标记或纹理的图片
 */
public final class BitmapDescriptor {

    private final Bitmap mBitmap;
    private final int mResId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        mBitmap = bitmap;
        mResId = resId;
    }
}
