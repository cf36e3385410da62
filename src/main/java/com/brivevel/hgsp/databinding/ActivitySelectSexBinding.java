/*
 * Gives typed access to the activity_select_sex layout and to one bound RegisterSelecteSexActivity
 * variable; it exposes no view fields, only the layout's root. The inflate and bind overloads pass
 * this layout id to ViewDataBinding's inflateInternal or bind, which returns a concrete subclass
 * such as ActivitySelectSexBindingImpl. That subclass implements setView, and getView here reads
 * the mView field it stores into.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.ui.activity.user.RegisterSelecteSexActivity;

/**
 * Typed handle on the views of R.layout.activity_select_sex. Each view field is set once in the constructor and
 * stays non-null for the life of the binding.
 */
public abstract class ActivitySelectSexBinding extends ViewDataBinding {
  /**
   * Bound "view" variable, typed as RegisterSelecteSexActivity. It stays null until setView is called.
   */
  @Bindable
  protected RegisterSelecteSexActivity mView;

  /**
   * Takes no view arguments, because the subclass maps no view ids and keeps only the root in slot
   * 0.
   */
  protected ActivitySelectSexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable RegisterSelecteSexActivity view);

  @Nullable
  public RegisterSelecteSexActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated overload with the default binding component. With
    // attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectSexBinding>inflateInternal(inflater, R.layout.activity_select_sex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the returned binding's root is not yet in any hierarchy.
    return ViewDataBinding.<ActivitySelectSexBinding>inflateInternal(inflater, R.layout.activity_select_sex, null, false, component);
  }

  public static ActivitySelectSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectSexBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectSexBinding)bind(component, view, R.layout.activity_select_sex);
  }
}
