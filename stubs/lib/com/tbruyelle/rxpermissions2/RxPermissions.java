/*
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): answers whether every asked runtime
 * permission is granted, from ContextCompat.checkSelfPermission at the moment of subscription or of
 * each trigger. It shows no system prompt; under Robolectric the answer follows the permissions that
 * the ShadowApplication has granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxPermissions {

    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
    }

    /** Emits true once if all the permissions are granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> granted(permissions));
    }

    /** For each upstream item (e.g. a click), emits whether all the permissions are granted. */
    public <T> ObservableTransformer<T, Boolean> ensure(String... permissions) {
        return upstream -> upstream.map(trigger -> granted(permissions));
    }

    private boolean granted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
