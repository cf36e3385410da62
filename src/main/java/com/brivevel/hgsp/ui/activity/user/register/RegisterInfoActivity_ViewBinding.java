/*
 * Binds RegisterInfoActivity's views by id and sends clicks on the back, photo and register views
 * to onViewClicked. The three clickable views are also kept here so unbind can detach their
 * listeners. unbind then nulls every bound field and may run only once per binding.
 */
package com.brivevel.hgsp.ui.activity.user.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
    private RegisterInfoActivity target;
    private View ivBackView;
    private View ivHeadRealView;
    private View llRegisterView;

    public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
        // Binding from the window's decor view lets every id in the activity's content be found.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, so a layout edit that
        // drops one of these views fails here at bind time.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops clicks that arrive in quick succession, which helps keep
        // repeated taps from starting register twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_zhenren_tag = Utils.findRequiredViewAsType(source, R.id.iv_zhenren_tag, "field 'iv_zhenren_tag'", ImageView.class);
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_head_real, "field 'ivHeadReal' and method 'onViewClicked'");
        target.ivHeadReal = Utils.castView(view2, R.id.iv_head_real, "field 'ivHeadReal'", MyRoundImageView.class);
        ivHeadRealView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onViewClicked'");
        target.llRegister = Utils.castView(view3, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        llRegisterView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        RegisterInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.iv_zhenren_tag = null;
        target.tvTab = null;
        target.glV0 = null;
        target.tvSex = null;
        target.ivHeadReal = null;
        target.tvFinish = null;
        target.llRegister = null;
        // Listeners are detached so the views no longer hold callbacks into the activity after
        // unbinding.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivHeadRealView.setOnClickListener(null);
        this.ivHeadRealView = null;
        this.llRegisterView.setOnClickListener(null);
        this.llRegisterView = null;
    }
}
