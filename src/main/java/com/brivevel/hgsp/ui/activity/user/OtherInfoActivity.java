/*
 * Shows another user's profile, picked by the "targeId" intent extra, and lets the signed-in user
 * follow, greet or chat, view contact details, albums, dynamics, videos, voice and dates, or
 * complain and block. initView reads targeId and sets up the title bar, then initEvent loads the
 * stored own user and starts the profile, price and date-list requests. A successful profile
 * response is stored in otherInfoBean and posted to the handler as message 120, which builds the
 * title bar and content; setContent then checks the greeting status. Click handlers, callbacks and
 * the handler share otherInfoBean, userInfoBean, newPricebean and targeId, and most click cases
 * refuse to act until otherInfoBean has loaded.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseBean;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.bean.OtherInfoBean;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.ui.activity.dates.BigImageActivity;
import com.brivevel.hgsp.ui.activity.dates.OtherDateListActivity;
import com.brivevel.hgsp.ui.activity.dynamic.OtherDynmicActivity;
import com.brivevel.hgsp.ui.activity.video.OtherVideoManagerActivity;
import com.brivevel.hgsp.ui.activity.video.PlayVideoActivity;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.PriceUtils;
import com.brivevel.hgsp.utils.SayHelloUtil;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.WXUtils;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.hgsp.view.MyTextView;
import com.brivevel.hgsp.view.WrapLayout;
import com.brivevel.mylibrary.image.LoadImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

public class OtherInfoActivity extends BaseActivity {

    @BindView(R.id.wraplayot_info)
    WrapLayout wraplayotInfo;
    @BindView(R.id.wraplayot_tag)
    WrapLayout wraplayotTag;
    @BindView(R.id.civ_header)
    MyRoundImageView civHeader;
    @BindView(R.id.iv_header_bg)
    MyRoundImageView ivHeaderBg;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_video_album)
    ImageView ivVideoAlbum;
    @BindView(R.id.tv_video_album)
    TextView tvVideoAlbum;
    @BindView(R.id.iv_album)
    ImageView ivAlbum;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_loadmore_dynamic)
    TextView tvLoadmoreDynamic;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.tv_zhenren)
    TextView tv_zhenren;
    @BindView(R.id.btn_say_hello)
    Button btnSayHello;
    @BindView(R.id.cb_follow)
    CheckBox cbFollo;
    @BindView(R.id.rl_video1)
    RelativeLayout rlVideo1;
    @BindView(R.id.rl_video2)
    RelativeLayout rlVideo2;
    @BindView(R.id.rl_video3)
    RelativeLayout rlVideo3;
    @BindView(R.id.iv_video1)
    ImageView ivVideo1;
    @BindView(R.id.iv_video2)
    ImageView ivVideo2;
    @BindView(R.id.iv_video3)
    ImageView ivVideo3;
    /**
     * Signed-in user's own info, taken from UserUtil in initEvent and again on the contact-info
     * click; its id and token feed every request sign and body, and its sex and certification
     * flags gate several clicks.
     */
    private UserInfoBean userInfoBean;
    /**
     * Price data set only by the PriceUtils callback in initEvent, so it stays null until that
     * reply arrives; the contact-info dialog and the video-unlock dialogs in handler case 103 read
     * it.
     */
    private PriceBean newPricebean;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_go_pic)
    TextView tvGoPic;
    @BindView(R.id.tv_go_vido)
    TextView tvGoVido;
    @BindView(R.id.tv_isNovideo)
    TextView tvIsNovideo;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_video_layout)
    ConstraintLayout clVideoLayout;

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_persion_sign)
    TextView tvPersionSign;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.cl_titlebar2)
    ConstraintLayout clTitleBar2;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cl_dynamic_layout)
    ConstraintLayout cl_dynamic_layout;
    @BindView(R.id.ll_check_chart)
    LinearLayout llcbChart;

    //约会
    @BindView(R.id.tv_datetitle)
    TextView tvDatetitle;
    @BindView(R.id.rl_mine_date_layout)
    RelativeLayout rlMineDateLayout;
    @BindView(R.id.tv_date_adress)
    TextView tvDateAdress;
    @BindView(R.id.tv_date_type_name)
    TextView tvDateTypeName;
    @BindView(R.id.tv_date_end_time)
    TextView tvDateEndTime;
    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;
    /**
     * Profile of the viewed user; null until getOtherInfo gets a 200 response, and replaced on
     * every pull-to-refresh. Click cases check it before use.
     */
    private OtherInfoBean otherInfoBean;
    /**
     * One dispatcher for all listed ids; the switch below picks the action by view id, and most
     * cases first check that the profile has loaded.
     */
    @OnClick({R.id.btn_look_wx,
            R.id.btn_say_hello,
            R.id.cb_follow,
            R.id.cl_dynamic_layout,
            R.id.tv_go_pic,
            R.id.tv_go_vido,
            R.id.iv_album2,
            R.id.iv_album1,
            R.id.iv_back,
            R.id.iv_right,
            R.id.iv_dynamic2,
            R.id.iv_dynamic1,
            R.id.iv_dynamic3,
            R.id.rl_video1,
            R.id.rl_video2,
            R.id.rl_video3,
            R.id.ll_renzheng2,
            R.id.ll_renzheng3,
            R.id.civ_header,
            R.id.cv_datelist
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_look_wx:
                // The profile must have arrived, because the calls below read the other user's id.
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                // Own info is reread here before the sex test: sex value 1 goes through chcekWX,
                // which asks the server about purchase and free views first; any other value opens
                // the contact dialog directly.
                userInfoBean = UserUtil.getInstance().getMyUserInfo();
                if (userInfoBean.getAppUser().getSex() == 1) {
                    chcekWX();
                } else {
                    WXUtils.showWXDialog(this, targeId, newPricebean);
                }
                break;
            case R.id.btn_say_hello:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                // Greeting is only allowed between users whose sex values differ; equal values
                // show a one-button dialog and stop.
                if (otherInfoBean.getAppUser().getSex() == userInfoBean.getAppUser().getSex()) {
                    DialogUtils.getInstance().showDialogOneButton(this, "只有异性才能聊天哦，赶快去发现你的那个TA哦", "知道了");
                    return;
                }
                BaseModel baseModel_sayHello = new BaseModel();
                // Request fields are built the same way as getVideoBaseModle: a sign over own id
                // plus the profile id, own id and token, and the other id.
                baseModel_sayHello.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherInfoBean.getAppUser().getId()));
                baseModel_sayHello.setUserId(userInfoBean.getAppUser().getId());
                baseModel_sayHello.setToken(userInfoBean.getAppUser().getToken());
                baseModel_sayHello.setOtherId(otherInfoBean.getAppUser().getId());
                // chceHello posts the server status to the handler as message 102, where the
                // status decides between opening chat, prompting a greeting or showing a block
                // notice.
                chceHello(baseModel_sayHello);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showUserOperationMenu(ivRight);
                break;
            case R.id.cb_follow:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                // The current follow state comes from getHasAttention, where 1 means followed; the
                // branch calls the opposite operation.
                if (otherInfoBean.getHasAttention() == 1) {
                    //已经关注了
                    UserUtil.cancel_follow(this, targeId, new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {
                            otherInfoBean.setHasAttention(0);
                            cbFollo.setChecked(false);
                            cbFollo.setText("关注+");
                        }

                        @Override
                        public void onError() {
                            // A CheckBox toggles itself before its click listener runs, so on
                            // error the box is set back to checked to match the unchanged follow
                            // state.
                            cbFollo.setChecked(true);
                        }

                        // onfial is handled exactly like onSucess: the state is set to not
                        // followed.
                        @Override
                        public void onfial() {
                            otherInfoBean.setHasAttention(0);
                            cbFollo.setChecked(false);
                            cbFollo.setText("关注+");
                        }
                    });
                } else {
                    //没有关注
                    UserUtil.follow(this, targeId, new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {
                            cbFollo.setChecked(true);
                            otherInfoBean.setHasAttention(1);
                            cbFollo.setText("已关注");
                        }

                        @Override
                        public void onError() {
                            // Reverts the self-toggle of the CheckBox, since the follow call did
                            // not take effect.
                            cbFollo.setChecked(false);
                        }

                        // onfial is handled like onSucess here too: the state becomes followed.
                        @Override
                        public void onfial() {
                            cbFollo.setChecked(true);
                            otherInfoBean.setHasAttention(1);
                            cbFollo.setText("已关注");
                        }
                    });
                }
                break;
            // All three dynamic thumbnails and the dynamic section open the same dynamics list
            // with the nick and targeId.
            case R.id.iv_dynamic1:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                OtherDynmicActivity.Jump(this, otherInfoBean.getAppUser().getNick(), targeId);
                break;
            case R.id.iv_dynamic2:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                OtherDynmicActivity.Jump(this, otherInfoBean.getAppUser().getNick(), targeId);
                break;
            case R.id.iv_dynamic3:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                OtherDynmicActivity.Jump(this, otherInfoBean.getAppUser().getNick(), targeId);
                break;
            case R.id.iv_album1:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                // Album list gets targeId, nick, sex and getIsPay from the profile; both album
                // thumbnails and the picture link do the same.
                OtherPicListActivity.Jaump(this, targeId, otherInfoBean.getAppUser().getNick(), otherInfoBean.getAppUser().getSex(), otherInfoBean.getIsPay());
                break;
            case R.id.iv_album2:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                OtherPicListActivity.Jaump(this, targeId, otherInfoBean.getAppUser().getNick(), otherInfoBean.getAppUser().getSex(), otherInfoBean.getIsPay());
                break;
            case R.id.tv_go_vido:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                // getVideoBaseModle needs both userInfoBean and otherInfoBean, which the guard
                // above ensures for the profile side.
                goVideoList(getVideoBaseModle());
                break;
            case R.id.tv_go_pic:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                OtherPicListActivity.Jaump(this, targeId, otherInfoBean.getAppUser().getNick(), otherInfoBean.getAppUser().getSex(), otherInfoBean.getIsPay());
                break;
            case R.id.cl_dynamic_layout:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                OtherDynmicActivity.Jump(this, otherInfoBean.getAppUser().getNick(), targeId);
                break;
            case R.id.rl_video1:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                goVideoList(getVideoBaseModle());
                break;
            case R.id.rl_video2:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                goVideoList(getVideoBaseModle());
                break;
            case R.id.rl_video3:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                goVideoList(getVideoBaseModle());
                break;
            // Voice playback needs two checks: own voice certification must equal 1, then the
            // other user's status decides, with 0 showing a pending toast, 1 fetching and playing,
            // and 2 or 3 showing a not-certified toast; other values do nothing.
            case R.id.ll_renzheng2:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                // Reads userInfoBean's own certification, not the profile's.
                if (userInfoBean.getUserDesc().getAuthVoice() != 1) {
                    DialogUtils.getInstance().showDialogOneButton(this, "只有自己语音认证通过以后才能播放别人的语音哦", "知道了");
                    return;
                }
                switch (otherInfoBean.getUserDesc().getAuthVoice()) {
                    case 0:
                        //0 审核中
                        showToast("审核中不能播放哦！");
                        break;
                    case 1:
                        //1 已认证
                        getVoiceData();
                        break;
                    case 2:
                        //2 未通过
                        showToast("对方还未语音认证哦！");
                        break;
                    case 3:
                        //3 未认证
                        showToast("对方还未语音认证哦！");
                        break;
                    default:
                        break;

                }
                break;
            // Same two-step check as the voice case, applied to video certification; status 1 on
            // both sides fetches and plays the video.
            case R.id.ll_renzheng3:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                if (userInfoBean.getUserDesc().getAuthVideo() != 1) {
                    DialogUtils.getInstance().showDialogOneButton(this, "只有自己视频认证通过以后才能观看别人的视频哦", "知道了");
                    return;
                }
                switch (otherInfoBean.getUserDesc().getAuthVideo()) {
                    case 0:
                        //0 审核中
                        showToast("审核中不能查看哦！");
                        break;
                    case 1:
                        //1 已认证
                        getVideoData();
                        break;
                    case 2:
                        //2 未通过
                        showToast("对方还未视频认证哦！");
                        break;
                    case 3:
                        //3 未认证
                        showToast("对方还未视频认证哦！");
                        break;
                    default:
                        break;

                }
                break;
            case R.id.civ_header:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                // Passes the avatar url together with the avatar view to the big-image screen.
                BigImageActivity.jump(this, otherInfoBean.getAppUser().getUserheads(), civHeader);
                break;
            case R.id.cv_datelist:
                if (otherInfoBean == null || otherInfoBean.getAppUser() == null) {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }
                // Dates are only shown for users of a different sex value; equal values show a
                // toast and stop.
                if (otherInfoBean.getAppUser().getSex() == userInfoBean.getAppUser().getSex()) {
                    showToast("只能查看异性的约会信息哦！");
                    return;
                }
                OtherDateListActivity.jump(this, targeId);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether contact details can be shown. On status 200 with isBuy equal to 2, a
     * confirmation dialog appears, whose text depends on free views left, for example 3 free views
     * left gives a message quoting 3; with 0 the text says free views are used up. Any other isBuy
     * opens the contact dialog at once. Non-200 replies and failures do nothing.
     */
    private void chcekWX() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(otherInfoBean.getAppUser().getId());
        baseModel.setMobile("2");
        ApiRequest.checkWx(baseModel, new ApiCallBack<BaseEntity1<BaseBean>>() {

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess(BaseEntity1<BaseBean> entity) {
                super.onSuccess(entity);
                if (entity.getStatus() == 200) {
                    // Message chosen from getFreeTimes: the used-up text stays unless at least one
                    // free view remains.
                    if(entity.getData().getIsBuy()==2) {
                        String msg = "您当前免费查看次数已用完是否继续查看？";
                        if (entity.getData().getFreeTimes() > 0) {
                            msg = "您当前还有" + entity.getData().getFreeTimes() + "次免费查看机会!是否查看？";
                        }
                        ViewUtils.showTwoButtonDialogNo(OtherInfoActivity.this, true, "温馨提示", msg,
                                "取消", "查看", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Only the confirm button opens the contact dialog; cancel
                                        // passes null and just closes.
                                        WXUtils.showWXDialog(OtherInfoActivity.this, targeId, newPricebean);
                                    }
                                });
                    }else {
                        WXUtils.showWXDialog(OtherInfoActivity.this, targeId, newPricebean);
                    }
                }

            }
        });
    }

    /**
     * Builds the request for the video list and the greeting check: a sign over own id plus the
     * profile id, own id, token and the other id. Both userInfoBean and otherInfoBean must be set.
     */
    private BaseModel getVideoBaseModle() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherInfoBean.getAppUser().getId()));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(otherInfoBean.getAppUser().getId());
        return baseModel;
    }

    /**
     * Id of the viewed user, read from the "targeId" extra in initView; used in signs, request
     * bodies and every jump to a related screen.
     */
    private String targeId;

    /**
     * Sign used by getOtherInfo and addBlack: MD5 of own id followed by targeId, so userInfoBean
     * must be set before it is called.
     */
    private String getSign() {
        return Md5Util.md5(userInfoBean.getAppUser().getId() + targeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otherinfo;
    }

    /**
     * Setup happens in initView and initEvent rather than in this hook.
     */
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // initEvent sends requests with targeId, so initView must run before it.
        targeId = getIntent().getStringExtra("targeId");
        ivBack.setImageResource(R.drawable.bai);
        ivBarLine.setVisibility(View.GONE);
        // Right icon opens the complain and block popup through showUserOperationMenu.
        ivRight.setImageResource(R.drawable.jubaolahei);
        // Only pull-to-refresh is used; its listener in initEvent reloads the profile.
        refreshLayout.setEnableLoadMore(false);
        tvDatetitle.setText("TA的约会");
        setAnnimor();
        // When Global.isOnline is not 1 the dynamics section is hidden.
        if(Global.isOnline()!=1) {
            cl_dynamic_layout.setVisibility(View.GONE);
        }
    }
    /**
     * Pulses the chat button container: both axes scale 1.0 to 0.8 and back over 1200 ms. Repeat
     * counts are set on each ObjectAnimator because AnimatorSet has no repeat count; setDuration
     * on the set applies to both children.
     */
    private void setAnnimor() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llcbChart,
                "scaleY", 1.0f, 0.8f, 1.0f);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(llcbChart,
                "scaleX", 1.0f, 0.8f, 1.0f);
        objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator).with(objectAnimatorX);
        animatorSet.setDuration(1200);
        animatorSet.start();
    }
    @Override
    protected void initEvent() {
        // Own user must be loaded first, because getOtherInfo, the price request and getDateList
        // all read its id and token.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        getOtherInfo();
        // Price reply is asynchronous; until it arrives newPricebean stays null.
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
            @Override
            public void getPrice(PriceBean bean) {
                newPricebean = bean;
            }
        });
        // A refresh reloads only the profile; prices and the date list are requested once here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                getOtherInfo();
            }
        });
        // Date list loads independently of the profile and fills its own section.
        getDateList();
    }
    /**
     * Makes the title bar fade in as the page scrolls. Alpha is scrollY / 430 times 255, for
     * example scrollY 215 gives 0.5 and alpha 127 after the int cast. At scrollY 0 or below the
     * bar is transparent with white icons and no bottom line; above 430 it is fully opaque white
     * with gray text and the line shown; in between the line keeps its last state.
     */
    private void setTitlelayout() {
        // Skips setup when the title view is not bound.
        if (tvTab == null) {
            return;
        }
        tvTab.setText(otherInfoBean.getAppUser().getNick());
        // Title text starts fully transparent to match the state at the top of the page.
        tvTab.setTextColor(Color.argb(0, 51, 51, 51));

        // Called on every profile load; each call replaces the previous scroll listener, so only
        // one is active.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, scrollY, i3, i4) -> {
            if (scrollY <= 0) {
                clTitleBar2.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                ivRight.setColorFilter(Color.WHITE);
                ivBack.setColorFilter(Color.WHITE);
                tvTab.setTextColor(Color.argb(0, 51, 51, 51));
                ivBarLine.setVisibility(View.GONE);
            } else if (scrollY > 0 && scrollY <= 430) {
                double scale = scrollY / 430.0;
                double alpha = (scale * 255.0);
                clTitleBar2.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                tvTab.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                ivRight.setColorFilter(Color.argb((int) alpha, 51, 51, 51));
                ivBack.setColorFilter(Color.argb((int) alpha, 51, 51, 51));
            } else {
                clTitleBar2.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                tvTab.setTextColor(Color.argb((int) 255, 51, 51, 51));
                ivRight.setColorFilter(Color.argb((int) 255, 51, 51, 51));
                ivBack.setColorFilter(Color.argb((int) 255, 51, 51, 51));
                ivBarLine.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows a popup below the given view with two entries relabeled complain and block. Complain
     * opens ComplaintActivity with targeId and the nick from otherInfoBean; block closes the popup
     * and asks for confirmation before addBlack runs.
     */
    private void showUserOperationMenu(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pop_twolayout, null);
        TextView rbAll = contentView.findViewById(R.id.rb_all);
        TextView rbMale = contentView.findViewById(R.id.rb_male);
        rbAll.setText("投诉");
        rbMale.setText("拉黑");

        // Focusable popup sized to its content.
        final PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rbAll.setOnClickListener(v -> {
            ComplaintActivity.Jump(this, targeId, otherInfoBean.getAppUser().getNick());
            popWindow.dismiss();
        });

        rbMale.setOnClickListener(v -> {
            popWindow.dismiss();
            ViewUtils.showTwoButtonDialogNo(this, true, "温馨提示", "拉黑后就无法看对方数据了哦！\n您确认要拉黑么？", "留着吧", "再见", null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addBlack();
                        }
                    });
        });

        Drawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(null));
        popWindow.setBackgroundDrawable(drawable);
        // With a background drawable set, a touch outside the popup dismisses it.
        popWindow.setOutsideTouchable(true);
        popWindow.showAsDropDown(view, 0, 0);
    }

    //添加黑名单
    final void addBlack() {
        // Blocks the viewed user: posts sign, targeId, token and own id; status 200 shows a
        // blocked toast, any other status shows the server message. onComplete ends any
        // pull-to-refresh spinner.
        ViewUtils.showprogress(this);
        ApiRequest.addblack(getSign(), targeId, userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity == null || baseEntity.getStatus() != 200) {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    showToast(baseEntity.getMsg() + "");
                } else {
                    showToast("已将该用户拉黑");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });

    }


    /**
     * Loads the profile. On status 200 the data is stored and message 120 is posted so the handler
     * builds the title bar and content; other statuses show the server message. onComplete ends
     * the refresh spinner, and the next ViewUtils.dismissdialog call comes from chceHelloSetTxt
     * once setContent has run.
     */
    private void getOtherInfo() {
        ViewUtils.showprogress(this);
        ApiRequest.getOtherInfo(getSign(), targeId, userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity == null || baseEntity.getStatus() != 200) {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    showToast(baseEntity.getMsg() + "");
                } else {
                    otherInfoBean = (OtherInfoBean) baseEntity.getData();
                    // UI work is handed to the handler instead of done inline; message 120 runs
                    // setTitlelayout and then setContent.
                    handler.sendEmptyMessage(120);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it
     * uses that thread's looper. Codes: 120 profile loaded, 102 greeting check with status in
     * arg1, 10010 greeting text in obj, 103 video-list status in arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Title bar first, then content, which in turn starts the greeting-status check.
                case 120:
                    setTitlelayout();
                    setContent();
                    break;

                // Status from chceHello: 200 opens chat with mode "0", 403 shows the greeting
                // picker, 407 and 408 show block notices, 406 opens chat with mode "5"; other
                // codes do nothing.
                case 102:
                    switch (msg.arg1) {
                        case 200:
                            //招呼已经打过，直接跳转聊天界面
                            ChartActivity.jump(OtherInfoActivity.this, otherInfoBean.getAppUser().getId(), otherInfoBean.getAppUser().getNick(), "0", "");
                            break;
                        case 403:
                            //招呼未打，请打招呼
                            SayHelloUtil sayHelloUtil = new SayHelloUtil(OtherInfoActivity.this, true);
                            // Picked text is sent together with this handler; case 10010 below is
                            // the one that reads a greeting text from msg.obj and opens chat.
                            sayHelloUtil.setJumpChartListhener((chartText) -> sayHelloUtil.sayHellToserver(handler, otherInfoBean.getAppUser().getId(), chartText, otherInfoBean.getAppUser().getNick()));
                            break;
                        case 407:
                            DialogUtils.getInstance().showDialogOneButton(OtherInfoActivity.this, "对方已被您拉黑，若想继续了解请到好友-黑名单中移除", "知道了");
                            break;
                        case 408:
                            DialogUtils.getInstance().showDialogOneButton(OtherInfoActivity.this, "您已被对方拉黑了,无法继续沟通哦", "知道了");
                            break;
                        case 406:
                            ChartActivity.jump(OtherInfoActivity.this, otherInfoBean.getAppUser().getId(), otherInfoBean.getAppUser().getNick(), "5", "");
                            break;
                        default:
                            break;
                    }
                    break;
                case 10010:
                    //招呼语打招呼
                    String interview = (String) msg.obj;
                    // Opens chat with mode "3" and the greeting text carried in msg.obj.
                    ChartActivity.jump(OtherInfoActivity.this, otherInfoBean.getAppUser().getId(), otherInfoBean.getAppUser().getNick(), "3", interview);
                    break;
                // Status from goVideoList: 200 opens the video manager with the other id, 403
                // offers to unlock the video album, other codes do nothing. Both unlock dialogs
                // read prices from newPricebean, so the price reply must have arrived.
                case 103:
                    switch (msg.arg1) {
                        case 200:
                            startActivity(new Intent(OtherInfoActivity.this, OtherVideoManagerActivity.class)
                                    .putExtra("otherID", targeId));
                            break;
                        case 403:
                            // A vip state above 1 gets the single-button offer at the VIP price;
                            // lower states get a choice between paying the normal price and
                            // upgrading.
                            if (userInfoBean.getAppUser().getVipState() > 1) {
                                DialogUtils.getInstance().showLookWx(OtherInfoActivity.this, R.mipmap.video_popover_icon,
                                        "您是VIP用户，只需" + Utils.setBalaece(newPricebean.getUserVideoVip()) + "元即可解锁TA的视频相册哦",
                                        "解锁后可永久观看TA的所有视频,快去看看TA的私密视频吧！", "立即解锁", new OnViewClickListener() {
                                            @Override
                                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                                switch (view.getId()) {
                                                    case R.id.btn_dialog_sure:
                                                        // Confirming passes the VIP video price as a string,
                                                        // with "9" and "0" as given, to showDialogType4_2
                                                        // and then closes this dialog.
                                                        DialogUtils.getInstance().showDialogType4_2(OtherInfoActivity.this,
                                                                "9", "0", newPricebean.getUserVideoVip() + "", "查看视频", "VIP用户查看视频", targeId);
                                                        tDialog.dismiss();
                                                        break;
                                                    case R.id.iv_dialog_close:
                                                        tDialog.dismiss();
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });

                            } else {
                                DialogUtils.getInstance().TowButtonDialog(OtherInfoActivity.this, R.mipmap.video_popover_icon,
                                        "普通用户解锁视频相册需" + Utils.setBalaece(newPricebean.getUserVideo()) + "元",
                                        "VIP用户解锁只需" + Utils.setBalaece(newPricebean.getUserVideoVip()) + "元,解锁后可永久观看TA的所有视频,快去看看TA的私密视频吧！", "直接支付", "升级会员", new OnViewClickListener() {
                                            @Override
                                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                                switch (view.getId()) {
                                                    // Left button pays the normal video price through
                                                    // the same call as the VIP path, with a different
                                                    // description.
                                                    case R.id.btn_dialog_left:
                                                        // 普通用户直接解锁查看视频
                                                        DialogUtils.getInstance().showDialogType4_2(OtherInfoActivity.this,
                                                                "9", "0", newPricebean.getUserVideo() + "", "查看视频", "普通用户查看视频", targeId);
                                                        tDialog.dismiss();
                                                        break;
                                                    case R.id.btn_dialog_right:
                                                        //升级会员去升级页面
                                                        startNewActivity(VipShopActivity.class);
                                                        tDialog.dismiss();
                                                        break;
                                                    case R.id.iv_dialog_close:
                                                        tDialog.dismiss();
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Rebuilds the profile view from otherInfoBean. The chip containers are cleared first so a
     * refresh does not stack duplicate chips. It fills name, signature, images, vip text, albums,
     * certification labels, follow state, the sex-based video section, info and tag chips and
     * dynamics, then checks greeting status to set the chat button.
     */
    private void setContent() {
        if (otherInfoBean == null) {
            return;
        }
        if (wraplayotInfo != null) {
            wraplayotInfo.removeAllViews();
        }
        if (wraplayotTag != null) {
            wraplayotTag.removeAllViews();
        }

        tvName.setText(otherInfoBean.getAppUser().getNick());

        // Signature is only set when non-empty; otherwise the text already shown stays.
        if (!TextUtils.isEmpty(otherInfoBean.getAppUser().getPersonalized())) {
            tvPersionSign.setText(otherInfoBean.getAppUser().getPersonalized());
        }
        // Background and avatar are loaded only when the avatar url is non-empty, though the
        // background uses getBgImg.
        if (!TextUtils.isEmpty(otherInfoBean.getAppUser().getUserheads())) {
            LoadImage.getInstance().load_otherinfo(this, ivHeaderBg, otherInfoBean.getAppUser().getBgImg());
            LoadImage.getInstance().loadCircleHeadr(this, otherInfoBean.getAppUser().getUserheads(), otherInfoBean.getAppUser().getSex(), civHeader);
        }
        tvVipNum.setText(UserUtil.getInstance().getVipStr(otherInfoBean.getAppUser().getVipState()));
        // Up to two album entries are shown: type 1 loads the photo, any other type shows the paid
        // placeholder. The second thumbnail is made visible only when a second entry exists.
        if (otherInfoBean.getAlbums() != null) {
            if (otherInfoBean.getAlbums() != null && otherInfoBean.getAlbums().size() > 0) {
                if (otherInfoBean.getAlbums().get(0).getType() == 1) {
                    LoadImage.getInstance().load(this, ivAlbum1, otherInfoBean.getAlbums().get(0).getPhoto(), 10, R.mipmap.zhanweitu);
                } else {
                    ivAlbum1.setImageResource(R.drawable.pay_pic_no_icon);
                }
            }
            if (otherInfoBean.getAlbums() != null && otherInfoBean.getAlbums().size() > 1) {
                if (otherInfoBean.getAlbums().get(1).getType() == 1) {
                    ivAlbum2.setVisibility(View.VISIBLE);
                    LoadImage.getInstance().load(this, ivAlbum2, otherInfoBean.getAlbums().get(1).getPhoto(), 10, R.mipmap.zhanweitu);
                } else {
                    ivAlbum2.setVisibility(View.VISIBLE);
                    ivAlbum2.setImageResource(R.drawable.pay_pic_no_icon);
                }
            }
        }
        //是否真人认证 0 审核中 1 已认证 2 未通过 3 未认证
        switch (otherInfoBean.getUserDesc().getAuthRealPhoto()) {
            case 0:
                //0 审核中
                tv_zhenren.setText("审核中");
                tv_zhenren.setTextColor(Color.parseColor("#FFC125"));
                break;
            case 1:
                //1 已认证
                tv_zhenren.setText("已认证");
                tv_zhenren.setTextColor(Color.parseColor("#228B22"));
                break;
            case 2:
                //2 未通过
                tv_zhenren.setText("未通过");
                tv_zhenren.setTextColor(Color.parseColor("#EE4000"));
                break;
            case 3:
                //3 未认证
                tv_zhenren.setText("未认证");
                tv_zhenren.setTextColor(Color.parseColor("#B8860B"));
                break;
            default:
                break;

        }
        //是否关注
        if (otherInfoBean.getHasAttention() == 1) {
            cbFollo.setChecked(true);
            cbFollo.setText("已关注");
        } else {
            cbFollo.setChecked(false);
            cbFollo.setText("关注+");
        }
        //是否视频认证 0 审核中 1 已认证 2 未通过 3 未认证
        switch (otherInfoBean.getUserDesc().getAuthVideo()) {
            case 0:
                //0 审核中
                tvVideo.setText("审核中");
                tvVideo.setTextColor(Color.parseColor("#FFC125"));
                break;
            case 1:
                //1 已认证
                tvVideo.setText("已认证");
                tvVideo.setTextColor(Color.parseColor("#228B22"));
                break;
            case 2:
                //2 未通过
                tvVideo.setText("未认证");
                tvVideo.setTextColor(Color.parseColor("#B8860B"));
                break;
            case 3:
                //3 未认证
                tvVideo.setText("未认证");
                tvVideo.setTextColor(Color.parseColor("#B8860B"));
                break;
            default:
                break;

        }
        //是否语音
        switch (otherInfoBean.getUserDesc().getAuthVoice()) {
            case 0:
                //0 审核中
                tvVoice.setText("审核中");
                tvVoice.setTextColor(Color.parseColor("#FFC125"));
                break;
            case 1:
                //1 已认证
                tvVoice.setText("已认证");
                tvVoice.setTextColor(Color.parseColor("#228B22"));
                break;
            case 2:
                //2 未通过
                tvVoice.setText("未认证");
                tvVoice.setTextColor(Color.parseColor("#B8860B"));
                break;
            case 3:
                //3 未认证
                tvVoice.setText("未认证");
                tvVoice.setTextColor(Color.parseColor("#B8860B"));
                break;
            default:
                break;

        }

        // Sex value 1 hides the video section and adds an age chip with one style (last argument
        // 1); any other value shows the video section, uses the other style (2) and fills the
        // videos.
        if (otherInfoBean.getAppUser().getSex() == 1) {
            clVideoLayout.setVisibility(View.GONE);
            MyTextView tvage = new MyTextView(OtherInfoActivity.this, otherInfoBean.getAppUser().getAge() + "", R.drawable.shape_sex_age_boy_bg, 4, "#ffffff", 1);
            wraplayotInfo.addView(tvage);
        } else {
            clVideoLayout.setVisibility(View.VISIBLE);
            MyTextView tvage = new MyTextView(OtherInfoActivity.this, otherInfoBean.getAppUser().getAge() + "", R.drawable.shape_sex_age_bg, 4, "#ffffff", 2);
            wraplayotInfo.addView(tvage);
            //视频
            setVideoData();
        }

        // Location chip is "province·city" and is added only when the province is not null.
        if (otherInfoBean.getAppUser().getProvince() != null) {
            setMyTextData(wraplayotInfo, otherInfoBean.getAppUser().getProvince() + "·" + otherInfoBean.getAppUser().getCity(), R.drawable.shape_violet_bg, 4, 0);
        }
        // Height and weight form one chip, each part omitted when 0: 170 and 55 give "170cm/55kg",
        // 0 and 55 give "/55kg", and both 0 give an empty string that setMyTextData skips.
        String height = "";
        if (otherInfoBean.getUserDesc().getBodyHeight() != 0) {
            height = otherInfoBean.getUserDesc().getBodyHeight() + "cm";
        }
        String weight = "";
        if (otherInfoBean.getUserDesc().getBodyWeight() != 0) {
            weight = "/" + otherInfoBean.getUserDesc().getBodyWeight() + "kg";
        }
        setMyTextData(wraplayotInfo, height + weight, R.drawable.shape_bule_bg, 4, 0);
        // Constellation and education chips are skipped by setMyTextData when empty.
        setMyTextData(wraplayotInfo, otherInfoBean.getAppUser().getConstellation(), R.drawable.shape_violet_bg, 4, 0);
        setMyTextData(wraplayotInfo, otherInfoBean.getUserDesc().getEducation(), R.drawable.shape_orange_bg, 4, 0);
        // Labels are comma-separated; "a,b" becomes two tag chips with padding 5.
        if (!TextUtils.isEmpty(otherInfoBean.getUserDesc().getLabel())) {
            String[] split = otherInfoBean.getUserDesc().getLabel().split(",");
            for (int i = 0; i < split.length; i++) {
                setMyTextData(wraplayotTag, split[i], R.drawable.shape_pink_bg, 5, 0);
            }
        }
        //动态
        if (otherInfoBean.getTrends() != null && otherInfoBean.getTrends().size() > 0) {
            switch (otherInfoBean.getTrends().size()) {
                case 3:
                    LoadImage.getInstance().load(this, ivDynamic1, otherInfoBean.getTrends().get(0).getImage1(), 10, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(this, ivDynamic2, otherInfoBean.getTrends().get(1).getImage1(), 10, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(this, ivDynamic3, otherInfoBean.getTrends().get(2).getImage1(), 10, R.mipmap.zhanweitu);
                    break;
                case 2:
                    LoadImage.getInstance().load(this, ivDynamic1, otherInfoBean.getTrends().get(0).getImage1(), 10, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(this, ivDynamic2, otherInfoBean.getTrends().get(1).getImage1(), 10, R.mipmap.zhanweitu);
                    break;
                case 1:
                    LoadImage.getInstance().load(this, ivDynamic1, otherInfoBean.getTrends().get(0).getImage1(), 10, R.mipmap.zhanweitu);
                    break;
                default:

                    break;
            }
        }
        //查询是否发打招呼信息

        BaseModel baseModel_sayHello = new BaseModel();
        baseModel_sayHello.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherInfoBean.getAppUser().getId()));
        baseModel_sayHello.setUserId(userInfoBean.getAppUser().getId());
        baseModel_sayHello.setToken(userInfoBean.getAppUser().getToken());
        baseModel_sayHello.setOtherId(otherInfoBean.getAppUser().getId());
        chceHelloSetTxt(baseModel_sayHello);
    }

    /**
     * Sets up the video section: a null or empty list hides the first video and shows the add icon
     * and the no-video text; 2 shows the first two slots, 3 shows all three; 1 or more than 3
     * leave the layout defaults.
     */
    private void setVideoData() {
        //视频数据处理
        if (otherInfoBean.getUserVideos() == null) {
            ViewUtils.showLog("111111111111111");
            ivVideo1.setVisibility(View.GONE);
            ivAddVideo.setVisibility(View.VISIBLE);
            tvIsNovideo.setVisibility(View.VISIBLE);
        } else {
            switch (otherInfoBean.getUserVideos().size()) {
                case 0:
                    ivVideo1.setVisibility(View.GONE);
                    ivAddVideo.setVisibility(View.VISIBLE);
                    tvIsNovideo.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    rlVideo1.setVisibility(View.VISIBLE);
                    rlVideo2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    rlVideo1.setVisibility(View.VISIBLE);
                    rlVideo2.setVisibility(View.VISIBLE);
                    rlVideo3.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
        }
    }


    /**
     * Adds one white-text chip to the given WrapLayout with the given background and padding,
     * passing the last argument to MyTextView unchanged; empty or null text adds nothing.
     */
    private void setMyTextData(WrapLayout wrapLayout, String str, int bg, int padding, int login) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        MyTextView tvage = new MyTextView(OtherInfoActivity.this, str, bg, padding, "#ffffff", login);
        wrapLayout.addView(tvage);
    }

    /**
     * Same greeting check as chceHello, but used only for display: status 200 turns the button
     * into send message with the message icon and changes the chat container background; other
     * statuses keep the defaults. onComplete dismisses the progress dialog.
     */
    private void chceHelloSetTxt(BaseModel baseModel_sayHello) {
        ApiRequest.checkHello(baseModel_sayHello, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;

                if (baseEntity.getStatus() == 200) {
                    //招呼已经打过，修改发送消息按钮
                    btnSayHello.setText("发消息");
                    Drawable nav_up = getResources().getDrawable(R.drawable.the_message_icon);
                    btnSayHello.setCompoundDrawables(nav_up, null, null, null);
                    llcbChart.setBackgroundResource(R.drawable.shape_violet20_bg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    /**
     * Greeting check run on click; shows progress, then forwards the server status to the handler
     * as message 102 in arg1, so the branch chosen depends only on that code.
     */
    private void chceHello(BaseModel baseModel_sayHello) {
        ViewUtils.showprogress(this);
        ApiRequest.checkHello(baseModel_sayHello, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity == null) {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    Utils.showToast(OtherInfoActivity.this, baseEntity.getMsg() + "");
                } else {
                    Message message = new Message();
                    message.arg1 = baseEntity.getStatus();
                    message.what = 102;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    /**
     * Stops with a toast when the video list is present but empty; a null list still goes on to
     * the request. The reply status is posted to the handler as message 103, where 200 opens the
     * videos and 403 offers an unlock.
     */
    private void goVideoList(BaseModel baseModel) {
        if (otherInfoBean.getUserVideos() != null && otherInfoBean.getUserVideos().size() < 1) {
            showToast("对方还没有上传视频哦！");
            return;
        }

        ViewUtils.showprogress(this);
        ApiRequest.getVideoList(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity == null) {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    Utils.showToast(OtherInfoActivity.this, baseEntity.getMsg() + "");
                } else {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    Message message = new Message();
                    message.arg1 = baseEntity.getStatus();
                    message.what = 103;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    //获取视频
    private void getVideoData() {
        // Fetches the other user's certification video with a sign over own id plus targeId; on
        // status 200 the data's string form is passed to PlayVideoActivity. Failures and other
        // statuses do nothing.
        ApiRequest.getVideo(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId),
                userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), targeId, new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseEntity1 entity) {
                        super.onSuccess(entity);
                        if (entity != null && entity.getStatus() == 200) {
                            PlayVideoActivity.jump(OtherInfoActivity.this, entity.getData().toString());
                        }
                    }

                });
    }

    /**
     * 获取语音
     */
    private void getVoiceData() {
        // Shows a progress message, then fetches the voice with the same sign as getVideoData; on
        // status 200 the data's string form is played through UserUtil.playVoice.
        ViewUtils.showprogress(this, "正在获取语音数据...");
        ApiRequest.getVoice(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId),
                userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), targeId, new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseEntity1 entity) {
                        super.onSuccess(entity);
                        if (entity != null && entity.getStatus() == 200) {
                            UserUtil.playVoice(getSupportFragmentManager(), entity.getData().toString(), OtherInfoActivity.this, targeId);
                        }
                    }

                });

    }

    /**
     * Loads the viewed user's dates. The sign here is MD5 of own id alone, unlike the other
     * requests. Only the first entry is shown: type icon, type name, place, or a to-be-decided
     * text when the place is empty, and the end time. An empty or failed reply leaves the section
     * in its layout state.
     */
    private void getDateList() {
        BaseModel dateListModel = new BaseModel();
        dateListModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        dateListModel.setToken(userInfoBean.getAppUser().getToken());
        dateListModel.setUserId(userInfoBean.getAppUser().getId());
        dateListModel.setTargetId(targeId);
        ApiRequest.getdateOther(dateListModel, new ApiCallBack<BaseEntity1<List<DateInfo>>>() {
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess(BaseEntity1<List<DateInfo>> entity) {
                super.onSuccess(entity);
                if (entity != null && entity.getStatus() == 200) {
                    //约会信息
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        rlMineDateLayout.setVisibility(View.VISIBLE);
                        ivDateTypeIcon.setImageResource(Utils.getDateIcon(entity.getData().get(0).getType()).getIcon_bg());
                        tvDateTypeName.setText(entity.getData().get(0).getType());
                        if (TextUtils.isEmpty(entity.getData().get(0).getPlace())) {
                            tvDateAdress.setText("待定");
                        } else {
                            tvDateAdress.setText(entity.getData().get(0).getPlace());
                        }
                        // outTime must be a numeric string, since Long.parseLong throws
                        // NumberFormatException otherwise; the formatted time gets a suffix
                        // meaning "before".
                        tvDateEndTime.setText(TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(entity.getData().get(0).getOutTime())) + "前");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("getdate err ==>" + e.getMessage());
            }
        });
    }
}
