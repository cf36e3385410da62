/*
 * Connects OtherVideoManagerActivity's annotated fields to the views of its layout by id, failing
 * if a required view is missing. Clicks on the back and right icons go through debouncing
 * listeners to the activity's onViewClicked. unbind clears the fields and listeners and works only
 * once.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherVideoManagerActivity_ViewBinding implements Unbinder {
  private OtherVideoManagerActivity target;

  private View ivBackView;

  private View ivRightView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public OtherVideoManagerActivity_ViewBinding(OtherVideoManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherVideoManagerActivity_ViewBinding(final OtherVideoManagerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Kept for the same reason as ivBackView, even though onViewClicked has no case for this id.
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progrssbar = Utils.findRequiredViewAsType(source, R.id.progrssbar, "field 'progrssbar'", ProgressBar.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherVideoManagerActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.progrssbar = null;
    target.tvVideoNum = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
