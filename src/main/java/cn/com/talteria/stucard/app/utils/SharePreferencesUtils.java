/*
 * Static getters and setters over one private preferences file, fetched from the application
 * context on every call. Writes use apply, so memory updates at once and disk writes happen in the
 * background. deleAll clears every key in the file.
 */
package cn.com.talteria.stucard.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.talteria.stucard.app.base.BaseApplication;

/**
 * SharedPreferences 工具类，全应用共用一个文件
 */
public class SharePreferencesUtils {

    private static final String FILE_NAME = "stucard_sp";

    private static SharedPreferences getSp() {
        // BaseApplication must have its context ready before any call. The framework caches the
        // instance per file name, so repeated lookups return the same object.
        return BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /*清空全部数据*/
    public static void deleAll() {
        getSp().edit().clear().apply();
    }
}
