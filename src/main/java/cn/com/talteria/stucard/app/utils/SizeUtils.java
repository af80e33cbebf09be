package cn.com.talteria.stucard.app.utils;

import android.content.res.Resources;

/**
 * 尺寸转换
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest for positive values. For example, 10 dp at density 2.75 is
        // 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
