/*
 * Connects PlayVideoActivity's annotated fields, the player and its two controls, to the layout by
 * id, failing if any is missing. Clicks on the close icon and the right-hand text go through
 * debouncing listeners to onViewClicked. unbind nulls the fields and detaches both listeners, and
 * it may run only once.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.brivevel.hgsp.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  private View ivCloseView;

  private View tvVideoRightView;

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can detach the listener.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_right, "field 'tvVideoRight' and method 'onViewClicked'");
    target.tvVideoRight = Utils.castView(view, R.id.tv_video_right, "field 'tvVideoRight'", TextView.class);
    tvVideoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The player is bound last; it has no click binding.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoplayer'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvVideoRight = null;
    target.videoplayer = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvVideoRightView.setOnClickListener(null);
    tvVideoRightView = null;
  }
}
