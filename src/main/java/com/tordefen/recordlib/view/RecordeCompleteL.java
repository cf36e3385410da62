/*
 * An ImageView that only stores one recording-complete callback, which other code sets and reads
 * back; nothing in this class calls the callback itself.
 */
package com.tordefen.recordlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecordeCompleteL extends ImageView {

    /**
     * Null until setOnRecordeCompleteIn is called; each later call replaces the earlier listener,
     * so only one is kept.
     */
    private OnRecordeCompleteIn onRecordeCompleteIn;

    public RecordeCompleteL(Context context) {
        super(context);
    }

    public RecordeCompleteL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordeCompleteL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The platform ImageView constructor with four arguments exists only from API level 21.
     */
    public RecordeCompleteL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnRecordeCompleteIn(OnRecordeCompleteIn onRecordeCompleteIn) {
        this.onRecordeCompleteIn = onRecordeCompleteIn;
    }

    public OnRecordeCompleteIn getOnRecordeCompleteIn() {
        return onRecordeCompleteIn;
    }

    public interface OnRecordeCompleteIn {
        /**
         * 录制完成
         *
         * @param duration 时长
         * @param path     路径
         */
        void onRecordeComplete(long duration, String path);
    }
}
