/*
 * Shows one date posting, fetched by id, and lets the current user either sign up for it or open a
 * chat with its poster. initEvent reads the id from the launching intent and requests the details.
 * The success callback passes them through a Handler to setContent, which fills the views and then
 * asks the server about the relation with the poster. onResume separately refreshes the user's
 * remaining date counts. The button handler reads the fields stata, timeBean and the target ones
 * that these callbacks set, so what a tap does depends on which requests have already returned.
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
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.mylibrary.image.LoadImage;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

public class DateInfoActivity extends BaseActivity{



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_icons)
    ImageView ivIcons;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_age_boy)
    TextView tvAgeBoy;
    @BindView(R.id.card_header_tag)
    CardView cardHeaderTag;
    @BindView(R.id.tv_date_type_name)
    TextView tvDateTypeName;
    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;
    @BindView(R.id.tv_date_start_time)
    TextView tvDateStartTime;
    @BindView(R.id.iv_dis_icon)
    ImageView ivDisIcon;
    @BindView(R.id.tv_date_end_time)
    TextView tvDateEndTime;
    @BindView(R.id.tv_date_adress)
    TextView tvDateAdress;
    @BindView(R.id.iv_vip_state)
    ImageView ivVipState;
    @BindView(R.id.tv_vip_state_value)
    TextView tvVipStateValue;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.cd_pic1)
    CardView cdPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.cd_pic2)
    CardView cdPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.cd_pic3)
    CardView cdPic3;
    @BindView(R.id.card_piclayout)
    CardView cardPiclayout;
    @BindView(R.id.btn_baoming)
    Button btnBaoming;






    /**
     * Date id from the intent; stays empty until initEvent runs, and every request that needs it
     * reads this field.
     */
    private String dateid = "";
    /**
     * Date type text set by setContent; baoming turns it into the opening chat message after a
     * successful sign-up.
     */
    private String dateName;
    /**
     * Remaining date counts from onResume; null until the first successful response, and the
     * sign-up path checks for that.
     */
    private AppUserTime timeBean;
    /**
     * Last status from checkHello or baoming. 0 means no answer yet, 200 opens the chat directly,
     * and any other value leads to the sign-up path.
     */
    private int stata = 0;
    /**
     * Poster's id, name and sex, copied from the details in setContent; before that they hold
     * these defaults.
     */
    private String targeId = "";
    private String targeName = "";
    private int targeSex = 2;

    /**
     * Created with the no-argument constructor on the activity's thread, so setContent runs there.
     * Only messages with what 100 are handled, and their obj must be a DateInfo.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100){
                DateInfo dateInfo = (DateInfo) msg.obj;
                setContent(dateInfo);
            }
        }
    };

    /**
     * Logged-in user, read once in initEvent; every request built here takes its user id and token
     * from it.
     */
    private UserInfoBean userInfoBean;

    /**
     * URLs of the album photos now shown, passed to BigImageActivity on tap; a slot with no photo
     * keeps null.
     */
    private String pic1;
    private String pic2;
    private String pic3;


    @Override
    protected void initView() {
        tvTab.setText("约会详情");


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dateinfo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * Static launcher; the extra key "dateid" must match the one initEvent reads.
     */
    public static void Jump(Context context, String dateId){
        Intent intent = new Intent(context, DateInfoActivity.class);
        intent.putExtra("dateid",dateId);
        context.startActivity(intent);
    }

    @Override
    protected void initEvent() {
        // dateid and userInfoBean have to be set before getInfo, because the request is signed
        // with both.
        dateid = getIntent().getStringExtra("dateid");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        getInfo();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, for example after leaving BuyDateNumActivity, so
        // timeBean reflects the latest counts.
        super.onResume();
        UserUtil.getInstance().getUsertimes(new ApiCallBack<BaseEntity1<AppUserTime>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("times==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<AppUserTime> bean) {
                super.onSuccess(bean);
                // Only status 200 replaces timeBean; any other status or an error keeps the
                // previous value, which may still be null.
                if (bean.getStatus() == 200){
                    timeBean = bean.getData();
                    ViewUtils.showLog("userTimes==>" + bean.getData().toString());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * tv_go_pic has no matching field but still gets a click binding through its id.
     */
    @OnClick({R.id.tv_go_pic, R.id.iv_back, R.id.iv_user_header, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.btn_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_header:
                startActivity(new Intent(this, OtherInfoActivity.class).putExtra("targeId", targeId));
                break;
            case R.id.btn_baoming:
                // No relation status has arrived yet. The check is repeated only once the details
                // have supplied a poster id, and this tap does nothing else.
                if (stata == 0){
                    showToast("未获取到与该用户的关系，请稍后再试...");
                    if (!TextUtils.isEmpty(targeId)) {
                        chceHelloSetTxt(targeId);
                    }
                    return;
                }
                // Status 200 opens the chat with mode "0" and an empty message, and does no
                // sign-up.
                if (stata == 200){
                    ChartActivity.jump(this, targeId,targeName,"0","");

                }else {
                    // Users whose sex is 2 sign up right away, without any count check or
                    // confirmation; everyone else goes through the count check below.
                    if (userInfoBean.getAppUser().getSex() == 2){
                        baoming();
                    }else {
                        if (timeBean == null) {
                            showToast("未获取到约会次数，请稍后再试...");
                            return;
                        }
                        // Paid and free counts are added together, e.g. 2 paid + 1 free gives 3
                        // and the prompt "您还剩3次…". A sum of 0 or less opens the purchase dialog
                        // instead.
                        int timenum = timeBean.getDateTime() + timeBean.getFreeDateTime();
                        if (timenum > 0) {
                            DialogUtils.getInstance().showDateCall(DateInfoActivity.this, "您还剩" + (timeBean.getDateTime() + timeBean.getFreeDateTime()) + "次约会次数，确认报名当前约会吗？", new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()){
                                        case R.id.btn_dialog_sure:
                                            tDialog.dismiss();
                                            baoming();
                                            break;
                                        case R.id.iv_dialog_close:
                                            tDialog.dismiss();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }else {
                            DialogUtils.getInstance().showDialogDate(this, "您的约会次数已达上限，您还可以去购买约会次数哦！", "取消", "购买", R.mipmap.date_goumai_bg, new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    // Cancel only closes the dialog; confirm closes it and opens
                                    // the count purchase screen.
                                    switch (view.getId()){
                                        case R.id.btn_quxiao:
                                            tDialog.dismiss();
                                            break;
                                        case R.id.btn_queren:
                                            tDialog.dismiss();
                                            startNewActivity(BuyDateNumActivity.class);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic1:
                BigImageActivity.jump(this,pic1,ivPic1);
                break;
            case R.id.iv_pic2:
                BigImageActivity.jump(this,pic2,ivPic2);
                break;
            case R.id.iv_pic3:
                BigImageActivity.jump(this,pic3,ivPic3);
                break;
            case R.id.tv_go_pic:
                // Before the details arrive, this opens the album list with an empty id and sex 2.
                OtherPicListActivity.Jaump(this,targeId,targeName,targeSex,0);
                break;

        }
    }

    /**
     * Sign is the MD5 of the user id followed by the date id, e.g. user "12" and date "34" hash
     * "1234". baoming hashes the same two values in the opposite order.
     */
    private void getInfo(){
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setDateId(dateid);
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + dateid));
        ApiRequest.getDateInfo(baseModel, new ApiCallBack<BaseEntity1<DateInfo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("dateinfo==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<DateInfo> bean) {
                super.onSuccess(bean);
                // A null body or any status other than 200 is ignored, so the views keep their
                // layout defaults.
                if (bean != null){
                    if (bean.getStatus() == 200){
                        // The details reach setContent only through the Handler, as message 100.
                        Message message = new Message();
                        message.what = 100;
                        message.obj = bean.getData();
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Fills every view from the details, then records the poster and starts the relation check; it
     * runs once per successful getInfo.
     */
    private void setContent(DateInfo dateInfo){
        // Sex 1 shows the age in tvAgeBoy; any other value uses tvAge, and the other view is
        // hidden.
        if (dateInfo.getSex() == 1){
            tvAgeBoy.setText(dateInfo.getAge() + "");
            tvAgeBoy.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.GONE);
        }else {
            tvAge.setText(dateInfo.getAge() + "");
            tvAgeBoy.setVisibility(View.GONE);
            tvAge.setVisibility(View.VISIBLE);
        }

        tvUserName.setText(dateInfo.getNick());
        LoadImage.getInstance().load(this,ivUserHeader,dateInfo.getUserheads());
        // createTime and outTime are numeric timestamp strings; anything Long.parseLong cannot
        // read throws NumberFormatException here.
        tvDateStartTime.setText("发布于："+TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(dateInfo.getCreateTime())));
        tvDateEndTime.setText(TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(dateInfo.getOutTime()))+"前");

        // A null or empty place shows the placeholder "地址待定".
        if (TextUtils.isEmpty(dateInfo.getPlace())){
            tvDateAdress.setText("地址待定");
        }else {
            tvDateAdress.setText(dateInfo.getPlace());
        }

        // A null or empty album list hides the whole photo card. One or two photos hide the unused
        // image views, but their cards stay visible. Three or more show only the first three.
        if (dateInfo.getAlbums() != null ){
            if (dateInfo.getAlbums().size() > 0){
                cardPiclayout.setVisibility(View.VISIBLE);
                switch (dateInfo.getAlbums().size()){
                    case 1:
                        LoadImage.getInstance().load(this,ivPic1,dateInfo.getAlbums().get(0).getPhoto());
                        ivPic2.setVisibility(View.GONE);
                        ivPic3.setVisibility(View.GONE);
                        pic1 = dateInfo.getAlbums().get(0).getPhoto();
                        break;
                    case 2:
                        LoadImage.getInstance().load(this,ivPic1,dateInfo.getAlbums().get(0).getPhoto());
                        LoadImage.getInstance().load(this,ivPic2,dateInfo.getAlbums().get(1).getPhoto());
                        ivPic3.setVisibility(View.GONE);
                        pic1 =  dateInfo.getAlbums().get(0).getPhoto();
                        pic2 =  dateInfo.getAlbums().get(1).getPhoto();
                        break;
                    case 3:
                    default:
                        LoadImage.getInstance().load(this,ivPic1,dateInfo.getAlbums().get(0).getPhoto());
                        LoadImage.getInstance().load(this,ivPic2,dateInfo.getAlbums().get(1).getPhoto());
                        LoadImage.getInstance().load(this,ivPic3,dateInfo.getAlbums().get(2).getPhoto());
                        pic1 =  dateInfo.getAlbums().get(0).getPhoto();
                        pic2 =  dateInfo.getAlbums().get(1).getPhoto();
                        pic3 =  dateInfo.getAlbums().get(2).getPhoto();
                        ViewUtils.showLog("url1==>" + pic1);
                        ViewUtils.showLog("url2==>" + pic2);
                        ViewUtils.showLog("url3==>" + pic3);
                        break;
                }

            }else {
                cardPiclayout.setVisibility(View.GONE);
            }
        }else {
            cardPiclayout.setVisibility(View.GONE);
        }

        // VIP states 2 to 6 set a badge and label; any other value leaves the layout's default.
        // States 4, 5 and 6 share the same icon and colour and differ only in the label.
        switch (dateInfo.getVipState()){
            case 2:
                setItemImageResid(ivVipState,R.mipmap.vip_tianhuiyuan);
                setItemText(tvVipStateValue,"天");
                tvVipStateValue.setTextColor(Color.parseColor("#ED7DE9"));
                break;
            case 3:
                setItemImageResid(ivVipState,R.mipmap.vip_yuehuiyuan);
                setItemText(tvVipStateValue,"月");
                tvVipStateValue.setTextColor(Color.parseColor("#5ADFFC"));
                break;
            case 4:
                setItemImageResid(ivVipState,R.mipmap.vip_jihuiyuan);
                setItemText(tvVipStateValue,"季");
                tvVipStateValue.setTextColor(Color.parseColor("#E6B32D"));
                break;

            case 5:
                setItemImageResid(ivVipState,R.mipmap.vip_jihuiyuan);
                setItemText(tvVipStateValue,"半年");
                tvVipStateValue.setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 6:
                setItemImageResid(ivVipState,R.mipmap.vip_jihuiyuan);
                setItemText(tvVipStateValue,"年");
                tvVipStateValue.setTextColor(Color.parseColor("#E6B32D"));
                break;
        }

        tvDateTypeName.setText(dateInfo.getType());
        dateName = dateInfo.getType();
        // A switch on a String throws NullPointerException if the type is null. Unlisted types
        // keep the default icon, and "一周CP" and "其他" share one icon.
        switch (dateInfo.getType()) {
            case "吃饭":
                setItemImageResid(ivDateTypeIcon,R.mipmap.eat);
                break;
            case "一周CP":
                setItemImageResid(ivDateTypeIcon,R.mipmap.xiao_no);
                break;

            case "电影":
                setItemImageResid(ivDateTypeIcon,R.mipmap.movie);
                break;
            case "喝一杯":
                setItemImageResid(ivDateTypeIcon,R.mipmap.glass);
                break;
            case "唱歌":
                setItemImageResid(ivDateTypeIcon,R.mipmap.sing);
                break;
            case "运动":
                setItemImageResid(ivDateTypeIcon,R.mipmap.sports);
                break;
            case "自由行":
                setItemImageResid(ivDateTypeIcon,R.mipmap.travel);
                break;
            case "下午茶":
                setItemImageResid(ivDateTypeIcon,R.mipmap.afternoon_tea);
                break;
            case "其他":
                setItemImageResid(ivDateTypeIcon,R.mipmap.xiao_no);
                break;
        }
        // The poster fields are set before the relation check, so button taps made after this
        // point route to this poster.
        targeId = dateInfo.getUserId();
        targeName = dateInfo.getNick();
        targeSex = dateInfo.getSex();
        chceHelloSetTxt(dateInfo.getUserId());
    }


    private void setItemText(TextView textView, String value){
        textView.setText(value);
    }

    private void setItemImageResid(ImageView imageView, int imageResId){
        imageView.setImageResource(imageResId);
    }

    /**
     * Sign is the MD5 of the user id followed by the target id. Whatever status comes back is
     * stored in stata, so a non-200 answer moves the button to the sign-up path, while 200 swaps
     * its background to the send-message image. A failure only logs and leaves stata as it was.
     */
    private void chceHelloSetTxt(String targeId){
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()+targeId));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(targeId);
        ApiRequest.checkHello(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // The raw callback object is cast to BaseEntity1 without a type check.
                BaseEntity1 bean = (BaseEntity1) object;
                stata = bean.getStatus();
                ViewUtils.showLog("========>" + bean.getStatus());
                if (bean.getStatus() == 200){
                    btnBaoming.setBackgroundResource(R.mipmap.fasongxiaoxi);
                }

            }
        });
    }



    /**
     * Shows a progress dialog that onComplete closes. Sign is the MD5 of the date id followed by
     * the user id.
     */
    private void baoming() {
        ViewUtils.showprogress(this,"正在报名约会请稍后....");
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(dateid+userInfoBean.getAppUser().getId()));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setDateId(dateid);
        ApiRequest.baoming(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                BaseEntity1 bean = (BaseEntity1) object;
                // Storing the status means that after a 200, later taps open the chat directly
                // instead of signing up again.
                stata = bean.getStatus();
                if (bean.getStatus() == 200){
                    // Opens the chat in mode "4" with a message built from the date type saved in
                    // setContent.
                    ChartActivity.jump(DateInfoActivity.this, targeId,targeName,"4", Utils.getDateTypeMsg(dateName));
                }else {
                    // Any non-200 status shows the server's message text as a toast.
                    showToast(bean.getMsg());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }







}
