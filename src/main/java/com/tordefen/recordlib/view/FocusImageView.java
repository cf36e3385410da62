/*
 * Shows an oval ring centred on a tapped point while the camera focuses. startFocus moves the
 * view, paints the ring white and shows it; a success or failure call recolours it and schedules
 * the shared hide runnable.
 */
package com.tordefen.recordlib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The focus ring: shown at the tapped point while the camera focuses, green on success, red on
 * failure, then hidden.
 */
public class FocusImageView extends ImageView {

    private static final long HIDE_DELAY = 800;
    private final GradientDrawable ring = new GradientDrawable();
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.INVISIBLE);
        }
    };

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setShape(GradientDrawable.OVAL);
        setImageDrawable(ring);
        setVisibility(View.INVISIBLE);
    }

    public void startFocus(Point point) {
        // Cancels a hide still pending from an earlier focus, so a quick second tap is not hidden
        // by the first one's timer.
        removeCallbacks(hide);
        // Centres on the point using the current size, which is still zero before the first
        // layout.
        setX(point.x - getWidth() / 2f);
        setY(point.y - getHeight() / 2f);
        ring.setStroke(4, Color.WHITE);
        setVisibility(View.VISIBLE);
    }

    public void onFocusSuccess() {
        ring.setStroke(4, Color.GREEN);
        // The view is hidden after HIDE_DELAY, 800 ms.
        postDelayed(hide, HIDE_DELAY);
    }

    public void onFocusFailed() {
        ring.setStroke(4, Color.RED);
        postDelayed(hide, HIDE_DELAY);
    }
}
