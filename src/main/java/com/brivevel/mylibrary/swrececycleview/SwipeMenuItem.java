/*
 * Builder-style settings for one menu button, read by SwipeMenuLayout.addMenuButton. Each setter
 * returns this, so calls chain. The defaults are a gray background, white text, wrap-content width
 * and match-parent height. Width and height go straight into LinearLayout params, so they take
 * pixels or MATCH_PARENT/WRAP_CONTENT.
 */
package com.brivevel.mylibrary.swrececycleview;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * One menu button: text, colours and size in pixels (or a LayoutParams constant).
 */
public class SwipeMenuItem {
    /**
     * The context is only stored and returned.
     */
    private final Context context;
    private int backgroundColor = Color.GRAY;
    private String text;
    private int textColor = Color.WHITE;
    /**
     * The width is used as the button's LinearLayout width in the swipe strip, so together the
     * button widths set how far the row scrolls open.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
