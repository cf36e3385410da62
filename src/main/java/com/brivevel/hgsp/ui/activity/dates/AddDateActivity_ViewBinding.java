/*
 * Binds the widget fields of AddDateActivity to views found under a root view, and sends clicks on
 * six of them to the activity's onViewClicked(View). unbind() undoes this. The constructor that
 * takes only the activity searches from the window's decor view. Every lookup is required, so a
 * layout that lacks any of these ids, or has one of the wrong view type, throws while the binding
 * is built. The six clickable views are kept in private fields so their listeners can be removed
 * later, after the target itself has been let go.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class AddDateActivity_ViewBinding implements Unbinder {
  private AddDateActivity target;

  /**
   * Kept only so unbind() can detach this view's listener; the target's own ivBack field is
   * cleared separately.
   */
  private View ivBackView;

  private View tvRightView;

  private View llDateTypeView;

  private View llDateTimeView;

  private View llDateAdressView;

  private View llTongzhiView;

  public AddDateActivity_ViewBinding(AddDateActivity target) {
    // The decor view is the window's top-level view, so the activity's content must already be
    // set, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddDateActivity_ViewBinding(final AddDateActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing or the
    // view cannot be cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener absorbs rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same method with the clicked view, so the activity has
        // to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one call and are not kept here.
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
    target.ivDateTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_type_icon, "field 'ivDateTypeIcon'", ImageView.class);
    target.tvDateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tvDateTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_type, "field 'llDateType' and method 'onViewClicked'");
    target.llDateType = Utils.castView(view, R.id.ll_date_type, "field 'llDateType'", LinearLayout.class);
    llDateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdDateType = Utils.findRequiredViewAsType(source, R.id.cd_date_type, "field 'cdDateType'", CardView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_time, "field 'llDateTime' and method 'onViewClicked'");
    target.llDateTime = Utils.castView(view, R.id.ll_date_time, "field 'llDateTime'", LinearLayout.class);
    llDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateAdress = Utils.findRequiredViewAsType(source, R.id.tv_date_adress, "field 'tvDateAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date_adress, "field 'llDateAdress' and method 'onViewClicked'");
    target.llDateAdress = Utils.castView(view, R.id.ll_date_adress, "field 'llDateAdress'", LinearLayout.class);
    llDateAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGaozhi = Utils.findRequiredViewAsType(source, R.id.ll_gaozhi, "field 'llGaozhi'", LinearLayout.class);
    target.cbTongzhi = Utils.findRequiredViewAsType(source, R.id.cb_tongzhi, "field 'cbTongzhi'", CheckBox.class);
    target.tvTongziText = Utils.findRequiredViewAsType(source, R.id.tv_tongzi_text, "field 'tvTongziText'", TextView.class);
    // llTongzhi is clickable, while the nearby llGaozhi, cbTongzhi and tvTongziText are only bound
    // as fields.
    view = Utils.findRequiredView(source, R.id.ll_tongzhi, "field 'llTongzhi' and method 'onViewClicked'");
    target.llTongzhi = Utils.castView(view, R.id.ll_tongzhi, "field 'llTongzhi'", LinearLayout.class);
    llTongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled first, so a second call to unbind() throws instead of
    // clearing the fields again.
    AddDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.ivDateTypeIcon = null;
    target.tvDateTypeName = null;
    target.llDateType = null;
    target.cdDateType = null;
    target.tvDateTime = null;
    target.llDateTime = null;
    target.tvDateAdress = null;
    target.llDateAdress = null;
    target.llGaozhi = null;
    target.cbTongzhi = null;
    target.tvTongziText = null;
    target.llTongzhi = null;

    // Removing each listener drops the anonymous class, which holds the activity, from the view.
    // The local field is cleared after that.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llDateTypeView.setOnClickListener(null);
    llDateTypeView = null;
    llDateTimeView.setOnClickListener(null);
    llDateTimeView = null;
    llDateAdressView.setOnClickListener(null);
    llDateAdressView = null;
    llTongzhiView.setOnClickListener(null);
    llTongzhiView = null;
  }
}
