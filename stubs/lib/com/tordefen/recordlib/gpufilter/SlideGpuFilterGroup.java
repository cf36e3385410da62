/*
 * Stand-in for the recording library's GPU filter group (a renderer: it draws the camera preview
 * through the chosen filter). Here it keeps only the chosen filter: a sideways swipe steps to the
 * next or previous MagicFilterType and tells the listener; nothing is drawn.
 */
package com.tordefen.recordlib.gpufilter;

import android.view.MotionEvent;

import com.tordefen.recordlib.gpufilter.helper.MagicFilterType;

public class SlideGpuFilterGroup {

    private static final float SWIPE = 100;
    private final MagicFilterType[] types = MagicFilterType.values();
    private int current;
    private float downX;
    private OnFilterChangeListener listener;

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) < SWIPE) {
                return;
            }
            current = (current + (dx < 0 ? 1 : types.length - 1)) % types.length;
            if (listener != null) {
                listener.onFilterChange(types[current]);
            }
        }
    }

    public interface OnFilterChangeListener {
        void onFilterChange(MagicFilterType type);
    }
}
