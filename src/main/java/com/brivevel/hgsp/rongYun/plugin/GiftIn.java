/*
 * Chat input plugin that shows a gift icon titled "礼物" and, when tapped, opens GIftMallActivity
 * through the RongExtension; MyExtensionModule sets the target id before adding it to the plugin
 * list.
 */
package com.brivevel.hgsp.rongYun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.ui.activity.user.gift.GIftMallActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class GiftIn implements IPluginModule {
    private String targetId;
    public void setTargetId(String targetId){
        this.targetId = targetId;
    }
    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // Request code 1 and this plugin are passed so the extension can hand the returned result
        // back to onActivityResult below, which ignores it.
        extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), GIftMallActivity.class), 1, this);
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.gift);
    }

    @Override
    public String obtainTitle(Context context) {
        return "礼物";
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
