/*
 * Connects UpdateNewPWDActivity's view fields to the views in its layout and sends clicks on the
 * back icon and the confirm row to onViewClicked. Each required lookup throws if the id is missing
 * or the view has another type. Only those two views get listeners, and they are kept in fields so
 * unbind can detach them. The password field's text watcher is added by the activity itself, not
 * here.
 */
package com.brivevel.hgsp.ui.activity.user.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivevel.hgsp.R;

public class UpdateNewPWDActivity_ViewBinding implements Unbinder {
    private UpdateNewPWDActivity target;

    private View ivBackView;
    private View llConfirmView;

    public UpdateNewPWDActivity_ViewBinding(UpdateNewPWDActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateNewPWDActivity_ViewBinding(final UpdateNewPWDActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", TextInputEditText.class);
        target.tilPwd = Utils.findRequiredViewAsType(source, R.id.til_pwd, "field 'tilPwd'", TextInputLayout.class);
        target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
        target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        llConfirmView = view;
        // Forwards filtered clicks, and onViewClicked then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateNewPWDActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTab = null;
        target.glV0 = null;
        target.etPwd = null;
        target.tilPwd = null;
        target.ivPwd = null;
        target.tvSure = null;
        target.llConfirm = null;

        // Removing the listeners releases the anonymous click classes that capture the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llConfirmView.setOnClickListener(null);
        llConfirmView = null;
    }
}
