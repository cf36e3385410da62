/*
 * Holds typed references to the 27 views of the activity_vipshop layout plus one bindable
 * VipShopActivity reference. Every static inflate and bind overload passes
 * R.layout.activity_vipshop to ViewDataBinding, and the library creates the subclass. That
 * subclass resolves the views and hands them to the protected constructor in its fixed order.
 * Callers store the activity with setView and read it with getView, which returns null until then.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.view.MyRoundImageView;

public abstract class ActivityVipshopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuyVip;

  /**
   * The ivDay, tvDay and tvPrice fields come in parallel groups by suffix (2, 30, 90, 180, 365);
   * only the last three also have a tvMonth field.
   */
  @NonNull
  public final ImageView ivDay180;

  @NonNull
  public final ImageView ivDay2;

  @NonNull
  public final ImageView ivDay30;

  @NonNull
  public final ImageView ivDay365;

  @NonNull
  public final ImageView ivDay90;

  /**
   * Typed as MyRoundImageView rather than ImageView, so callers can use that class's own members
   * without a cast.
   */
  @NonNull
  public final MyRoundImageView ivHead;

  /**
   * Unlike the other fields, this one is located by a tag in the layout rather than by an id.
   */
  @NonNull
  public final LinearLayout llDuihuan;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDay180;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay30;

  @NonNull
  public final TextView tvDay365;

  @NonNull
  public final TextView tvDay90;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMonth12;

  @NonNull
  public final TextView tvMonth3;

  @NonNull
  public final TextView tvMonth6;

  @NonNull
  public final TextView tvPrice180;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice30;

  @NonNull
  public final TextView tvPrice365;

  @NonNull
  public final TextView tvPrice90;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected VipShopActivity mView;

  /**
   * Views arrive already resolved from the inflated tree, in this parameter order. Most parameters
   * share a type with their neighbours, so a misordered argument would compile and silently attach
   * a field to the wrong view.
   */
  protected ActivityVipshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBuyVip, ImageView ivDay180, ImageView ivDay2,
      ImageView ivDay30, ImageView ivDay365, ImageView ivDay90, MyRoundImageView ivHead,
      LinearLayout llDuihuan, TextView tv0, TextView tv1, TextView tvCustomer, TextView tvDay180,
      TextView tvDay2, TextView tvDay30, TextView tvDay365, TextView tvDay90, TextView tvLook,
      TextView tvMonth12, TextView tvMonth3, TextView tvMonth6, TextView tvPrice180,
      TextView tvPrice2, TextView tvPrice30, TextView tvPrice365, TextView tvPrice90,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBuyVip = ivBuyVip;
    this.ivDay180 = ivDay180;
    this.ivDay2 = ivDay2;
    this.ivDay30 = ivDay30;
    this.ivDay365 = ivDay365;
    this.ivDay90 = ivDay90;
    this.ivHead = ivHead;
    this.llDuihuan = llDuihuan;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tvCustomer = tvCustomer;
    this.tvDay180 = tvDay180;
    this.tvDay2 = tvDay2;
    this.tvDay30 = tvDay30;
    this.tvDay365 = tvDay365;
    this.tvDay90 = tvDay90;
    this.tvLook = tvLook;
    this.tvMonth12 = tvMonth12;
    this.tvMonth3 = tvMonth3;
    this.tvMonth6 = tvMonth6;
    this.tvPrice180 = tvPrice180;
    this.tvPrice2 = tvPrice2;
    this.tvPrice30 = tvPrice30;
    this.tvPrice365 = tvPrice365;
    this.tvPrice90 = tvPrice90;
    this.tvType = tvType;
  }

  /**
   * The subclass implements this; the base class only reads the stored value.
   */
  public abstract void setView(@Nullable VipShopActivity view);

  @Nullable
  public VipShopActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityVipshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; the inflated view is not added to
    // it.
    return ViewDataBinding.<ActivityVipshopBinding>inflateInternal(inflater, R.layout.activity_vipshop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return ViewDataBinding.<ActivityVipshopBinding>inflateInternal(inflater, R.layout.activity_vipshop, null, false, component);
  }

  public static ActivityVipshopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipshopBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_vipshop inflation; the cast depends on the library
    // returning this layout's subclass.
    return (ActivityVipshopBinding)bind(component, view, R.layout.activity_vipshop);
  }
}
