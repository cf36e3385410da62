/*
 * Binds the views of a HomeSelecteDataActivity to its fields and sends clicks on six of them to
 * its one onViewClicked(View) handler, which receives the clicked view. The constructor finds each
 * view by id inside a source view, casts it and stores it on the activity. When only the activity
 * is given, the source is the window's decor view. Views that take clicks are also kept here so
 * that unbind() can detach their listeners. unbind() may run only once: it nulls the activity's
 * fields, removes each listener and drops the kept views.
 */
package com.brivevel.hgsp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class HomeSelecteDataActivity_ViewBinding implements Unbinder {
  private HomeSelecteDataActivity target;

  /**
   * These six fields keep only the clickable views, so that unbind() can still reach them after
   * the activity's own fields are nulled.
   */
  private View ivBackView;
  private View tvRightView;
  private View llAdressView;
  private View llAgeView;
  private View llHightView;
  private View llSureView;

  /**
   * Lookups run against the whole window, so the activity's layout must already be set; otherwise
   * the first required lookup throws.
   */
  public HomeSelecteDataActivity_ViewBinding(HomeSelecteDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSelecteDataActivity_ViewBinding(final HomeSelecteDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click's
    // re-enable has been posted back on the main thread, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // The guideline takes no clicks, but it is still required and binding throws if the layout
    // lacks it.
    target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress' and method 'onViewClicked'");
    target.llAdress = Utils.castView(view, R.id.ll_adress, "field 'llAdress'", LinearLayout.class);
    llAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = Utils.castView(view, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHight = Utils.findRequiredViewAsType(source, R.id.tv_hight, "field 'tvHight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hight, "field 'llHight' and method 'onViewClicked'");
    target.llHight = Utils.castView(view, R.id.ll_hight, "field 'llHight'", LinearLayout.class);
    llHightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm row is clickable like the address, age and height rows, but it has no TextView
    // bound beside it.
    view = Utils.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onViewClicked'");
    target.llSure = Utils.castView(view, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    llSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSelecteDataActivity target = this.target;
    // target is cleared before the fields, so a second call fails here rather than touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.glV0 = null;
    target.tvAdress = null;
    target.llAdress = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvHight = null;
    target.llHight = null;
    target.llSure = null;

    // Listeners are removed through the views kept in this object, because the activity's copies
    // were set to null just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llAdressView.setOnClickListener(null);
    llAdressView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llHightView.setOnClickListener(null);
    llHightView = null;
    llSureView.setOnClickListener(null);
    llSureView = null;
  }
}
