/*
 * Wires DateInfoActivity's layout to its fields and sends clicks on seven views to one handler.
 * The constructor looks up each view by id under a root view, checks that it exists and has the
 * declared widget type, and stores it in the activity. Every click listener calls the same
 * target.onViewClicked(View), which must tell the views apart by id. References to the clickable
 * views are kept here only so unbind() can detach their listeners later. unbind() may run once;
 * after it, the activity's bound fields are null.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class DateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and set to null there, which is how a second unbind() is detected and
   * rejected.
   */
  private DateInfoActivity target;

  /**
   * These private references exist only so their listeners can be removed in unbind(); tvGoPicView
   * has no matching activity field, so this is the only handle to it.
   */
  private View ivBackView;
  private View ivUserHeaderView;
  private View ivPic1View;
  private View ivPic2View;
  private View ivPic3View;
  private View btnBaomingView;
  private View tvGoPicView;

  public DateInfoActivity_ViewBinding(DateInfoActivity target) {
    // Searches from the window's decor view, so the lookups below can only succeed once the
    // activity's layout has been placed in its window.
    this(target, target.getWindow().getDecorView());
  }

  public DateInfoActivity_ViewBinding(final DateInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the handler method in that error, so a layout without iv_back fails at bind time rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView adds a type check; if iv_back were a different widget type in the layout, binding
    // fails with a readable message here instead of a ClassCastException wherever the field is
    // used.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the previous one's re-enable step has
    // run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field go through findRequiredViewAsType, which does the presence and
    // type checks in one call.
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
    // Bound as a CardView here, while MineDateInfoActivity binds the same id as a LinearLayout;
    // each screen's layout must declare the type its binding expects or construction throws.
    target.cardPiclayout = Utils.findRequiredViewAsType(source, R.id.card_piclayout, "field 'cardPiclayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_baoming, "field 'btnBaoming' and method 'onViewClicked'");
    target.btnBaoming = Utils.castView(view, R.id.btn_baoming, "field 'btnBaoming'", Button.class);
    btnBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: no activity field is set and no type is checked, so the handler
    // can recognise this view by its id alone.
    view = Utils.findRequiredView(source, R.id.tv_go_pic, "method 'onViewClicked'");
    tvGoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateInfoActivity target = this.target;
    // A second unbind() throws here, before any of the null references below could be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the view tree be released while the activity object
    // lives on; any code reading these fields afterwards gets null.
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
    target.btnBaoming = null;

    // Each listener is an inner class holding the activity, so removing it breaks the reference
    // from the view back to the activity.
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
    btnBaomingView.setOnClickListener(null);
    btnBaomingView = null;
    tvGoPicView.setOnClickListener(null);
    tvGoPicView = null;
  }
}
