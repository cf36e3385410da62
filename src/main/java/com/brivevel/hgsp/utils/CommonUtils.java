package com.brivevel.hgsp.utils;

import android.text.TextUtils;

public class CommonUtils {

    /**
     * Parses a coordinate string; empty or malformed text gives 0.
     */
    public static double getDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
