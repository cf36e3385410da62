/*
 * Binds the item views of a feed row to the fields of HeaderDynamicWrapper.ViewHolder, then
 * releases them again. The constructor looks up every widget by id inside the inflated row and
 * stores it in the matching holder field. unbind clears the holder fields. The two calls are meant
 * to be paired: one binding, then at most one unbind, because a second unbind throws.
 */
package com.brivevel.hgsp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;

public class HeaderDynamicWrapper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private HeaderDynamicWrapper.ViewHolder target;

  /**
   * source must be a row that contains every id listed below, which is why the holder skips
   * binding for the header, footer and empty views.
   */
  public HeaderDynamicWrapper$ViewHolder_ViewBinding(HeaderDynamicWrapper.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper: if the id is missing from source, or
    // the view is not of the given class, it throws an exception whose message includes the quoted
    // field description, so a layout change that drops or retypes an id fails here rather than
    // later with a null field.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", MyRoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cbFollow = Utils.findRequiredViewAsType(source, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    target.civImage1 = Utils.findRequiredViewAsType(source, R.id.civ_image1, "field 'civImage1'", MyRoundImageView.class);
    target.llPicLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_pic_layout1, "field 'llPicLayout1'", LinearLayout.class);
    target.civImage21 = Utils.findRequiredViewAsType(source, R.id.civ_image2_1, "field 'civImage21'", MyRoundImageView.class);
    target.civImage22 = Utils.findRequiredViewAsType(source, R.id.civ_image2_2, "field 'civImage22'", MyRoundImageView.class);
    target.llPicLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_pic_layout2, "field 'llPicLayout2'", LinearLayout.class);
    target.civImage31 = Utils.findRequiredViewAsType(source, R.id.civ_image3_1, "field 'civImage31'", MyRoundImageView.class);
    target.civImage32 = Utils.findRequiredViewAsType(source, R.id.civ_image3_2, "field 'civImage32'", MyRoundImageView.class);
    target.civImage33 = Utils.findRequiredViewAsType(source, R.id.civ_image3_3, "field 'civImage33'", MyRoundImageView.class);
    target.llPicLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_pic_layout3, "field 'llPicLayout3'", LinearLayout.class);
    target.civImage41 = Utils.findRequiredViewAsType(source, R.id.civ_image4_1, "field 'civImage41'", MyRoundImageView.class);
    target.civImage42 = Utils.findRequiredViewAsType(source, R.id.civ_image4_2, "field 'civImage42'", MyRoundImageView.class);
    target.civImage43 = Utils.findRequiredViewAsType(source, R.id.civ_image4_3, "field 'civImage43'", MyRoundImageView.class);
    target.civImage44 = Utils.findRequiredViewAsType(source, R.id.civ_image4_4, "field 'civImage44'", MyRoundImageView.class);
    // Unlike the other three picture containers, the four-image container is looked up as a
    // RelativeLayout, and this class must match the holder field and the layout.
    target.llPicLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_pic_layout4, "field 'llPicLayout4'", RelativeLayout.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.ivNoIcon = Utils.findRequiredViewAsType(source, R.id.iv_no_icon, "field 'ivNoIcon'", ImageView.class);
    target.tvNoNum = Utils.findRequiredViewAsType(source, R.id.tv_no_num, "field 'tvNoNum'", TextView.class);
    target.llDianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'llDianzan'", LinearLayout.class);
    target.llDiancai = Utils.findRequiredViewAsType(source, R.id.ll_diancai, "field 'llDiancai'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared before the views are released, so a
    // second call finds null and throws instead of clearing twice.
    HeaderDynamicWrapper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views once the binding
    // is released; the field list must mirror the constructor's list exactly.
    target.civHeader = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvAgeBoy = null;
    target.tvAddTime = null;
    target.ivMoreIcon = null;
    target.tvContent = null;
    target.cbFollow = null;
    target.civImage1 = null;
    target.llPicLayout1 = null;
    target.civImage21 = null;
    target.civImage22 = null;
    target.llPicLayout2 = null;
    target.civImage31 = null;
    target.civImage32 = null;
    target.civImage33 = null;
    target.llPicLayout3 = null;
    target.civImage41 = null;
    target.civImage42 = null;
    target.civImage43 = null;
    target.civImage44 = null;
    target.llPicLayout4 = null;
    target.tvAdress = null;
    target.tvBrowseNum = null;
    target.ivLikeIcon = null;
    target.tvLikeNum = null;
    target.ivNoIcon = null;
    target.tvNoNum = null;
    target.llDianzan = null;
    target.llDiancai = null;
  }
}
