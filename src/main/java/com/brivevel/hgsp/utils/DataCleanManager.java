/*
 * Adds up file lengths recursively under both cache directories and formats the sum for display.
 */
package com.brivevel.hgsp.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures the app's cache (internal and external cache directories) for the settings screen.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static long getFolderSize(File file) {
        // A missing external cache gives null here and counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles can return null for an unreadable directory, which is then skipped.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Bytes as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String getFormatSize(double size) {
        if (size < 1024) {
            // Under 1024 bytes the value is rounded to whole bytes.
            return new BigDecimal(size).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024;
        int i = 0;
        // Divides until the value is below 1024 or GB is reached: 1048576 bytes gives 1.00MB, and
        // larger sums stay in GB, e.g. 2048.00GB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
