/*
 * Gives typed access to eight views of the activity_home_selecte layout and holds the bindable
 * HomeSelecteDataActivity variable. The views are four LinearLayouts, three TextViews and a
 * Guideline. The concrete subclass finds them by id into a nine-slot array, with the root at slot
 * 0, and passes them to the constructor here. No expression reads the variable, so the views
 * change only through code that uses these fields.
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
import com.brivevel.hgsp.ui.activity.HomeSelecteDataActivity;

/**
 * Typed handle on the views of R.layout.activity_home_selecte. Each view field is set once in the constructor and
 * stays non-null for the life of the binding.
 */
public abstract class ActivityHomeSelecteBinding extends ViewDataBinding {
  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing; it takes
   * slot 1.
   */
  @NonNull
  public final Guideline glV0;

  @NonNull
  public final LinearLayout llAdress;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llHight;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHight;

  /**
   * Bound "view" variable, typed as HomeSelecteDataActivity. It stays null until setView is called.
   */
  @Bindable
  protected HomeSelecteDataActivity mView;

  /**
   * Parameters follow field order, not slot order. For example, the subclass passes llSure from
   * bindings[8] fifth, ahead of tvAdress from bindings[3].
   */
  protected ActivityHomeSelecteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glV0,
      LinearLayout llAdress,
      LinearLayout llAge,
      LinearLayout llHight,
      LinearLayout llSure,
      TextView tvAdress,
      TextView tvAge,
      TextView tvHight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glV0 = glV0;
    this.llAdress = llAdress;
    this.llAge = llAge;
    this.llHight = llHight;
    this.llSure = llSure;
    this.tvAdress = tvAdress;
    this.tvAge = tvAge;
    this.tvHight = tvHight;
  }

  /**
   * The subclass implements this as a plain field write.
   */
  public abstract void setView(@Nullable HomeSelecteDataActivity view);

  @Nullable
  public HomeSelecteDataActivity getView() {
    // Null until setView runs.
    return mView;
  }

  @NonNull
  public static ActivityHomeSelecteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSelecteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_home_selecte and returns its binding, typed as
    // this class.
    return ViewDataBinding.<ActivityHomeSelecteBinding>inflateInternal(inflater, R.layout.activity_home_selecte, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSelecteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSelecteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must attach the returned root.
    return ViewDataBinding.<ActivityHomeSelecteBinding>inflateInternal(inflater, R.layout.activity_home_selecte, null, false, component);
  }

  public static ActivityHomeSelecteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeSelecteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for this fixed layout id, so view must come from activity_home_selecte.
    return (ActivityHomeSelecteBinding)bind(component, view, R.layout.activity_home_selecte);
  }
}
