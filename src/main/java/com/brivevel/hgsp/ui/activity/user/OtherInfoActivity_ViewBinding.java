/*
 * Binds an OtherInfoActivity's layout views to its fields and sends clicks on a chosen set of them
 * to the activity's single onViewClicked(View) handler. The constructor finds each id under a root
 * view, checks its type, and stores it in the matching activity field. Each clickable view is also
 * kept in a field of this binder so that unbind can later detach its listener. Because every
 * listener calls the same handler, onViewClicked must tell views apart by the View it receives.
 * unbind clears the activity fields and the listeners; a second call throws, so the binder is
 * meant to be unbound once.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.hgsp.view.WrapLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; that null is what marks the
   * binding as already cleared.
   */
  private OtherInfoActivity target;

  /**
   * These view fields exist only so unbind can reach every view that was given a listener,
   * including the four clickable views that have no field on the activity.
   */
  private View civHeaderClick;

  private View tvGoVidoClick;

  private View rlVideo1Click;

  private View rlVideo2Click;

  private View rlVideo3Click;

  private View tvGoPicClick;

  private View ivAlbum1Click;

  private View ivAlbum2Click;

  private View ivDynamic1Click;

  private View ivDynamic2Click;

  private View ivDynamic3Click;

  private View ivBackClick;

  private View ivRightClick;

  private View clDynamicLayoutClick;

  private View cbFolloClick;

  private View btnSayHelloClick;

  private View cvDatelistClick;

  private View llRenzheng2Click;

  private View llRenzheng3Click;

  private View btnLookWxClick;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * first; otherwise the first required lookup throws.
   */
  public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly, so any view tree containing these ids can be bound. The first
   * missing or wrongly typed view throws, and the remaining lookups do not run.
   */
  public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // under source or the view is not a MyRoundImageView. Plain fields that only display data are
    // bound this way, with no listener.
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", MyRoundImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // A clickable view that also has a field is found untyped first, then cast, so the same View
    // object can be both stored and given a listener. The description names both the field and the
    // method, so a lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civHeader' and method 'onViewClicked'");
    target.civHeader = Utils.castView(view, R.id.civ_header, "field 'civHeader'", MyRoundImageView.class);
    // Stored here as well as on the activity so unbind can still reach it after the activity field
    // has been cleared.
    civHeaderClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself on the main thread after the previous click, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wraplayotInfo = Utils.findRequiredViewAsType(source, R.id.wraplayot_info, "field 'wraplayotInfo'", WrapLayout.class);
    target.tvPersionSign = Utils.findRequiredViewAsType(source, R.id.tv_persion_sign, "field 'tvPersionSign'", TextView.class);
    target.tv_zhenren = Utils.findRequiredViewAsType(source, R.id.tv_zhenren, "field 'tv_zhenren'", TextView.class);
    target.wraplayotTag = Utils.findRequiredViewAsType(source, R.id.wraplayot_tag, "field 'wraplayotTag'", WrapLayout.class);
    target.ivVideoAlbum = Utils.findRequiredViewAsType(source, R.id.iv_video_album, "field 'ivVideoAlbum'", ImageView.class);
    target.tvVideoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_video_album, "field 'tvVideoAlbum'", TextView.class);
    // Same find, cast, store and listen sequence as civ_header. Each clickable view below follows
    // it, and every listener forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_go_vido, "field 'tvGoVido' and method 'onViewClicked'");
    target.tvGoVido = Utils.castView(view, R.id.tv_go_vido, "field 'tvGoVido'", TextView.class);
    tvGoVidoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", ImageView.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    target.tvIsNovideo = Utils.findRequiredViewAsType(source, R.id.tv_isNovideo, "field 'tvIsNovideo'", TextView.class);
    // The whole RelativeLayout, not the ImageView inside it, receives the click, so taps anywhere
    // in that area reach onViewClicked with rlVideo1 as v.
    view = Utils.findRequiredView(source, R.id.rl_video1, "field 'rlVideo1' and method 'onViewClicked'");
    target.rlVideo1 = Utils.castView(view, R.id.rl_video1, "field 'rlVideo1'", RelativeLayout.class);
    rlVideo1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video2, "field 'rlVideo2' and method 'onViewClicked'");
    target.rlVideo2 = Utils.castView(view, R.id.rl_video2, "field 'rlVideo2'", RelativeLayout.class);
    rlVideo2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVideo3 = Utils.findRequiredViewAsType(source, R.id.iv_video3, "field 'ivVideo3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video3, "field 'rlVideo3' and method 'onViewClicked'");
    target.rlVideo3 = Utils.castView(view, R.id.rl_video3, "field 'rlVideo3'", RelativeLayout.class);
    rlVideo3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pic, "field 'tvGoPic' and method 'onViewClicked'");
    target.tvGoPic = Utils.castView(view, R.id.tv_go_pic, "field 'tvGoPic'", TextView.class);
    tvGoPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The album and dynamic thumbnails are themselves clickable, so onViewClicked receives the
    // ImageView and must match its id to know which item was tapped.
    view = Utils.findRequiredView(source, R.id.iv_album1, "field 'ivAlbum1' and method 'onViewClicked'");
    target.ivAlbum1 = Utils.castView(view, R.id.iv_album1, "field 'ivAlbum1'", ImageView.class);
    ivAlbum1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album2, "field 'ivAlbum2' and method 'onViewClicked'");
    target.ivAlbum2 = Utils.castView(view, R.id.iv_album2, "field 'ivAlbum2'", ImageView.class);
    ivAlbum2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.tvLoadmoreDynamic = Utils.findRequiredViewAsType(source, R.id.tv_loadmore_dynamic, "field 'tvLoadmoreDynamic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dynamic1, "field 'ivDynamic1' and method 'onViewClicked'");
    target.ivDynamic1 = Utils.castView(view, R.id.iv_dynamic1, "field 'ivDynamic1'", ImageView.class);
    ivDynamic1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic2, "field 'ivDynamic2' and method 'onViewClicked'");
    target.ivDynamic2 = Utils.castView(view, R.id.iv_dynamic2, "field 'ivDynamic2'", ImageView.class);
    ivDynamic2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic3, "field 'ivDynamic3' and method 'onViewClicked'");
    target.ivDynamic3 = Utils.castView(view, R.id.iv_dynamic3, "field 'ivDynamic3'", ImageView.class);
    ivDynamic3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // scrollView and refreshLayout get no listener here; any scroll or refresh behaviour has to be
    // attached by the activity after binding.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.clVideoLayout = Utils.findRequiredViewAsType(source, R.id.cl_video_layout, "field 'clVideoLayout'", ConstraintLayout.class);
    // The whole ConstraintLayout is clickable, while ivDynamic1 to ivDynamic3 inside it also have
    // listeners; a tap on a thumbnail is handled by that thumbnail's listener, and a tap elsewhere
    // in the layout reaches the layout's listener.
    view = Utils.findRequiredView(source, R.id.cl_dynamic_layout, "field 'cl_dynamic_layout' and method 'onViewClicked'");
    target.cl_dynamic_layout = Utils.castView(view, R.id.cl_dynamic_layout, "field 'cl_dynamic_layout'", ConstraintLayout.class);
    clDynamicLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
    target.clTitleBar2 = Utils.findRequiredViewAsType(source, R.id.cl_titlebar2, "field 'clTitleBar2'", ConstraintLayout.class);
    target.rlMineDateLayout = Utils.findRequiredViewAsType(source, R.id.rl_mine_date_layout, "field 'rlMineDateLayout'", RelativeLayout.class);
    target.ivDateTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_type_icon, "field 'ivDateTypeIcon'", ImageView.class);
    target.tvDateAdress = Utils.findRequiredViewAsType(source, R.id.tv_date_adress, "field 'tvDateAdress'", TextView.class);
    target.tvDateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tvDateTypeName'", TextView.class);
    target.tvDateEndTime = Utils.findRequiredViewAsType(source, R.id.tv_date_end_time, "field 'tvDateEndTime'", TextView.class);
    target.tvDatetitle = Utils.findRequiredViewAsType(source, R.id.tv_datetitle, "field 'tvDatetitle'", TextView.class);
    // For a CheckBox, the framework toggles the checked state before calling the click listener,
    // so isChecked() inside onViewClicked already returns the new value.
    view = Utils.findRequiredView(source, R.id.cb_follow, "field 'cbFollo' and method 'onViewClicked'");
    target.cbFollo = Utils.castView(view, R.id.cb_follow, "field 'cbFollo'", CheckBox.class);
    cbFolloClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llcbChart = Utils.findRequiredViewAsType(source, R.id.ll_check_chart, "field 'llcbChart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_say_hello, "field 'btnSayHello' and method 'onViewClicked'");
    target.btnSayHello = Utils.castView(view, R.id.btn_say_hello, "field 'btnSayHello'", Button.class);
    btnSayHelloClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the three after it are found only to attach the click handler. The activity
    // has no field for them, so they are reachable only through the fields of this binder.
    view = Utils.findRequiredView(source, R.id.cv_datelist, "method 'onViewClicked'");
    cvDatelistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renzheng2, "method 'onViewClicked'");
    llRenzheng2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renzheng3, "method 'onViewClicked'");
    llRenzheng3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup in the constructor; if any earlier one threw, this listener and the others
    // after the failure were never attached.
    view = Utils.findRequiredView(source, R.id.btn_look_wx, "method 'onViewClicked'");
    btnLookWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. The activity fields are cleared first, then the
   * listeners are detached.
   */
  @Override
  public void unbind() {
    // A local copy lets the field be nulled at once while the clearing below still reaches the
    // activity.
    OtherInfoActivity target = this.target;
    // Guards against a second unbind; target is null only after a previous call, because the
    // constructor always sets it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so if a later step throws, a repeat call still fails at the
    // guard instead of running partway again.
    this.target = null;

    // After this point any activity code that reads these fields gets null. Callers must not touch
    // the views once unbind has run, for example after the view tree is torn down.
    target.ivHeaderBg = null;
    target.ivVoice = null;
    target.tvVoice = null;
    target.tvVideo = null;
    target.civHeader = null;
    target.wraplayotInfo = null;
    target.tvPersionSign = null;
    target.tv_zhenren = null;
    target.wraplayotTag = null;
    target.ivVideoAlbum = null;
    target.tvVideoAlbum = null;
    target.tvGoVido = null;
    target.ivVideo1 = null;
    target.ivAddVideo = null;
    target.tvIsNovideo = null;
    target.rlVideo1 = null;
    target.ivVideo2 = null;
    target.rlVideo2 = null;
    target.ivVideo3 = null;
    target.rlVideo3 = null;
    target.ivAlbum = null;
    target.tvAlbum = null;
    target.tvGoPic = null;
    target.ivAlbum1 = null;
    target.ivAlbum2 = null;
    target.tvDynamic = null;
    target.tvLoadmoreDynamic = null;
    target.ivDynamic1 = null;
    target.ivDynamic2 = null;
    target.ivDynamic3 = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.tvTab = null;
    target.ivRight = null;
    target.ivBarLine = null;
    target.clVideoLayout = null;
    target.cl_dynamic_layout = null;
    target.tvName = null;
    target.tvVipNum = null;
    target.clTitleBar2 = null;
    target.rlMineDateLayout = null;
    target.ivDateTypeIcon = null;
    target.tvDateAdress = null;
    target.tvDateTypeName = null;
    target.tvDateEndTime = null;
    target.tvDatetitle = null;
    target.cbFollo = null;
    target.llcbChart = null;
    target.btnSayHello = null;

    // Each anonymous listener holds the activity through the captured target. Setting the listener
    // to null removes that link, so the detached views no longer keep the activity reachable.
    // These fields are non-null here because the constructor either set every one or threw before
    // this binder could be used.
    civHeaderClick.setOnClickListener(null);
    civHeaderClick = null;
    tvGoVidoClick.setOnClickListener(null);
    tvGoVidoClick = null;
    rlVideo1Click.setOnClickListener(null);
    rlVideo1Click = null;
    rlVideo2Click.setOnClickListener(null);
    rlVideo2Click = null;
    rlVideo3Click.setOnClickListener(null);
    rlVideo3Click = null;
    tvGoPicClick.setOnClickListener(null);
    tvGoPicClick = null;
    ivAlbum1Click.setOnClickListener(null);
    ivAlbum1Click = null;
    ivAlbum2Click.setOnClickListener(null);
    ivAlbum2Click = null;
    ivDynamic1Click.setOnClickListener(null);
    ivDynamic1Click = null;
    ivDynamic2Click.setOnClickListener(null);
    ivDynamic2Click = null;
    ivDynamic3Click.setOnClickListener(null);
    ivDynamic3Click = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivRightClick.setOnClickListener(null);
    ivRightClick = null;
    clDynamicLayoutClick.setOnClickListener(null);
    clDynamicLayoutClick = null;
    cbFolloClick.setOnClickListener(null);
    cbFolloClick = null;
    btnSayHelloClick.setOnClickListener(null);
    btnSayHelloClick = null;
    // The four views without activity fields are released the same way. Without these fields,
    // their listeners could not be removed from here.
    cvDatelistClick.setOnClickListener(null);
    cvDatelistClick = null;
    llRenzheng2Click.setOnClickListener(null);
    llRenzheng2Click = null;
    llRenzheng3Click.setOnClickListener(null);
    llRenzheng3Click = null;
    // Last detach; after it, the binder references no views and no activity.
    btnLookWxClick.setOnClickListener(null);
    btnLookWxClick = null;
  }
}
