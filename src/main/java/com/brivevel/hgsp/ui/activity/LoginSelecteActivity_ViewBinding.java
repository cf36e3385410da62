/*
 * Binds the views of LoginSelecteActivity to its fields and sends clicks on five of them to its
 * onViewClicked(View) handler. The constructor searches a source view for each id, which is the
 * window's decor view when only the activity is given. It assigns thirteen activity fields and
 * keeps the five clickable views here. unbind() may run only once: it nulls every field it set and
 * detaches each listener through the kept views.
 */
package com.brivevel.hgsp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class LoginSelecteActivity_ViewBinding implements Unbinder {
  private LoginSelecteActivity target;

  /**
   * These fields are kept only so unbind() can remove the listeners after the activity's own
   * fields are cleared.
   */
  private View tvRegisterBtnView;
  private View tvLoginBtnView;
  private View rlTouristBtnView;
  private View tvProtocolView;
  private View tvConcealView;

  public LoginSelecteActivity_ViewBinding(LoginSelecteActivity target) {
    // The layout must already be set on the window, because each required lookup throws if its id
    // is missing.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSelecteActivity_ViewBinding(final LoginSelecteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup stands alone, so their order does not matter; a missing or mistyped view stops
    // binding with an exception.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.iv_image1_anmor = Utils.findRequiredViewAsType(source, R.id.iv_image1_anmor, "field 'iv_image1_anmor'", ImageView.class);
    target.iv_image2_anmor = Utils.findRequiredViewAsType(source, R.id.iv_image2_anmor, "field 'iv_image2_anmor'", ImageView.class);
    target.iv_loginselect_bg = Utils.findRequiredViewAsType(source, R.id.iv_loginselect_bg, "field 'iv_loginselect_bg'", ImageView.class);
    target.iv_image3_anmor = Utils.findRequiredViewAsType(source, R.id.iv_image3_anmor, "field 'iv_image3_anmor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_btn, "field 'tvRegisterBtn' and method 'onViewClicked'");
    target.tvRegisterBtn = Utils.castView(view, R.id.tv_register_btn, "field 'tvRegisterBtn'", TextView.class);
    tvRegisterBtnView = view;
    // All five listeners forward to the same onViewClicked(View), which chooses its branch by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tourist_btn, "field 'rlTouristBtn' and method 'onViewClicked'");
    target.rlTouristBtn = Utils.castView(view, R.id.rl_tourist_btn, "field 'rlTouristBtn'", LinearLayout.class);
    rlTouristBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener; its state is read only when a register or login tap arrives.
    target.cbXuanzhong = Utils.findRequiredViewAsType(source, R.id.cb_xuanzhong, "field 'cbXuanzhong'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'tvAnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_conceal, "field 'tvConceal' and method 'onViewClicked'");
    target.tvConceal = Utils.castView(view, R.id.tv_conceal, "field 'tvConceal'", TextView.class);
    tvConcealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSelecteActivity target = this.target;
    // target is cleared first, so a repeated unbind() fails here instead of acting on released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.iv_image1_anmor = null;
    target.iv_image2_anmor = null;
    target.iv_loginselect_bg = null;
    target.iv_image3_anmor = null;
    target.tvRegisterBtn = null;
    target.tvLoginBtn = null;
    target.rlTouristBtn = null;
    target.cbXuanzhong = null;
    target.tvAgree = null;
    target.tvProtocol = null;
    target.tvAnd = null;
    target.tvConceal = null;

    // The kept references are used because the activity's fields were nulled above.
    tvRegisterBtnView.setOnClickListener(null);
    tvRegisterBtnView = null;
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
    rlTouristBtnView.setOnClickListener(null);
    rlTouristBtnView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvConcealView.setOnClickListener(null);
    tvConcealView = null;
  }
}
