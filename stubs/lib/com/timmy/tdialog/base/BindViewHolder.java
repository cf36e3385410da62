/*
 * Stand-in for TDialog's BindViewHolder: finds and fills the views of a dialog's inflated layout.
 */
package com.timmy.tdialog.base;

import android.view.View;
import android.widget.TextView;

/**
 * Each call searches the wrapped layout again with findViewById, and no found view is cached.
 */
public class BindViewHolder {

    private final View bindView;

    public BindViewHolder(View view) {
        this.bindView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) bindView.findViewById(viewId);
    }

    public BindViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BindViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
