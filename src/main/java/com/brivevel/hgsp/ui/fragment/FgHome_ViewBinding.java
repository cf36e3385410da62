/*
 * Generated ButterKnife binding for FgHome that fills its view fields from an inflated root and
 * clears them again on unbind. The constructor looks up each view by id and casts it to the
 * field's type. For six ids it also installs a debouncing click listener that forwards to
 * onViewClicked, while llTable and frame are only assigned. Each listener-bearing view is kept in
 * its own field so that unbind can detach the listener.
 */
package com.brivevel.hgsp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class FgHome_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then finds null and throws.
   */
  private FgHome target;

  /**
   * Kept only so unbind can remove this view's click listener. The other view fields below serve
   * the same purpose for their ids.
   */
  private View view7f0901a3;

  private View view7f090530;

  private View view7f0901be;

  private View view7f0902d3;

  private View view7f0902d4;

  private View view7f0902d5;

  public FgHome_ViewBinding(final FgHome target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from source,
    // so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a3 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_0, "field 'rb0' and method 'onViewClicked'");
    target.rb0 = Utils.castView(view, R.id.rb_0, "field 'rb0'", ConstraintLayout.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", ConstraintLayout.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", ConstraintLayout.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views only fill fields and get no listener, so no view reference is kept for them.
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'onViewClicked'");
    target.ivFabu = Utils.castView(view, R.id.iv_fabu, "field 'ivFabu'", Button.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field on the fragment, then removes each stored click listener and drops the
   * view references. Calling it twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FgHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.llTable = null;
    target.frame = null;
    target.ivFabu = null;

    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090530.setOnClickListener(null);
    view7f090530 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
