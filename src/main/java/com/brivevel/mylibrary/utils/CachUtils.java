package com.brivevel.mylibrary.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Clears the app's cache directories and the image loaders' caches.
 */
public class CachUtils {

    /**
     * Deletes the contents of the internal and external cache directories and Glide's disk cache,
     * then returns the size left, formatted as on the settings screen. Runs off the main thread.
     */
    public static String clearCache(Context context, Activity activity) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        Glide.get(activity.getApplicationContext()).clearDiskCache();
        long left = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return format(left);
    }

    /**
     * Drops the in-memory image caches. Must run on the main thread.
     */
    public static void clear(Context context) {
        Glide.get(context).clearMemory();
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.clearMemoryCache();
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                total += size(f);
            }
        }
        return total;
    }

    private static String format(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024d;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
