/*
 * Holds one carousel item and exposes it through IBanner, so banner views can read the image,
 * caption and click target without knowing the concrete class. Serializable lets it travel in
 * Intents or Bundles.
 */
package com.brivevel.hgsp.myimageselecte.bean;

import android.graphics.Bitmap;

import com.brivevel.hgsp.myimageselecte.myinterface.IBanner;

import java.io.Serializable;

public class PubBanner implements IBanner, Serializable {
    private static final long serialVersionUID = 1L;
    public String id;//轮播position
    /**
     * Returned by getUrl as the image to display. Not to be confused with url, the click target.
     */
    public String img;//轮播图片
    public String desc;//轮播描述
    public String url;//轮播url
    public String jump_id;//跳转的ID
    public int imageID;//图片资源
    /**
     * Read back through getClickType. The constants below name types 1 to 4, and 0 means native.
     */
    public int type;//跳转的类型，//0原生，1医院，2项目，3商品，4案例
    public static final int Type_Url_Hospital = 1;//0原生，1医院，2项目，3商品，4案例
    public static final int Type_Url_Project = 2;//0原生，1医院，2项目，3商品，4案例
    public static final int Type_Url_Product = 3;//0原生，1医院，2项目，3商品，4案例
    public static final int Type_Url_Case = 4;//0原生，1医院，2项目，3商品，4案例
    public Bitmap bitmap;//图片
    public Bitmap imgBg;//图片背景

    @Override
    public String getUrl() {
        return img;
    }

    @Override
    public int getResource() {
        return imageID;
    }

    @Override
    public Bitmap getImgBg() {
        return imgBg;
    }

    @Override
    public String getPhotoDesc() {
        return desc;
    }

    @Override
    public Bitmap getBitMapDesc() {
        return bitmap;
    }

    @Override
    public int getClickType() {
        return type;
    }

    @Override
    public String getClickID() {
        return jump_id;
    }

    @Override
    public String getClickUrl() {
        // The link opened on click. The image address comes from img through getUrl.
        return url;
    }

}
