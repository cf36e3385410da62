/*
 * Looks up FgDateListHome's no-data views, retry button, list and refresh layout in the inflated
 * view and assigns them to its fields, wiring the retry button to onViewClicked. Created by
 * ButterKnife.bind; each required lookup throws if the id is absent or the view has another type,
 * and unbind reverses the assignments.
 */
package com.brivevel.hgsp.ui.fragment.home;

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

public class FgDateListHome_ViewBinding implements Unbinder {
  private FgDateListHome target;

  /**
   * Holds the retry button separately so its listener can still be removed after the fragment's
   * field is set to null.
   */
  private View viewBtnRefresh;

  public FgDateListHome_ViewBinding(final FgDateListHome target, View source) {
    this.target = target;

    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewBtnRefresh = view;
    // Rapid repeated taps are merged by the debouncing listener, so onViewClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Clears the fragment's view references and the click listener; calling it twice throws because
   * target is nulled on the first call.
   */
  @Override
  public void unbind() {
    FgDateListHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}
