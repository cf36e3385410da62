/*
 * Binds RegisterPayActivity's views and routes four clicks, from the back icon, tv_lianxi_women,
 * the pay button and tv_why_pay, to target.onViewClicked. The two text links are looked up only
 * for their clicks and get no activity field. clickViews keeps all four so unbind can detach them
 * after clearing the fields.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class RegisterPayActivity_ViewBinding implements Unbinder {
  private RegisterPayActivity target;

  /**
   * The four clickable views in binding order; null after unbind.
   */
  private View[] clickViews;

  public RegisterPayActivity_ViewBinding(RegisterPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPayActivity_ViewBinding(final RegisterPayActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvPaytage = Utils.findRequiredViewAsType(source, R.id.tv_paytage, "field 'tvPaytage'", TextView.class);
    target.tvTitletag = Utils.findRequiredViewAsType(source, R.id.tv_titletag, "field 'tvTitletag'", TextView.class);
    target.tvRegisterPrice = Utils.findRequiredViewAsType(source, R.id.tv_register_price, "field 'tvRegisterPrice'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    // ivBack and btnPay must already be assigned above, since this array reads them back from
    // target; a null there would fail at setOnClickListener.
    clickViews = new View[] {target.ivBack, Utils.findRequiredView(source, R.id.tv_lianxi_women, "method 'onViewClicked'"),
        target.btnPay, Utils.findRequiredView(source, R.id.tv_why_pay, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    RegisterPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are cleared. A second unbind throws before reaching
    // this point because target is already null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    target.ivBack = null;
    target.tvTab = null;
    target.tvPaytage = null;
    target.tvTitletag = null;
    target.tvRegisterPrice = null;
    target.btnPay = null;
  }
}
