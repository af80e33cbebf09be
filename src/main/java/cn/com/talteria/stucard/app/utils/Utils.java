/*
 * Holds the Application passed to init so static helpers can reach a context; getApp returns null
 * until init runs.
 */
package cn.com.talteria.stucard.app.utils;

import android.app.Application;

/**
 * 保存 Application，供工具类取得 Context
 */
public class Utils {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
