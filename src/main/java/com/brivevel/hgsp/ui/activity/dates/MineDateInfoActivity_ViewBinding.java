/*
 * Connects MineDateInfoActivity's layout to its fields and routes clicks on eight views to one
 * handler. The constructor finds each view by id under a root view, verifies its presence and
 * widget type, stores it in the activity, and for clickable views installs a debouncing listener
 * that calls target.onViewClicked(View). Besides the other user's date details, it binds a second
 * profile block (the ivMy/tvMy fields), a status line, and the btnTongyi and btnJuejue buttons.
 * The clickable views are kept in private fields so unbind() can remove their listeners; unbind()
 * is allowed once and leaves the activity's bound fields null.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class MineDateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); its null value is what makes a repeated unbind() throw.
   */
  private MineDateInfoActivity target;

  /**
   * Only views with click handling are remembered here, including ivGoPicView, which has no
   * activity field and could not be reached otherwise at unbind time.
   */
  private View ivBackView;
  private View ivUserHeaderView;
  private View ivPic1View;
  private View ivPic2View;
  private View ivPic3View;
  private View btnTongyiView;
  private View btnJuejueView;
  private View ivGoPicView;

  public MineDateInfoActivity_ViewBinding(MineDateInfoActivity target) {
    // Uses the window's decor view as the search root, so construction belongs after the layout is
    // in the window; an earlier call makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public MineDateInfoActivity_ViewBinding(final MineDateInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception when iv_back is missing, naming both the
    // field and onViewClicked so the failing binding is easy to find.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView rejects a view whose type is not ImageView, turning a layout mismatch into a
    // bind-time error with the field name.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing means that once a click is dispatched, further clicks are dropped until the main
    // thread re-enables the listener, so one tap is handled once even if the finger bounces.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are located and type-checked in one call; a missing id throws just like
    // the clickable lookups.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'ivUserHeader' and method 'onViewClicked'");
    target.ivUserHeader = Utils.castView(view, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    ivUserHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardHeaderTag = Utils.findRequiredViewAsType(source, R.id.card_header_tag, "field 'cardHeaderTag'", CardView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.ivVipState = Utils.findRequiredViewAsType(source, R.id.iv_vip_state, "field 'ivVipState'", ImageView.class);
    target.tvVipStateValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_state_value, "field 'tvVipStateValue'", TextView.class);
    target.ivDisIcon = Utils.findRequiredViewAsType(source, R.id.iv_dis_icon, "field 'ivDisIcon'", ImageView.class);
    target.tvDateStartTime = Utils.findRequiredViewAsType(source, R.id.tv_date_start_time, "field 'tvDateStartTime'", TextView.class);
    target.ivDateTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_type_icon, "field 'ivDateTypeIcon'", ImageView.class);
    target.tvDateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tvDateTypeName'", TextView.class);
    target.tvDateEndTime = Utils.findRequiredViewAsType(source, R.id.tv_date_end_time, "field 'tvDateEndTime'", TextView.class);
    target.tvDateAdress = Utils.findRequiredViewAsType(source, R.id.tv_date_adress, "field 'tvDateAdress'", TextView.class);
    target.ivIcons = Utils.findRequiredViewAsType(source, R.id.iv_icons, "field 'ivIcons'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    ivPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdPic1 = Utils.findRequiredViewAsType(source, R.id.cd_pic1, "field 'cdPic1'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    ivPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdPic2 = Utils.findRequiredViewAsType(source, R.id.cd_pic2, "field 'cdPic2'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    ivPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdPic3 = Utils.findRequiredViewAsType(source, R.id.cd_pic3, "field 'cdPic3'", CardView.class);
    // Bound as a LinearLayout here, although DateInfoActivity binds the same id as a CardView; the
    // layout for this screen must use a LinearLayout (or a subclass) with that id or construction
    // throws.
    target.cardPiclayout = Utils.findRequiredViewAsType(source, R.id.card_piclayout, "field 'cardPiclayout'", LinearLayout.class);
    // From here to tvDateStata the bindings fill the second profile block and status text; none
    // get listeners, so the handler never sees these ids.
    target.ivMyHeader = Utils.findRequiredViewAsType(source, R.id.iv_my_header, "field 'ivMyHeader'", ImageView.class);
    target.cardHeaderTag1 = Utils.findRequiredViewAsType(source, R.id.card_header_tag1, "field 'cardHeaderTag1'", CardView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_myName, "field 'tvMyName'", TextView.class);
    target.tvMyage = Utils.findRequiredViewAsType(source, R.id.tv_myage, "field 'tvMyage'", TextView.class);
    target.tvMyageBoy = Utils.findRequiredViewAsType(source, R.id.tv_myage_boy, "field 'tvMyageBoy'", TextView.class);
    target.ivMyvipState = Utils.findRequiredViewAsType(source, R.id.iv_myvip_state, "field 'ivMyvipState'", ImageView.class);
    target.tvVipMystateValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_mystate_value, "field 'tvVipMystateValue'", TextView.class);
    target.ivDisMyicon = Utils.findRequiredViewAsType(source, R.id.iv_dis_myicon, "field 'ivDisMyicon'", ImageView.class);
    target.tvMydateStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mydate_start_time, "field 'tvMydateStartTime'", TextView.class);
    target.tvDateStata = Utils.findRequiredViewAsType(source, R.id.tv_date_stata, "field 'tvDateStata'", TextView.class);
    // btnTongyi and btnJuejue each get their own listener instance but share the handler, so
    // onViewClicked tells them apart by view id alone.
    view = Utils.findRequiredView(source, R.id.btn_tongyi, "field 'btnTongyi' and method 'onViewClicked'");
    target.btnTongyi = Utils.castView(view, R.id.btn_tongyi, "field 'btnTongyi'", Button.class);
    btnTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_juejue, "field 'btnJuejue' and method 'onViewClicked'");
    target.btnJuejue = Utils.castView(view, R.id.btn_juejue, "field 'btnJuejue'", Button.class);
    btnJuejueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlDateTag is only bound as a field; any show or hide logic for it sits in the activity.
    target.rlDateTag = Utils.findRequiredViewAsType(source, R.id.rl_date_tag, "field 'rlDateTag'", RelativeLayout.class);
    // Bound purely for its click: no field is assigned and no type check is made, only the
    // presence check by id.
    view = Utils.findRequiredView(source, R.id.iv_go_pic, "method 'onViewClicked'");
    ivGoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineDateInfoActivity target = this.target;
    // Rejects a second unbind() before any of the field or listener clearing below can run on
    // already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here, 37 in total, so the activity holds
    // no view references after unbind.
    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.ivUserHeader = null;
    target.cardHeaderTag = null;
    target.tvUserName = null;
    target.tvAge = null;
    target.tvAgeBoy = null;
    target.ivVipState = null;
    target.tvVipStateValue = null;
    target.ivDisIcon = null;
    target.tvDateStartTime = null;
    target.ivDateTypeIcon = null;
    target.tvDateTypeName = null;
    target.tvDateEndTime = null;
    target.tvDateAdress = null;
    target.ivIcons = null;
    target.ivPic1 = null;
    target.cdPic1 = null;
    target.ivPic2 = null;
    target.cdPic2 = null;
    target.ivPic3 = null;
    target.cdPic3 = null;
    target.cardPiclayout = null;
    target.ivMyHeader = null;
    target.cardHeaderTag1 = null;
    target.tvMyName = null;
    target.tvMyage = null;
    target.tvMyageBoy = null;
    target.ivMyvipState = null;
    target.tvVipMystateValue = null;
    target.ivDisMyicon = null;
    target.tvMydateStartTime = null;
    target.tvDateStata = null;
    target.btnTongyi = null;
    target.btnJuejue = null;
    target.rlDateTag = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous inner class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivUserHeaderView.setOnClickListener(null);
    ivUserHeaderView = null;
    ivPic1View.setOnClickListener(null);
    ivPic1View = null;
    ivPic2View.setOnClickListener(null);
    ivPic2View = null;
    ivPic3View.setOnClickListener(null);
    ivPic3View = null;
    btnTongyiView.setOnClickListener(null);
    btnTongyiView = null;
    btnJuejueView.setOnClickListener(null);
    btnJuejueView = null;
    // The click-only view is cleared like the others even though it never had an activity field.
    ivGoPicView.setOnClickListener(null);
    ivGoPicView = null;
  }
}
