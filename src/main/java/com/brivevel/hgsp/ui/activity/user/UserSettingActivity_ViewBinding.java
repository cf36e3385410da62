package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

/**
 * Binds UserSettingActivity's views to its fields by id and routes clicks on nine views to its
 * single onViewClicked method: back, the right title text, message, proposal, about, modify
 * password, cancel phone, clear and logout. Every lookup happens in the constructor and throws if
 * an id is missing or its view has the wrong type. unbind undoes both halves: it sets every bound
 * field on the target to null and detaches every click listener, and it may be called only once.
 */
public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null means the bindings are already cleared.
   */
  private UserSettingActivity target;

  /**
   * One reference per clickable view, kept so unbind can detach the listeners after the target's
   * fields are cleared.
   */
  private View ivBackView;

  private View tvRightView;

  private View clMessageView;

  private View clProposalView;

  private View clAboutView;

  private View clModifyPwdView;

  private View clCancelPhoneView;

  private View clClearView;

  /**
   * The logout row has no field on the target, so this reference is the only handle to it.
   */
  private View llLoginoutView;

  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Searches from the window's decor view, so all ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The type is checked in a separate step so a mismatch still reports the field name.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has
    // processed the previous one, so onViewClicked runs once for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_message, "field 'clMessage' and method 'onViewClicked'");
    target.clMessage = Utils.castView(view, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
    clMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_proposal, "field 'clProposal' and method 'onViewClicked'");
    target.clProposal = Utils.castView(view, R.id.cl_proposal, "field 'clProposal'", ConstraintLayout.class);
    clProposalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
    target.clAbout = Utils.castView(view, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
    clAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_modify_pwd, "field 'clModifyPwd' and method 'onViewClicked'");
    target.clModifyPwd = Utils.castView(view, R.id.cl_modify_pwd, "field 'clModifyPwd'", ConstraintLayout.class);
    clModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_cancel_phone, "field 'clCancelPhone' and method 'onViewClicked'");
    target.clCancelPhone = Utils.castView(view, R.id.cl_cancel_phone, "field 'clCancelPhone'", ConstraintLayout.class);
    clCancelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear, "field 'clClear' and method 'onViewClicked'");
    target.clClear = Utils.castView(view, R.id.cl_clear, "field 'clClear'", ConstraintLayout.class);
    clClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCachSize = Utils.findRequiredViewAsType(source, R.id.tv_cach_size, "field 'tvCachSize'", TextView.class);
    // Bound only for its click; the description names just the method because the activity
    // declares no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_loginout, "method 'onViewClicked'");
    llLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, while the listener references below still hold the clickable
    // views.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.clMessage = null;
    target.clProposal = null;
    target.clAbout = null;
    target.clModifyPwd = null;
    target.clCancelPhone = null;
    target.clClear = null;
    target.tvCachSize = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    clMessageView.setOnClickListener(null);
    clMessageView = null;
    clProposalView.setOnClickListener(null);
    clProposalView = null;
    clAboutView.setOnClickListener(null);
    clAboutView = null;
    clModifyPwdView.setOnClickListener(null);
    clModifyPwdView = null;
    clCancelPhoneView.setOnClickListener(null);
    clCancelPhoneView = null;
    clClearView.setOnClickListener(null);
    clClearView = null;
    // The logout row is detached here even though the target never held a field for it.
    llLoginoutView.setOnClickListener(null);
    llLoginoutView = null;
  }
}
