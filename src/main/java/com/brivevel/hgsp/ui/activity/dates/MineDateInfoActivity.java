/*
 * Shows the detail of a date that the signed-in user has enrolled in, beside that user's own
 * profile card, and lets them cancel the enrollment, chat with the poster or send a greeting.
 * initEvent reads the date id from the intent, fills the user's own card from the cached profile,
 * then calls getInfo. getInfo's network callback posts the DateInfo to handler, so setContent runs
 * on the main thread. setContent fills the poster's views and enrollment state, stores the
 * poster's id, name, sex, photos and enrollment id in fields, and ends by calling chceHelloSetTxt.
 * That call's answer sets stata, which onViewClicked reads, together with isCancel, to decide what
 * the single action button does.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.AppUserTime;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.ui.activity.user.OtherPicListActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.SayHelloUtil;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.mylibrary.image.LoadImage;

public class MineDateInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_vip_state)
    ImageView ivVipState;
    @BindView(R.id.tv_vip_state_value)
    TextView tvVipStateValue;
    @BindView(R.id.tv_age_boy)
    TextView tvAgeBoy;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_date_start_time)
    TextView tvDateStartTime;
    @BindView(R.id.tv_date_adress)
    TextView tvDateAdress;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.tv_date_type_name)
    TextView tvDateTypeName;
    @BindView(R.id.tv_date_end_time)
    TextView tvDateEndTime;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_my_header)
    ImageView ivMyHeader;
    @BindView(R.id.iv_myvip_state)
    ImageView ivMyvipState;
    @BindView(R.id.tv_vip_mystate_value)
    TextView tvVipMystateValue;
    @BindView(R.id.tv_myage_boy)
    TextView tvMyageBoy;
    @BindView(R.id.tv_myage)
    TextView tvMyage;
    @BindView(R.id.tv_mydate_start_time)
    TextView tvMydateStartTime;
    @BindView(R.id.iv_dis_myicon)
    ImageView ivDisMyicon;
    @BindView(R.id.iv_dis_icon)
    ImageView ivDisIcon;
    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;
    @BindView(R.id.tv_myName)
    TextView tvMyName;
    @BindView(R.id.tv_date_stata)
    TextView tvDateStata;
    @BindView(R.id.btn_juejue)
    Button btnJuejue;
    @BindView(R.id.btn_tongyi)
    Button btnTongyi;
    @BindView(R.id.iv_icons)
    ImageView ivIcons;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.card_header_tag)
    CardView cardHeaderTag;
    @BindView(R.id.card_header_tag1)
    CardView cardHeaderTag1;
    @BindView(R.id.rl_date_tag)
    RelativeLayout rlDateTag;
    @BindView(R.id.cd_pic1)
    CardView cdPic1;
    @BindView(R.id.cd_pic2)
    CardView cdPic2;
    @BindView(R.id.cd_pic3)
    CardView cdPic3;
    @BindView(R.id.card_piclayout)
    LinearLayout cardPiclayout;


    /**
     * Set from the "dateid" extra in initEvent. It is sent in the detail request and is also part
     * of that request's MD5 sign.
     */
    private String dateid = "";
    private UserInfoBean userInfoBean;
    /**
     * Status code from the latest checkHello answer, with 0 meaning no answer yet. On the action
     * button, 200 opens chat, 407 and 408 show blocking dialogs, and any other non-zero value
     * starts the greeting flow.
     */
    private int stata = 0;
    /**
     * Poster's user id. It stays empty until setContent runs, and is used for chat, the profile
     * page, the picture list and the relationship check.
     */
    private String targeId = "";
    private String targeName = "";
    private String dateName;
    /**
     * Holds 2 until setContent copies the poster's sex. It is only passed on to the picture list
     * screen.
     */
    private int targeSex = 2;
    /**
     * Replaced on each onResume when the times request answers with status 200.
     */
    private AppUserTime timeBean;
    /**
     * Id of the first entry in the user's enrollment list for this date. It stays null when there
     * is no enrollment, and it is the id sent when cancelling.
     */
    private String enrollId;
    /**
     * The three photo URLs are kept so that tapping a thumbnail can pass the matching URL to
     * BigImageActivity.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    /**
     * Set to true only when the first enrollment's state is 0. While true, the action button
     * cancels instead of chatting, and a successful cancel sets it back to false.
     */
    private boolean isCancel = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydateinfo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvTab.setText("TA的约会");
    }


    /**
     * The key "dateid" must match the one read in initEvent. A caller that skips this method and
     * starts the activity some other way must supply the extra itself.
     */
    public static void Jump(Context context, String id) {
        Intent intent = new Intent(context, MineDateInfoActivity.class);
        intent.putExtra("dateid", id);
        context.startActivity(intent);
    }


    @Override
    protected void initEvent() {
        dateid = getIntent().getStringExtra("dateid");
        // Read before getInfo because both requests made by this screen take their user id, token
        // and sign from this cached profile.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        LoadImage.getInstance().load(this, ivMyHeader, userInfoBean.getAppUser().getUserheads());
        tvMyName.setText(userInfoBean.getAppUser().getNick());
        // Sex value 1 uses the tvMyageBoy view and every other value uses tvMyage, so exactly one
        // of the two age views is shown.
        if (userInfoBean.getAppUser().getSex() == 1) {
            tvMyageBoy.setText(userInfoBean.getAppUser().getAge() + "");
            tvMyageBoy.setVisibility(View.VISIBLE);
            tvMyage.setVisibility(View.GONE);
        } else {
            tvMyage.setText(userInfoBean.getAppUser().getAge() + "");
            tvMyageBoy.setVisibility(View.GONE);
            tvMyage.setVisibility(View.VISIBLE);
        }
        // VIP states 2 to 6 each set a badge, label and colour. States 4, 5 and 6 share the same
        // badge and colour and differ only in the label. Any other value leaves both views as the
        // layout defines them.
        switch (userInfoBean.getAppUser().getVipState()) {
            case 2:
                setItemImageResid(ivMyvipState, R.mipmap.vip_tianhuiyuan);
                setItemText(tvVipMystateValue, "天");
                tvVipMystateValue.setTextColor(Color.parseColor("#ED7DE9"));

                break;
            case 3:
                setItemImageResid(ivMyvipState, R.mipmap.vip_yuehuiyuan);
                setItemText(tvVipMystateValue, "月");
                tvVipMystateValue.setTextColor(Color.parseColor("#5ADFFC"));
                break;
            case 4:
                setItemImageResid(ivMyvipState, R.mipmap.vip_jihuiyuan);
                setItemText(tvVipMystateValue, "季");
                tvVipMystateValue.setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 5:
                setItemImageResid(ivMyvipState, R.mipmap.vip_jihuiyuan);
                setItemText(tvVipMystateValue, "半年");
                tvVipMystateValue.setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 6:
                setItemImageResid(ivMyvipState, R.mipmap.vip_jihuiyuan);
                setItemText(tvVipMystateValue, "年");
                tvVipMystateValue.setTextColor(Color.parseColor("#E6B32D"));
                break;
        }
        // Runs last so the user's own card is already filled before the poster's details arrive.
        getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched each time the screen returns to the foreground. Only a status of 200 replaces
        // timeBean, errors are only logged, and onFailure does nothing.
        UserUtil.getInstance().getUsertimes(new ApiCallBack<BaseEntity1<AppUserTime>>() {
            @Override
            public void onSuccess(BaseEntity1<AppUserTime> baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1.getStatus() == 200) {
                    timeBean = baseEntity1.getData();
                    ViewUtils.showLog("userTimes==>" + baseEntity1.getData().toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("times==>" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }


    /**
     * One handler serves back, the action button, the poster's avatar, the three thumbnails and
     * the picture list entry, switching on the tapped view's id.
     */
    @OnClick({R.id.iv_back, R.id.btn_tongyi, R.id.btn_juejue, R.id.iv_user_header, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3,R.id.iv_go_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_tongyi:
                // stata stays 0 until checkHello answers, and that call starts only after the date
                // detail has been rendered, so a tap before both requests finish is turned away
                // here, and a failed check is asked again.
                if (stata == 0) {
                    showToast("未获取到与该用户的关系，请稍后再试...");
                    if (!TextUtils.isEmpty(targeId)) {
                        chceHelloSetTxt(targeId);
                    }
                    return;
                }
                // This check comes after the stata guard but before the stata switch. So while an
                // enrollment is pending, a tap cancels it once any relationship answer has
                // arrived, whatever that answer was. On status 200 the button is hidden and the
                // state text is updated. Any other status shows the server message, and onFailure
                // is silent.
                if(isCancel){
                    MyDateUtils.quxiaoDate(enrollId, new ApiCallBack<BaseEntity1>() {
                        @Override
                        public void onSuccess(BaseEntity1 baseEntity1) {
                            super.onSuccess(baseEntity1);
                            if(baseEntity1.getStatus()==200){
                                isCancel = false;
                                showToast("取消成功");
                                btnTongyi.setVisibility(View.GONE);
                                tvDateStata.setText("你已取消了报名");
                            }else {
                                showToast(""+baseEntity1.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });
                    return;
                }
                // Example: checkHello answered 408, so this tap shows the "you were blocked"
                // dialog instead of opening chat. Chat from this branch opens with mode "0" and an
                // empty text.
                if (stata == 200) {
                    ChartActivity.jump(this, targeId, targeName, "0", "");
                }  else if (stata == 407) {
                    DialogUtils.getInstance().showDialogOneButton(this, "对方已被您拉黑，若想继续了解请到好友-黑名单中移除", "知道了");
                } else if (stata == 408) {
                    DialogUtils.getInstance().showDialogOneButton(this, "您已被对方拉黑了,无法继续沟通哦", "知道了");
                } else {
                    // The user picks or writes a greeting in SayHelloUtil, and the listener then
                    // sends it for targeId. The handler passed in has a 10010 case that opens chat
                    // in mode "3", using the message object as text.
                    SayHelloUtil sayHelloUtil = new SayHelloUtil(this, true);
                    sayHelloUtil.setJumpChartListhener(s -> {
                        sayHelloUtil.sayHellToserver(handler, targeId, s, targeName);
                    });

                }
                break;

            case R.id.iv_user_header:
                // Before setContent has run, targeId is still "", so the profile screen gets an
                // empty id.
                startActivity(new Intent(this, OtherInfoActivity.class).putExtra("targeId", targeId));
                break;
            case R.id.iv_pic1:
                // Each pic field is null until setContent has filled its slot.
                BigImageActivity.jump(this, pic1, ivPic1);
                break;
            case R.id.iv_pic2:
                BigImageActivity.jump(this, pic2, ivPic2);
                break;
            case R.id.iv_pic3:
                BigImageActivity.jump(this, pic3, ivPic3);
                break;
            case R.id.iv_go_pic:
                // targeSex is still its default of 2 if the detail has not loaded yet.
                OtherPicListActivity.Jaump(MineDateInfoActivity.this, targeId, targeName, targeSex,0);
                break;

        }
    }

    /**
     * Sends the user id, token and date id, signed with the MD5 of the user id followed by the
     * date id. For example, user "12" and date "34" give md5("1234").
     */
    private void getInfo() {
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setDateId(dateid);
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + dateid));
        ApiRequest.getMineDateInfo(model, new ApiCallBack<BaseEntity1<DateInfo>>() {
            @Override
            public void onSuccess(BaseEntity1<DateInfo> baseEntity1) {
                super.onSuccess(baseEntity1);
                // A null or non-200 response shows nothing and is not retried. stata then stays 0,
                // because chceHelloSetTxt is only reached through setContent.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    // Handing the result to handler moves the view updates onto the thread that
                    // owns handler.
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = baseEntity1.getData();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("dateinfo==>" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }

    /**
     * Created as a field while the activity is built, so it is bound to that thread's looper.
     * Message 100 carries a DateInfo to render. Message 10010 carries the greeting text for
     * opening chat.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    setContent((DateInfo) msg.obj);
                    break;
                case 10010:
                    ChartActivity.jump(MineDateInfoActivity.this, targeId, targeName, "3", (String) msg.obj);
                    break;

            }
        }
    };

    /**
     * 0:刚报名
     * 1:已同意
     * 2:被拒绝
     * 3:取消了报名
     * 4:长时间未处理
     * 5:约会已到期
     * 6：对方已删除了该条约会
     * 7：由于拉黑该约会失效
     */
    private void setContent(DateInfo data) {
        // The poster's age follows the same rule as the user's own card: sex 1 uses tvAgeBoy,
        // anything else uses tvAge.
        if (data.getSex() == 1) {
            //男
            tvAgeBoy.setText(data.getAge() + "");
            tvAgeBoy.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.GONE);
        } else {
            //女
            tvAge.setText(data.getAge() + "");
            tvAgeBoy.setVisibility(View.GONE);
            tvAge.setVisibility(View.VISIBLE);
        }
        tvUserName.setText(data.getNick());
        LoadImage.getInstance().load(this, ivUserHeader, data.getUserheads());
        // Both timestamps arrive as strings. A null or non-numeric value makes Long.parseLong
        // throw NumberFormatException while handleMessage is running.
        tvDateStartTime.setText("发布于：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(data.getCreateTime())));
        tvDateEndTime.setText(TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(data.getEndTime())) + "前");

        // A null or empty place shows the placeholder text instead.
        if (TextUtils.isEmpty(data.getPlace())) {
            tvDateAdress.setText("地址待定");
        } else {
            tvDateAdress.setText(data.getPlace());
        }
        // Nothing here hides the photo row, so an empty album leaves it as the layout defines it.
        if (data.getAlbums() != null && data.getAlbums().size() > 0) {
            cardPiclayout.setVisibility(View.VISIBLE);
        }
        if (data.getAlbums() != null && data.getAlbums().size() > 0) {
            // One, two or three photos fill that many slots. A list of four or more shows the
            // first three. Slots not filled leave their picN field null, and
            // their views are hidden.
            switch (data.getAlbums().size()) {
                case 1:
                    LoadImage.getInstance().load(this, ivPic1, data.getAlbums().get(0).getPhoto());
                    ivPic2.setVisibility(View.GONE);
                    ivPic3.setVisibility(View.GONE);
                    pic1 = data.getAlbums().get(0).getPhoto();
                    break;
                case 2:
                    LoadImage.getInstance().load(this, ivPic1, data.getAlbums().get(0).getPhoto());
                    LoadImage.getInstance().load(this, ivPic2, data.getAlbums().get(1).getPhoto());
                    ivPic3.setVisibility(View.GONE);
                    pic1 = data.getAlbums().get(0).getPhoto();
                    pic2 = data.getAlbums().get(1).getPhoto();
                    break;
                case 3:
                default:
                    LoadImage.getInstance().load(this, ivPic1, data.getAlbums().get(0).getPhoto());
                    LoadImage.getInstance().load(this, ivPic2, data.getAlbums().get(1).getPhoto());
                    LoadImage.getInstance().load(this, ivPic3, data.getAlbums().get(2).getPhoto());
                    pic1 = data.getAlbums().get(0).getPhoto();
                    pic2 = data.getAlbums().get(1).getPhoto();
                    pic3 = data.getAlbums().get(2).getPhoto();
                    ViewUtils.showLog("url1==>" + pic1);
                    ViewUtils.showLog("url2==>" + pic2);
                    ViewUtils.showLog("url3==>" + pic3);
                    break;
            }
        }
        // The same VIP mapping as the user's own card, applied to the poster's badge views.
        switch (data.getVipState()) {
            case 2:
                setItemImageResid(ivVipState, R.mipmap.vip_tianhuiyuan);
                setItemText(tvVipStateValue, "天");
                tvVipStateValue.setTextColor(Color.parseColor("#ED7DE9"));

                break;
            case 3:
                setItemImageResid(ivVipState, R.mipmap.vip_yuehuiyuan);
                setItemText(tvVipStateValue, "月");
                tvVipStateValue.setTextColor(Color.parseColor("#5ADFFC"));
                break;
            case 4:
                setItemImageResid(ivVipState, R.mipmap.vip_jihuiyuan);
                setItemText(tvVipStateValue, "季");
                tvVipStateValue.setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 5:
                setItemImageResid(ivVipState, R.mipmap.vip_jihuiyuan);
                setItemText(tvVipStateValue, "半年");
                tvVipStateValue.setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 6:
                setItemImageResid(ivVipState, R.mipmap.vip_jihuiyuan);
                setItemText(tvVipStateValue, "年");
                tvVipStateValue.setTextColor(Color.parseColor("#E6B32D"));
                break;
        }
        //根据约会名称加载相应的icon
        tvDateTypeName.setText(data.getType());
        dateName = data.getType();
        // A type not listed keeps the icon from the layout. A null type throws in this string
        // switch before targeId is set, so the relationship check never starts.
        switch (data.getType()) {
            case "电影":
                setItemImageResid(ivDateTypeIcon, R.mipmap.movie);
                break;
            case "喝一杯":
                setItemImageResid(ivDateTypeIcon, R.mipmap.glass);
                break;
            case "吃饭":
                setItemImageResid(ivDateTypeIcon, R.mipmap.eat);
                break;
            case "下午茶":
                setItemImageResid(ivDateTypeIcon, R.mipmap.afternoon_tea);
                break;
            case "运动":
                setItemImageResid(ivDateTypeIcon, R.mipmap.sports);
                break;
            case "唱歌":
                setItemImageResid(ivDateTypeIcon, R.mipmap.sing);
                break;
            case "自由行":
                setItemImageResid(ivDateTypeIcon, R.mipmap.travel);
                break;
            case "其他":
                setItemImageResid(ivDateTypeIcon, R.mipmap.xiao_no);
                break;
        }

        // These fields are set only here, and every click path that goes to the poster reads them.
        targeId = data.getUserId();

        targeName = data.getNick();
        targeSex = data.getSex();
        // Only the first enrollment is used. With none, enrollId stays null, isCancel stays false
        // and the button keeps its layout state.
        if (data.getMyEnroll() != null && data.getMyEnroll().size() > 0) {
            enrollId = data.getMyEnroll().get(0).getId();
            tvMydateStartTime.setText("报名时间：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(data.getMyEnroll().get(0).getCreateTime())));
            ViewUtils.showLog("datestata==>" + data.getMyEnroll().get(0).getState());
            // Only state 0 sets isCancel. State 3 changes the text only, and the remaining states
            // show the button with a chat or greet label. The label does not decide the action:
            // stata does, and a checkHello answer of 200 later relabels the button.
            switch (data.getMyEnroll().get(0).getState()) {
                case 0:
                    tvDateStata.setText("您已报名，等待对方回应");
                    btnTongyi.setText("取消");
                    btnTongyi.setTextColor(Color.parseColor("#FF788E"));
                    btnTongyi.setBackgroundResource(R.drawable.shape_dateinfo_quxiao);
                    btnTongyi.setVisibility(View.VISIBLE);
                    isCancel = true;
                    break;
                case 1:
                    tvDateStata.setText("对方已同意赶快联系吧！");
                    btnTongyi.setText("聊天");
                    btnTongyi.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                    btnTongyi.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvDateStata.setText("对方已拒绝,你还可以打招呼再联系TA哦！");
                    btnTongyi.setText("打招呼");
                    btnTongyi.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                    btnTongyi.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvDateStata.setText("您已取消了报名！");
                    break;
                case 4:
                    tvDateStata.setText("对方长时间未处理自动取消！");
                    btnTongyi.setText("打招呼");
                    btnTongyi.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                    btnTongyi.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    tvDateStata.setText("约会已到期，对方没有同意你的报名！");
                    btnTongyi.setText("打招呼");
                    btnTongyi.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                    btnTongyi.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    tvDateStata.setText("对方已删除了该条约会");
                    btnTongyi.setText("打招呼");
                    btnTongyi.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                    btnTongyi.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    tvDateStata.setText("由于拉黑该约会失效");
                    btnTongyi.setText("打招呼");
                    btnTongyi.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                    btnTongyi.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Called last, once targeId is known. Until this answer arrives, the stata guard in
        // onViewClicked turns taps away.
        chceHelloSetTxt(data.getUserId());

    }

    private void setItemText(TextView textView, String value) {
        textView.setText(value);
    }

    private void setItemImageResid(ImageView imageView, int resid) {
        imageView.setImageResource(resid);
    }

    /**
     * Signed with the MD5 of the user id followed by the other user's id. Every successful answer
     * overwrites stata with its status, but only 200 changes the button label.
     */
    private void chceHelloSetTxt(String otherId) {
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherId));
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setOtherId(otherId);
        ApiRequest.checkHello(model, new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity1 = (BaseEntity1) o;
                stata = baseEntity1.getStatus();
                if (baseEntity1.getStatus() == 200) {
                    btnTongyi.setText("发消息");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ViewUtils.showLog("error==>" + t.getMessage());
            }
        });
    }
}
