/*
 * Location plugin that keeps the library's default location behaviour but replaces its icon, title
 * and tap handling. A tap first asks for coarse location, fine location and network state
 * permissions, and only when they are granted opens SendPositionActivity through the
 * RongExtension; the returned result is only logged.
 */
package com.brivevel.hgsp.rongYun.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.rongYun.SendPositionActivity;
import com.brivevel.hgsp.utils.ViewUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.DefaultLocationPlugin;

public class LocationIn extends DefaultLocationPlugin {
    /**
     * Created lazily from the fragment of the first tap and reused for every later tap.
     */
    private RxPermissions rxPermission;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.positioning);
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension extension) {
        if (rxPermission == null) {
            rxPermission = new RxPermissions(fragment);
        }
        // RxPermissions emits one Boolean that is true only when every listed permission is
        // granted; if any is denied the tap does nothing.
        rxPermission.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(fragment.getActivity(), SendPositionActivity.class);
                            // LocationIn.this is needed because a plain this here is the anonymous
                            // Consumer, not the plugin.
                            extension.startActivityForPluginResult(intent,1,LocationIn.this);
                        }
                    }
                });

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        ViewUtils.showLog("LocationIn====" + i + intent);
    }
    @Override
    public String obtainTitle(Context context) {
        return "定位";
    }
}
