/*
 * One entry in the add-image grid: either a picture with a network or local path in cover, or the
 * camera entry when isAdd is true.
 */
package com.brivevel.hgsp.myimageselecte.bean;

import android.graphics.Bitmap;

import com.brivevel.hgsp.myimageselecte.myinterface.AddImage;
import com.brivevel.hgsp.myimageselecte.myinterface.IBanner;

public class PublicImage implements AddImage, IBanner {

    /**
     * AddImageAdapter picks a loader by whether this starts with "http". A non-empty value also
     * puts the item in the preview list.
     */
    public String cover;/* 路径，可能是网络路径，可能是本地路径 */
    public boolean isAdd = false;/* 是否为添加按钮 */
    public String desc;//图片描述
    public Bitmap bitmap;//图片
    /**
     * Review status read by AddImageAdapter in mode 2: 0 pending, 1 approved, 2 rejected.
     */
    private int pic_type;

    @Override
    public boolean isAdd() {
        return isAdd;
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
    public String getUrl() {
        return cover;
    }

    /**
     * The IBanner click data here is null or 0, so an image has no jump target when shown as a
     * banner.
     */
    @Override
    public String getClickID() {
        return null;
    }

    @Override
    public int getClickType() {
        return 0;
    }

    @Override
    public String getClickUrl() {
        return null;
    }

    @Override
    public Bitmap getImgBg() {
        return null;
    }

    @Override
    public int getResource() {
        // Always 0, so AddImageAdapter's drawable fallback never fires for these items.
        return 0;
    }

    public int getPic_type() {
        return pic_type;
    }

    public void setPic_type(int pic_type) {
        this.pic_type = pic_type;
    }

    @Override
    public String toString() {
        return "PublicImage [cover=" + cover + ", isAdd=" + isAdd + ", desc=" + desc + "]";
    }

}
