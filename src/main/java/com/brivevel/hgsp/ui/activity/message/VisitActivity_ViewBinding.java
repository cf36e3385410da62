/*
 * Assigns VisitActivity's twenty view fields from its layout and sends clicks on four of them (the
 * back icon, the go-VIP button and the two tab containers) to onViewClicked. Views that take
 * clicks are fetched with findRequiredView, cast, and kept in the four private fields so unbind
 * can remove their listeners. All other views use findRequiredViewAsType. unbind clears the target
 * first, so a second call throws; it then nulls every field and detaches the four listeners.
 */
package com.brivevel.hgsp.ui.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class VisitActivity_ViewBinding implements Unbinder {
  private VisitActivity target;

  /**
   * Each of these four holds a click-bound view solely so unbind can clear its listener.
   */
  private View ivBackClick;

  private View btnGoVipClick;

  private View llType1Click;

  private View llType2Click;

  public VisitActivity_ViewBinding(VisitActivity target) {
    // Looks views up under the decor view, so every id must be in the content view that the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  public VisitActivity_ViewBinding(final VisitActivity target, View source) {
    // Any missing id or wrong view type throws partway through, and the fields after it stay
    // unassigned.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // tvRight is bound without a listener, matching onViewClicked, which has no case for it.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_vip, "field 'btnGoVip' and method 'onViewClicked'");
    target.btnGoVip = Utils.castView(view, R.id.btn_go_vip, "field 'btnGoVip'", Button.class);
    btnGoVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVisitNoprimis = Utils.findRequiredViewAsType(source, R.id.ll_visit_noprimis, "field 'llVisitNoprimis'", LinearLayout.class);
    target.ivNodataIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // btnRefresh is bound here but gets no click listener, so tapping it has no effect on this
    // screen.
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    target.llVisitNodata = Utils.findRequiredViewAsType(source, R.id.ll_visit_nodata, "field 'llVisitNodata'", LinearLayout.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    // vType1line is declared as a plain View, so the untyped lookup is stored without a cast.
    target.vType1line = Utils.findRequiredView(source, R.id.v_type1line, "field 'vType1line'");
    // A click here reaches onViewClicked's ll_type1 case, which selects the first tab and its
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'onViewClicked'");
    target.llType1 = Utils.castView(view, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    llType1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.vType2line = Utils.findRequiredView(source, R.id.v_type2line, "field 'vType2line'");
    // A click here selects the second tab; its fragment is added lazily on the first such click.
    view = Utils.findRequiredView(source, R.id.ll_type2, "field 'llType2' and method 'onViewClicked'");
    target.llType2 = Utils.castView(view, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    llType2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.vType3line = Utils.findRequiredView(source, R.id.v_type3line, "field 'vType3line'");
    // llType3 is bound but has no listener, and initView hides it.
    target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    VisitActivity target = this.target;
    // A repeated unbind stops here, before it would reach listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.btnGoVip = null;
    target.llVisitNoprimis = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llVisitNodata = null;
    target.tvType1 = null;
    target.vType1line = null;
    target.llType1 = null;
    target.tvType2 = null;
    target.vType2line = null;
    target.llType2 = null;
    target.tvType3 = null;
    target.vType3line = null;
    target.llType3 = null;
    target.ivMoreIcon = null;

    // The listeners capture the constructor's target, so detaching them drops the views'
    // references to the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    btnGoVipClick.setOnClickListener(null);
    btnGoVipClick = null;
    llType1Click.setOnClickListener(null);
    llType1Click = null;
    llType2Click.setOnClickListener(null);
    llType2Click = null;
  }
}
