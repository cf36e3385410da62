/*
 * Stand-in for AlertView (com.bigkoo.alertview): a list of choices with an optional title, message and
 * cancel button, shown as an AlertDialog (centred for Style.Alert, at the bottom for Style.ActionSheet).
 * The listener gets the position of the chosen item, or -1 for cancel.
 */
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public enum Style { ActionSheet, Alert }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        if (items.isEmpty()) builder.setMessage(msg);
        builder.setItems(items.toArray(new String[0]), (d, which) -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, which);
        });
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(this, -1);
            });
        }
        dialog = builder.create();
        if (style == Style.ActionSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void show() {
        dialog.show();
    }
}
