/*
 * Gives typed access to the twenty views of the activity_editmyinfo layout, and holds one bindable
 * variable typed as EditMyInfoActivity. The static inflate and bind methods pass this layout id
 * and a component to ViewDataBinding. The concrete subclass ActivityEditmyinfoBindingImpl looks
 * the views up by id into a 21-slot array and passes them to the constructor here. The views are
 * eight ConstraintLayout rows, ten TextViews, a logo ImageView and a MyRoundImageView. No layout
 * expression reads the variable, so screen content changes only through code that uses these
 * fields.
 */
package com.brivevel.hgsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.hgsp.ui.activity.user.EditMyInfoActivity;

/**
 * Typed handle on the views of R.layout.activity_editmyinfo. Each view field is set once in the constructor and
 * stays non-null for the life of the binding.
 */
public abstract class ActivityEditmyinfoBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, which matches the constructor parameters below but
   * not the layout's slot order.
   */
  @NonNull
  public final ConstraintLayout clAge;

  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ConstraintLayout clConstellation;

  @NonNull
  public final ConstraintLayout clEducation;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clStature;

  @NonNull
  public final ConstraintLayout clWeight;

  @NonNull
  public final MyRoundImageView ivHead;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvEducation;

  /**
   * The three label views fill slots 18, 19 and 20 of the subclass's bindings array.
   */
  @NonNull
  public final TextView tvLabel0;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStature;

  @NonNull
  public final TextView tvWeight;

  /**
   * Bound "view" variable, typed as EditMyInfoActivity. It stays null until setView is called.
   */
  @Bindable
  protected EditMyInfoActivity mView;

  /**
   * Takes the views in alphabetical field order, and the subclass casts each one from its slot.
   * For example, clAge comes from bindings[5] because R.id.cl_age maps to 5, and tvName comes from
   * bindings[4]. Reordering these parameters needs the same change in the subclass call.
   */
  protected ActivityEditmyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAge,
      ConstraintLayout clArea,
      ConstraintLayout clConstellation,
      ConstraintLayout clEducation,
      ConstraintLayout clLabel,
      ConstraintLayout clName,
      ConstraintLayout clStature,
      ConstraintLayout clWeight,
      MyRoundImageView ivHead,
      ImageView ivLogo,
      TextView tvAge,
      TextView tvArea,
      TextView tvConstellation,
      TextView tvEducation,
      TextView tvLabel0,
      TextView tvLabel1,
      TextView tvLabel2,
      TextView tvName,
      TextView tvStature,
      TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAge = clAge;
    this.clArea = clArea;
    this.clConstellation = clConstellation;
    this.clEducation = clEducation;
    this.clLabel = clLabel;
    this.clName = clName;
    this.clStature = clStature;
    this.clWeight = clWeight;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvConstellation = tvConstellation;
    this.tvEducation = tvEducation;
    this.tvLabel0 = tvLabel0;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvName = tvName;
    this.tvStature = tvStature;
    this.tvWeight = tvWeight;
  }

  /**
   * The subclass only stores the value; a setVariable call with id 2 also ends here.
   */
  public abstract void setView(@Nullable EditMyInfoActivity view);

  @Nullable
  public EditMyInfoActivity getView() {
    // Returns whatever setView last stored, which may be null.
    return mView;
  }

  @NonNull
  public static ActivityEditmyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditmyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the inflated view stays detached.
    return ViewDataBinding.<ActivityEditmyinfoBinding>inflateInternal(inflater, R.layout.activity_editmyinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditmyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditmyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and the caller must attach
    // it, for example as the content view.
    return ViewDataBinding.<ActivityEditmyinfoBinding>inflateInternal(inflater, R.layout.activity_editmyinfo, null, false, component);
  }

  public static ActivityEditmyinfoBinding bind(@NonNull View view) {
    // Reuses views already inflated from activity_editmyinfo instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditmyinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to activity_editmyinfo, because the layout id is fixed
    // here.
    return (ActivityEditmyinfoBinding)bind(component, view, R.layout.activity_editmyinfo);
  }
}
