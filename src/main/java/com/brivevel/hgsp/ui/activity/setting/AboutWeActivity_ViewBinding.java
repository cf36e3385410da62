/*
 * Connects AboutWeActivity to its layout. The constructor finds each view by id under a root view
 * and stores it in the activity's fields. The back icon and both list rows get debounced listeners
 * that forward to onViewClicked. This class keeps its own references to those three views so that
 * unbind can remove their listeners later. unbind then clears every field and may run only once.
 */
package com.brivevel.hgsp.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  private View ivBackView;

  private View llXieyiView;

  private View llYinsiView;

  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // When only the activity is given, the window's decor view is the root, so lookups search all
    // of the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using this description in the error. The
    // layout must therefore contain every one of these views.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view already found is an ImageView. The same view object then gets
    // the click listener, so no second lookup is needed.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that come right after one it has already handled. A fast
    // double tap therefore does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi' and method 'onViewClicked'");
    target.llXieyi = Utils.castView(view, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "field 'llYinsi' and method 'onViewClicked'");
    target.llYinsi = Utils.castView(view, R.id.ll_yinsi, "field 'llYinsi'", LinearLayout.class);
    llYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutWeActivity target = this.target;
    // target is set to null just below, so a second call to unbind fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvVersion = null;
    target.llXieyi = null;
    target.llYinsi = null;

    // The anonymous listeners capture the activity. Removing them from the kept views stops those
    // views from holding the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    llYinsiView.setOnClickListener(null);
    llYinsiView = null;
  }
}
