/*
 * Binds the views of R.layout.activity_register_info, six of them, among them a MyRoundImageView
 * and an ImageView. inflate builds the tree, while bind attaches to one that already exists. The
 * overloads without a component use DataBindingUtil's default and forward to the deprecated
 * variants. ActivityRegisterInfoBindingImpl passes the views in and implements setView, and
 * getView reads the stored value.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.hgsp.ui.activity.user.register.RegisterInfoActivity;

/**
 * Typed handle on the views of R.layout.activity_register_info. Each view field is set once in the constructor and
 * stays non-null for the life of the binding.
 */
public abstract class ActivityRegisterInfoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glV0;

  @NonNull
  public final MyRoundImageView ivHeadReal;

  @NonNull
  public final ImageView ivZhenrenTag;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSex;

  /**
   * Bound "view" variable, typed as RegisterInfoActivity. It stays null until setView is called.
   */
  @Bindable
  protected RegisterInfoActivity mView;

  /**
   * Must match the argument order in ActivityRegisterInfoBindingImpl. For example, ivHeadReal
   * receives bindings[3] and ivZhenrenTag receives bindings[4]. MyRoundImageView and ImageView are
   * different types, so swapping them could fail the cast or bind the wrong view.
   */
  protected ActivityRegisterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glV0,
      MyRoundImageView ivHeadReal,
      ImageView ivZhenrenTag,
      LinearLayout llRegister,
      TextView tvFinish,
      TextView tvSex) {
    // The superclass is built first, as Java requires. The concrete class passes 0 for
    // _localFieldCount because it watches no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.glV0 = glV0;
    this.ivHeadReal = ivHeadReal;
    this.ivZhenrenTag = ivZhenrenTag;
    this.llRegister = llRegister;
    this.tvFinish = tvFinish;
    this.tvSex = tvSex;
  }

  /**
   * Variable id 2 in setVariable also reaches this method. The concrete class only assigns mView
   * and triggers no rebind.
   */
  public abstract void setView(@Nullable RegisterInfoActivity view);

  @Nullable
  public RegisterInfoActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_register_info and creates its binding. The type argument gives
    // the result this class's type.
    return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, null, false, component);
  }

  public static ActivityRegisterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding that the superclass bind returns.
    return (ActivityRegisterInfoBinding)bind(component, view, R.layout.activity_register_info);
  }
}
