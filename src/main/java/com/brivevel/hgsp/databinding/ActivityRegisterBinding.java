/*
 * Gives code typed access to the views of R.layout.activity_register. Callers get an instance
 * through inflate, which creates the view tree, or through bind, which works on a tree that
 * already exists. Both pass the layout id to ViewDataBinding, and the concrete
 * ActivityRegisterBindingImpl then fills all fifteen view fields through the constructor. The one
 * bound variable, mView, is written only by the subclass's setView and read back through getView.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.brivevel.hgsp.view.animor.PoolBallView;
import com.brivevel.hgsp.ui.activity.user.register.RegisterActivity;

/**
 * Typed handle on the views of R.layout.activity_register. Each view field is set once in the constructor and
 * stays non-null for the life of the binding.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etCode;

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
  public final PoolBallView poolBall;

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
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSure;

  /**
   * Bound "view" variable, typed as RegisterActivity. It stays null until setView is called.
   */
  @Bindable
  protected RegisterActivity mView;

  /**
   * Parameter order must match the argument order in ActivityRegisterBindingImpl, which casts each
   * slot of its bindings array. For example, etCode here receives bindings[5], the slot that class
   * maps to R.id.et_code. Reordering either side pairs fields with the wrong views, or fails the
   * cast when the types differ.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etCode,
      TextInputEditText etPhone,
      TextInputEditText etPwd,
      Guideline glV0,
      ImageView ivPwd,
      LinearLayout llConfirm,
      PoolBallView poolBall,
      TextInputLayout tilPhone,
      TextInputLayout tilPwd,
      TextView tvAgree,
      TextView tvAnd,
      TextView tvConceal,
      TextView tvProtocol,
      TextView tvSendCode,
      TextView tvSure) {
    // Java requires the superclass to be built before any field is assigned. The concrete class
    // passes 0 for _localFieldCount because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.glV0 = glV0;
    this.ivPwd = ivPwd;
    this.llConfirm = llConfirm;
    this.poolBall = poolBall;
    this.tilPhone = tilPhone;
    this.tilPwd = tilPwd;
    this.tvAgree = tvAgree;
    this.tvAnd = tvAnd;
    this.tvConceal = tvConceal;
    this.tvProtocol = tvProtocol;
    this.tvSendCode = tvSendCode;
    this.tvSure = tvSure;
  }

  /**
   * The concrete class only stores the argument in mView and schedules no rebind. setVariable with
   * variable id 2 also routes here.
   */
  public abstract void setView(@Nullable RegisterActivity view);

  @Nullable
  public RegisterActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    // attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_register and builds its binding. The explicit
    // type argument gives the generic result this class's type.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent until the
    // caller adds it, for example through setContentView.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns the base ViewDataBinding type, so the cast narrows it to this
    // layout's binding.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
