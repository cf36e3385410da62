/*
 * Binds CheckNameActivity's annotated fields to views found by id under a source view. It also
 * attaches a debouncing click listener to the back icon that forwards to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears
 * every bound field and removes the listener.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class CheckNameActivity_ViewBinding implements Unbinder {
    private CheckNameActivity target;

    private View view7f0901a3;

    public CheckNameActivity_ViewBinding(CheckNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckNameActivity_ViewBinding(final CheckNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, citing the given description, when the id is absent; the view
        // is kept in view7f0901a3 so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        CheckNameActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTab = null;
        target.tvRight = null;
        target.ivBarLine = null;
        target.etNickname = null;
        target.ivDelete = null;

        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
    }
}
