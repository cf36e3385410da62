/*
 * Banner page holder that shows one image path: initView finds iv_image1 and sets center-crop,
 * then updateUI logs the path and loads it into that view through LoadImage with the application
 * context.
 */
package com.brivevel.hgsp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.mylibrary.image.LoadImage;

public class ImageHolderView extends Holder<String> {
    private ImageView mImageView;

    public ImageHolderView(View itemView) {
        super(itemView);

    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.iv_image1);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void updateUI(String data) {
        ViewUtils.showLog("path==>" + data);
        LoadImage.getInstance().load1(MyApplication.getAppContext(), mImageView, data, 20);

    }
}
