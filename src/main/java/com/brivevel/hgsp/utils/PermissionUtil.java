package com.brivevel.hgsp.utils;

import android.content.Context;
import android.provider.Settings;

public class PermissionUtil {

    /**
     * The Android ID, sent as the equipment id on login and registration.
     */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
