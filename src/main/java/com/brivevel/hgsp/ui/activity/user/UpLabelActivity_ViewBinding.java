/*
 * Binds UpLabelActivity's back button, title, right-hand text and label container by id. The
 * source view defaults to the window's decor view. Each lookup fails if the view is missing or of
 * the wrong type. unbind nulls those fields.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class UpLabelActivity_ViewBinding implements Unbinder {
  private UpLabelActivity target;

  public UpLabelActivity_ViewBinding(UpLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpLabelActivity_ViewBinding(UpLabelActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.autoLinefeedLayout = Utils.findRequiredViewAsType(source, R.id.autoLinefeedLayout, "field 'autoLinefeedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpLabelActivity target = this.target;
    // Clearing target makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.autoLinefeedLayout = null;
  }
}
