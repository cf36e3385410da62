/*
 * Connects VideoManagerActivity's annotated view fields to views found under a root view, and
 * routes clicks on the back, menu, cancel and confirm views to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the root. unbind clears every field and
 * listener, and a second call throws because the target is already gone.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private VideoManagerActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View ivBackClick;

  private View ivRightClick;

  private View tvCancelClick;

  private View tvSureClick;

  public VideoManagerActivity_ViewBinding(VideoManagerActivity target) {
    // Searches the whole window, so every id below must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public VideoManagerActivity_ViewBinding(final VideoManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step for fields that have no click handler.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClick = view;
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
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.clTitlebar2 = Utils.findRequiredViewAsType(source, R.id.cl_titlebar2, "field 'clTitlebar2'", ConstraintLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvMyvideoNum = Utils.findRequiredViewAsType(source, R.id.tv_myvideo_num, "field 'tvMyvideoNum'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    target.tvMoneyVip = Utils.findRequiredViewAsType(source, R.id.tv_money_vip, "field 'tvMoneyVip'", TextView.class);
    target.tvTag6 = Utils.findRequiredViewAsType(source, R.id.tv_tag6, "field 'tvTag6'", TextView.class);
    target.tvMoneyNor = Utils.findRequiredViewAsType(source, R.id.tv_money_nor, "field 'tvMoneyNor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoManagerActivity target = this.target;
    // Guards against a second call, since this binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.progrssbar = null;
    target.tvVideoNum = null;
    target.ivBarLine = null;
    target.clTitlebar2 = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvMyvideoNum = null;
    target.tvTag4 = null;
    target.tvMoneyVip = null;
    target.tvTag6 = null;
    target.tvMoneyNor = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Uses the saved view references because the target's fields were nulled just above.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivRightClick.setOnClickListener(null);
    ivRightClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
