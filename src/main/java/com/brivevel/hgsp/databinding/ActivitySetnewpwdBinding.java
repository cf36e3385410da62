/*
 * Gives typed access to six views of the activity_setnewpwd layout and holds one bindable
 * LoginActivity reference. Every static factory ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_setnewpwd. The library then builds the concrete subclass, which fills the
 * final view fields through the protected constructor. After getting the binding, callers store
 * the activity with setView; getView returns whatever was last stored, or null before any call.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.ui.activity.user.login.LoginActivity;

public abstract class ActivitySetnewpwdBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final Guideline glV0;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextView tvSure;

  @Bindable
  protected LoginActivity mView;

  /**
   * The subclass passes views already located in the inflated tree, in exactly this parameter
   * order. Each is assigned once, so a field stays valid for the binding's whole lifetime.
   */
  protected ActivitySetnewpwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etPwd, Guideline glV0, ImageView ivPwd, LinearLayout llConfirm,
      TextInputLayout tilPwd, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.glV0 = glV0;
    this.ivPwd = ivPwd;
    this.llConfirm = llConfirm;
    this.tilPwd = tilPwd;
    this.tvSure = tvSure;
  }

  /**
   * Only the subclass implements storing; this class just reads mView back in getView.
   */
  public abstract void setView(@Nullable LoginActivity view);

  @Nullable
  public LoginActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivitySetnewpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetnewpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivitySetnewpwdBinding>inflateInternal(inflater, R.layout.activity_setnewpwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetnewpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetnewpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params until the caller adds it to
    // a container.
    return ViewDataBinding.<ActivitySetnewpwdBinding>inflateInternal(inflater, R.layout.activity_setnewpwd, null, false, component);
  }

  public static ActivitySetnewpwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetnewpwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_setnewpwd inflation; the cast relies on
    // the library choosing this layout's subclass.
    return (ActivitySetnewpwdBinding)bind(component, view, R.layout.activity_setnewpwd);
  }
}
