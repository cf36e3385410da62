/*
 * Camera plugin built directly on IPluginModule: a tap opens TakingPicturesActivity through the
 * RongExtension with request code 23, and the returned request and result codes are only logged,
 * so no photo is sent from here.
 */
package com.brivevel.hgsp.rongYun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.utils.ViewUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class TakingPhoneturesIn implements IPluginModule {
    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // Passing this lets the extension deliver the activity's result to onActivityResult below.
        rongExtension.startActivityForPluginResult(new Intent(fragment.getActivity(), TakingPicturesActivity.class), 23, this);
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.taking_pictures);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        ViewUtils.showLog("i==>" + i + "i1==>" + i1);
    }
    @Override
    public String obtainTitle(Context context) {
        return "拍照";
    }
}
