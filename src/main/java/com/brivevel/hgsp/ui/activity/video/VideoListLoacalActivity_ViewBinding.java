/*
 * Connects each view field of the activity to its view in the layout by id, and routes clicks on
 * the back icon to onViewClicked. Missing views fail at bind time rather than later. unbind
 * reverses everything: it nulls the fields, removes the click listener and marks the binding as
 * used, so it may run only once.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class VideoListLoacalActivity_ViewBinding implements Unbinder {
  private VideoListLoacalActivity target;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public VideoListLoacalActivity_ViewBinding(VideoListLoacalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoListLoacalActivity_ViewBinding(final VideoListLoacalActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when no view with this id exists.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view.
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListLoacalActivity target = this.target;
    // target is cleared just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
