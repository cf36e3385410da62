/*
 * Stand-in for DevShapeUtils (com.luliang.shapeutils): builds a GradientDrawable of the given shape
 * (GradientDrawable.RECTANGLE, OVAL... by number), corner radius in dp and solid colour ("#RRGGBB"),
 * and sets it as a view's background.
 */
package com.luliang.shapeutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DevShapeUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Shape shape(int shape) {
        return new Shape(shape);
    }

    public static class Shape {
        private final int shape;
        private float radiusDp;
        private int solid = Color.TRANSPARENT;

        Shape(int shape) {
            this.shape = shape;
        }

        public Shape radius(float dp) {
            radiusDp = dp;
            return this;
        }

        public Shape solid(String color) {
            solid = Color.parseColor(color);
            return this;
        }

        public void into(View view) {
            Context context = appContext != null ? appContext : view.getContext();
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape);
            drawable.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
            drawable.setColor(solid);
            view.setBackground(drawable);
        }
    }
}
