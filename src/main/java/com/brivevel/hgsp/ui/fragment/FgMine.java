/*
 * Drives the signed-in user's profile screen. It reads the cached user from UserUtil, requests the
 * full profile, wallet balance and latest date through ApiRequest, and renders them into
 * ButterKnife-bound views. Network callbacks and dialog choices post numbered messages to one
 * Handler, whose handleMessage does the rendering and the next step of each flow, so those message
 * codes are shared between methods. mineInfoBean stays null until the first profile message
 * arrives, and the click handlers that read it check for that first. Verification flows chain
 * permission requests, dialogs, activity results and uploads; a finished video upload becomes a
 * message that calls addVideo.
 */
package com.brivevel.hgsp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.tordefen.recordlib.Record;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.AppUserTime;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.AddVideoModel;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.ui.activity.dates.BuyDateNumActivity;
import com.brivevel.hgsp.ui.activity.dates.MyDateActivity;
import com.brivevel.hgsp.ui.activity.dynamic.MydynmicActivity;
import com.brivevel.hgsp.ui.activity.user.EditMyInfoActivity;
import com.brivevel.hgsp.ui.activity.user.MoneyPackageActivity;
import com.brivevel.hgsp.ui.activity.user.PicListActivity;
import com.brivevel.hgsp.ui.activity.user.UserSettingActivity;
import com.brivevel.hgsp.ui.activity.user.UserSignActivity;
import com.brivevel.hgsp.ui.activity.user.WXActivity;
import com.brivevel.hgsp.ui.activity.user.gift.BuySayHelloNumActivity;
import com.brivevel.hgsp.ui.activity.user.gift.GiftListActivity;
import com.brivevel.hgsp.ui.activity.video.PlayVideoActivity;
import com.brivevel.hgsp.ui.activity.video.TakeVideoActivity;
import com.brivevel.hgsp.ui.activity.video.VideoListLoacalActivity;
import com.brivevel.hgsp.ui.activity.video.VideoManagerActivity;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.hgsp.view.RecordVoiceDialog;
import com.brivevel.mylibrary.image.LoadImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class FgMine extends BaseFragment {
    /**
     * Say-hello count label, written from the profile's sayHelloTime, or given the unlimited text
     * when that count is 6666 or the VIP state is above 1.
     */
    @BindView(R.id.tv_hello_frequency)
    TextView tvHelloFrequency;
    @BindView(R.id.src_mine)
    ScrollView srcMine;
    @BindView(R.id.rl_title_mine)
    RelativeLayout rlTitleMine;
    @BindView(R.id.iv_head)
    MyRoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_graph)
    TextView tvGraph;
    @BindView(R.id.iv_edit_ss)
    ImageView ivEditSs;
    /**
     * Real-photo verification status label, set from authRealPhoto codes 0 to 3 and switched to
     * the in-review text after a successful photo submission.
     */
    @BindView(R.id.tv_zhenren)
    TextView tv_zhenren;


    /**
     * Swapped between the play icon and the add icon by setVideoData, depending on whether any
     * user videos exist.
     */
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.rl_video1)
    RelativeLayout rlVideo1;
    @BindView(R.id.iv_video1)
    ImageView ivVideo1;
    @BindView(R.id.rl_video2)
    RelativeLayout rlVideo2;
    @BindView(R.id.iv_video2)
    ImageView ivVideo2;
    @BindView(R.id.rl_video3)
    RelativeLayout rlVideo3;
    @BindView(R.id.iv_video3)
    ImageView ivVideo3;
    /**
     * Pull-to-refresh container; load-more is turned off in initView, and getMyInfo's completion
     * callback ends each refresh.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * No-video hint, shown by setVideoData only when the profile has no videos.
     */
    @BindView(R.id.tv_isNovideo)
    TextView tvIsNovideo;

    @BindView(R.id.iv_album1)
    ImageView ivAlbum1;
    @BindView(R.id.iv_album2)
    ImageView ivAlbum2;

    @BindView(R.id.iv_dynamic1)
    ImageView ivDynamic1;
    @BindView(R.id.iv_dynamic2)
    ImageView ivDynamic2;
    @BindView(R.id.iv_dynamic3)
    ImageView ivDynamic3;
    /**
     * Diamond count label, rewritten from getDiamondNum on each profile message.
     */
    @BindView(R.id.tv_diamond_num)
    TextView tv_diamond_num;
    /**
     * Header background recoloured per VIP state: white for state 1 and a tier colour for states 2
     * to 6.
     */
    @BindView(R.id.rl_header_bg)
    RelativeLayout rl_header_bg;

    @BindView(R.id.tv_vip_stata)
    TextView tvVipStata;
    /**
     * Tier tag, hidden for VIP state 1 and given text and a background drawable for states 2 to 6.
     */
    @BindView(R.id.tv_vip_num1)
    TextView tv_vip_num1;
    @BindView(R.id.iv_image_vip)
    ImageView iv_image_vip;

    @BindView(R.id.cv_function)
    CardView cvFunction;
    @BindView(R.id.iv_mine_line)
    View ivMineLine;
    @BindView(R.id.iv_user_setting)
    ImageView ivUserSetting;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.cl_vip)
    ConstraintLayout clVip;
    @BindView(R.id.cl_hello)
    ConstraintLayout clHello;
    @BindView(R.id.cl_wechat)
    ConstraintLayout clWechat;
    @BindView(R.id.iv_all_head)
    MyRoundImageView ivAllHead;

    /**
     * Latest-date panel shown by getDateList when at least one date comes back; ll_nodate_data is
     * its empty-state counterpart.
     */
    @BindView(R.id.rl_mine_date_layout)
    RelativeLayout rlMineDateLayout;
    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;
    @BindView(R.id.tv_date_type_name)
    TextView tvDateTypeName;
    @BindView(R.id.tv_date_adress)
    TextView tvDateAdress;
    @BindView(R.id.tv_date_end_time)
    TextView tvDateEndTime;
    @BindView(R.id.ll_nodate_data)
    LinearLayout llNodateData;
    /**
     * Wallet amount label, written only by getBalance.
     */
    @BindView(R.id.tv_mine_money)
    TextView tvMineMoney;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_loadmore_dynamic)
    TextView tvLoadmoreDynamic;
    @BindView(R.id.cv_dynamic)
    CardView cvDynamic;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.cv_examine)
    CardView cvExamine;
    @BindView(R.id.tv_go_pic)
    TextView tvGoPic;
    @BindView(R.id.tv_video_album)
    TextView tvVideoAlbum;
    @BindView(R.id.iv_video_album)
    ImageView ivVideoAlbum;
    @BindView(R.id.card_header)
    CardView card_header;
    
    @BindView(R.id.cv_photo)
    CardView cvPhoto;
    @BindView(R.id.tv_go_vido)
    TextView tvGoVido;
    
    /**
     * Free-view label built from a fixed prefix, getFreeTimes and the 次 suffix.
     */
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;

    @BindView(R.id.iv_album)
    ImageView ivAlbum;

    @BindView(R.id.cv_datelist)
    CardView cvDatelist;
    /**
     * Shows the sum of paid and free date counts from each profile message.
     */
    @BindView(R.id.tv_date_count)
    TextView tvDateCount;

    /**
     * Wallet card, hidden for sex 1 in initView; tapping it opens MoneyPackageActivity once the
     * profile has loaded.
     */
    @BindView(R.id.cd_money_layout)
    CardView cdMoneyLayout;
    @BindView(R.id.cl_gift)
    ConstraintLayout clGift;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;

    /**
     * Video card, hidden for sex 1 in initView; tapping it opens the video manager.
     */
    @BindView(R.id.cv_video)
    CardView cvVideo;

    private View mView;
    /**
     * Cached user taken from UserUtil in initView; it supplies the id and token for every request
     * and signature built here.
     */
    private UserInfoBean userInfoBean;
    private RxPermissions rxPermissions;
    /**
     * Upload helper used by upLoadVideo.
     */
    private UpLoadUtils uploadFile;
    /**
     * Latest profile delivered through message 100; null until the first one arrives.
     */
    private MineInfoBean mineInfoBean;
    /**
     * Created lazily by startRecordVoice and reused on later recordings.
     */
    private RecordVoiceDialog recordVoiceDialog;
    /**
     * True until the first profile message is rendered, and that message alone can show the
     * contact prompt.
     */
    private Boolean isFrist = true;

    /**
     * Inflates fg_mine with no parent, binds the annotated fields, initialises the Record library
     * with the host activity and then runs initView. Binding has to come before initView, because
     * initView writes to the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_mine, null);
        ButterKnife.bind(this, mView);
        Record.init(getActivity());
        initView();
        return mView;
    }

    /**
     * Refreshes the profile without a progress dialog, and the wallet balance, every time the
     * fragment resumes. On first display this follows initView's own getMyInfo(true), so two
     * profile requests are sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMyInfo(false);
        getBalance();
    }

    /**
     * Drops every pending Handler message, including the delayed 100, 105 and 109 posts, before
     * the views are released, so none of them runs against a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Sets up the helpers and the content that depends on the cached user. The scroll and refresh
     * listeners, the first profile request and the date request are registered only when the
     * cached user and its app user exist; without them the screen keeps its layout defaults.
     */
    private void initView() {
        rxPermissions = new RxPermissions(getActivity());
        uploadFile = new UpLoadUtils();
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        // Any online flag other than 1 hides the dynamics card.
        if (Global.isOnline() != 1) {
            cvDynamic.setVisibility(View.GONE);
        }
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            tvName.setText(userInfoBean.getAppUser().getNick());
            LoadImage.getInstance().loadCircleHeadr(getActivity(), userInfoBean.getAppUser().getUserheads(),
                    userInfoBean.getAppUser().getSex(), ivHead);
            // Sex 1 hides the video card and wallet card; getBalance also returns early for sex 1,
            // so those users never request a balance.
            if (userInfoBean.getAppUser().getSex() == 1) {
                cvVideo.setVisibility(View.GONE);
                cdMoneyLayout.setVisibility(View.GONE);
            } else {
                cvVideo.setVisibility(View.VISIBLE);
                cdMoneyLayout.setVisibility(View.VISIBLE);
            }
            getMyInfo(true);
            // Fades the title bar in over the first 430 pixels of scroll. Alpha is scrollY / 430 ×
            // 255, truncated to int, so scrollY 215 gives 0.5 × 255 = 127.5, drawn as alpha 127.
            srcMine.setOnScrollChangeListener((ScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY <= 0) {   //设置标题的背景颜色
                    rlTitleMine.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    ivUserSetting.setColorFilter(Color.WHITE);
                    tvTitleName.setTextColor(Color.argb((int) 0, 51, 51, 51));
                    // The divider is hidden only at the top and shown only past 430; inside the
                    // fade range its visibility is left as it was.
                    ivMineLine.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= 430) {   //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    double scale = scrollY / 430.0;
                    double alpha = scale * 255.0;
                    rlTitleMine.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTitleName.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                    ivUserSetting.setColorFilter(Color.argb((int) alpha, 51, 51, 51));
                } else {    //滑动到banner下面设置普通颜色
                    rlTitleMine.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    tvTitleName.setTextColor(Color.argb((int) 255, 51, 51, 51));
                    ivUserSetting.setColorFilter(Color.argb((int) 255, 51, 51, 51));
                    ivMineLine.setVisibility(View.VISIBLE);
                }
            });
            // A pull reloads the profile with a progress dialog and reloads the latest date;
            // getMyInfo's onComplete stops the refresh animation.
            refreshLayout.setOnRefreshListener(refreshLayout1 -> {
                getMyInfo(true);
                getDateList();
            });

            getDateList();
        }
    }


    // 免费查看次数，招呼次数，约会次数
    private void getUserTimes() {
        // On status 200, puts getFreeDateTime into arg1 and getDateTime into arg2 and posts
        // message 1006. Errors are only logged and failures are ignored.
        UserUtil.getInstance().getUsertimes(new ApiCallBack<BaseEntity1<AppUserTime>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("times==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<AppUserTime> baseEntity) {
                super.onSuccess(baseEntity);
                if (baseEntity.getStatus() == 200) {
                    Message message = new Message();
                    message.arg1 = baseEntity.getData().getFreeDateTime();
                    message.arg2 = baseEntity.getData().getDateTime();
                    message.what = 1006;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment, and its messages run there. Network callbacks send their data through it before
     * views are touched. Codes: 100 renders a profile, 103, 104 and 105 drive video picking, 1001
     * submits an uploaded video, and 109 resumes video verification after the first-time tip.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // A null obj skips rendering entirely and leaves the previous profile on
                    // screen.
                    if (msg.obj != null) {
                        mineInfoBean = (MineInfoBean) msg.obj;
                        tvName.setText(mineInfoBean.getAppUser().getNick());
                        tvTitleName.setText(mineInfoBean.getAppUser().getNick());
                        if (!TextUtils.isEmpty(mineInfoBean.getAppUser().getPersonalized())) {
                            tvGraph.setText(mineInfoBean.getAppUser().getPersonalized());
                        }
                        // isFrist is cleared on the first rendered profile, so the contact prompt
                        // can appear at most once per fragment instance, and only for sex 2 with
                        // both the QQ and WeChat numbers empty.
                        if (isFrist) {
                            isFrist = false;
                            // 联系方式提示弹窗
                            if (
                                TextUtils.isEmpty(mineInfoBean.getAppUser().getQqNum())
                                    && TextUtils.isEmpty(mineInfoBean.getAppUser().getWechatNum())
                                    && mineInfoBean.getAppUser().getSex() == 2
                            ) {
                                ViewUtils.showTwoButtonDialogNo((BaseActivity) getActivity(), true,
                                    "温馨提示", "您还没有填写联系方式，填写后可增加您的收益哦",
                                    "取消", "去填写", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(getActivity(), WXActivity.class));
                                        }
                                    });
                            }
                        }


                        // Stores the total of paid and free date counts for other screens and
                        // shows the same sum. For example, getDateTime 3 and getFreeDateTime 2
                        // store 5 under SP_CALLDATE_NUM and show 5次.
                        tvLookNum.setText("免费查看次数：" + mineInfoBean.getAppUser().getFreeTimes() + "次");
                        SharePrefenceUtils.putInt(getActivity(), "SP_CALLDATE_NUM",
                                mineInfoBean.getAppUserTime().getDateTime()
                                        + mineInfoBean.getAppUserTime().getFreeDateTime());
                        tvDateCount.setText(mineInfoBean.getAppUserTime().getDateTime()
                                + mineInfoBean.getAppUserTime().getFreeDateTime() + "次");
                        LoadImage.getInstance().loadBlurSrc(getActivity(), ivAllHead, mineInfoBean.getAppUser().getBgImg());
                        LoadImage.getInstance().loadCircleHeadr(getActivity(), mineInfoBean.getAppUser().getUserheads(),
                                mineInfoBean.getAppUser().getSex(), ivHead);
                        // A count of 0 stores 0. A count of 6666 shows the unlimited text without
                        // storing anything, so SP_SAYHELLO_NUM keeps its previous value. Any other
                        // count is stored and shown as N次.
                        if (mineInfoBean.getAppUserTime().getSayHelloTime() != 0) {
                            if (mineInfoBean.getAppUserTime().getSayHelloTime() == 6666) {
                                tvHelloFrequency.setText("不限次数");
                            } else {
                                SharePrefenceUtils.putInt(getActivity(), "SP_SAYHELLO_NUM", mineInfoBean.getAppUserTime().getSayHelloTime());
                                tvHelloFrequency.setText(mineInfoBean.getAppUserTime().getSayHelloTime() + "次");
                            }
                        } else {
                            SharePrefenceUtils.putInt(getActivity(), "SP_SAYHELLO_NUM", 0);
                            tvHelloFrequency.setText("0次");
                        }
                        // Both branches show the plain number, so a diamond count of 0 displays as
                        // 0.
                        if (mineInfoBean.getAppUser().getDiamondNum() != 0) {
                            tv_diamond_num.setText(mineInfoBean.getAppUser().getDiamondNum() + "");
                        } else {
                            tv_diamond_num.setText("0");
                        }
                        // 真人认证
                        switch (mineInfoBean.getUserDesc().getAuthRealPhoto()) {
                            // Codes 0 to 3 map to in review, verified, rejected and unverified.
                            // Code 3 keeps the label's current colour, and a code outside 0 to 3
                            // leaves the label untouched.
                            case 0:
                                tv_zhenren.setText("审核中");
                                tv_zhenren.setTextColor(Color.parseColor("#FF7F50"));
                                break;
                            case 1:
                                tv_zhenren.setText("已认证");
                                tv_zhenren.setTextColor(Color.parseColor("#16C4AF"));
                                break;
                            case 2:
                                tv_zhenren.setText("未通过");
                                tv_zhenren.setTextColor(Color.parseColor("#E33668"));
                                break;
                            case 3:
                                tv_zhenren.setText("未认证");
                                break;
                        }
                        // Any VIP state above 1 overrides the say-hello label written above with
                        // the unlimited text; the stored count is not changed.
                        if (mineInfoBean.getAppUser().getVipState() > 1) {
                            tvHelloFrequency.setText("不限次数");
                        }
                        //  语音认证
                        switch (mineInfoBean.getUserDesc().getAuthVoice()) {
                            // Same mapping as the real-photo status, except that code 3 also
                            // resets the colour to grey.
                            case 0:
                                tvVoice.setText("审核中");
                                tvVoice.setTextColor(Color.parseColor("#FF7F50"));
                                break;
                            case 1:
                                tvVoice.setText("已认证");
                                tvVoice.setTextColor(Color.parseColor("#16C4AF"));
                                break;
                            case 2:
                                tvVoice.setText("未通过");
                                tvVoice.setTextColor(Color.parseColor("#E33668"));
                                break;
                            case 3:
                                tvVoice.setText("未认证");
                                tvVoice.setTextColor(Color.parseColor("#666666"));
                                break;
                        }
                        //视频认证
                        switch (mineInfoBean.getUserDesc().getAuthVideo()) {
                            // Same mapping for the video status; the value can later be set to 0
                            // locally by addVideo without a new profile.
                            case 0:
                                tvVideo.setText("审核中");
                                tvVideo.setTextColor(Color.parseColor("#FF7F50"));
                                break;
                            case 1:
                                tvVideo.setText("已认证");
                                tvVideo.setTextColor(Color.parseColor("#16C4AF"));
                                break;
                            case 2:
                                tvVideo.setText("未通过");
                                tvVideo.setTextColor(Color.parseColor("#E33668"));
                                break;
                            case 3:
                                tvVideo.setText("未认证");
                                break;
                        }
                        // 视频
                        setVideoData();
                        // Like setVideoData, these fillers read mineInfoBean, so they must stay
                        // after its assignment at the top of this case.
                        setPicData();
                        setDynamicData();

                        // 设置我的个人中信，用于各个界面快速获取
                        UserUtil.getInstance().setMyUserInfo(mineInfoBean);

                        tvVipStata.setText(UserUtil.getInstance().getVipStr());
                        // A VIP state outside 1 to 6 matches no case and leaves the badge, tag and
                        // header colour as they were.
                        switch (mineInfoBean.getAppUser().getVipState()) {
                            // 1 普通用户
                            // 2 天会员
                            // 3 月会员
                            // 4 季会员
                            // 5 半年会员
                            // 6 年会员
                            case 1:
                                iv_image_vip.setVisibility(View.GONE);
                                tv_vip_num1.setVisibility(View.GONE);
                                rl_header_bg.setBackgroundColor(Color.WHITE);
                                break;
                            case 2:
                                //有会员
                                iv_image_vip.setVisibility(View.VISIBLE);
                                iv_image_vip.setImageResource(R.mipmap.tianhuiyuan_mine);
                                rl_header_bg.setBackgroundColor(Color.parseColor("#ED7DE9"));

                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setBackgroundResource(R.drawable.shape_tianhuiyuan_bg);
                                tv_vip_num1.setText("两天会员");
                                break;
                            case 3:
                                //有会员
                                iv_image_vip.setVisibility(View.VISIBLE);
                                iv_image_vip.setImageResource(R.mipmap.yuehuiyuanhuangguan_mine);
                                rl_header_bg.setBackgroundColor(Color.parseColor("#5ADFFC"));
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setBackgroundResource(R.drawable.shape_yuehuiyuan_bg);
                                tv_vip_num1.setText("月会员");
                                break;
                            case 4:
                                //有会员
                                iv_image_vip.setVisibility(View.VISIBLE);
                                iv_image_vip.setImageResource(R.mipmap.jihuiyuanhuangguan_mine);
                                rl_header_bg.setBackgroundColor(Color.parseColor("#E6B32D"));
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setBackgroundResource(R.drawable.shape_jihuiyuan_bg);
                                tv_vip_num1.setText("季会员");
                                break;
                            case 5:
                                //有会员
                                iv_image_vip.setVisibility(View.VISIBLE);
                                iv_image_vip.setImageResource(R.mipmap.jihuiyuanhuangguan_mine);
                                rl_header_bg.setBackgroundColor(Color.parseColor("#E6B32D"));
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setBackgroundResource(R.drawable.shape_jihuiyuan_bg);
                                tv_vip_num1.setText("半年会员");
                                break;
                            case 6:
                                //有会员
                                iv_image_vip.setVisibility(View.VISIBLE);
                                iv_image_vip.setImageResource(R.mipmap.jihuiyuanhuangguan_mine);
                                rl_header_bg.setBackgroundColor(Color.parseColor("#E6B32D"));
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setBackgroundResource(R.drawable.shape_jihuiyuan_bg);
                                tv_vip_num1.setText("年会员");
                                break;
                        }
                    }
                    break;
                case 103:
                    // Opens the local video list with request code 102; onActivityResult uploads
                    // the chosen file only when the result code is also 102.
                    startActivityForResult(new Intent(getActivity(), VideoListLoacalActivity.class), 102);
                    break;
                case 104:
                    TakeVideoActivity.jump_attesVideo(FgMine.this);
                    break;
                case 105:
                    // Reached from startVideo 500 ms after the permissions are granted.
                    showSelectVide();
                    break;

                case 1001:
                    // Posted by upLoadVideo's success step with a prepared model, so the submit
                    // request is started from the handler's thread.
                    addVideo((AddVideoModel) msg.obj);
                    break;
                // Posted 100 ms after the user confirms the first-time video tip; it runs the same
                // status switch that later taps on the video verification row run directly.
                case 109:
                    // 按视频认证状态处理
                    switch (mineInfoBean.getUserDesc().getAuthVideo()) {
                        case 0:
                            DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(),
                                    "视频正在审核，不能进行其他操作", "确定");
                            break;
                        case 1:
                            showPlayorUpload();
                            break;
                        case 2:
                            startVideo();
                            break;
                        case 3:
                            startVideo();
                            break;

                    }
                    break;
            }
        }
    };

    /**
     * Single click entry for all the listed views. Several ids lead to the same screen, and the
     * entries that need the profile show a toast and return while mineInfoBean is still null.
     */
    @OnClick({R.id.cl_date, R.id.cl_gift, R.id.cv_photo, R.id.tv_go_vido, R.id.cv_video, R.id.tv_go_pic,
            R.id.iv_head, R.id.iv_edit_ss, R.id.ll_renzheng1, R.id.ll_renzheng2, R.id.ll_renzheng3, R.id.rl_video1,
            R.id.rl_video2, R.id.rl_video3, R.id.iv_album,
            R.id.iv_album1, R.id.iv_album2, R.id.iv_dynamic1, R.id.iv_dynamic2, R.id.iv_dynamic3,
            R.id.tv_loadmore_dynamic,R.id.iv_user_setting
            ,R.id.cv_datelist,R.id.cd_money_layout,R.id.cl_vip,R.id.cl_hello,R.id.cl_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_setting:
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
            case R.id.tv_loadmore_dynamic:
                //动态
                startActivity(new Intent(getActivity(), MydynmicActivity.class));
                break;
            case R.id.iv_dynamic1:
                //动态
                startActivity(new Intent(getActivity(), MydynmicActivity.class));
                break;
            case R.id.iv_dynamic2:
                //动态
                startActivity(new Intent(getActivity(), MydynmicActivity.class));
                break;
            case R.id.iv_dynamic3:
                //动态
                startActivity(new Intent(getActivity(), MydynmicActivity.class));
                break;
            case R.id.cl_gift:
                //礼物
                startActivity(new Intent(getActivity(), GiftListActivity.class));
                break;
            case R.id.cl_date:
                // 购买约会次数
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), BuyDateNumActivity.class));
                break;
            case R.id.cl_hello:
                // 购买招呼次数，不限次数时不跳转
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // 6666 is the count the renderer shows as unlimited, so the buy screen is not
                // opened for it.
                if (mineInfoBean.getAppUserTime().getSayHelloTime() == 6666) {
                    return;
                }
                startActivity(new Intent(getActivity(), BuySayHelloNumActivity.class));
                break;
            case R.id.cl_vip:
                // 会员
                startActivity(new Intent(getActivity(), VipShopActivity.class));
                break;
            case R.id.cl_wechat:
                // 联系方式
                startActivity(new Intent(getActivity(), WXActivity.class));
                break;
            case R.id.cv_datelist:
                // 我的约会
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), MyDateActivity.class));
                break;
            case R.id.cv_photo:
                // 相册
                startActivity(new Intent(getActivity(), PicListActivity.class));
                break;

            case R.id.iv_album1:
                // 相册
                startActivity(new Intent(getActivity(), PicListActivity.class));
                break;
            case R.id.iv_album2:
                // 相册
                startActivity(new Intent(getActivity(), PicListActivity.class));
                break;

            // The whole profile bean is passed as the videolist extra; before the first profile
            // arrives it is null.
            case R.id.tv_go_vido:
                // 视频作品集
                startActivity(new Intent(getActivity(), VideoManagerActivity.class).putExtra("videolist", mineInfoBean));
                break;
            case R.id.rl_video1:
                // 视频作品集
                startActivity(new Intent(getActivity(), VideoManagerActivity.class).putExtra("videolist", mineInfoBean));
                break;
            case R.id.rl_video2:
                // 视频作品集
                startActivity(new Intent(getActivity(), VideoManagerActivity.class).putExtra("videolist", mineInfoBean));
                break;
            case R.id.rl_video3:
                // 视频作品集
                startActivity(new Intent(getActivity(), VideoManagerActivity.class).putExtra("videolist", mineInfoBean));
                break;
            case R.id.cv_video:
                // 视频作品集
                startActivity(new Intent(getActivity(), VideoManagerActivity.class).putExtra("videolist", mineInfoBean));
                break;
            case R.id.cd_money_layout:
                // 零钱包
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), MoneyPackageActivity.class));
                break;
            case R.id.tv_go_pic:
                // 相册
                startActivity(new Intent(getActivity(), PicListActivity.class));
                break;
            case R.id.iv_head:
                // 编辑头像
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), EditMyInfoActivity.class));
                break;
            case R.id.iv_edit_ss:
                // 编辑签名
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), UserSignActivity.class));
                break;
            case R.id.ll_renzheng1: {
                // 真人认证
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // Codes 0 and 1 only show a toast. Any other code, including 2 and 3, opens
                // single-photo selection with request code 200, which onActivityResult handles.
                switch (mineInfoBean.getUserDesc().getAuthRealPhoto()) {
                    case 0:
                        Utils.showToast("审核中无法操作！");
                        break;
                    case 1:
                        Utils.showToast("您已通过真人认证");
                        break;
                    default:
                        TakePhotoActivity.startActivityForSiglePhoto(getActivity(), 200, false);
                        break;
                }
            }
            break;
            case R.id.ll_renzheng2: {
                // 语音认证
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }

                // Voice status 0 blocks with a dialog, 1 offers play or replace, and 2 and 3 go
                // straight to recording; other codes do nothing.
                switch (mineInfoBean.getUserDesc().getAuthVoice()) {
                    case 0:
                        DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(),
                                "语音正在审核，不能进行其他操作", "确定");
                        break;
                    case 1:
                        showPlayorUpload_voice();
                        break;
                    case 2:
                        startRecordVoice();
                        break;
                    case 3:
                        startRecordVoice();
                        break;
                }
            }
            break;
            case R.id.ll_renzheng3: {
                // 视频认证
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // The fist_video flag shows the explanatory tip only until it has been stored. The
                // flag is written before the dialog is shown, so later taps go straight to the
                // status switch.
                if (!SharePrefenceUtils.getBoolean(getActivity(), "fist_video")) {
                    SharePrefenceUtils.putBoolean(getActivity(), "fist_video", true);
                    ViewUtils.showOneButtonDialog_video(getActivity(), true, "温馨提示", "该视频将作为您个人的宣传视频，所以建议您上传您最美/最帅时刻的视频哦！您可以对自己做一个简单的介绍,或者描述一下您期望的TA有哪些要求，审核通过后即可展示给他人观看，如果您需要更换,点击“已认证”即可修改",
                            "知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Continues through message 109 instead of running the status
                                    // switch inline, so the flow resumes from the handler.
                                    handler.sendEmptyMessageDelayed(109, 100);
                                }
                            });
                } else {
                    switch (mineInfoBean.getUserDesc().getAuthVideo()) {
                        case 0:
                            DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(),
                                    "视频正在审核，不能进行其他操作", "确定");
                            break;
                        case 1:
                            showPlayorUpload();
                            break;
                        case 2:
                            startVideo();
                            break;
                        case 3:
                            startVideo();
                            break;
                    }
                }
            }
            break;
        }
    }

    /**
     * 录制语音
     */
    private void startRecordVoice() {
        // The dialog is created once and then reused. RxPermissions emits true only when all three
        // permissions are granted, so any denial leaves the dialog unshown.
        if (recordVoiceDialog == null) {
            recordVoiceDialog = new RecordVoiceDialog();
        }
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        recordVoiceDialog.show(getFragmentManager(), RecordVoiceDialog.class.getSimpleName());
                    }
                });
    }

    //选择视频
    private void showSelectVide() {
        // The first callback fills in the dialog texts. The second routes taps: item 1 posts 103
        // to pick a stored video, item 2 posts 104 to record one, and cancel only dismisses.
        DialogUtils.getInstance().showDialogVideo((BaseActivity) getActivity(), holder -> {
            TextView tv_hint = holder.getView(R.id.tv_hint);
            TextView tv_item_1 = holder.getView(R.id.tv_item_1);
            TextView tv_item_2 = holder.getView(R.id.tv_item_2);

            tv_hint.setText("上传好看的视频会有更多人关注哦～");
            tv_hint.setTextColor(Color.parseColor("#E22B60"));
            tv_item_1.setText("上传视频");
            tv_item_2.setText("拍摄视频");

        }, (holder, view, dialog) -> {

            switch (view.getId()) {
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;
                case R.id.tv_item_1:
                    handler.sendEmptyMessage(103);
                    dialog.dismiss();
                    break;
                case R.id.tv_item_2:
                    handler.sendEmptyMessage(104);
                    dialog.dismiss();
                    break;


            }
        });
    }

    //显示上传/播放
    private void showPlayorUpload() {
        // Position 0 plays the profile's current video. Position 1 restarts the permission and
        // upload flow through startVideo.
        ViewUtils.alertplayorupload(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        // 播放视频
                        PlayVideoActivity.jump(getActivity(), mineInfoBean.getVideo());
                        break;
                    case 1:
                        // 换视频
                        startVideo();
                        break;
                }

            }
        });
    }

    /**
     * 声音认证的dialog
     */
    private void showPlayorUpload_voice() {
        // Position 0 plays the profile's voice using the cached user id. Position 1 records a new
        // voice through the same permission-gated dialog.
        ViewUtils.alertplayorupload_voice(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        // 播放
                        UserUtil.playVoice(getFragmentManager(), mineInfoBean.getVoice(),
                            (BaseActivity) getActivity(), userInfoBean.getAppUser().getId()
                        );
                        break;
                    case 1:
                        // 换音频
                        startRecordVoice();
                        break;
                }

            }
        });
    }

    /**
     * Marks the video label as uploading, then uploads the file to the VIDEO target; the chain
     * runs only once subscribe is called at the end. For each emitted file info, a signed
     * AddVideoModel is built and posted as message 1001, so addVideo runs from the handler. An
     * error only shows the failure toast.
     */
    private void upLoadVideo(String file) {
        ViewUtils.showLog("上传的视频=================" + file);
        Utils.showToast("视频已开始上传");
        tvVideo.setText("视频上传中..");
        uploadFile.upLoadFile((BaseActivity) getActivity(), file, QinNiuYunUtil.VIDEO)
                .doOnNext(uploadFileInfo -> {
                    ViewUtils.showLog("voide_key" + uploadFileInfo.getKey());
                    ViewUtils.showLog("video_bk" + uploadFileInfo.getBucket());
                    ViewUtils.showLog("video_url" + uploadFileInfo.getUrl());
                    AddVideoModel model = new AddVideoModel();
                    // The sign is the MD5 of key, user id, bucket and url concatenated in that
                    // order; the token and user id travel alongside it.
                    model.setSign(Md5Util.md5(uploadFileInfo.getKey() + userInfoBean.getAppUser().getId() + uploadFileInfo.getBucket() + uploadFileInfo.getUrl()));
                    model.setToken(userInfoBean.getAppUser().getToken());
                    model.setUserId(userInfoBean.getAppUser().getId());
                    model.setVideoBucket(uploadFileInfo.getBucket());
                    model.setVideoKey(uploadFileInfo.getKey());
                    model.setVideo(uploadFileInfo.getUrl());
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = model;
                    handler.sendMessage(message);
                }).doOnError(throwable -> Utils.showToast("上传失败")
        ).subscribe();
    }

    /**
     * Results without data are ignored. Request and result code 102 carry a local video path under
     * video_url and start its upload. Request 200 with RESULT_OK carries the chosen verification
     * photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 102 && resultCode == 102) {
                String filepath = data.getStringExtra("video_url");
                ViewUtils.showLog("filepath==>" + filepath);
                upLoadVideo(filepath);
            }
            if ((requestCode == 200) && (resultCode == Activity.RESULT_OK)) {
                // 上传真人认证照片并提交审核
                String path = TakePhotoActivity.getDataPath(data);
                // The single path is wrapped in a list for uploadImages, and an empty result list
                // returns without submitting anything.
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                UpLoadUtils.uploadImages((BaseActivity) getActivity(), QinNiuYunUtil.ICON,
                        paths, new Consumer<List<UploadFileInfo<String>>>() {
                            @Override
                            public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                                if (uploadFileInfos.size() == 0) {
                                    return;
                                }
                                UploadFileInfo info = uploadFileInfos.get(0);
                                ViewUtils.showLog("getKey==>" + info.getKey());
                                ViewUtils.showLog("getBucket==>" + info.getBucket());
                                ViewUtils.showLog("getUrl==>" + info.getUrl());
                                // Signed the same way as the video model, as MD5 of key + user id
                                // + bucket + url. On status 200 the label switches to in review
                                // locally without reloading the profile; otherwise the server's
                                // message is shown.
                                ApiRequest.subRenzheng(Md5Util.md5(
                                        info.getKey() + userInfoBean.getAppUser().getId() + info.getBucket() + info.getUrl()),
                                        userInfoBean.getAppUser().getToken(),
                                        userInfoBean.getAppUser().getId(), info.getUrl(),
                                        info.getBucket(), info.getKey(),
                                        new ApiCallBack<BaseEntity1>() {
                                            @Override
                                            public void onFailure(Throwable e) {

                                            }

                                            @Override
                                            public void onSuccess(BaseEntity1 response) {
                                                super.onSuccess(response);
                                                if (response.getStatus() == 200) {
                                                    Utils.showToast("提交成功");
                                                    tv_zhenren.setText("审核中");
                                                    tv_zhenren.setTextColor(Color.parseColor("#FF7F50"));
                                                } else {
                                                    Utils.showToast("" + response.getMsg());
                                                }
                                            }
                                        });
                            }
                        });
            }
        }
    }

    /**
     * Requests storage, audio and camera together. Only when all are granted does it post 105
     * after 500 ms, which opens the upload-or-record dialog.
     */
    private void startVideo() {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 弹窗选择上传或拍摄视频
                            handler.sendEmptyMessageDelayed(105, 500);
                        }
                    }
                });
    }

    /**
     * Builds the request envelope for getMyInfo: the sign is the MD5 of the user id alone, plus
     * the token and id. It reads userInfoBean, so it needs a cached user.
     */
    private BaseModel getModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        return baseModel;
    }

    // 获取自己的信息
    private void getMyInfo(boolean isShow) {
        // Does nothing without a cached app user. isShow controls only the progress dialog, while
        // onComplete dismisses the dialog and ends refresh and load-more either way.
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            if (isShow) {
                ViewUtils.showprogress(getActivity(), "个人数据更新中...");
            }
            ApiRequest.getMyInfo(getModel(), new ApiCallBack() {
                @Override
                public void onFailure(Throwable e) {
                    ViewUtils.showLog("error==>" + e.getMessage());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ViewUtils.showLog("getMyInfoerror==>" + e.getMessage());
                }

                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    // The untyped response is cast to the profile envelope. Status 200 posts the
                    // data as message 100 after 200 ms; any other status logs the code and toasts
                    // the server message.
                    BaseEntity1<MineInfoBean> baseEntity = (BaseEntity1<MineInfoBean>) response;
                    ViewUtils.showLog("time==>" + baseEntity.getTimestamps());
                    if (baseEntity != null && baseEntity.getStatus() == 200) {
                        Message message = new Message();
                        message.obj = baseEntity.getData();
                        message.what = 100;
                        handler.sendMessageDelayed(message, 200);
                    } else {
                        ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                        Utils.showToast(getActivity(), baseEntity.getMsg() + "");
                    }
                }

                // Also reached after silent resume refreshes, so a pull-to-refresh that is still
                // running is stopped here as well.
                @Override
                public void onComplete() {
                    super.onComplete();
                    ViewUtils.dismissdialog();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            });

        }
    }

    // 更新零钱包余额
    private void getBalance() {
        // Skipped for sex 1, matching the wallet card hidden in initView. On status 200, a null
        // bean or null money shows 0元, and otherwise the money value followed by 元; other statuses
        // leave the label as it was.
        if (userInfoBean.getAppUser().getSex() == 1) {
            return;
        }
        ApiRequest.getBalance(Md5Util.md5(userInfoBean.getAppUser().getId()),
                userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(),
                new ApiCallBack<BaseEntity1<PriceBean>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        ViewUtils.showLog("error==>" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity1<PriceBean> response) {
                        super.onSuccess(response);
                        if (response.getStatus() == 200) {
                            PriceBean bean = response.getData();
                            if (bean != null && bean.getMoney() != null) {
                                tvMineMoney.setText(bean.getMoney() + "元");
                            } else {
                                tvMineMoney.setText("0元");
                            }
                        }
                    }
                });
    }

    /**
     * Submits the uploaded video's model. A failure is logged and dismisses any progress dialog.
     */
    private void addVideo(AddVideoModel model) {
        ApiRequest.addUserVideo(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                ViewUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BaseEntity1<String> baseEntity = (BaseEntity1<String>) response;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Utils.showToast("视频提交成功");
                    // Sets authVideo to 0 in the local bean, so until the next profile load a tap
                    // on video verification shows the in-review dialog.
                    mineInfoBean.getUserDesc().setAuthVideo(0);
                    tvVideo.setText("审核中");
                    tvVideo.setTextColor(Color.parseColor("#FF7F50"));
                } else {
                    Utils.showToast(baseEntity.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

    // 设置动态展示
    private void setDynamicData() {
        // Loads the first image of up to three trends into the matching slots with the zhanweitu
        // placeholder. Null, empty or larger lists match no branch, and slots beyond the list size
        // are not cleared.
        if (mineInfoBean.getTrends() != null && mineInfoBean.getTrends().size() > 0) {
            switch (mineInfoBean.getTrends().size()) {
                case 1:
                    LoadImage.getInstance().load(getActivity(), ivDynamic1, mineInfoBean.getTrends().get(0).getImage1(),
                            18, R.mipmap.zhanweitu);
                    break;
                case 2:
                    LoadImage.getInstance().load(getActivity(), ivDynamic1, mineInfoBean.getTrends().get(0).getImage1(),
                            18, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(getActivity(), ivDynamic2, mineInfoBean.getTrends().get(1).getImage1(),
                            18, R.mipmap.zhanweitu);
                    break;
                case 3:
                    LoadImage.getInstance().load(getActivity(), ivDynamic1, mineInfoBean.getTrends().get(0).getImage1(),
                            18, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(getActivity(), ivDynamic2, mineInfoBean.getTrends().get(1).getImage1(),
                            18, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(getActivity(), ivDynamic3, mineInfoBean.getTrends().get(2).getImage1(),
                            18, R.mipmap.zhanweitu);
                    break;
            }
        }
    }

    // 设置视频展示
    private void setVideoData() {
        // For one to three videos, shows that many slots and swaps the add icon for the play icon.
        // With none, every slot is hidden and the no-video hint appears. Only visibility and icons
        // change here, and four or more videos match no case.
        if (mineInfoBean.getUserVideos() != null && mineInfoBean.getUserVideos().size() > 0) {
            switch (mineInfoBean.getUserVideos().size()) {
                case 1:
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivVideo2.setVisibility(View.GONE);
                    ivVideo3.setVisibility(View.GONE);
                    ivAddVideo.setImageResource(R.drawable.play_small_icons);
                    tvIsNovideo.setVisibility(View.GONE);
                    break;
                case 2:
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivVideo2.setVisibility(View.VISIBLE);
                    ivVideo3.setVisibility(View.GONE);
                    ivAddVideo.setImageResource(R.drawable.play_small_icons);
                    tvIsNovideo.setVisibility(View.GONE);
                    break;
                case 3:
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivVideo2.setVisibility(View.VISIBLE);
                    ivVideo3.setVisibility(View.VISIBLE);
                    ivAddVideo.setImageResource(R.drawable.play_small_icons);
                    tvIsNovideo.setVisibility(View.GONE);
                    break;
            }
        } else {
            ivVideo1.setVisibility(View.GONE);
            ivVideo2.setVisibility(View.GONE);
            ivVideo3.setVisibility(View.GONE);
            ivAddVideo.setImageResource(R.drawable.wihte_add_icon);
            tvIsNovideo.setVisibility(View.VISIBLE);
        }
    }

    // 设置相册展示
    private void setPicData() {
        // Slot 1 gets the first photo. Slot 2 gets the second photo, or the touming image when
        // there is only one. With no albums, slot 1 shows the no-photos drawable and slot 2 is
        // left untouched.
        if (mineInfoBean.getAlbums() != null && mineInfoBean.getAlbums().size() > 0) {
            ViewUtils.showLog("not null pic");
            if (mineInfoBean.getAlbums().size() > 0) {
                LoadImage.getInstance().load(getActivity(), ivAlbum1, mineInfoBean.getAlbums().get(0).getPhoto(),
                        18, R.mipmap.zhanweitu);
            }
            if (mineInfoBean.getAlbums().size() > 1) {
                LoadImage.getInstance().load(getActivity(), ivAlbum2, mineInfoBean.getAlbums().get(1).getPhoto(),
                        18, R.mipmap.zhanweitu);
            } else {
                ivAlbum2.setImageResource(R.mipmap.touming);
            }
        } else {
            ivAlbum1.setImageResource(R.drawable.fangwen_no_photos);
        }

    }


    // 提示是否要成为会员的dialog
    private void isNoVip(int typt, String title, String content) {
        // Shows the become-VIP dialog with the given type, title and content. Confirm opens
        // VipShopActivity and then dismisses; close only dismisses.
        DialogUtils.getInstance().showBecomeVip((BaseActivity) getActivity(), typt, title, content, (holder, view, dialog) -> {
            switch (view.getId()) {
                case R.id.btn_dialog_sure:
                    // 前往开通
                    startActivity(new Intent(getActivity(), VipShopActivity.class));
                    dialog.dismiss();
                    break;
                case R.id.iv_dialog_close:
                    // 忽略
                    dialog.dismiss();
                    break;
            }
        });
    }


    //  获取最新约会
    private void getDateList() {

        // Requests the user's dates with type "1", using the same MD5-of-id sign as getModel, and
        // shows only the first entry.
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setType("1");
        ApiRequest.getdateMine(baseModel, new ApiCallBack<BaseEntity1<List<DateInfo>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("getdate err ==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<DateInfo>> response) {
                super.onSuccess(response);
                // A null response, a non-200 status or null data changes nothing. An empty list
                // swaps to the no-date layout.
                if (response != null && response.getStatus() == 200 && response.getData() != null) {
                    if (response.getData().size() > 0) {

                        rlMineDateLayout.setVisibility(View.VISIBLE);
                        llNodateData.setVisibility(View.GONE);
                        // The icon comes from Utils.getDateIcon for the entry's type, and the same
                        // type text is shown as the name.
                        ivDateTypeIcon.setImageResource(Utils.getDateIcon(response.getData().get(0).getType()).getIcon_bg());
                        tvDateTypeName.setText(response.getData().get(0).getType());
                        if (TextUtils.isEmpty(response.getData().get(0).getPlace())) {
                            tvDateAdress.setText("待定");
                        } else {
                            tvDateAdress.setText(response.getData().get(0).getPlace());
                        }
                        // outTime is a numeric string read with Long.parseLong and formatted by
                        // TimeUtil, with 前 appended; a non-numeric value throws
                        // NumberFormatException inside this callback.
                        tvDateEndTime.setText(TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(response.getData().get(0).getOutTime())) + "前");

                    } else {
                        rlMineDateLayout.setVisibility(View.GONE);
                        llNodateData.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
