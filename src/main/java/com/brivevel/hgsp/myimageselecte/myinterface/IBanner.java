package com.brivevel.hgsp.myimageselecte.myinterface;

import android.graphics.Bitmap;

/**
 * One picture for the viewer and banners: its address or resource, text and click target.
 */
public interface IBanner {
    String getUrl();

    int getResource();

    Bitmap getImgBg();

    String getPhotoDesc();

    Bitmap getBitMapDesc();

    int getClickType();

    String getClickID();

    String getClickUrl();
}
