package com.brivevel.hgsp.myimageselecte.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

/**
 * Folders and image-loader options of the image module.
 */
public class CacheManager {

    /**
     * Folder for photos taken with the camera, ending with a separator. It lies under the app's
     * external pictures folder (internal files when there is no external storage).
     */
    public static String getImgDir(Context context) {
        File base = context.getExternalFilesDir("Pictures");
        if (base == null) {
            base = new File(context.getFilesDir(), "Pictures");
        }
        File dir = new File(base, "img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Options for showing local pictures before upload: cached in memory only, downsampled.
     */
    public static DisplayImageOptions getLocalDisplayerOptions4Upload() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
