/*
 * Stand-in for SmartRefreshLayout 1.x's classic header/footer base: a centred row holding a spinner and
 * a status text, built in code.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout {

    protected final ProgressBar progress;
    protected final TextView title;
    private final String idleText;
    private final String runningText;

    protected InternalClassics(Context context, String idleText, String runningText) {
        super(context);
        this.idleText = idleText;
        this.runningText = runningText;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setPadding(dp(10), 0, 0, 0);
        title.setText(idleText);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only the spinner is resized in this stub, which has no arrow icon; in the library the
     * classic header's arrow and spinner both take this size.
     */
    @SuppressWarnings("unchecked")
    public T setDrawableSize(float dp) {
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.width = lp.height = dp(dp);
        progress.setLayoutParams(lp);
        return (T) this;
    }

    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) title.setTextColor(colors[1]);
    }

    public void setRunning(boolean running) {
        progress.setVisibility(running ? VISIBLE : GONE);
        title.setText(running ? runningText : idleText);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
