/*
 * Image-picking plugin that keeps ImagePlugin's behaviour and changes only its icon, to the
 * photo_album mipmap, and its title, to "相册".
 */
package com.brivevel.hgsp.rongYun.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brivevel.hgsp.R;

import io.rong.imkit.plugin.ImagePlugin;

public class PhotoAlbumIn extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.photo_album);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相册";
    }
}
