// Stand-in for com.github.xuexiangjys:XUpdate (not served): only the members the app calls.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class UpdateUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
