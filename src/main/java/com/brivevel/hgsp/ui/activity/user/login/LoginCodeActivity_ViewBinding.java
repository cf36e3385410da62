/*
 * Connects LoginCodeActivity's view fields to the views in its layout and routes clicks on the
 * back icon, the resend row and the confirm row to its onViewClicked. The one-argument constructor
 * searches the activity's window decor view, and each required lookup throws if the id is missing
 * or the view has the wrong type. The three clickable views are kept in fields so unbind can
 * remove their listeners, and unbind nulls every field the constructor set.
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

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.PswText;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    private LoginCodeActivity target;

    private View ivBackView;
    private View llObtainView;
    private View llConfirmView;

    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        // Uses the whole window as the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener filters clicks that follow each other too quickly, then hands
        // the view to onViewClicked, which tells the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", PswText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_obtain, "field 'llObtain' and method 'onViewClicked'");
        target.llObtain = Utils.castView(view, R.id.ll_obtain, "field 'llObtain'", LinearLayout.class);
        llObtainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
        target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        llConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginCodeActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTab = null;
        target.glV0 = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvTime = null;
        target.llObtain = null;
        target.tvConfirm = null;
        target.llConfirm = null;

        // Clearing the listeners releases the anonymous click classes, which capture the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llObtainView.setOnClickListener(null);
        llObtainView = null;
        llConfirmView.setOnClickListener(null);
        llConfirmView = null;
    }
}
