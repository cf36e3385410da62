/*
 * Builds a loading dialog in code: a vertical panel with a spinner above a white line of text, on
 * a translucent black background with rounded corners. Sizes are written in dp and turned into
 * pixels with the screen density. The dialog is returned unshown, so the caller shows and
 * dismisses it.
 */
package com.brivevel.hgsp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's loading dialog: a spinner and a line of text on a dark rounded panel.
 */
public class MyProgressDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        // Density turns dp into pixels; on a 3.0 density screen the 16dp padding becomes 48px and
        // the 8dp corner radius becomes 24px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        panel.setBackground(bg);
        panel.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, (int) (8 * density), 0, 0);
        panel.addView(text);

        Dialog dialog = new Dialog(context);
        // The title bar has to be dropped before setContentView, because Android rejects window
        // features requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        // The Back key cancels the dialog, but taps outside the panel do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the window's default background so that only the rounded panel shows;
            // getWindow can return null, hence the check.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
