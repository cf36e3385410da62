/*
 * Gives typed access to the views of the activity_register_pwd layout and to one bound
 * Register_PwdActivity variable. The static inflate and bind overloads all pass this layout id to
 * ViewDataBinding's inflateInternal or bind, which returns a concrete subclass such as
 * ActivityRegisterPwdBindingImpl. That subclass pulls each view from its slot in a bindings array
 * and hands them to this constructor. setView is left to the subclass, and getView reads the mView
 * field that setView writes.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.ui.activity.user.register.Register_PwdActivity;

/**
 * Typed handle on the views of R.layout.activity_register_pwd. Each view field is set once in the constructor and
 * stays non-null for the life of the binding.
 */
public abstract class ActivityRegisterPwdBinding extends ViewDataBinding {
  /**
   * As an example of the slot wiring, the subclass maps R.id.et_phone to slot 3, then casts
   * bindings[3] to TextInputEditText and passes it as this argument.
   */
  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final Guideline glV0;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvConceal;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSure;

  /**
   * view0 and view1 are declared as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  /**
   * Bound "view" variable, typed as Register_PwdActivity. It stays null until setView is called.
   */
  @Bindable
  protected Register_PwdActivity mView;

  /**
   * Arguments are positional and must follow the order the subclass passes them in. Swapping two
   * of the same type, such as etPhone and etPwd, would still compile and would point each field at
   * the other view.
   */
  protected ActivityRegisterPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etPhone,
      TextInputEditText etPwd,
      Guideline glV0,
      ImageView ivPwd,
      LinearLayout llConfirm,
      TextInputLayout tilPhone,
      TextInputLayout tilPwd,
      TextView tvAgree,
      TextView tvAnd,
      TextView tvConceal,
      TextView tvProtocol,
      TextView tvSure,
      View view0,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.glV0 = glV0;
    this.ivPwd = ivPwd;
    this.llConfirm = llConfirm;
    this.tilPhone = tilPhone;
    this.tilPwd = tilPwd;
    this.tvAgree = tvAgree;
    this.tvAnd = tvAnd;
    this.tvConceal = tvConceal;
    this.tvProtocol = tvProtocol;
    this.tvSure = tvSure;
    this.view0 = view0;
    this.view1 = view1;
  }

  /**
   * In ActivityRegisterPwdBindingImpl this only stores the value into mView.
   */
  public abstract void setView(@Nullable Register_PwdActivity view);

  @Nullable
  public Register_PwdActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one. With attachToRoot true
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterPwdBinding>inflateInternal(inflater, R.layout.activity_register_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.<ActivityRegisterPwdBinding>inflateInternal(inflater, R.layout.activity_register_pwd, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityRegisterPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterPwdBinding)bind(component, view, R.layout.activity_register_pwd);
  }
}
