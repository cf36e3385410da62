/*
 * Binds the views of ReFounActivity's layout to the activity's fields and sends taps on nine of
 * them to the activity's single onViewClicked(View) handler. The constructor looks up each view
 * under a root view, casts it and stores it on the target. For clickable views it also keeps the
 * view in a private field of its own. unbind must run once. After it, the target's view fields are
 * null and every listener this class set is removed; a second call throws.
 */
package com.brivevel.hgsp.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class ReFounActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null here means the binding is already released,
   * which is how a second unbind is detected.
   */
  private ReFounActivity target;

  /**
   * Each of the nine view fields keeps a view whose click listener this class installed, so unbind
   * can detach it. Views bound without a listener are not kept here.
   */
  private View view7f0901a3;

  private View view7f090530;

  private View view7f090260;

  private View view7f09023c;

  private View view7f090270;

  private View view7f0900b9;

  private View view7f0900bb;

  private View view7f09009a;

  private View view7f0900a9;

  /**
   * Uses the activity window's decor view as the lookup root. The content view must already be
   * set, or the required lookups fail and throw.
   */
  public ReFounActivity_ViewBinding(ReFounActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is missing or the view has another type.
   * The quoted description string names the field in that message.
   */
  public ReFounActivity_ViewBinding(final ReFounActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps. The same View instance can then be stored
    // on the target and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a3 = view;
    // Every listener calls the same onViewClicked(View), so the activity tells the taps apart by
    // the passed view. The debouncing listener ignores a tap that arrives before the main thread
    // has run the reset posted by the previous tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one call and
    // keeps no extra reference.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // tvCashNum, tvContent, tvName, tvAliNum and tvCardNum are bound as EditText. The layout views
    // must be EditText or binding throws.
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", EditText.class);
    target.ivRegisterMoney = Utils.findRequiredViewAsType(source, R.id.iv_register_money, "field 'ivRegisterMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_register_money, "field 'llRegisterMoney' and method 'onViewClicked'");
    target.llRegisterMoney = Utils.castView(view, R.id.ll_register_money, "field 'llRegisterMoney'", LinearLayout.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDiamandMoney = Utils.findRequiredViewAsType(source, R.id.iv_diamand_money, "field 'ivDiamandMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_diamand_money, "field 'llDiamandMoney' and method 'onViewClicked'");
    target.llDiamandMoney = Utils.castView(view, R.id.ll_diamand_money, "field 'llDiamandMoney'", LinearLayout.class);
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipMoney = Utils.findRequiredViewAsType(source, R.id.iv_vip_money, "field 'ivVipMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_money, "field 'llVipMoney' and method 'onViewClicked'");
    target.llVipMoney = Utils.castView(view, R.id.ll_vip_money, "field 'llVipMoney'", LinearLayout.class);
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", GridView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvAliNum = Utils.findRequiredViewAsType(source, R.id.tv_aliNum, "field 'tvAliNum'", EditText.class);
    // The two CheckBox views report taps through onViewClicked rather than through a
    // checked-change listener. The widget still toggles its own checked state on click.
    view = Utils.findRequiredView(source, R.id.cb_ali_tag, "field 'cbAliTag' and method 'onViewClicked'");
    target.cbAliTag = Utils.castView(view, R.id.cb_ali_tag, "field 'cbAliTag'", CheckBox.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_card_tag, "field 'cbCardTag' and method 'onViewClicked'");
    target.cbCardTag = Utils.castView(view, R.id.cb_card_tag, "field 'cbCardTag'", CheckBox.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lianxi, "field 'btnLianxi' and method 'onViewClicked'");
    target.btnLianxi = Utils.castView(view, R.id.btn_lianxi, "field 'btnLianxi'", Button.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so this.target can be cleared first. The null check makes a
    // repeated unbind fail at once.
    ReFounActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvCashNum = null;
    target.ivRegisterMoney = null;
    target.llRegisterMoney = null;
    target.ivDiamandMoney = null;
    target.llDiamandMoney = null;
    target.ivVipMoney = null;
    target.llVipMoney = null;
    target.tvContent = null;
    target.gvImage = null;
    target.tvName = null;
    target.tvAliNum = null;
    target.cbAliTag = null;
    target.tvCardNum = null;
    target.cbCardTag = null;
    target.btnLianxi = null;
    target.btnSure = null;

    // The anonymous listeners captured target, so each one is removed. Otherwise these views would
    // keep the activity reachable after unbind.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090530.setOnClickListener(null);
    view7f090530 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
  }
}
