/*
 * Binds MydynmicActivity's header, empty-state and list views into its fields. Clicks on the back
 * icon, the right header icon and the refresh button all go to its single onViewClicked, which
 * tells them apart by view id. Each clickable view is also held in a private field so unbind can
 * remove its listener. unbind clears the activity's fields first, then detaches the listeners, and
 * may run only once.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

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

public class MydynmicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MydynmicActivity target;

  private View view7f09009a;

  private View view7f0900ce;

  private View view7f090067;

  /**
   * Shorter form that searches the whole window's decor view.
   */
  public MydynmicActivity_ViewBinding(MydynmicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MydynmicActivity_ViewBinding(final MydynmicActivity target, View source) {
    this.target = target;

    View view;
    // The field and the click handler share this lookup, so the description names both for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09009a = view;
    // All three listeners call the same target method, and the debouncing base class turns rapid
    // repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step and need no saved reference.
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MydynmicActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // The three saved references are used to drop the listeners, since the target's fields are
    // already null. This stops the views from calling into a finished activity.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
