/*
 * Thin wrappers over the shared Universal Image Loader instance, which must be initialised before
 * any call. One method shows an image with the loader's defaults. Another decodes with
 * power-of-two downsampling and draws the image as a circle. The third stretches the image exactly
 * and rounds its corners with the given radius. Each styled call builds its options afresh.
 */
package com.brivevel.hgsp.utils;

import android.widget.ImageView;

import com.brivevel.hgsp.view.MyRoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderUtlis {

    public static void disPlayNomorl(String str, ImageView img){
       ImageLoader.getInstance().displayImage(str,img);
    }


    public static void disPlayCircle(String str, MyRoundImageView img){
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                //设置图片的解码类型
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new MyCircleBitmapDisplayer())//显示为圆形
                .build();
        ImageLoader.getInstance().displayImage(str,img,options);

    }

    public static void disPlayRound(String str, ImageView img,int radius){
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new MyRoundBitmapDisplayer(radius))//是否设置为圆角，弧度为多少
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();
        ImageLoader.getInstance().displayImage(str,img,options);

    }


}
