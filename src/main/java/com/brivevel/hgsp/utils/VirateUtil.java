/*
 * Thin wrappers that get the Vibrator service from the given Activity to run a single timed
 * vibration, play a pattern, or cancel vibration.
 */
package com.brivevel.hgsp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * description: 震动工具类
 **/

public class VirateUtil {

    /**
     * 移动设备根据传入的值的时间进行震动
     * @param milliseconds 震动时长(毫秒)
     */
    public static void vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 根据传入的值进行震动
     * @param pattern  震动模式
     * @param isRepeat 重复起始下标，-1为不重复
     */

    public static void vibrate(Activity activity, long[] pattern,int isRepeat) {
        // The pattern alternates wait and vibrate durations in milliseconds, starting with a wait;
        // for example, {0, 200, 100, 200} buzzes twice.
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(pattern,isRepeat);
    }

    /**
     * 关闭震动
     */
    public static void virateCancle(Activity activity){
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.cancel();
    }
}
