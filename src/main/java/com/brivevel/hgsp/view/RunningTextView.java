/*
 * Animates the shown text from its current value to a target. playNumber parses the current text
 * with the same DecimalFormat used for output, then runs a ValueAnimator over frames × 16 ms. Each
 * update writes the formatted intermediate value, and the end listener writes the exact target.
 */
package com.brivevel.hgsp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * TextView that counts up to a number: playNumber(n) runs from the shown number to n over the
 * set number of frames, formatted with setFormat's DecimalFormat pattern.
 */
public class RunningTextView extends AppCompatTextView {
    private static final long FRAME_MS = 16;
    /**
     * The default pattern "0" shows whole numbers only.
     */
    private DecimalFormat format = new DecimalFormat("0");
    private int frames = 30;
    private ValueAnimator animator;

    public RunningTextView(Context context) {
        super(context);
    }

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFormat(String pattern) {
        format = new DecimalFormat(pattern);
    }

    public void setFrames(int frames) {
        // Clamping to at least 1 keeps the duration positive; the default 30 frames gives 480 ms.
        this.frames = Math.max(1, frames);
    }

    public void playNumber(double number) {
        double start;
        try {
            // Text that the pattern cannot parse, such as an empty view, throws ParseException, so
            // the count starts from 0.
            start = format.parse(getText().toString()).doubleValue();
        } catch (ParseException e) {
            start = 0;
        }
        if (animator != null) {
            // Cancelling an animator also calls its onAnimationEnd, so the previous run writes its
            // own target before this one starts; the start value has already been read above.
            animator.cancel();
        }
        // The animator works in float, which can lose precision on large numbers, so the end
        // listener writes the target from the double instead.
        animator = ValueAnimator.ofFloat((float) start, (float) number);
        animator.setDuration(frames * FRAME_MS);
        animator.addUpdateListener(a -> setText(format.format((float) a.getAnimatedValue())));
        final double end = number;
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                setText(format.format(end));
            }
        });
        animator.start();
    }
}
