/*
 * Exposes nine views of the activity_usersetting layout as typed fields and carries one bindable
 * UserSettingActivity reference. The static inflate and bind overloads all pass
 * R.layout.activity_usersetting to ViewDataBinding. That lets the library construct the matching
 * subclass, which supplies the views through the protected constructor. The activity is stored
 * through the subclass's setView and read back through getView, which yields null until it is set.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.ui.activity.user.UserSettingActivity;

public abstract class ActivityUsersettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clCancelPhone;

  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clModifyPwd;

  @NonNull
  public final ConstraintLayout clProposal;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View layoutTitle;

  @NonNull
  public final LinearLayout llLoginout;

  @NonNull
  public final TextView tvCachSize;

  @Bindable
  protected UserSettingActivity mView;

  /**
   * Views arrive already resolved from the inflated tree, in this parameter order. The subclass
   * must pass them in the same order, because every parameter after layoutTitle shares a type with
   * a neighbour, and a swap would compile but bind the wrong view.
   */
  protected ActivityUsersettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbout, ConstraintLayout clCancelPhone, ConstraintLayout clClear,
      ConstraintLayout clMessage, ConstraintLayout clModifyPwd, ConstraintLayout clProposal,
      View layoutTitle, LinearLayout llLoginout, TextView tvCachSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbout = clAbout;
    this.clCancelPhone = clCancelPhone;
    this.clClear = clClear;
    this.clMessage = clMessage;
    this.clModifyPwd = clModifyPwd;
    this.clProposal = clProposal;
    this.layoutTitle = layoutTitle;
    this.llLoginout = llLoginout;
    this.tvCachSize = tvCachSize;
  }

  /**
   * Implemented by the subclass, which owns how the reference is stored.
   */
  public abstract void setView(@Nullable UserSettingActivity view);

  @Nullable
  public UserSettingActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the returned root view
    // stays detached.
    return ViewDataBinding.<ActivityUsersettingBinding>inflateInternal(inflater, R.layout.activity_usersetting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view before it is displayed.
    return ViewDataBinding.<ActivityUsersettingBinding>inflateInternal(inflater, R.layout.activity_usersetting, null, false, component);
  }

  public static ActivityUsersettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUsersettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_usersetting inflation for the cast to hold.
    return (ActivityUsersettingBinding)bind(component, view, R.layout.activity_usersetting);
  }
}
