package com.brivevel.hgsp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of an inflated message layout into a FgMeassge's fields and routes taps on the
 * four entry rows to its onViewClicked; unbind undoes both and may run only once.
 */
public class FgMeassge_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can null the fragment's view fields; null afterwards marks the
   * bindings as cleared.
   */
  private FgMeassge target;

  /**
   * Kept apart from the target's fields so unbind can still detach the click listeners after those
   * fields are nulled.
   */
  private View llVisitView;
  private View llAssistantView;
  private View llSystemView;
  private View llFriendsView;

  /**
   * Every lookup is required: if an id is absent from source, ButterKnife throws, and the quoted
   * description names the field and method in the error message.
   */
  public FgMeassge_ViewBinding(final FgMeassge target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Found as a plain View first so one instance gets both the typed field and the click
    // listener; castView throws if the layout uses a different widget class.
    View viewsource2 = Utils.findRequiredView(source, R.id.ll_visit, "field 'llVisit' and method 'onViewClicked'");
    target.llVisit = Utils.castView(viewsource2, R.id.ll_visit, "field 'llVisit'", LinearLayout.class);
    llVisitView = viewsource2;
    // All four rows share one handler, so onViewClicked must tell them apart by the clicked view's
    // id.
    viewsource2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View viewsource = Utils.findRequiredView(source, R.id.ll_assistant, "field 'llAssistant' and method 'onViewClicked'");
    target.llAssistant = Utils.castView(viewsource, R.id.ll_assistant, "field 'llAssistant'", RelativeLayout.class);
    llAssistantView = viewsource;
    viewsource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View viewsource0 = Utils.findRequiredView(source, R.id.ll_system, "field 'llSystem' and method 'onViewClicked'");
    target.llSystem = Utils.castView(viewsource0, R.id.ll_system, "field 'llSystem'", RelativeLayout.class);
    llSystemView = viewsource0;
    viewsource0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View viewsource1 = Utils.findRequiredView(source, R.id.ll_friends, "field 'llFriends' and method 'onViewClicked'");
    target.llFriends = Utils.castView(viewsource1, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    llFriendsView = viewsource1;
    viewsource1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These remaining views get no listeners, so the fragment field is the only reference this
    // binding sets up for them.
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOmitSys = Utils.findRequiredViewAsType(source, R.id.tv_omit_sys, "field 'tvOmitSys'", TextView.class);
    target.tvOmitAssitan = Utils.findRequiredViewAsType(source, R.id.tv_omit_assitan, "field 'tvOmitAssitan'", TextView.class);
  }

  @Override
  public void unbind() {
    FgMeassge target = this.target;
    // A second call throws here, before it would reach the views that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the fragment reachable.
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.llVisit = null;
    target.llAssistant = null;
    target.llSystem = null;
    target.llFriends = null;
    target.ivBarLine = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvOmitSys = null;
    target.tvOmitAssitan = null;

    // Removing each listener drops the anonymous class that captures target, so a view that
    // outlives the fragment does not keep it alive.
    llVisitView.setOnClickListener(null);
    llVisitView = null;
    llAssistantView.setOnClickListener(null);
    llAssistantView = null;
    llSystemView.setOnClickListener(null);
    llSystemView = null;
    llFriendsView.setOnClickListener(null);
    llFriendsView = null;
  }
}
