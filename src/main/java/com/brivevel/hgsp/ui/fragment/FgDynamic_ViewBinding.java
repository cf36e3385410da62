/*
 * Binds FgDynamic's annotated fields to the views found under a given root. Clicks on the camera
 * icon and on the three tab containers go to the fragment's onViewClicked. Those four clickable
 * views are also kept here so that unbind can detach their listeners. unbind nulls every bound
 * field and clears this binder's target, and a second call throws. Only a constructor taking an
 * explicit root exists, which matches the inflated view the fragment passes to ButterKnife.bind.
 */
package com.brivevel.hgsp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class FgDynamic_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks that teardown has already run.
   */
  private FgDynamic target;

  /**
   * Views with listeners, kept only so unbind can detach them.
   */
  private View view7f090200;

  private View view7f09026d;

  private View view7f09026e;

  private View view7f09026f;

  public FgDynamic_ViewBinding(final FgDynamic target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, carrying its description string, when the id is missing from
    // the fragment's layout. The typed lookup or castView also throws when the view has another
    // class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    // The underline views are plain View fields, so no cast is applied.
    target.vType1line = Utils.findRequiredView(source, R.id.v_type1line, "field 'vType1line'");
    view = Utils.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'onViewClicked'");
    target.llType1 = Utils.castView(view, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.vType2line = Utils.findRequiredView(source, R.id.v_type2line, "field 'vType2line'");
    view = Utils.findRequiredView(source, R.id.ll_type2, "field 'llType2' and method 'onViewClicked'");
    target.llType2 = Utils.castView(view, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.vType3line = Utils.findRequiredView(source, R.id.v_type3line, "field 'vType3line'");
    view = Utils.findRequiredView(source, R.id.ll_type3, "field 'llType3' and method 'onViewClicked'");
    target.llType3 = Utils.castView(view, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    view7f09026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMoreIcon gets no listener; taps on tab 3 arrive through llType3 instead.
    target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after the target reference is dropped.
    FgDynamic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, fragment code that touches these views reads null.
    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.tvType1 = null;
    target.vType1line = null;
    target.llType1 = null;
    target.tvType2 = null;
    target.vType2line = null;
    target.llType2 = null;
    target.tvType3 = null;
    target.vType3line = null;
    target.llType3 = null;
    target.ivMoreIcon = null;

    // Detaching each listener releases the anonymous class that captured the fragment.
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
  }
}
