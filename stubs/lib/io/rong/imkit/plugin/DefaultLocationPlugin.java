/*
 * Stand-in for RongCloud IMKit's DefaultLocationPlugin (io.rong.imkit.plugin), which is not served. The
 * kit's own map picker (a map service and GPS) is not rebuilt: this button opens nothing; the app's
 * subclass opens its own position screen.
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public class DefaultLocationPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.rgb(0x3C, 0xB3, 0x71));
        drawable.setSize(96, 96);
        return drawable;
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
