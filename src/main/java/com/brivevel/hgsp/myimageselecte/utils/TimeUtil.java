package com.brivevel.hgsp.myimageselecte.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for lists: absolute "yyyy-MM-dd HH:mm" and relative "x分钟前".
 */
public class TimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Milliseconds since the epoch, formatted in the device's time zone.
     */
    public static String stampToYyyyMMddHHmm000(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Seconds since the epoch, formatted like stampToYyyyMMddHHmm000.
     */
    public static String stampToYyyyMMddHHmm(long seconds) {
        return stampToYyyyMMddHHmm000(seconds * 1000L);
    }

    /**
     * Seconds since the epoch as a relative text: 刚刚, x分钟前, x小时前, x天前, and the date from
     * 30 days on. A future or unparsable stamp gives 刚刚.
     */
    public static String getTimeRange(String seconds) {
        long then;
        try {
            then = Long.parseLong(seconds.trim());
        } catch (Exception e) {
            return "刚刚";
        }
        long diff = System.currentTimeMillis() / 1000L - then;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400L * 30) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(then * 1000L));
    }

    /**
     * Last-online text: 在线 within five minutes, otherwise the relative time followed by 在线.
     */
    public static String getTimeRangeOnline(String seconds) {
        String range = getTimeRange(seconds);
        try {
            long diff = System.currentTimeMillis() / 1000L - Long.parseLong(seconds.trim());
            if (diff < 300) {
                return "在线";
            }
        } catch (Exception e) {
            return "在线";
        }
        return range + "在线";
    }
}
