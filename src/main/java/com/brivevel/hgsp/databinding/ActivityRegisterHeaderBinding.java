/*
 * Binds the views of R.layout.activity_register_header: a guideline, a MyRoundImageView, a
 * LinearLayout and four TextViews. inflate creates the tree and bind wraps an existing one. The
 * component-free overloads supply DataBindingUtil's default component before forwarding.
 * ActivityRegisterHeaderBindingImpl maps the views into the constructor and implements setView,
 * whose stored value getView returns.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.brivevel.hgsp.ui.activity.user.register.RegisterHeaderActivity;

/**
 * Typed handle on the views of R.layout.activity_register_header. Each view field is set once in the constructor and
 * stays non-null for the life of the binding.
 */
public abstract class ActivityRegisterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glV0;

  @NonNull
  public final MyRoundImageView ivHead;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvBrithday;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  /**
   * Bound "view" variable, typed as RegisterHeaderActivity. It stays null until setView is called.
   */
  @Bindable
  protected RegisterHeaderActivity mView;

  /**
   * Must stay in step with the argument list in ActivityRegisterHeaderBindingImpl. For example,
   * tvTag1 receives bindings[3] and tvTag2 receives bindings[5]. Both are TextViews, so a swap on
   * either side would pass every cast yet bind each field to the other view.
   */
  protected ActivityRegisterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glV0,
      MyRoundImageView ivHead,
      LinearLayout llNext,
      TextView tvAdress,
      TextView tvBrithday,
      TextView tvTag1,
      TextView tvTag2) {
    // Java needs the superclass built before the fields are set. The concrete class gives 0 for
    // _localFieldCount because it has no observables to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.glV0 = glV0;
    this.ivHead = ivHead;
    this.llNext = llNext;
    this.tvAdress = tvAdress;
    this.tvBrithday = tvBrithday;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  /**
   * setVariable with variable id 2 lands here as well. The concrete class stores the value without
   * requesting a rebind.
   */
  public abstract void setView(@Nullable RegisterHeaderActivity view);

  @Nullable
  public RegisterHeaderActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_register_header and returns its binding, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityRegisterHeaderBinding>inflateInternal(inflater, R.layout.activity_register_header, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root stays outside any hierarchy until the
    // caller adds it.
    return ViewDataBinding.<ActivityRegisterHeaderBinding>inflateInternal(inflater, R.layout.activity_register_header, null, false, component);
  }

  public static ActivityRegisterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is typed as the base ViewDataBinding, so this cast narrows it.
    return (ActivityRegisterHeaderBinding)bind(component, view, R.layout.activity_register_header);
  }
}
