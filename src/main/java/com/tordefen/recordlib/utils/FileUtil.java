package com.tordefen.recordlib.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders for recordings and photos, created on demand.
 */
public class FileUtil {

    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Folder under the app's external cache (internal cache when there is none), without a
     * trailing separator.
     */
    public String getExternalCacheDir(Context context, String name) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Folder under the app's files folder, with a trailing separator.
     */
    public String getFileDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
