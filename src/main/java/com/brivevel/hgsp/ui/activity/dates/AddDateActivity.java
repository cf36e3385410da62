/*
 * Screen for publishing a date. The user picks a type (read back from preferences in onResume), a
 * time limit from a six-entry picker and a location from ChooseLocationActivity, then taps submit.
 * Submit checks the remaining publish count fetched in onResume. It then asks for confirmation or
 * offers BuyDateNumActivity, and fabu sends the fields to the server. The notification checkbox
 * mirrors whether notifications are enabled and is refreshed on every resume, and a first-use
 * agreement dialog keeps appearing until it is accepted.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.AppUserTime;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateItemBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.dynamic.ChooseLocationActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.GsonUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class AddDateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.cd_date_type)
    CardView cdDateType;
    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;
    @BindView(R.id.tv_date_type_name)
    TextView tvDateTypeName;
    @BindView(R.id.ll_date_type)
    LinearLayout llDateType;
    @BindView(R.id.tv_date_adress)
    TextView tvDateAdress;
    @BindView(R.id.ll_date_adress)
    LinearLayout llDateAdress;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.ll_date_time)
    LinearLayout llDateTime;
    @BindView(R.id.ll_gaozhi)
    LinearLayout llGaozhi;
    @BindView(R.id.cb_tongzhi)
    CheckBox cbTongzhi;
    @BindView(R.id.ll_tongzhi)
    LinearLayout llTongzhi;
    @BindView(R.id.tv_tongzi_text)
    TextView tvTongziText;


    private DateItemBean dateItemBean;

    private UserInfoBean userInfoBean;
    /**
     * Holds the six time-limit labels; a label's index plus one becomes timeType.
     */
    private List<String> pvOptionsedcationList;
    /**
     * Rebuilt each time the picker opens; only the latest instance is kept.
     */
    private OptionsPickerView pvOptionsAge;
    /**
     * The location fields start empty and are set together in onActivityResult; a result with no
     * data resets all of them to empty.
     */
    private String province = "";
    private String city = "";
    private String lat = "";
    private String lon = "";
    private String site = "";
    /**
     * Defaults to "1", the value that picking the first label (index 0) would set, so publishing
     * without opening the picker sends that choice.
     */
    private String timeType = "1";
    /**
     * Stays empty until a date type is read in onResume; it is sent both as the type and inside
     * the sign.
     */
    private String dateType = "";
    /**
     * Null until the first successful times request; submit treats null the same as zero
     * remaining.
     */
    private AppUserTime timeBean;

    @Override
    protected void initView() {

        tvTab.setText("发布约会");
        tvRight.setText("提交");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Only users whose sex field is 2 see the llGaozhi block.
        if (userInfoBean.getAppUser().getSex() == 2) {
            llGaozhi.setVisibility(View.VISIBLE);
        }
        // The agreement dialog appears while isfist_date is 0; accepting it stores 1, so later
        // visits skip it.
        int tag = SharePrefenceUtils.getInt(this, "isfist_date", 0);
        if (tag == 0) {
            DialogUtils.getInstance().showDialogChartPrivte(this, getString(R.string.date_messagel), new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            CheckBox checkBox = viewHolder.getView(R.id.cb_privte);
                            // If the box is unchecked, the dialog stays open and a toast is shown;
                            // only a checked box dismisses it and saves the flag.
                            if (checkBox.isChecked()) {
                                SharePrefenceUtils.putInt(AddDateActivity.this, "isfist_date", 1);
                                tDialog.dismiss();
                            } else {
                                Utils.showToast(AddDateActivity.this, "必须同意该条约才能使用哦");
                            }
                            break;

                    }
                }
            });
        }
    }

    @Override
    protected void initEvent() {
        // The observable is created and subscribed with no schedulers, so the list is built
        // synchronously here, before any click can open the time picker.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                pvOptionsedcationList = new ArrayList<>();
                pvOptionsedcationList.add("不限时间");
                pvOptionsedcationList.add("限今天");
                pvOptionsedcationList.add("三天内");
                pvOptionsedcationList.add("七天内");
                pvOptionsedcationList.add("十五天内");
                pvOptionsedcationList.add("三十天内");
                emitter.onNext("");
            }
        }).subscribe();
        // When notifications are off, a two-button dialog offers MyDateUtils.openPrimiss; the
        // cancel button gets a null listener.
        boolean isOpen = MyDateUtils.checkNotifySetting(this);
        if (!isOpen) {
            ViewUtils.showTwoButtonDialogNo(this, true, "温馨提示", "建议开启通知，您可以及时收到他人的报名消息哦！", "取消", "去开启", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyDateUtils.openPrimiss(AddDateActivity.this);
                }
            });
        } else {
            cbTongzhi.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so the checkbox reflects a setting changed outside the
        // app.
        boolean isOpen = MyDateUtils.checkNotifySetting(this);
        if (!isOpen) {
            cbTongzhi.setChecked(false);
        } else {
            cbTongzhi.setChecked(true);
        }
        // The date type is read from preferences on each resume, so a choice saved while this
        // screen was in the background appears on return; when nothing is stored, the previous
        // type stays.
        dateItemBean = SharePrefenceUtils.getDateTypeInfo(this);
        if (dateItemBean != null) {
            ivDateTypeIcon.setImageResource(dateItemBean.getIcon_bg());
            tvDateTypeName.setText("(" + dateItemBean.getName() + ")");
            tvDateTypeName.setTextColor(getResources().getColor(dateItemBean.getColor()));

            dateType = dateItemBean.getName();
        }

        // Remaining counts are fetched on each resume; until the reply arrives, timeBean keeps its
        // last value, and a non-200 status leaves it unchanged.
        UserUtil.getInstance().getUsertimes(new ApiCallBack<BaseEntity1<AppUserTime>>() {
            @Override
            public void onSuccess(BaseEntity1<AppUserTime> appUserTimeBaseEntity1) {
                super.onSuccess(appUserTimeBaseEntity1);
                if (appUserTimeBaseEntity1.getStatus() == 200) {
                    timeBean = appUserTimeBaseEntity1.getData();
                    ViewUtils.showLog("userTimes==>" + appUserTimeBaseEntity1.getData().toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("times==>" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable) {

            }


        });
    }


    @OnClick({R.id.iv_back, R.id.ll_date_type, R.id.ll_date_time, R.id.ll_date_adress, R.id.ll_tongzhi, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date_type:
                SelectDateActivity.jump(this, ivDateTypeIcon);
                break;

            case R.id.tv_right:// 提交
                // Remaining = dateTime + freeDateTime. For example, 0 and 0 give 0 and take this
                // branch, while 2 and 1 give 3, and the confirmation asks about 3 publishes.
                if (timeBean == null || (timeBean.getDateTime() + timeBean.getFreeDateTime()) <= 0) { //没有剩余约会次数
                    // Users with authVideo 1 and sex 2 publish directly, with no count left and no
                    // confirmation; everyone else is offered BuyDateNumActivity.
                    if (userInfoBean.getUserDesc().getAuthVideo() == 1 && userInfoBean.getAppUser().getSex() == 2) {
                        fabu();
                    } else {
                        DialogUtils.getInstance().showDialogDate(this, "您的免费发布约会已达上限，您还可以去购买发布次数哦！", "取消", "购买", R.mipmap.date_goumai_bg, new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                switch (view.getId()) {
                                    case R.id.btn_quxiao:
                                        tDialog.dismiss();
                                        break;
                                    case R.id.btn_queren:
                                        tDialog.dismiss();
                                        startNewActivity(BuyDateNumActivity.class);
                                        break;
                                }
                            }
                        });
                    }
                } else {
                    DialogUtils.getInstance().showDialogDate(this, "您还剩" + (timeBean.getDateTime() + timeBean.getFreeDateTime()) + "次约会次数，确认发布当前约会吗？", "取消", "发布", R.mipmap.fabu_bg, new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.btn_quxiao:
                                    tDialog.dismiss();
                                    break;
                                case R.id.btn_queren:
                                    fabu();
                                    tDialog.dismiss();
                                    break;
                            }
                        }
                    });
                }
                break;

            case R.id.ll_date_time:
                setPopView(tvDateTime, "", "约会时间", 5, pvOptionsedcationList);
                break;
            case R.id.ll_date_adress:
                ChooseLocationActivity.jump(this);
                break;

            case R.id.ll_tongzhi:
                // Tapping the row acts only when notifications are off, sending the user to turn
                // them on; when they are on, nothing happens.
                boolean isOpen = MyDateUtils.checkNotifySetting(this);

                if (isOpen) {
                } else {
                    MyDateUtils.openPrimiss(this);
                }

                break;

        }
    }

    /**
     * Builds a fresh single-column picker over datat on each call; the chosen label plus danwei is
     * written to tvValue.
     */
    private void setPopView(TextView tvValue, String danwei, String title, int num, List datat) {
        if (pvOptionsAge != null) {
            pvOptionsAge = null;
        }
        pvOptionsAge = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = (String) datat.get(options1);
                // Example: choosing index 2 (the third label) sets timeType to "3". timeType is
                // written for whatever list is passed in, not only the time list.
                timeType = (options1 + 1) + "";
                tvValue.setText(s + danwei);
            }
        })
                .setTitleText(title)
                .setCyclic(true, true, true)
                .build();
        pvOptionsAge.setPicker(datat);//一级选择器
        // Pre-selecting index 0 only positions the wheel; timeType and the label change only in
        // the select callback.
        pvOptionsAge.setSelectOptions(0);//默认选中第一项
        //显示选择器
        pvOptionsAge.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adddate;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 101 is handled; any other result keeps the current
        // location.
        if (resultCode == RESULT_OK && requestCode == 101) {

            // An OK result without data clears the address shown and all location fields.
            if (data == null) {
                tvDateAdress.setText("");
                province = "";
                city = "";
                lat = "";
                lon = "";
                site = "";

            } else {
                String poiItemStr = data.getStringExtra("poiItem");
                // The location comes back as a JSON string in the poiItem extra and is parsed back
                // into a PoiItem.
                PoiItem poiItem = GsonUtil.fromJson(poiItemStr, PoiItem.class);
                province = poiItem.getProvinceName();
                city = poiItem.getCityName();
                // Coordinates are stored as decimal strings through string concatenation.
                lat = poiItem.getLatLonPoint().getLatitude() + "";
                lon = poiItem.getLatLonPoint().getLongitude() + "";
                site = poiItem.getTitle();
                tvDateAdress.setText(poiItem.getTitle());

            }
        }
    }


    /**
     * Sends the date with token, user id, type, timeType and a place made by joining city and site
     * with no separator; for example, city "A" and site "B" give "AB".
     */
    private void fabu() {
        ViewUtils.showprogress(AddDateActivity.this, "正在发布信息，请稍后....");
        BaseModel baseModel = new BaseModel();
        baseModel.setPlace(city + site); //地点
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        // The sign is the MD5 of dateType followed by the user id; for example, type "T" and id 7
        // hash the string "T7".
        baseModel.setSign(Md5Util.md5(dateType + userInfoBean.getAppUser().getId()));
        baseModel.setTimeType(timeType);
        baseModel.setType(dateType); //约会类型
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.fabu(baseModel, new ApiCallBack<BaseEntity1>() {

            @Override
            public void onFailure(Throwable throwable) {
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                // Status 200 shows a toast and closes the screen. Status 409 opens the same buy
                // dialog that submit uses when no count remains, and any other status shows the
                // server's message.
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    showToast("发布成功");
                    finish();
                } else if (baseEntity.getStatus() == 409) {
                    DialogUtils.getInstance().showDialogDate(AddDateActivity.this, "您的免费发布约会已达上限，您还可以去购买发布次数哦！", "取消", "购买", R.mipmap.date_goumai_bg, new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.btn_quxiao:
                                    tDialog.dismiss();
                                    break;
                                case R.id.btn_queren:
                                    tDialog.dismiss();
                                    startNewActivity(BuyDateNumActivity.class);

                                    break;
                            }
                        }
                    });
                } else {
                    showToast(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Apart from the base handling, errors are only logged.
                ViewUtils.showLog("fabu_erro==>" + e.getMessage());
            }
        });
    }

}
