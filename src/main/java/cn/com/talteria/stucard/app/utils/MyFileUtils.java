/*
 * Wraps a path in a File, returning null when the path is null or empty.
 */
package cn.com.talteria.stucard.app.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具
 */
public class MyFileUtils {

    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }
}
