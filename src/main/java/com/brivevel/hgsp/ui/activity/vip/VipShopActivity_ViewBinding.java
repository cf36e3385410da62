/*
 * Looks up every view the VIP shop screen uses under a root view and stores each in the matching
 * field of the VipShopActivity. Clicks on twelve of those views go to the activity's single
 * onViewClicked handler. Each clickable view is also kept in a private field here, so that unbind
 * can later remove its listener. Lookups fail for any id missing from the root, so binding has to
 * happen after the activity's layout is in place. unbind nulls every activity field and listener
 * and may run only once.
 */
package com.brivevel.hgsp.ui.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;

public class VipShopActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private VipShopActivity target;

  /**
   * Each view field below holds one view whose clicks go to onViewClicked, kept only so unbind can
   * detach its listener. All twelve are non-null once the constructor returns.
   */
  private View view7f0901a3;

  private View view7f0904a1;

  private View view7f090518;

  private View view7f09051a;

  private View view7f09051d;

  private View view7f090517;

  private View view7f09051c;

  private View view7f090481;

  private View view7f0904ed;

  private View view7f090519;

  private View view7f09051b;

  private View view7f09051e;

  /**
   * Searches the window's decor view, so the lookup covers the whole window hierarchy, including
   * the content set with setContentView.
   */
  public VipShopActivity_ViewBinding(VipShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, carrying its description string, when the id is
   * absent; castView throws when the view has a different class. A layout edit that drops or
   * retypes one of these ids therefore fails here, not later in the activity. A failing lookup
   * stops the constructor part-way, so later fields stay unassigned while earlier listeners remain
   * attached.
   */
  public VipShopActivity_ViewBinding(final VipShopActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first so the same View can be cast for the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a3 = view;
    // The debouncing listener ignores repeat clicks that arrive before its posted re-enable runs,
    // so a fast double tap reaches onViewClicked once. The handler receives the clicked view and
    // has to tell the buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only for display take the typed lookup and get no listener, so they have no
    // matching field in this binder.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", MyRoundImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivBuyVip = Utils.findRequiredViewAsType(source, R.id.iv_buy_vip, "field 'ivBuyVip'", ImageView.class);
    target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    // Every price label shares onViewClicked with the back arrow, customer link, tv_1 and tv_look.
    // Another clickable view needs its own field here and matching teardown in unbind.
    view = Utils.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
    target.tvPrice2 = Utils.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    view7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay30 = Utils.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
    target.tvDay30 = Utils.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
    target.tvPrice30 = Utils.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay90 = Utils.findRequiredViewAsType(source, R.id.iv_day90, "field 'ivDay90'", ImageView.class);
    target.tvDay90 = Utils.findRequiredViewAsType(source, R.id.tv_day90, "field 'tvDay90'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price90, "field 'tvPrice90' and method 'onViewClicked'");
    target.tvPrice90 = Utils.castView(view, R.id.tv_price90, "field 'tvPrice90'", TextView.class);
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay180 = Utils.findRequiredViewAsType(source, R.id.iv_day180, "field 'ivDay180'", ImageView.class);
    target.tvDay180 = Utils.findRequiredViewAsType(source, R.id.tv_day180, "field 'tvDay180'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price180, "field 'tvPrice180' and method 'onViewClicked'");
    target.tvPrice180 = Utils.castView(view, R.id.tv_price180, "field 'tvPrice180'", TextView.class);
    view7f090517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay365 = Utils.findRequiredViewAsType(source, R.id.iv_day365, "field 'ivDay365'", ImageView.class);
    target.tvDay365 = Utils.findRequiredViewAsType(source, R.id.tv_day365, "field 'tvDay365'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price365, "field 'tvPrice365' and method 'onViewClicked'");
    target.tvPrice365 = Utils.castView(view, R.id.tv_price365, "field 'tvPrice365'", TextView.class);
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_0 is only stored, while tv_1 just below also receives clicks.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
    target.tvMonth6 = Utils.findRequiredViewAsType(source, R.id.tv_month_6, "field 'tvMonth6'", TextView.class);
    target.tvMonth12 = Utils.findRequiredViewAsType(source, R.id.tv_month_12, "field 'tvMonth12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay21 = Utils.findRequiredViewAsType(source, R.id.iv_day21, "field 'ivDay21'", ImageView.class);
    target.tvDay21 = Utils.findRequiredViewAsType(source, R.id.tv_day21, "field 'tvDay21'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price21, "field 'tvPrice21' and method 'onViewClicked'");
    target.tvPrice21 = Utils.castView(view, R.id.tv_price21, "field 'tvPrice21'", TextView.class);
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay301 = Utils.findRequiredViewAsType(source, R.id.iv_day301, "field 'ivDay301'", ImageView.class);
    target.tvDay301 = Utils.findRequiredViewAsType(source, R.id.tv_day301, "field 'tvDay301'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price301, "field 'tvPrice301' and method 'onViewClicked'");
    target.tvPrice301 = Utils.castView(view, R.id.tv_price301, "field 'tvPrice301'", TextView.class);
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDay901 = Utils.findRequiredViewAsType(source, R.id.iv_day901, "field 'ivDay901'", ImageView.class);
    target.tvDay901 = Utils.findRequiredViewAsType(source, R.id.tv_day901, "field 'tvDay901'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price901, "field 'tvPrice901' and method 'onViewClicked'");
    target.tvPrice901 = Utils.castView(view, R.id.tv_price901, "field 'tvPrice901'", TextView.class);
    view7f09051e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDuihuan is bound last and has no listener.
    target.llDuihuan = Utils.findRequiredViewAsType(source, R.id.ll_duihuan, "field 'llDuihuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's views can still
    // be nulled after this.target is reset.
    VipShopActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity reads null from every bound field, so any code touching these views
    // after unbind hits a NullPointerException.
    target.ivBack = null;
    target.tvCustomer = null;
    target.ivHead = null;
    target.tvType = null;
    target.ivBuyVip = null;
    target.ivDay2 = null;
    target.tvDay2 = null;
    target.tvPrice2 = null;
    target.ivDay30 = null;
    target.tvDay30 = null;
    target.tvPrice30 = null;
    target.ivDay90 = null;
    target.tvDay90 = null;
    target.tvPrice90 = null;
    target.ivDay180 = null;
    target.tvDay180 = null;
    target.tvPrice180 = null;
    target.ivDay365 = null;
    target.tvDay365 = null;
    target.tvPrice365 = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tvMonth3 = null;
    target.tvMonth6 = null;
    target.tvMonth12 = null;
    target.tvLook = null;
    target.ivDay21 = null;
    target.tvDay21 = null;
    target.tvPrice21 = null;
    target.ivDay301 = null;
    target.tvDay301 = null;
    target.tvPrice301 = null;
    target.ivDay901 = null;
    target.tvDay901 = null;
    target.tvPrice901 = null;
    target.llDuihuan = null;

    // Removing each listener drops the anonymous class that captured the activity, so a view that
    // outlives the activity no longer keeps it reachable. Each field is then nulled in turn.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
    view7f090517.setOnClickListener(null);
    view7f090517 = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f09051e.setOnClickListener(null);
    view7f09051e = null;
  }
}
