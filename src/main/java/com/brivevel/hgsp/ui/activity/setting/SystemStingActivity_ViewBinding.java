/*
 * Binds the views of SystemStingActivity's layout to its fields and sends a tap on iv_back to
 * onViewClicked(). unbind clears those fields and the one click listener, and may run only once.
 */
package com.brivevel.hgsp.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class SystemStingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect and reject a second call.
   */
  private SystemStingActivity target;

  /**
   * Keeps the iv_back view so unbind can remove the listener set on it.
   */
  private View view7f0901a3;

  /**
   * Looks views up under the window's decor view, so the content view must be set before this
   * runs.
   */
  public SystemStingActivity_ViewBinding(SystemStingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only iv_back gets a listener here. The switches are wired by the activity itself in initEvent.
   */
  public SystemStingActivity_ViewBinding(final SystemStingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener ignores a tap arriving before the previous tap's reset has run.
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.switchBtnSetting = Utils.findRequiredViewAsType(source, R.id.switch_btn_setting, "field 'switchBtnSetting'", Switch.class);
    target.switchBtnZhendong = Utils.findRequiredViewAsType(source, R.id.switch_btn_zhendong, "field 'switchBtnZhendong'", Switch.class);
    target.switchBtnTongzhi = Utils.findRequiredViewAsType(source, R.id.switch_btn_tongzhi, "field 'switchBtnTongzhi'", Switch.class);
    target.switchBtnContent = Utils.findRequiredViewAsType(source, R.id.switch_btn_content, "field 'switchBtnContent'", Switch.class);
    target.switchBtnYinshen = Utils.findRequiredViewAsType(source, R.id.switch_btn_yinshen, "field 'switchBtnYinshen'", Switch.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.switchBtnWx = Utils.findRequiredViewAsType(source, R.id.switch_btn_wx, "field 'switchBtnWx'", Switch.class);
  }

  @Override
  public void unbind() {
    SystemStingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.switchBtnSetting = null;
    target.switchBtnZhendong = null;
    target.switchBtnTongzhi = null;
    target.switchBtnContent = null;
    target.switchBtnYinshen = null;
    target.tvWx = null;
    target.switchBtnWx = null;

    // The anonymous listener captured target, so removing it stops the view from holding the
    // activity after unbind.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
  }
}
