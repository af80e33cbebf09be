/*
 * Reports and clears the app's internal and external cache directories. The size is summed
 * recursively over both trees and formatted with 1024-based units. Clearing empties both trees but
 * keeps the two top directories.
 */
package cn.com.talteria.stucard.app.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存的统计与清除（内部与外部缓存目录）
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A null external cache directory, as when storage is unavailable, or a missing path
        // counts as zero.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Contents are emptied first because File.delete only removes empty directories; a
                // failed delete is ignored.
                deleteDir(child);
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int i = -1;
        // Divides until the value is below 1024 or the unit is TB, e.g. 1536 bytes gives 1.5 after
        // one division, printed as 1.50KB. The index starts at -1 because the first division means
        // KB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
