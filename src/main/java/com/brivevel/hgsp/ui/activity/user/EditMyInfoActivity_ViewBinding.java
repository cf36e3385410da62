/*
 * Wires EditMyInfoActivity to its layout. The constructor finds each required view by id, casts it
 * and stores it in the activity's field, and for twelve of them attaches a click listener that
 * forwards to target.onViewClicked. The clickable views are also kept in this object's own fields,
 * because unbind first clears every activity field and then still needs those views to detach
 * their listeners. unbind may be called only once, after which the activity's bound view fields
 * are all null.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;

public class EditMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared guard.
   */
  private EditMyInfoActivity target;

  /**
   * References to the twelve clickable views, held apart from the activity fields so that unbind
   * can remove their listeners after nulling those fields.
   */
  private View ivBackView;
  private View tvRightView;
  private View ivLogoView;
  private View ivHeadView;
  private View clNameView;
  private View clAgeView;
  private View clAreaView;
  private View clStatureView;
  private View clWeightView;
  private View clConstellationView;
  private View clEducationView;
  private View clLabelView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. A missing id makes findRequiredView throw IllegalStateException, naming the field from
   * the description string.
   */
  public EditMyInfoActivity_ViewBinding(EditMyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMyInfoActivity_ViewBinding(final EditMyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the id exists and castView checks its type, each failing with
    // the given description. The same View is then kept in ivLogoView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables itself on
    // the next main-thread turn, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, which must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup with a type check and no listener, as for the label and value text views
    // below.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", MyRoundImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    clNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_age, "field 'clAge' and method 'onViewClicked'");
    target.clAge = Utils.castView(view, R.id.cl_age, "field 'clAge'", ConstraintLayout.class);
    clAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_area, "field 'clArea' and method 'onViewClicked'");
    target.clArea = Utils.castView(view, R.id.cl_area, "field 'clArea'", ConstraintLayout.class);
    clAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_stature, "field 'clStature' and method 'onViewClicked'");
    target.clStature = Utils.castView(view, R.id.cl_stature, "field 'clStature'", ConstraintLayout.class);
    clStatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_weight, "field 'clWeight' and method 'onViewClicked'");
    target.clWeight = Utils.castView(view, R.id.cl_weight, "field 'clWeight'", ConstraintLayout.class);
    clWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_constellation, "field 'clConstellation' and method 'onViewClicked'");
    target.clConstellation = Utils.castView(view, R.id.cl_constellation, "field 'clConstellation'", ConstraintLayout.class);
    clConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_education, "field 'clEducation' and method 'onViewClicked'");
    target.clEducation = Utils.castView(view, R.id.cl_education, "field 'clEducation'", ConstraintLayout.class);
    clEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three label text views take no clicks; taps in that area are handled through cl_label.
    target.tvLabel0 = Utils.findRequiredViewAsType(source, R.id.tv_label_0, "field 'tvLabel0'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_label, "field 'clLabel' and method 'onViewClicked'");
    target.clLabel = Utils.castView(view, R.id.cl_label, "field 'clLabel'", ConstraintLayout.class);
    clLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is stored in target.tvRight and also kept in tvRightView, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Value text views bound for display only, with no listeners attached.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvStature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so a second unbind throws while this
    // call can still null the activity's fields.
    EditMyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block any use of these fields in the activity throws NullPointerException, so
    // unbind must come after the activity's last view access.
    target.ivLogo = null;
    target.ivBack = null;
    target.tvTab = null;
    target.ivHead = null;
    target.clName = null;
    target.clAge = null;
    target.clArea = null;
    target.clStature = null;
    target.clWeight = null;
    target.clConstellation = null;
    target.clEducation = null;
    target.tvLabel0 = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.clLabel = null;
    target.tvRight = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvArea = null;
    target.tvStature = null;
    target.tvWeight = null;
    target.tvConstellation = null;
    target.tvEducation = null;

    // Listeners are removed through the saved View references because the activity fields are
    // already null. Each anonymous listener captures target, so clearing them drops those
    // references from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    clNameView.setOnClickListener(null);
    clNameView = null;
    clAgeView.setOnClickListener(null);
    clAgeView = null;
    clAreaView.setOnClickListener(null);
    clAreaView = null;
    clStatureView.setOnClickListener(null);
    clStatureView = null;
    clWeightView.setOnClickListener(null);
    clWeightView = null;
    clConstellationView.setOnClickListener(null);
    clConstellationView = null;
    clEducationView.setOnClickListener(null);
    clEducationView = null;
    clLabelView.setOnClickListener(null);
    clLabelView = null;
  }
}
