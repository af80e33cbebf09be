/*
 * Converts between second-based Unix timestamps, date strings and seconds-of-day values, all
 * formatted with Locale.CHINA and the device's default time zone. Parse failures are logged and
 * mapped to 0 or an empty string rather than thrown. Weekday names come from CommonUtils.
 */
package cn.com.talteria.stucard.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具（时间戳均为秒）
 */
public class MyDateUtils {

    private static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_DAY = "yyyy-MM-dd";

    /**
     * 当前时间戳（秒）
     */
    public static long getNowTimeStamp() {
        // Integer division truncates, so milliseconds are dropped rather than rounded.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 时间戳（秒）转日期字符串，format 为空时用 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(long seconds, String format) {
        if (TextUtils.isEmpty(format)) {
            format = FORMAT_FULL;
        }
        // Multiplied back to milliseconds for Date, e.g. 0 formats as 1970-01-01 08:00:00 under a
        // UTC+8 default zone.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getStringDateShort() {
        return new SimpleDateFormat(FORMAT_DAY, Locale.CHINA).format(new Date());
    }

    /**
     * 日期 yyyy-MM-dd 转时间戳（秒）
     */
    public static long date2Stamp(String date) {
        try {
            // The result is midnight of that day in the default time zone; text after the date is
            // ignored by parse.
            return new SimpleDateFormat(FORMAT_DAY, Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 日期 yyyy-MM-dd HH:mm:ss 转时间戳（秒）的字符串；月、日可不补零，超出的日期顺延
     */
    public static String date2TimeStamp(String date) {
        try {
            return String.valueOf(new SimpleDateFormat(FORMAT_FULL, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 今天零点，yyyy-MM-dd HH:mm:ss 格式（交给 date2TimeStamp 得到时间戳）
     */
    public static String getTodayStartTimeStamp() {
        return getStringDateShort() + " 00:00:00";
    }

    /**
     * Date 转 HH:mm
     */
    public static String getDataHM(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * HH:mm 转当天的秒数
     */
    public static int timeToSen(String time) {
        String[] hm = time.split(":");
        // Any seconds part is ignored: "08:30" gives 8*3600 + 30*60 = 30600, and a string without
        // a colon throws.
        return Integer.parseInt(hm[0].trim()) * 3600 + Integer.parseInt(hm[1].trim()) * 60;
    }

    /**
     * 当天的秒数转 HH:mm
     */
    public static String secToTime(int seconds) {
        // Reverses timeToSen: 30600 gives 08:30, and leftover seconds are dropped.
        return String.format(Locale.CHINA, "%02d:%02d", secToHour(seconds), secToMin(seconds));
    }

    public static int secToHour(int seconds) {
        return seconds / 3600;
    }

    public static int secToMin(int seconds) {
        // Minutes within the hour: 30600 % 3600 = 1800, and 1800 / 60 = 30.
        return seconds % 3600 / 60;
    }

    /**
     * "1,2,3" 转 "周一 周二 周三"
     */
    public static String strToWeek(String week) {
        if (TextUtils.isEmpty(week)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String day : week.split(",")) {
            int i = Integer.parseInt(day.trim());
            // Numbers outside 1..7 are skipped instead of being passed to intToWeek, which does
            // not check its range; a non-numeric item still throws NumberFormatException.
            if (i >= 1 && i <= 7) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(CommonUtils.intToWeek(i));
            }
        }
        return sb.toString();
    }
}
