/*
 * Shows one image full screen. The screen opens with a shared-element animation from the view that
 * was tapped, and it closes with the reverse animation when the image is tapped or back is
 * pressed. jump() puts the image URL into the intent under IMAGE_URL, and initView() reads it from
 * there and loads it.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.mylibrary.image.LoadImage;

public class BigImageActivity extends BaseActivity {
    private static final String IMAGE_URL = "image_url";
    @BindView(R.id.iv_image)
    ImageView ivImage;


    public static void jump(Activity activity, String imageUrl, View view) {
        Intent intent = new Intent(activity, BigImageActivity.class);
        intent.putExtra(IMAGE_URL, imageUrl);
        // The shared element is paired by the name "bigImage", so the receiving image view must
        // carry the same transition name for the animation to link the two views.
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "bigImage").toBundle());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigimage;
    }

    @Override
    protected void initView() {
        String imageurl = getIntent().getStringExtra(IMAGE_URL);
        // A missing or empty URL skips loading and leaves the image view blank.
        if (!TextUtils.isEmpty(imageurl)) {
            LoadImage.getInstance().load_big(this, ivImage, imageurl);
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.iv_image)
    public void onViewClicked() {
        // finishAfterTransition plays the shared-element animation in reverse before the activity
        // closes.
        finishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }
}
