/*
 * Binds CashActivity's twelve views to its fields and routes taps on five of them, the back icon,
 * tv_right, both check boxes and the cash button, to target.onViewClicked through debouncing
 * listeners. The click views are fields that are already bound, collected into clickViews so
 * unbind can detach them. unbind works once and then leaves all twelve fields null.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View[] clickViews;

  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    // tv_name, tv_cash_num, tv_aliNum and tv_cardNum are EditText despite the tv prefix; castView
    // fails if the layout declares another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", EditText.class);
    // The check boxes also get the debounced click listener, so onViewClicked sees their taps in
    // addition to the CheckBox's own toggling.
    target.cbAliTag = Utils.findRequiredViewAsType(source, R.id.cb_ali_tag, "field 'cbAliTag'", CheckBox.class);
    target.tvAliNum = Utils.findRequiredViewAsType(source, R.id.tv_aliNum, "field 'tvAliNum'", EditText.class);
    target.cbCardTag = Utils.findRequiredViewAsType(source, R.id.cb_card_tag, "field 'cbCardTag'", CheckBox.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", EditText.class);
    target.btnCash = Utils.findRequiredViewAsType(source, R.id.btn_cash, "field 'btnCash'", Button.class);
    target.tv_tixian_bili = Utils.findRequiredViewAsType(source, R.id.tv_tixian_bili, "field 'tv_tixian_bili'", TextView.class);
    // The order here only sets the order in which listeners are attached and later removed; it has
    // no effect on which view onViewClicked receives.
    clickViews = new View[] {target.ivBack, target.tvRight, target.cbAliTag, target.cbCardTag, target.btnCash};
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
    // The local copy lets the fields be cleared after the target field is set to null, and a
    // second call throws IllegalStateException.
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.tvName = null;
    target.tvCashNum = null;
    target.cbAliTag = null;
    target.tvAliNum = null;
    target.cbCardTag = null;
    target.tvCardNum = null;
    target.btnCash = null;
    target.tv_tixian_bili = null;
  }
}
