/*
 * Gives typed access to seven views of the fg_home layout and keeps one bindable FgHome reference.
 * Every static factory passes R.layout.fg_home to ViewDataBinding, so the library builds the
 * concrete subclass, which fills the final fields through the protected constructor. The FgHome
 * instance is stored by the subclass's setView and read by getView, which returns null before it
 * is set.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.ui.fragment.FgHome;

public abstract class FgHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  /**
   * Despite its iv prefix, this field is a Button, not an ImageView.
   */
  @NonNull
  public final Button ivFabu;

  /**
   * Declared only as View, so anything more specific needs a cast.
   */
  @NonNull
  public final View layoutTitle;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final ConstraintLayout rb0;

  @NonNull
  public final ConstraintLayout rb1;

  @NonNull
  public final ConstraintLayout rb2;

  @Bindable
  protected FgHome mView;

  /**
   * The views arrive resolved from the inflated tree; rb0, rb1 and rb2 share a type, so swapped
   * arguments would compile but bind the wrong views.
   */
  protected FgHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, Button ivFabu, View layoutTitle, LinearLayout llTable,
      ConstraintLayout rb0, ConstraintLayout rb1, ConstraintLayout rb2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.ivFabu = ivFabu;
    this.layoutTitle = layoutTitle;
    this.llTable = llTable;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
  }

  public abstract void setView(@Nullable FgHome view);

  @Nullable
  public FgHome getView() {
    return mView;
  }

  @NonNull
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; pass the fragment's container
    // this way when building its view.
    return ViewDataBinding.<FgHomeBinding>inflateInternal(inflater, R.layout.fg_home, root, attachToRoot, component);
  }

  @NonNull
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root has no container layout params until it is attached.
    return ViewDataBinding.<FgHomeBinding>inflateInternal(inflater, R.layout.fg_home, null, false, component);
  }

  public static FgHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an fg_home inflation for the cast to be valid.
    return (FgHomeBinding)bind(component, view, R.layout.fg_home);
  }
}
