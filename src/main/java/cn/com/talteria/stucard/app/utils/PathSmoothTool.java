package cn.com.talteria.stucard.app.utils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹平滑：先去掉离上一点太近的抖动点，再用卡尔曼滤波（正向、反向各一遍）平滑经纬度。
 * intensity 越大越平滑。
 */
public class PathSmoothTool {

    private static final double EARTH_RADIUS = 6378137.0;
    //与上一保留点的距离小于它（米）的点视为原地抖动
    private static final double NOISE_DISTANCE = 10.0;

    /**
     * This is the ratio of measurement noise to process noise in filter. Higher values trust each
     * point less. Zero makes every gain 1, so points pass through unchanged.
     */
    private int mIntensity = 3;

    public void setIntensity(int intensity) {
        mIntensity = intensity;
    }

    public List<LatLng> pathOptimize(List<LatLng> originList) {
        List<LatLng> reduced = reduceNoisePoint(originList);
        // With fewer than three points there is no interior point to smooth, because both
        // endpoints are kept as they are. This also covers an empty list.
        if (reduced.size() < 3) {
            return reduced;
        }
        int n = reduced.size();
        double[] lat = new double[n];
        double[] lon = new double[n];
        for (int i = 0; i < n; i++) {
            lat[i] = reduced.get(i).latitude;
            lon[i] = reduced.get(i).longitude;
        }
        // Latitude and longitude are filtered independently as two one-dimensional series.
        kalman(lat);
        kalman(lon);
        List<LatLng> result = new ArrayList<>(n);
        result.add(reduced.get(0));//起点、终点保持真实位置
        for (int i = 1; i < n - 1; i++) {
            result.add(new LatLng(lat[i], lon[i]));
        }
        result.add(reduced.get(n - 1));
        return result;
    }

    /**
     * 去掉与上一保留点距离过近的点，终点总是保留
     */
    private List<LatLng> reduceNoisePoint(List<LatLng> list) {
        List<LatLng> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LatLng point = list.get(i);
            boolean isLast = i == list.size() - 1;
            // Distance is measured to the last kept point, not the previous raw one. Drift of 3 m
            // per sample is therefore still kept once it adds up to 10 m.
            if (result.isEmpty() || distance(result.get(result.size() - 1), point) >= NOISE_DISTANCE) {
                result.add(point);
            } else if (isLast && result.size() > 1) {
                result.set(result.size() - 1, point);
            } else if (isLast) {
                result.add(point);
            }
        }
        return result;
    }

    /**
     * 一维卡尔曼滤波（随机游走模型），先正向再反向，消除单向滤波的滞后。
     * 测量噪声与过程噪声之比取 intensity。
     */
    private void kalman(double[] values) {
        filter(values, 0, values.length, 1);
        // The backward pass runs over values the forward pass has already filtered, and it reaches
        // index 0. pathOptimize restores both endpoints afterwards.
        filter(values, values.length - 1, -1, -1);
    }

    private void filter(double[] values, int from, int to, int step) {
        double q = 1.0;
        double r = q * mIntensity;
        double estimate = values[from];
        // The starting variance equals r. With intensity 3: p starts at 3 and becomes 4, k = 4/7 ≈
        // 0.57, p drops to about 1.71, and the next k ≈ 0.48.
        double p = r;
        for (int i = from + step; i != to; i += step) {
            p += q;
            double k = p / (p + r);
            estimate += k * (values[i] - estimate);
            p *= (1 - k);
            values[i] = estimate;
        }
    }

    /**
     * 两点间的球面距离（米）
     */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // min(1, h) keeps asin in its domain when rounding pushes h slightly above 1.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(Math.min(1, h)));
    }
}
