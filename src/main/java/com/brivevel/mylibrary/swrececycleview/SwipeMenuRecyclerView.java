/*
 * A RecyclerView that holds a menu creator and a click listener and passes both to a
 * SwipeMenuAdapter inside setAdapter. They are handed over only at that moment, so the setters
 * must be called before setAdapter; later calls do not reach an adapter that is already set. Other
 * adapters pass through unchanged.
 */
package com.brivevel.mylibrary.swrececycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows swipe open a menu; the creator and click listener are handed to a
 * SwipeMenuAdapter when it is set.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /**
     * These are the direction values given to the click listener; SwipeMenuAdapter sends
     * RIGHT_DIRECTION.
     */
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Rows created after this call use the creator and listener held here; null values leave
        // rows unwrapped or clicks unreported.
        if (adapter instanceof SwipeMenuAdapter) {
            SwipeMenuAdapter<?> swipeAdapter = (SwipeMenuAdapter<?>) adapter;
            swipeAdapter.setSwipeMenuCreator(swipeMenuCreator);
            swipeAdapter.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        }
        super.setAdapter(adapter);
    }
}
