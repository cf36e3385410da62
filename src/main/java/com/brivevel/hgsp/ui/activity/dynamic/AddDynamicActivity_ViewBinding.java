/*
 * Connects the layout to AddDynamicActivity. It looks up each view by id, stores it in the
 * matching activity field, and sends clicks on the back, publish and location views to
 * onViewClicked. unbind sets the same fields to null and removes the three click listeners, and it
 * may run only once.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class AddDynamicActivity_ViewBinding implements Unbinder {
  private AddDynamicActivity target;

  /**
   * Keeps the three clickable views so that unbind can remove their listeners after the activity
   * fields are set to null.
   */
  private View view7f0901a3;

  private View view7f090530;

  private View view7f090249;

  public AddDynamicActivity_ViewBinding(AddDynamicActivity target) {
    // Uses the window's decor view as the root for every lookup, so all ids must exist in the
    // layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public AddDynamicActivity_ViewBinding(final AddDynamicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a3 = view;
    // Each click listener is a DebouncingOnClickListener that calls onViewClicked, so rapid
    // repeated taps can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gridView'", GridView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDynamicActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvAdress = null;
    target.llLocation = null;

    // The listeners are removed after the fields are set to null, because these saved references
    // are the only remaining handle to the views.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090530.setOnClickListener(null);
    view7f090530 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
  }
}
