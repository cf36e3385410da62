/*
 * Connects WXActivity to its layout. The constructor resolves every bound view by id from the
 * given root and stores it in the activity's fields. It hooks debounced click listeners onto the
 * back icon and the save button, and both forward to onViewClicked. unbind clears the activity's
 * fields and those two listeners, and it may run only once.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class WXActivity_ViewBinding implements Unbinder {
  private WXActivity target;

  private View ivBackView;
  private View btnSaveView;

  public WXActivity_ViewBinding(WXActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WXActivity_ViewBinding(final WXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a rapid double tap on back or save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.tvLookWx = Utils.findRequiredViewAsType(source, R.id.tv_look_wx, "field 'tvLookWx'", TextView.class);
    // The switches get no listener here; WXActivity.initEvent attaches their change listeners
    // itself.
    target.switchLookBtn = Utils.findRequiredViewAsType(source, R.id.switch_look_btn, "field 'switchLookBtn'", Switch.class);
    target.tvPayWx = Utils.findRequiredViewAsType(source, R.id.tv_pay_wx, "field 'tvPayWx'", TextView.class);
    target.switchPayBtn = Utils.findRequiredViewAsType(source, R.id.switch_pay_btn, "field 'switchPayBtn'", Switch.class);
    // The activity field is declared as a plain View, so no cast is applied to this lookup.
    target.vWxLine = Utils.findRequiredView(source, R.id.v_wx_line, "field 'vWxLine'");
    target.tvWxPrice = Utils.findRequiredViewAsType(source, R.id.tv_wx_price, "field 'tvWxPrice'", TextView.class);
    target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    target.llWxBoy = Utils.findRequiredViewAsType(source, R.id.ll_wx_boy, "field 'llWxBoy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
  }

  @Override
  public void unbind() {
    WXActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.tvLookWx = null;
    target.switchLookBtn = null;
    target.tvPayWx = null;
    target.switchPayBtn = null;
    target.vWxLine = null;
    target.tvWxPrice = null;
    target.llWxPay = null;
    target.llWxBoy = null;
    target.btnSave = null;
    target.etWx = null;
    target.etQq = null;

    // Only the two views that got click listeners here are tracked, so only they have listeners
    // removed. The switch listeners set by the activity are left as they are.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
