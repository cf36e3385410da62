/*
 * Binds UpdatePWDCodeActivity's views to its fields by id and routes clicks on the back, resend
 * and confirm views to its onViewClicked method. The constructor does every lookup at once and
 * throws if a required id is missing or has the wrong type. Later, unbind clears each field and
 * listener it set, and it may be called only once.
 */
package com.brivevel.hgsp.ui.activity.user;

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

public class UpdatePWDCodeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings are already cleared.
   */
  private UpdatePWDCodeActivity target;

  /**
   * Clickable views are also held here so unbind can remove their listeners after the target's
   * fields are set to null.
   */
  private View ivBackView;

  private View llObtainView;

  private View llConfirmView;

  public UpdatePWDCodeActivity_ViewBinding(UpdatePWDCodeActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePWDCodeActivity_ViewBinding(final UpdatePWDCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been processed, so one tap cannot send two requests.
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
    UpdatePWDCodeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llObtainView.setOnClickListener(null);
    llObtainView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
  }
}
