/*
 * Looks up the views of a layout by resource id, assigns them to the view fields of an FgMine, and
 * attaches click listeners that all call FgMine.onViewClicked. The constructor does all the
 * lookups and wiring in one pass, storing each clickable view both on the target (when the target
 * has a field for it) and in a private holder field here. unbind() later nulls every target field
 * and detaches every stored listener. It must be called at most once per instance, and only after
 * the constructor has completed.
 */
package com.brivevel.hgsp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds two sets of references between the constructor and unbind(): the FgMine whose fields were
 * filled, and the views that received click listeners. unbind() releases both.
 */
public class FgMine_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() sets it to null and uses that
   * null to reject a second call.
   */
  private FgMine target;

  /**
   * Each of these fields holds a view that was given a click listener, whether or not the target
   * also keeps that view. unbind() needs them to remove the listeners, because the target's fields
   * are cleared first and four of the clicked views are never stored on the target at all.
   */
  private View ivHeadClick;
  private View ivEditSsClick;
  private View tvGoVidoClick;
  private View rlVideo1Click;
  private View rlVideo2Click;
  private View rlVideo3Click;
  private View cvVideoClick;
  private View ivAlbumClick;
  private View tvGoPicClick;
  private View ivAlbum1Click;
  private View ivAlbum2Click;
  private View cvPhotoClick;
  private View clHelloClick;
  private View clGiftClick;
  private View clVipClick;
  private View clWechatClick;
  private View tvLoadmoreDynamicClick;
  private View ivDynamic1Click;
  private View ivDynamic2Click;
  private View ivDynamic3Click;
  private View ivUserSettingClick;
  private View cdMoneyLayoutClick;
  private View cvDatelistClick;
  private View clDateClick;
  private View llRenzheng1Click;
  private View llRenzheng2Click;
  private View llRenzheng3Click;

  /**
   * Every lookup searches source for a required id. If an id is missing, or a view has an
   * unexpected class, the library throws IllegalStateException with the quoted description in its
   * message. The constructor then stops partway: fields assigned before the failure stay set on
   * the target, and no binding object exists on which unbind() could be called. The target
   * parameter is final because each anonymous listener captures it.
   */
  public FgMine_ViewBinding(final FgMine target, View source) {
    this.target = target;

    // Reused for every clickable view, so that one lookup feeds both the cast onto the target
    // field and the listener registration.
    View view;

    // findRequiredViewAsType combines the lookup and the class check in one call, and is used for
    // views that only need a field. Views that also need a listener are fetched untyped first, as
    // on the next line, then cast.
    target.ivAllHead = Utils.findRequiredViewAsType(source, R.id.iv_all_head, "field 'ivAllHead'", MyRoundImageView.class);
    // The description names both the field and the handler, so a missing iv_head reports that both
    // depend on it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the same view against MyRoundImageView. The untyped reference in view is
    // still what gets the listener and what is stored in ivHeadClick.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", MyRoundImageView.class);
    // Kept so unbind() can remove this listener after target.ivHead has already been set to null.
    ivHeadClick = view;
    // DebouncingOnClickListener routes clicks to doClick but drops a repeat click that arrives
    // before its posted reset runs. A fast double tap on any of these views therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls this same method, and the clicked view passed as p0 is the only
        // thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this name text get a typed field and no listener, and so have no
    // holder field and nothing to undo in unbind() beyond nulling the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGraph = Utils.findRequiredViewAsType(source, R.id.tv_graph, "field 'tvGraph'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_ss, "field 'ivEditSs' and method 'onViewClicked'");
    target.ivEditSs = Utils.castView(view, R.id.iv_edit_ss, "field 'ivEditSs'", ImageView.class);
    ivEditSsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Id and field names are used exactly as they appear in R.id, so they must match the layout
    // and the FgMine field names character for character.
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.cvExamine = Utils.findRequiredViewAsType(source, R.id.cv_examine, "field 'cvExamine'", CardView.class);
    target.ivVideoAlbum = Utils.findRequiredViewAsType(source, R.id.iv_video_album, "field 'ivVideoAlbum'", ImageView.class);
    target.tvVideoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_video_album, "field 'tvVideoAlbum'", TextView.class);
    // The resource id tv_go_vido and the field tvGoVido must keep this spelling, because renaming
    // either side alone breaks the lookup or the assignment.
    view = Utils.findRequiredView(source, R.id.tv_go_vido, "field 'tvGoVido' and method 'onViewClicked'");
    target.tvGoVido = Utils.castView(view, R.id.tv_go_vido, "field 'tvGoVido'", TextView.class);
    tvGoVidoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", ImageView.class);
    // The row container rl_video1 takes the click, while iv_video1 above is only a field. Taps on
    // the image reach this listener only if the image itself does not consume them.
    view = Utils.findRequiredView(source, R.id.rl_video1, "field 'rlVideo1' and method 'onViewClicked'");
    target.rlVideo1 = Utils.castView(view, R.id.rl_video1, "field 'rlVideo1'", RelativeLayout.class);
    rlVideo1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video2, "field 'rlVideo2' and method 'onViewClicked'");
    target.rlVideo2 = Utils.castView(view, R.id.rl_video2, "field 'rlVideo2'", RelativeLayout.class);
    rlVideo2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo3 = Utils.findRequiredViewAsType(source, R.id.iv_video3, "field 'ivVideo3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video3, "field 'rlVideo3' and method 'onViewClicked'");
    target.rlVideo3 = Utils.castView(view, R.id.rl_video3, "field 'rlVideo3'", RelativeLayout.class);
    rlVideo3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The enclosing card cv_video is clickable as well as the rows inside it, so a tap is
    // delivered to whichever clickable view sits deepest under the finger.
    view = Utils.findRequiredView(source, R.id.cv_video, "field 'cvVideo' and method 'onViewClicked'");
    target.cvVideo = Utils.castView(view, R.id.cv_video, "field 'cvVideo'", CardView.class);
    cvVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album, "field 'ivAlbum' and method 'onViewClicked'");
    target.ivAlbum = Utils.castView(view, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    ivAlbumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    // Field names with underscores, such as tv_zhenren, are bound exactly like the camelCase ones.
    // Only the string must match the FgMine declaration.
    target.tv_zhenren = Utils.findRequiredViewAsType(source, R.id.tv_zhenren, "field 'tv_zhenren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pic, "field 'tvGoPic' and method 'onViewClicked'");
    target.tvGoPic = Utils.castView(view, R.id.tv_go_pic, "field 'tvGoPic'", TextView.class);
    tvGoPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album1, "field 'ivAlbum1' and method 'onViewClicked'");
    target.ivAlbum1 = Utils.castView(view, R.id.iv_album1, "field 'ivAlbum1'", ImageView.class);
    ivAlbum1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album2, "field 'ivAlbum2' and method 'onViewClicked'");
    target.ivAlbum2 = Utils.castView(view, R.id.iv_album2, "field 'ivAlbum2'", ImageView.class);
    ivAlbum2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_photo, "field 'cvPhoto' and method 'onViewClicked'");
    target.cvPhoto = Utils.castView(view, R.id.cv_photo, "field 'cvPhoto'", CardView.class);
    cvPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHelloFrequency = Utils.findRequiredViewAsType(source, R.id.tv_hello_frequency, "field 'tvHelloFrequency'", TextView.class);
    // This view and tvHelloFrequency are looked up before the cl_hello container that wraps the
    // click, because lookups run in the order written and the order has no effect on the result.
    target.tv_diamond_num = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'tv_diamond_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_hello, "field 'clHello' and method 'onViewClicked'");
    target.clHello = Utils.castView(view, R.id.cl_hello, "field 'clHello'", ConstraintLayout.class);
    clHelloClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view0, view1 and view2 are fetched with findRequiredView and no class, so any View type
    // satisfies them and no cast can fail.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    view = Utils.findRequiredView(source, R.id.cl_gift, "field 'clGift' and method 'onViewClicked'");
    target.clGift = Utils.castView(view, R.id.cl_gift, "field 'clGift'", ConstraintLayout.class);
    clGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.cl_vip, "field 'clVip' and method 'onViewClicked'");
    target.clVip = Utils.castView(view, R.id.cl_vip, "field 'clVip'", ConstraintLayout.class);
    clVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.cl_wechat, "field 'clWechat' and method 'onViewClicked'");
    target.clWechat = Utils.castView(view, R.id.cl_wechat, "field 'clWechat'", ConstraintLayout.class);
    clWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cv_function is bound without a listener, although the layouts cl_hello, cl_gift, cl_vip and
    // cl_wechat above each take clicks of their own.
    target.cvFunction = Utils.findRequiredViewAsType(source, R.id.cv_function, "field 'cvFunction'", CardView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loadmore_dynamic, "field 'tvLoadmoreDynamic' and method 'onViewClicked'");
    target.tvLoadmoreDynamic = Utils.castView(view, R.id.tv_loadmore_dynamic, "field 'tvLoadmoreDynamic'", TextView.class);
    tvLoadmoreDynamicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic1, "field 'ivDynamic1' and method 'onViewClicked'");
    target.ivDynamic1 = Utils.castView(view, R.id.iv_dynamic1, "field 'ivDynamic1'", ImageView.class);
    ivDynamic1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic2, "field 'ivDynamic2' and method 'onViewClicked'");
    target.ivDynamic2 = Utils.castView(view, R.id.iv_dynamic2, "field 'ivDynamic2'", ImageView.class);
    ivDynamic2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic3, "field 'ivDynamic3' and method 'onViewClicked'");
    target.ivDynamic3 = Utils.castView(view, R.id.iv_dynamic3, "field 'ivDynamic3'", ImageView.class);
    ivDynamic3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to srcMine every lookup is field-only, so a missing id in this block fails with a
    // message naming just the field.
    target.cvDynamic = Utils.findRequiredViewAsType(source, R.id.cv_dynamic, "field 'cvDynamic'", CardView.class);
    // refreshLayout is typed to SmartRefreshLayout, so the layout must declare that exact class or
    // a subclass for the cast to succeed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    target.tvIsNovideo = Utils.findRequiredViewAsType(source, R.id.tv_isNovideo, "field 'tvIsNovideo'", TextView.class);
    target.tvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'tvMineMoney'", TextView.class);
    target.tvVipStata = Utils.findRequiredViewAsType(source, R.id.tv_vip_stata, "field 'tvVipStata'", TextView.class);
    target.tvDateCount = Utils.findRequiredViewAsType(source, R.id.tv_date_count, "field 'tvDateCount'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvDateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tvDateTypeName'", TextView.class);
    target.tvDateEndTime = Utils.findRequiredViewAsType(source, R.id.tv_date_end_time, "field 'tvDateEndTime'", TextView.class);
    target.tvDateAdress = Utils.findRequiredViewAsType(source, R.id.tv_date_adress, "field 'tvDateAdress'", TextView.class);
    target.rlTitleMine = Utils.findRequiredViewAsType(source, R.id.rl_title_mine, "field 'rlTitleMine'", RelativeLayout.class);
    target.rlMineDateLayout = Utils.findRequiredViewAsType(source, R.id.rl_mine_date_layout, "field 'rlMineDateLayout'", RelativeLayout.class);
    target.llNodateData = Utils.findRequiredViewAsType(source, R.id.ll_nodate_data, "field 'llNodateData'", LinearLayout.class);
    // srcMine must be a ScrollView or a subclass of it.
    target.srcMine = Utils.findRequiredViewAsType(source, R.id.src_mine, "field 'srcMine'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_setting, "field 'ivUserSetting' and method 'onViewClicked'");
    target.ivUserSetting = Utils.castView(view, R.id.iv_user_setting, "field 'ivUserSetting'", ImageView.class);
    ivUserSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDateTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_date_type_icon, "field 'ivDateTypeIcon'", ImageView.class);
    target.iv_image_vip = Utils.findRequiredViewAsType(source, R.id.iv_image_vip, "field 'iv_image_vip'", ImageView.class);
    // ivMineLine is stored as a plain View despite its prefix, so the layout may use any view
    // class for it.
    target.ivMineLine = Utils.findRequiredView(source, R.id.iv_mine_line, "field 'ivMineLine'");
    // cd_money_layout is bound like the cards above: typed to CardView for the field, with the
    // untyped reference kept for the listener.
    view = Utils.findRequiredView(source, R.id.cd_money_layout, "field 'cdMoneyLayout' and method 'onViewClicked'");
    target.cdMoneyLayout = Utils.castView(view, R.id.cd_money_layout, "field 'cdMoneyLayout'", CardView.class);
    cdMoneyLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_datelist, "field 'cvDatelist' and method 'onViewClicked'");
    target.cvDatelist = Utils.castView(view, R.id.cv_datelist, "field 'cvDatelist'", CardView.class);
    cvDatelistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are field-only, so their only cleanup is the nulling in unbind().
    target.card_header = Utils.findRequiredViewAsType(source, R.id.card_header, "field 'card_header'", CardView.class);
    target.rl_header_bg = Utils.findRequiredViewAsType(source, R.id.rl_header_bg, "field 'rl_header_bg'", RelativeLayout.class);
    target.tv_vip_num1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_num1, "field 'tv_vip_num1'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    // The description mentions only the method because the target has no field for cl_date. Its
    // lookup is still required, so removing the view from the layout throws here.
    view = Utils.findRequiredView(source, R.id.cl_date, "method 'onViewClicked'");
    clDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ll_renzheng containers are click-only in the same way, and clDateClick plus these
    // three holders are the sole references through which unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.ll_renzheng1, "method 'onViewClicked'");
    llRenzheng1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renzheng2, "method 'onViewClicked'");
    llRenzheng2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renzheng3, "method 'onViewClicked'");
    llRenzheng3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down the bindings in two phases: first the target's view fields, then the listeners on
   * the stored clickable views. Afterwards neither the fragment nor this object refers to the
   * layout's views through these fields.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the teardown begins, while the rest of
    // the method still works on the target.
    FgMine target = this.target;
    // A second unbind() finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so if a later step throws, any further unbind() still
    // fails here rather than repeating partial work.
    this.target = null;

    // Every field assigned by the constructor is reset here, including view0, view1, view2 and
    // ivMineLine. The target must not touch these fields after unbind() returns.
    target.ivAllHead = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvGraph = null;
    target.ivEditSs = null;
    target.ivVoice = null;
    target.tvVoice = null;
    target.tvVideo = null;
    target.cvExamine = null;
    target.ivVideoAlbum = null;
    target.tvVideoAlbum = null;
    target.tvGoVido = null;
    target.ivVideo1 = null;
    target.rlVideo1 = null;
    target.ivVideo2 = null;
    target.rlVideo2 = null;
    target.ivVideo3 = null;
    target.rlVideo3 = null;
    target.cvVideo = null;
    target.ivAlbum = null;
    target.tvAlbum = null;
    target.tv_zhenren = null;
    target.tvGoPic = null;
    target.ivAlbum1 = null;
    target.ivAlbum2 = null;
    target.cvPhoto = null;
    target.tvHelloFrequency = null;
    target.tv_diamond_num = null;
    target.clHello = null;
    target.view0 = null;
    target.clGift = null;
    target.view1 = null;
    target.clVip = null;
    target.view2 = null;
    target.clWechat = null;
    target.cvFunction = null;
    target.tvDynamic = null;
    target.tvLoadmoreDynamic = null;
    target.ivDynamic1 = null;
    target.ivDynamic2 = null;
    target.ivDynamic3 = null;
    target.cvDynamic = null;
    target.refreshLayout = null;
    target.ivAddVideo = null;
    target.tvIsNovideo = null;
    target.tvMineMoney = null;
    target.tvVipStata = null;
    target.tvDateCount = null;
    target.tvTitleName = null;
    target.tvDateTypeName = null;
    target.tvDateEndTime = null;
    target.tvDateAdress = null;
    target.rlTitleMine = null;
    target.rlMineDateLayout = null;
    target.llNodateData = null;
    target.srcMine = null;
    target.ivUserSetting = null;
    target.ivDateTypeIcon = null;
    target.iv_image_vip = null;
    target.ivMineLine = null;
    target.cdMoneyLayout = null;
    target.cvDatelist = null;
    target.card_header = null;
    target.rl_header_bg = null;
    target.tv_vip_num1 = null;
    target.tvLookNum = null;

    // Each listener captured the target, so removing it breaks the reference from the view back to
    // the fragment. Each holder is then nulled so this object releases the view too. The holders
    // are non-null here only because the constructor finished, and unbind() cannot be reached
    // otherwise.
    ivHeadClick.setOnClickListener(null);
    ivHeadClick = null;
    ivEditSsClick.setOnClickListener(null);
    ivEditSsClick = null;
    tvGoVidoClick.setOnClickListener(null);
    tvGoVidoClick = null;
    rlVideo1Click.setOnClickListener(null);
    rlVideo1Click = null;
    rlVideo2Click.setOnClickListener(null);
    rlVideo2Click = null;
    rlVideo3Click.setOnClickListener(null);
    rlVideo3Click = null;
    cvVideoClick.setOnClickListener(null);
    cvVideoClick = null;
    ivAlbumClick.setOnClickListener(null);
    ivAlbumClick = null;
    tvGoPicClick.setOnClickListener(null);
    tvGoPicClick = null;
    ivAlbum1Click.setOnClickListener(null);
    ivAlbum1Click = null;
    ivAlbum2Click.setOnClickListener(null);
    ivAlbum2Click = null;
    cvPhotoClick.setOnClickListener(null);
    cvPhotoClick = null;
    clHelloClick.setOnClickListener(null);
    clHelloClick = null;
    clGiftClick.setOnClickListener(null);
    clGiftClick = null;
    clVipClick.setOnClickListener(null);
    clVipClick = null;
    clWechatClick.setOnClickListener(null);
    clWechatClick = null;
    tvLoadmoreDynamicClick.setOnClickListener(null);
    tvLoadmoreDynamicClick = null;
    ivDynamic1Click.setOnClickListener(null);
    ivDynamic1Click = null;
    ivDynamic2Click.setOnClickListener(null);
    ivDynamic2Click = null;
    ivDynamic3Click.setOnClickListener(null);
    ivDynamic3Click = null;
    ivUserSettingClick.setOnClickListener(null);
    ivUserSettingClick = null;
    cdMoneyLayoutClick.setOnClickListener(null);
    cdMoneyLayoutClick = null;
    cvDatelistClick.setOnClickListener(null);
    cvDatelistClick = null;
    // clDateClick and the three llRenzheng holders are cleared like the rest, even though the
    // target never had fields for those views.
    clDateClick.setOnClickListener(null);
    clDateClick = null;
    llRenzheng1Click.setOnClickListener(null);
    llRenzheng1Click = null;
    llRenzheng2Click.setOnClickListener(null);
    llRenzheng2Click = null;
    // This is the last of the 27 listener registrations made in the constructor, so after this
    // line no view from source keeps a listener installed by this binding.
    llRenzheng3Click.setOnClickListener(null);
    llRenzheng3Click = null;
  }
}
