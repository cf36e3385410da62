/*
 * Variant of the image plugin whose tap opens TakingPicturesActivity with request code 23 instead
 * of the library's picker. Results first go to ImagePlugin's own handling, then a successful
 * request-23 result that carries a data Uri has its picpath extra logged.
 */
package com.brivevel.hgsp.rongYun.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.utils.ViewUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;

public class TakingPicturesIn extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.taking_pictures);
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(),TakingPicturesActivity.class), 23, this);
    }
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i,i1,intent);
        ViewUtils.showLog("getpic + resultCode" + i1);

        // All four checks must pass: a null intent, a result code other than RESULT_OK, or an
        // intent without data skips the log.
        if (i == 23 && i1 == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            String picpath = intent.getStringExtra("picpath");
            ViewUtils.showLog("pic==>"+ picpath);
        }
    }
    @Override
    public String obtainTitle(Context context) {
        return "拍照";
    }
}
