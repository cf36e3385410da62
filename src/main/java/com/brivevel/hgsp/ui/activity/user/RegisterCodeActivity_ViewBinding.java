/*
 * Binds RegisterCodeActivity's views to its fields and sends clicks on the back icon, the resend
 * area and the confirm area to its onViewClicked. The two-argument constructor finds every view
 * under the given root and fails if one is missing or has the wrong type. It keeps the three
 * clickable views so that unbind can remove their listeners. unbind clears the activity's fields
 * and those listeners, and it may run only once.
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

public class RegisterCodeActivity_ViewBinding implements Unbinder {
  private RegisterCodeActivity target;

  /**
   * Keeps the iv_back view so unbind can remove its listener.
   */
  private View view7f0901a3;

  /**
   * Keeps the ll_confirm view so unbind can remove its listener.
   */
  private View view7f090238;

  /**
   * Keeps the ll_obtain view so unbind can remove its listener.
   */
  private View view7f090250;

  public RegisterCodeActivity_ViewBinding(RegisterCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCodeActivity_ViewBinding(final RegisterCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a3 = view;
    // The debouncing listener ignores further clicks until the main thread enables it again, so a
    // quick double tap reaches onViewClicked once.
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
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterCodeActivity target = this.target;
    // A second call throws, because the first call already cleared target.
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

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click classes.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
  }
}
