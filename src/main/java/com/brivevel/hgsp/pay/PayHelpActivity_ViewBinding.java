/*
 * Wires PayHelpActivity to its layout in the ButterKnife style. The constructor looks up each
 * required view in source and stores it in the matching activity field. It also gives the back
 * icon and the feedback button debounced listeners that forward to onViewClicked. unbind reverses
 * every step and may run only once.
 */
package com.brivevel.hgsp.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class PayHelpActivity_ViewBinding implements Unbinder {
  private PayHelpActivity target;

  private View view7f0901a3;

  private View view7f09008c;

  public PayHelpActivity_ViewBinding(PayHelpActivity target) {
    // Searches the whole window by using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  public PayHelpActivity_ViewBinding(final PayHelpActivity target, View source) {
    this.target = target;

    View view;
    // If the ID is missing from the layout, findRequiredView fails with an exception whose message
    // names the field and method given here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners later.
    view7f0901a3 = view;
    // The debounced listener drops repeat clicks in quick succession, so a double tap does not
    // open two feedback pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_backf, "field 'btnBackf' and method 'onViewClicked'");
    target.btnBackf = Utils.castView(view, R.id.btn_backf, "field 'btnBackf'", Button.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayHelpActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.btnBackf = null;

    // Removing the listeners drops their references to the activity held by the views.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
  }
}
