/*
 * Small static helpers: phone-number check, digit extraction, screen width, lifecycle check,
 * dialing and weekday names.
 */
package cn.com.talteria.stucard.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * Eleven digits starting with 1 whose second digit is 3 to 9, e.g. 13812345678 matches and
     * 12812345678 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /*是否为手机号*/
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /*版本名转版本号，如 1.0.3 -> 103*/
    public static String toVersion(String versionName) {
        // Drops every non-digit, so 1.10.3 gives 1103; a null name throws.
        return versionName.replaceAll("\\D", "");
    }

    /*屏幕宽度（像素）*/
    public static int getWidth() {
        // Needs Utils.init to have run first, otherwise getApp returns null.
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /*界面是否在前台*/
    public static boolean isForeground(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /*拨打电话*/
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /*取字符串中的数字，如 3个月 -> 3*/
    public static String getNumbers(String content) {
        return content.replaceAll("\\D", "");
    }

    /*1~7 -> 周一~周日*/
    public static String intToWeek(int week) {
        // No range check: 1 is Monday, 7 is Sunday, and any value outside 1..7 throws
        // ArrayIndexOutOfBoundsException.
        return WEEKS[week - 1];
    }
}
