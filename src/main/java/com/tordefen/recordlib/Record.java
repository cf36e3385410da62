package com.tordefen.recordlib;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Entry point of the recording library: keeps the application context and reads the screen size
 * into Constants.
 */
public class Record {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Constants.screenWidth = dm.widthPixels;
        Constants.screenHeight = dm.heightPixels;
    }

    public static Context getContext() {
        return context;
    }
}
