/*
 * Draws the record button as a white ring, a red progress arc laid over the ring, and a red disc
 * inside it. setTotal and setProcess only store a value and call postInvalidate, which may be
 * called off the UI thread. onDraw reads both fields fresh on each pass, so the arc follows
 * whichever values were set last.
 */
package com.tordefen.recordlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The record button: a filled circle with a ring that fills as the recording time grows.
 * setProcess may be called from the recording thread.
 */
public class CircularProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Volatile so that a value written on another thread is seen by onDraw on the UI thread.
     */
    private volatile int total;
    private volatile int process;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotal(int total) {
        this.total = total;
        postInvalidate();
    }

    public void setProcess(int process) {
        this.process = process;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the width, and the rect is inset by half a stroke so the ring
        // stays inside the view: a 120 px view gets a 10 px stroke and a rect from 5 to 115.
        float stroke = getWidth() / 12f;
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        canvas.drawArc(rect, 0, 360, false, paint);
        // With no total set, the progress arc is skipped, which also avoids dividing by zero.
        if (total > 0) {
            paint.setColor(Color.RED);
            // Starts at the top (-90°) and sweeps clockwise. Process is clamped to total, so
            // process 15 of total 30 sweeps 180°, and any overrun stops at a full circle.
            canvas.drawArc(rect, -90, 360f * Math.min(process, total) / total, false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        // The disc radius is half the width less two strokes, e.g. 60 - 20 = 40 px for a 120 px
        // view, which leaves a gap between the disc and the ring.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - stroke * 2, paint);
    }
}
