/*
 * Shows a short toast through the application context, so callers need no activity reference.
 */
package cn.com.talteria.stucard.app.utils;

import android.widget.Toast;

import cn.com.talteria.stucard.app.base.BaseApplication;

/**
 * 吐司工具
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
