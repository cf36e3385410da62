/*
 * Binds the web view, back icon and title of RankingListActivity. A back click goes to the
 * no-argument onViewClicked(), so no view is passed to the handler. Only the back view is kept
 * here, so unbind() can detach its listener after clearing the three activity fields. A second
 * unbind() throws.
 */
package com.brivevel.hgsp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  private View ivBackView;

  public RankingListActivity_ViewBinding(RankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If the webview, iv_back or tv_tab id is missing from the source, binding throws before any
   * listener is set.
   */
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingListActivity target = this.target;
    // target is nulled before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.ivBack = null;
    target.tvTab = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
