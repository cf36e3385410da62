/*
 * Sets Glide's disk cache app-wide to the app's external cache directory, in a folder named
 * "images". The @GlideModule annotation lets Glide's annotation processor find this class.
 */
package com.brivevel.mylibrary.image;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomAppGlideModule extends AppGlideModule {
 
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 1000 = 1,048,576,000 bytes, which still fits in an int.
        int diskCacheSizeBytes = 1024 * 1024 * 1000; //1000 MB
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "images", diskCacheSizeBytes));
    }
 
}
