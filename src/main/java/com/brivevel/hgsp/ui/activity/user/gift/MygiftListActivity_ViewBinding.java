/*
 * Connects a MygiftListActivity to the views of its window. The constructor looks up each view by
 * id under a root view and stores it in the activity's field. It sends clicks on the back image,
 * the exchange button and the refresh button to the activity's onViewClicked. unbind clears the
 * fields and those listeners, and may run only once after construction.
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

public class MygiftListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MygiftListActivity target;

  /**
   * Holds the back image so unbind can detach its listener.
   */
  private View view7f0901a3;

  /**
   * Holds the exchange button so unbind can detach its listener.
   */
  private View view7f090096;

  /**
   * Holds the refresh button so unbind can detach its listener.
   */
  private View view7f0900a3;

  public MygiftListActivity_ViewBinding(MygiftListActivity target) {
    // Searches the whole window under the decor view, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MygiftListActivity_ViewBinding(final MygiftListActivity target, View source) {
    this.target = target;

    View view;
    // The view is found, then cast for the field and kept raw for its listener; the description
    // string appears in ButterKnife's error if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a3 = view;
    // Ignores a click that arrives before the previous one is handled, so a double tap reaches
    // onViewClicked once.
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
    // The exchange button is bound only here; IncomDetailsActivity's binding has no such view.
    view = Utils.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
    target.btnDuihuan = Utils.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", Button.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MygiftListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.btnDuihuan = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;

    // Clearing each listener releases the anonymous class that captures the activity.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
