/*
 * Connects an IncomDetailsActivity to the views of its window. The constructor looks up each view
 * by id under a root view and stores it in the activity's field. It also sends clicks on the back
 * image and the refresh button to the activity's onViewClicked. unbind reverses all of this, so
 * the two calls must happen in that order and unbind only once.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can tell that the bindings are already gone.
   */
  private IncomDetailsActivity target;

  /**
   * Holds the back image so unbind can remove the click listener attached in the constructor.
   */
  private View view7f0901a3;

  /**
   * Holds the refresh button for the same reason as the back image field above.
   */
  private View view7f0900a3;

  public IncomDetailsActivity_ViewBinding(IncomDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookups only succeed once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public IncomDetailsActivity_ViewBinding(final IncomDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The raw View is kept because it is both cast into the field and given a listener; the
    // description string is used in ButterKnife's error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a3 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncomDetailsActivity target = this.target;
    // A second unbind, or an unbind after a failed construction, fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to its views after
    // unbinding.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, from the
    // views.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
