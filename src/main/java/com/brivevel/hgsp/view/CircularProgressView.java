/*
 * Draws a filled pie slice over the whole view bounds, starting at the three o'clock position, and
 * can animate it shrinking. startAnim emits a timer tick each millisecond on the io scheduler,
 * turns each tick into a sweep angle and delivers it on the scheduler set by the activity's
 * applySchedulers, where onDraw is requested again through invalidate.
 */
package com.brivevel.hgsp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 圆环
 */
public class CircularProgressView extends View {
    int ringColor;
    Paint paint;
    long sweepAngle = 360;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        // Reads the attribute at index 1 of the styleable, defaulting to 0, which is fully
        // transparent.
        ringColor = typedArray.getColor(1, 0);
        typedArray.recycle();
        paint = new Paint();//画笔
        paint.setColor(ringColor);//设置画笔颜色
        paint.setStyle(Paint.Style.FILL);//设置画笔风格为实心
        paint.setStrokeWidth(8);//设置边框宽度（单位为px）
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it itself.
     */
    public void setRingColor(int ringColor) {
        paint.setColor(getResources().getColor(ringColor));//设置画笔颜色
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());//矩形
        // useCenter true joins the arc ends to the centre, giving a pie slice; with FILL style the
        // stroke width set above does not show.
        canvas.drawArc(rectF, 0, sweepAngle, true, paint);
    }

    public void startAnim(BaseActivity mContext) {
        Integer mApplyAngle = 360;
        // take stops the timer after 360 ticks, so the animation ends on its own.
        Observable.interval(1, TimeUnit.MILLISECONDS, Schedulers.io())
                .take(mApplyAngle)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // The angle is 360 minus (tick + 80): tick 0 gives 280 and tick 280 gives
                        // 0; later ticks go negative and are clamped to 0 below, so the slice
                        // shrinks from 280 degrees to nothing in about 280 ms and stays empty.
                        return mApplyAngle - (aLong + 80);
                    }
                })
                .compose(mContext.applySchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        if (integer < 0) {
                            sweepAngle = 0;
                        } else {
                            sweepAngle = integer;
                        }
                        invalidate();
                    }
                });
    }
}
