package com.brivevel.hgsp.ui.activity.dates;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

/**
 * Binds SelectDateActivity's two image views and its date-select layout by id. Each lookup is
 * required, and unbind sets them back to null once.
 */
public class SelectDateActivity_ViewBinding implements Unbinder {
  private SelectDateActivity target;

  public SelectDateActivity_ViewBinding(SelectDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source, so all three ids must be in that view's tree or construction
   * fails.
   */
  public SelectDateActivity_ViewBinding(SelectDateActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_date_select, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectDateActivity target = this.target;
    // Nulling target first makes a repeat call fail here. There are no listeners to remove.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivTest = null;
    target.relativeLayout = null;
  }
}
