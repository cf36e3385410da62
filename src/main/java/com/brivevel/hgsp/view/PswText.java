/*
 * Draws a six-digit code entry as six stroked boxes. Input comes from two sources: an input
 * connection that the soft keyboard commits text to, and hardware key events. Both go through add
 * and delete, which keep the buffer between zero and six digits and call changed to redraw and
 * notify the watcher. A tap focuses the view and asks for the keyboard.
 */
package com.brivevel.hgsp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Six boxes for an SMS code. Digits are typed on the number keyboard; the watcher hears every
 * change and whether all six are in.
 */
public class PswText extends View {
    /**
     * The number of boxes drawn and the most digits the buffer holds.
     */
    public static final int LENGTH = 6;

    public interface TextWatcher {
        /**
         * psw is the whole text so far; isInput is true only when it holds LENGTH digits.
         */
        void textChanged(String psw, boolean isInput);
    }

    private final StringBuilder psw = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextWatcher textWatcher;

    public PswText(Context context) {
        this(context, null);
    }

    public PswText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PswText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#999999"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(20 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Being focusable in touch mode lets the requestFocus in onTouchEvent succeed, so the
        // keyboard can attach to this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public String getPsw() {
        return psw.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the whole gesture here, so the ACTION_UP arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for the numeric keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // The connection is not a full editor; it only forwards commits and delete requests into
        // the buffer.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Each character goes through add, so non-digits are dropped and anything past six
                // is ignored; committing "12a4" to an empty buffer adds 1, 2 and 4.
                for (int i = 0; i < text.length(); i++) {
                    add(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Each delete request removes exactly one digit, whatever lengths are asked for.
                delete();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The key codes for 0 to 9 are consecutive, so KEYCODE_7 maps to '0' + 7, which is
            // '7'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void add(char c) {
        // Non-digits and input to a full buffer are ignored without notifying the watcher.
        if (c < '0' || c > '9' || psw.length() >= LENGTH) {
            return;
        }
        psw.append(c);
        changed();
    }

    private void delete() {
        // Deleting from an empty buffer does nothing and sends no notification.
        if (psw.length() == 0) {
            return;
        }
        psw.deleteCharAt(psw.length() - 1);
        changed();
    }

    private void changed() {
        invalidate();
        if (textWatcher != null) {
            textWatcher.textChanged(getPsw(), psw.length() == LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box gets an equal share of the width with a 10% margin; at width 600 a cell is 100
        // wide, gap is 10, and the first box spans x 10 to 90 and y 10 to height minus 10.
        float cell = (float) getWidth() / LENGTH;
        float gap = cell * 0.1f;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            float left = i * cell + gap;
            canvas.drawRect(left, gap, left + cell - 2 * gap, height - gap, boxPaint);
            if (i < psw.length()) {
                // Ascent is negative and descent is positive, so subtracting their average from
                // the mid-height puts the glyphs' vertical centre on the box centre.
                float y = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(psw.charAt(i)), i * cell + cell / 2, y, textPaint);
            }
        }
    }
}
