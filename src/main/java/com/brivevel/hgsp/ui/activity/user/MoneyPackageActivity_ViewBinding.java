/*
 * Connects MoneyPackageActivity to its layout by looking up each view by id and assigning it to
 * the matching field. Five views, including the row that has no field, get a debounced click
 * listener that forwards to onViewClicked, where the view id chooses the action. unbind reverses
 * this by nulling the fields, detaching the listeners and dropping the target; a second unbind
 * throws.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.RunningTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyPackageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private MoneyPackageActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View ivBackView;

  private View tvRightView;

  private View llTixianView;

  private View btnRefreshView;

  /**
   * This row has no field in the activity, so this reference is the only handle used to clear its
   * listener.
   */
  private View llIsopenprimissView;

  public MoneyPackageActivity_ViewBinding(MoneyPackageActivity target) {
    // With no source view given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyPackageActivity_ViewBinding(final MoneyPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports the field name if the type does
    // not match.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or withdraw
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvTixianBili = Utils.findRequiredViewAsType(source, R.id.tv_tixian_bili, "field 'tvTixianBili'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", RunningTextView.class);
    target.tvKetixian = Utils.findRequiredViewAsType(source, R.id.tv_ketixian, "field 'tvKetixian'", RunningTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tixian, "field 'llTixian' and method 'onViewClicked'");
    target.llTixian = Utils.castView(view, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
    llTixianView = view;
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
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cbTongzhi = Utils.findRequiredViewAsType(source, R.id.cb_tongzhi, "field 'cbTongzhi'", CheckBox.class);
    // Only the click method is bound here, which is why the description mentions no field.
    view = Utils.findRequiredView(source, R.id.ll_isopenprimiss, "method 'onViewClicked'");
    llIsopenprimissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyPackageActivity target = this.target;
    // Bindings are single-use: clearing twice throws IllegalStateException instead of failing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes later access through the activity, such as a late network callback,
    // see null; the refreshLayout check in getData depends on this.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvTixianBili = null;
    target.tvYue = null;
    target.tvKetixian = null;
    target.llTixian = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.cbTongzhi = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through their click callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llTixianView.setOnClickListener(null);
    llTixianView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    llIsopenprimissView.setOnClickListener(null);
    llIsopenprimissView = null;
  }
}
