// Stand-in for com.amap.api:3dmap SmoothMoveMarker: only the members the app calls.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 平滑移动的标记：在总时长内沿各点匀速移动，每一步在主线程 Handler 上执行，
 * 并把剩余距离（米）告诉监听，到终点时为 0
 */
public class SmoothMoveMarker {

    public interface MoveListener {
        void move(double distance);
    }

    private static final long STEP_MS = 100;
    private static final double EARTH_RADIUS = 6378137.0;

    private final AMap mAMap;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BitmapDescriptor mDescriptor;
    private Marker mMarker;
    private MoveListener mMoveListener;
    private final List<LatLng> mPoints = new ArrayList<>();
    //从起点到各点的累计距离
    private double[] mDistances = new double[0];
    private long mDurationMs = 10000;
    private long mElapsedMs;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            mElapsedMs = Math.min(mElapsedMs + STEP_MS, mDurationMs);
            double remaining = moveTo(mElapsedMs == mDurationMs ? 1 : (double) mElapsedMs / mDurationMs);
            if (mMoveListener != null) {
                mMoveListener.move(remaining);
            }
            if (mElapsedMs < mDurationMs) {
                mHandler.postDelayed(this, STEP_MS);
            }
        }
    };

    public SmoothMoveMarker(AMap aMap) {
        mAMap = aMap;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        mDescriptor = descriptor;
    }

    /**
     * 设置要走的点，回到起点
     */
    public void setPoints(List<LatLng> points) {
        stopMove();
        mPoints.clear();
        mPoints.addAll(points);
        mDistances = new double[mPoints.size()];
        for (int i = 1; i < mPoints.size(); i++) {
            mDistances[i] = mDistances[i - 1] + distance(mPoints.get(i - 1), mPoints.get(i));
        }
        mElapsedMs = 0;
        if (mPoints.isEmpty()) {
            return;
        }
        if (mMarker == null) {
            mMarker = mAMap.addMarker(new MarkerOptions().position(mPoints.get(0)).icon(mDescriptor));
        } else {
            mMarker.setPosition(mPoints.get(0));
        }
    }

    /**
     * 总时长（秒）
     */
    public void setTotalDuration(int seconds) {
        mDurationMs = seconds * 1000L;
    }

    public Marker getMarker() {
        return mMarker;
    }

    public void setPosition(LatLng position) {
        if (mMarker != null) {
            mMarker.setPosition(position);
        }
    }

    public void setMoveListener(MoveListener listener) {
        mMoveListener = listener;
    }

    /**
     * 开始或从暂停处继续；已走完则不动
     */
    public void startSmoothMove() {
        mHandler.removeCallbacks(mStep);
        if (mPoints.size() < 2 || mElapsedMs >= mDurationMs) {
            return;
        }
        mHandler.postDelayed(mStep, STEP_MS);
    }

    public void stopMove() {
        mHandler.removeCallbacks(mStep);
    }

    /**
     * 停止移动，不再回调监听
     */
    public void destroy() {
        stopMove();
        mMoveListener = null;
    }

    /**
     * 把标记放到全程的 fraction 处，返回剩余距离
     */
    private double moveTo(double fraction) {
        int last = mPoints.size() - 1;
        double total = mDistances[last];
        double done = total * fraction;
        int i = 0;
        while (i < last - 1 && mDistances[i + 1] < done) {
            i++;
        }
        double segment = mDistances[i + 1] - mDistances[i];
        double t = segment > 0 ? Math.min(1, (done - mDistances[i]) / segment) : 1;
        LatLng a = mPoints.get(i);
        LatLng b = mPoints.get(i + 1);
        mMarker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                a.longitude + (b.longitude - a.longitude) * t));
        return fraction >= 1 ? 0 : total - done;
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(Math.min(1, h)));
    }
}
