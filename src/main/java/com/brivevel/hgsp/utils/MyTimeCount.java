/*
 * Counts down while saving the remaining milliseconds to shared preferences on each tick, then
 * passes each tick and the finish to listeners supplied by the caller. The saved value lets
 * checkTime start the timer again when time was left. The short constructor sets no context or
 * listeners, and onTick and onFinish both use them.
 */
package com.brivevel.hgsp.utils;

import android.content.Context;
import android.os.CountDownTimer;

public class MyTimeCount extends CountDownTimer {
    private final static String TIME_TAG_COUNT = "TIME_TAG_COUNT";

    private Context context;
    private onTickListesner tickListesner;

    private onFinishListesner finishListesner;

    public MyTimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public MyTimeCount(long millisInFuture, long countDownInterval, Context context, onTickListesner listesner, onFinishListesner finishListesner) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.tickListesner = listesner;
        this.finishListesner = finishListesner;
    }

    private void checkTime() {
        // Starts only when onTick saved a positive remaining time earlier.
        if (SharePrefenceUtils.getLong(context, TIME_TAG_COUNT) != -1 && SharePrefenceUtils.getLong(context, TIME_TAG_COUNT) > 0) {
            start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remember the remaining time so a countdown can be resumed
        SharePrefenceUtils.putLong(context, TIME_TAG_COUNT, millisUntilFinished);
        tickListesner.ontick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // The saved remaining time is not reset here, so it keeps the last value onTick wrote.
        finishListesner.onfinish();
    }

    public interface onTickListesner {
        void ontick(long millisUntilFinished);
    }

    public interface onFinishListesner {
        void onfinish();
    }
}
