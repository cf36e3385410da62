/*
 * Binds the views of R.layout.activity_register_code, seven of them, including a PswText for the
 * code. Instances come from inflate, which creates the tree, or from bind on an existing one. The
 * overloads without a component fill in the default component and forward to the deprecated
 * overloads that take one. ActivityRegisterCodeBindingImpl supplies the views and implements
 * setView, and getView returns what setView last stored.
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
import com.brivevel.hgsp.view.PswText;
import com.brivevel.hgsp.ui.activity.user.RegisterCodeActivity;

/**
 * Typed handle on the views of R.layout.activity_register_code. Each view field is set once in the constructor and
 * stays non-null for the life of the binding.
 */
public abstract class ActivityRegisterCodeBinding extends ViewDataBinding {
  @NonNull
  public final PswText etCode;

  @NonNull
  public final Guideline glV0;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llObtain;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound "view" variable, typed as RegisterCodeActivity. It stays null until setView is called.
   */
  @Bindable
  protected RegisterCodeActivity mView;

  /**
   * Argument order in ActivityRegisterCodeBindingImpl must follow this parameter list. For
   * example, llConfirm receives bindings[6] and llObtain receives bindings[4]. Both are
   * LinearLayouts, so swapping them would still compile and cast, but each field would hold the
   * other view.
   */
  protected ActivityRegisterCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PswText etCode,
      Guideline glV0,
      LinearLayout llConfirm,
      LinearLayout llObtain,
      TextView tvConfirm,
      TextView tvPhone,
      TextView tvTime) {
    // The superclass must be built before the fields. The concrete class passes 0 for
    // _localFieldCount because no observables are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.glV0 = glV0;
    this.llConfirm = llConfirm;
    this.llObtain = llObtain;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  /**
   * Also reached through setVariable with id 2. The concrete class only stores the value, so no
   * rebind follows.
   */
  public abstract void setView(@Nullable RegisterCodeActivity view);

  @Nullable
  public RegisterCodeActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_register_code and creates the binding for it. The type argument
    // types the generic result.
    return ViewDataBinding.<ActivityRegisterCodeBinding>inflateInternal(inflater, R.layout.activity_register_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach leave the returned root unattached for the caller to place.
    return ViewDataBinding.<ActivityRegisterCodeBinding>inflateInternal(inflater, R.layout.activity_register_code, null, false, component);
  }

  public static ActivityRegisterCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that the superclass bind returns.
    return (ActivityRegisterCodeBinding)bind(component, view, R.layout.activity_register_code);
  }
}
