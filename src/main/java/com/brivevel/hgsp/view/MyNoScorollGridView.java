/*
 * GridView measured with unlimited height, so it shows every row.
 */
package com.brivevel.hgsp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that shows all its rows (for use inside a scrolling parent).
 */
public class MyNoScorollGridView extends GridView {

    public MyNoScorollGridView(Context context) {
        super(context);
    }

    public MyNoScorollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoScorollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size MeasureSpec can hold. With AT_MOST, GridView
        // sizes itself to the sum of its rows, so the scrolling parent does the scrolling instead.
        int expand = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }
}
