/*
 * Wraps Glide calls that load any model Glide accepts into an ImageView with a placeholder
 * drawable. The displayImage and displayCircleImage methods first force the FIT_XY scale type. The
 * displayImageWithoutPlace variants keep the view's own scale type, but they still set a
 * placeholder.
 */
package com.brivevel.mylibrary.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivevel.mylibrary.R;

public class GlideImageLoader {

    /**
     * Each call returns a new instance, and because the class holds no state, instances are
     * interchangeable.
     */
    public static GlideImageLoader getInstance() {
        return new GlideImageLoader();
    }

    /**
     * Delegates with R.mipmap.zhanweitu as the default placeholder.
     */
    public void displayImage(Context context, Object path, ImageView mcoverimg) {
        //Glide 加载图片简单用法

        displayImage(context, path, mcoverimg, R.mipmap.zhanweitu);
    }

    public void displayImage(Context context, Object path, ImageView mcoverimg, int TKMR) {
        //Glide 加载图片简单用法

        mcoverimg.setScaleType(ImageView.ScaleType.FIT_XY);

        // centerInside shrinks the bitmap to fit within the target without cropping, and FIT_XY
        // then stretches that result to fill the view. TKMR is the resource shown while loading.
        RequestOptions requestOptions = RequestOptions.centerInsideTransform()
                .placeholder(TKMR);
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops when
        // the context is destroyed.
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(mcoverimg);

    }

    public void displayCircleImage(Context context, Object path, ImageView mcoverimg) {
        //Glide 加载图片简单用法
        mcoverimg.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image is cropped to a circle, and the placeholder is always R.mipmap.zhanweitu.
        RequestOptions requestOptions = RequestOptions.circleCropTransform().placeholder(R.mipmap.zhanweitu);
        Glide.with(context).load(path).apply(requestOptions).into(mcoverimg);

    }

    /**
     * Same as the two-argument displayImage, except that the view's scale type is left unchanged.
     */
    public void displayImageWithoutPlace(Context context, Object path, ImageView mcoverimg) {
        //Glide 加载图片简单用法

        RequestOptions requestOptions = RequestOptions.centerInsideTransform()
                .placeholder(R.mipmap.zhanweitu);
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(mcoverimg);

    }

    public void displayImageWithoutPlace(Context context, Object path, ImageView mcoverimg, int TKMR) {
        //Glide 加载图片简单用法

        RequestOptions requestOptions = RequestOptions.centerInsideTransform()
                .placeholder(TKMR);
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(mcoverimg);

    }


}
