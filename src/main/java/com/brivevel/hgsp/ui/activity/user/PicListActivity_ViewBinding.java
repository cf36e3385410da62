/*
 * Wires PicListActivity's layout views into its fields by id and forwards clicks on the back and
 * right icons to onViewClicked through debounced listeners. unbind reverses this by clearing every
 * field and listener, and a second call throws.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyNoScorollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PicListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a repeated call.
   */
  private PicListActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View ivBackView;
  private View ivRightView;

  public PicListActivity_ViewBinding(PicListActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PicListActivity_ViewBinding(final PicListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeated taps within a short interval, so one quick double
    // tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tvOpenNum'", TextView.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyNoScorollGridView.class);
    target.tvPrivetNum = Utils.findRequiredViewAsType(source, R.id.tv_privet_num, "field 'tvPrivetNum'", TextView.class);
    target.gvImagePrivte = Utils.findRequiredViewAsType(source, R.id.gv_image_privte, "field 'gvImagePrivte'", MyNoScorollGridView.class);
    target.tvDiscriptPic = Utils.findRequiredViewAsType(source, R.id.tv_discript_pic, "field 'tvDiscriptPic'", TextView.class);
    target.tvPicPrivteTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_privte_title, "field 'tvPicPrivteTitle'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PicListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.tvOpenNum = null;
    target.gvImage = null;
    target.tvPrivetNum = null;
    target.gvImagePrivte = null;
    target.tvDiscriptPic = null;
    target.tvPicPrivteTitle = null;
    target.refreshLayout = null;

    // Detaching the listeners stops clicks after unbind from reaching an activity whose fields are
    // already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
