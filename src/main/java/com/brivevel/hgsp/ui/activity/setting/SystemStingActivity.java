/*
 * Settings screen with six switches. Four are stored only as "open" or "close" preference strings,
 * a hide switch is tied to the user info and a server request, and a WeChat switch is set from the
 * user's wechat state and changed through a request. initView loads the cached user info that
 * later steps read. initEvent then makes this activity the listener of every switch before
 * restoring their states, so restoring can itself run onCheckedChanged. onCheckedChanged writes
 * preferences, changes the volume after a permission request, or calls setPay and sethide. Their
 * callbacks update the user info or put the switch back without retriggering the listener.
 */
package com.brivevel.hgsp.ui.activity.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.WXActivity;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.utils.AudioMngHelper;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SystemStingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Preference keys for switchBtnSetting, switchBtnZhendong, switchBtnTongzhi, switchBtnContent
     * and switchBtnYinshen, in that order. onCheckedChanged stores "open" or "close" under them.
     */
    private static final String key1="voiceseting";
    private static final String key2="zhendongseting";
    private static final String key3="tongzhiseting";
    private static final String key4="contentseting";
    private static final String key5="yinshenseting";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.switch_btn_setting)
    Switch switchBtnSetting;
    @BindView(R.id.switch_btn_zhendong)
    Switch switchBtnZhendong;
    @BindView(R.id.switch_btn_tongzhi)
    Switch switchBtnTongzhi;
    @BindView(R.id.switch_btn_content)
    Switch switchBtnContent;
    @BindView(R.id.switch_btn_yinshen)
    Switch switchBtnYinshen;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.switch_btn_wx)
    Switch switchBtnWx;
    /**
     * initEvent and the request methods read this without a null check, so initView must have
     * loaded it first. setPay and sethide write their results back into it.
     */
    private UserInfoBean userInfoBean;
    /**
     * Created in initEvent and used only by the switchBtnSetting branch to request permissions.
     */
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_systemseting;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * Sets the title and loads the user info. When getSex() returns 2, the WeChat label text is
     * replaced.
     */
    @Override
    protected void initView() {
        tvTab.setText("账号与消息");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean.getAppUser().getSex() == 2) {
            tvWx.setText("微信号允许查看并开启收费功能");
        }
    }

    /**
     * Listeners are attached before the saved states are applied, so each setChecked below that
     * changes a switch's state runs onCheckedChanged. For example, if switchBtnWx starts unchecked
     * and getWechatState() is 1, setChecked(true) calls setPay("1") and sends a request. Restoring
     * switchBtnSetting likewise starts a permission request.
     */
    @Override
    protected void initEvent() {
        rxPermissions = new RxPermissions(this);
        switchBtnContent.setOnCheckedChangeListener(SystemStingActivity.this);
        switchBtnSetting.setOnCheckedChangeListener(SystemStingActivity.this);
        switchBtnTongzhi.setOnCheckedChangeListener(SystemStingActivity.this);
        switchBtnWx.setOnCheckedChangeListener(SystemStingActivity.this);
        switchBtnYinshen.setOnCheckedChangeListener(SystemStingActivity.this);
        switchBtnZhendong.setOnCheckedChangeListener(SystemStingActivity.this);
        if (userInfoBean.getAppUser().getWechatState() == 1) {
            switchBtnWx.setChecked(true);
        } else {
            switchBtnWx.setChecked(false);
        }
        // When getHide() is 2 the hide switch is checked. If that changes its state,
        // onCheckedChanged stores key5 "open" and sends sethide("2"). Otherwise key5 is written
        // "close" directly.
        if (userInfoBean.getUserDesc().getHide() == 2) {
            switchBtnYinshen.setChecked(true);
        } else {
            SharePrefenceUtils.putString(SystemStingActivity.this,key5,"close");
        }
        // For keys 1 to 4, nothing stored leaves the switch at its layout default, and any stored
        // value other than "close" checks it.
        if(SharePrefenceUtils.getString(SystemStingActivity.this,key1)!=null){
            if(SharePrefenceUtils.getString(SystemStingActivity.this,key1).equals("close")){
                switchBtnSetting.setChecked(false);
            }else{
                switchBtnSetting.setChecked(true);
            }
        }
        if(SharePrefenceUtils.getString(SystemStingActivity.this,key2)!=null){
            if(SharePrefenceUtils.getString(SystemStingActivity.this,key2).equals("close")){
                switchBtnZhendong.setChecked(false);
            }else{
                switchBtnZhendong.setChecked(true);
            }
        }
        if(SharePrefenceUtils.getString(SystemStingActivity.this,key3)!=null){
            if(SharePrefenceUtils.getString(SystemStingActivity.this,key3).equals("close")){
                switchBtnTongzhi.setChecked(false);
            }else{
                switchBtnTongzhi.setChecked(true);
            }
        }
        if(SharePrefenceUtils.getString(SystemStingActivity.this,key4)!=null){
            if(SharePrefenceUtils.getString(SystemStingActivity.this,key4).equals("close")){
                switchBtnContent.setChecked(false);
            }else{
                switchBtnContent.setChecked(true);
            }
        }
        // Unlike keys 1 to 4, the hide switch defaults to off, and only a stored "open" turns it
        // on. key5 is synced from the server's hide value above, so this block keeps that value.
        if(SharePrefenceUtils.getString(SystemStingActivity.this,key5)!=null){
            if(SharePrefenceUtils.getString(SystemStingActivity.this,key5).equals("open")){
                switchBtnYinshen.setChecked(true);
            }else{
                switchBtnYinshen.setChecked(false);
            }
        }else{
            switchBtnYinshen.setChecked(false);
        }

    }

    /**
     * Bound only to iv_back; the binding calls this without the clicked view.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Runs for user taps and for every programmatic setChecked that changes state while this
     * activity is the listener. It dispatches on the switch id and ignores ids not listed.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_btn_setting:
                if (isChecked) {
                    // key1 is written before the permission result arrives, so a denial leaves the
                    // new preference saved while the volume stays unchanged.
                    SharePrefenceUtils.putString(SystemStingActivity.this,key1,"open");
                    try {
                        // The request emits true only when all three permissions are granted. Only
                        // then is the volume set, to 50 percent when turning on or 0 when turning
                        // off.
                        rxPermissions
                                .request(Manifest.permission.ACCESS_NOTIFICATION_POLICY,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_PHONE_STATE)
                                .subscribe(b -> {
                                    if (b) {

                                        silentSwitchOn();
                                    } else {

                                        showToast("请打开权限才能使用哦");
                                    }
                                });
                    }catch (Exception e){
                        // Only an exception thrown while the request is being set up lands here.
                        // The grant result itself arrives later in the subscribe callback.
                        showToast("当前手机不支持，请手动关闭声音即可");
                    }
                } else {
                    SharePrefenceUtils.putString(SystemStingActivity.this,key1,"close");
                    try {
                        rxPermissions
                                .request(Manifest.permission.ACCESS_NOTIFICATION_POLICY,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_PHONE_STATE)
                                .subscribe(b -> {
                                    if (b) {
                                        silentSwitchOff();
                                    } else {

                                        showToast("请打开权限才能使用哦");
                                    }
                                });
                    }catch (Exception e){
                        showToast("当前手机不支持，请手动关闭声音即可");
                    }
                }
                break;
            case R.id.switch_btn_zhendong:
                if (isChecked) {
                    SharePrefenceUtils.putString(SystemStingActivity.this,key2,"open");
                } else {
                    SharePrefenceUtils.putString(SystemStingActivity.this,key2,"close");
                }
                break;
            case R.id.switch_btn_tongzhi:
                if (isChecked) {
                    // Besides key3, the choice goes into the user info as pushOn 1 for on or 2 for
                    // off, and the user info is saved.
                    userInfoBean.getUserDesc().setPushOn(1);
                    SharePrefenceUtils.saveUserInfo(this, userInfoBean);
                    SharePrefenceUtils.putString(SystemStingActivity.this,key3,"open");
                } else {
                    userInfoBean.getUserDesc().setPushOn(2);
                    SharePrefenceUtils.saveUserInfo(this, userInfoBean);
                    SharePrefenceUtils.putString(SystemStingActivity.this,key3,"close");
                }
                break;
            case R.id.switch_btn_content:
                if (isChecked) {
                    SharePrefenceUtils.putString(SystemStingActivity.this,key4,"open");
                } else {
                    SharePrefenceUtils.putString(SystemStingActivity.this,key4,"close");
                }

                break;
            case R.id.switch_btn_yinshen:
                if (isChecked) {
                    SharePrefenceUtils.putString(SystemStingActivity.this,key5,"open");
                    // The server gets "2" to hide and "1" to show, matching the getHide() == 2
                    // check in initEvent. The preference is written before the request and is
                    // rolled back if the request cannot reach the server.
                    sethide("2");
                } else {
                    SharePrefenceUtils.putString(SystemStingActivity.this,key5,"close");
                    sethide("1");

                }
                break;
            case R.id.switch_btn_wx:
                // Turning the switch on with no WeChat number only offers to open WXActivity; no
                // request is sent.
                if (isChecked) {
                    if (TextUtils.isEmpty(userInfoBean.getAppUser().getWechatNum())) {
                        ViewUtils.showTwoButtonDialogNo(this, true, "提示", "您还没有设置微信，立即前往设置", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startNewActivity(WXActivity.class);
                            }
                        });

                    } else {
                        setPay("1");

                    }
                } else {
                    // Turning off sends setPay("0") only when the saved state is 1. Unchecking
                    // after a rejected enable, where the state stayed 0, sends nothing.
                    if (userInfoBean.getAppUser().getWechatState() == 1) {
                        setPay("0");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both volume helpers use audio type 2 and take a percentage: this one sets 50,
     * silentSwitchOff sets 0.
     */
    private void silentSwitchOn() {
        AudioMngHelper mAudioMngHelper = new AudioMngHelper(SystemStingActivity.this);
        mAudioMngHelper.setAudioType(2);
        //设置为百分比的音量
        mAudioMngHelper.setVoice100(50);
    }

    private void silentSwitchOff() {
        AudioMngHelper mAudioMngHelper = new AudioMngHelper(SystemStingActivity.this);
        mAudioMngHelper.setAudioType(2);
        //设置为百分比的音量
        mAudioMngHelper.setVoice100(0);
    }

    /**
     * Shows the become-VIP dialog with the given type and text. The sure button opens
     * VipShopActivity and dismisses, the close icon only dismisses, and other views do nothing.
     */
    private void isNoVip(int type, String title, String content) {
        DialogUtils.getInstance().showBecomeVip(SystemStingActivity.this, type,
                title, content,
                (viewHolder, view, tDialog) -> {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            Intent intent = new Intent(SystemStingActivity.this, VipShopActivity.class);

                            startActivity(intent);
                            tDialog.dismiss();
                            break;

                        case R.id.iv_dialog_close:
                            tDialog.dismiss();
                            break;
                    }
                });

    }

    /**
     * Sends the flag, "1" to enable or "0" to disable, with the MD5 of the user id, the token and
     * the id. The saved wechat state changes only on status 200.
     */
    private void setPay(String ON_or_OFF) {
        ViewUtils.showprogress(SystemStingActivity.this);
        ApiRequest.setWXPay(Md5Util.md5(userInfoBean.getAppUser().getId()),
                userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(),
                ON_or_OFF,
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 entity) {
                        super.onSuccess(entity);
                        // On status 200 the wechat state becomes 1 or 0 to match the flag, and the
                        // user info is saved.
                        if (entity != null && entity.getStatus() == 200) {
                            if (ON_or_OFF.equals("1")) {
                                userInfoBean.getAppUser().setWechatState(1);
                                SharePrefenceUtils.saveUserInfo(SystemStingActivity.this, userInfoBean);
                            } else {
                                userInfoBean.getAppUser().setWechatState(0);
                                SharePrefenceUtils.saveUserInfo(SystemStingActivity.this, userInfoBean);
                            }
                        } else {
                            // Any other result, a null entity included, shows the message and
                            // unchecks the switch with the listener attached, so onCheckedChanged
                            // runs again. That sends setPay("0") only if the saved state is 1.
                            showToast("" + (entity != null ? entity.getMsg() : ""));
                            switchBtnWx.setChecked(false);
                        }
                    }

                    // A failure restores the switch to the saved state.
                    @Override
                    public void onFailure(Throwable e) {
                        ViewUtils.dismissdialog();
                        showToast("网络异常，请稍后重试");
                        // The listener is detached during the reset so it does not send another
                        // setPay. For example, a failed enable with state 0 leaves the switch off
                        // and sends no second request.
                        switchBtnWx.setOnCheckedChangeListener(null);
                        switchBtnWx.setChecked(userInfoBean.getAppUser().getWechatState() == 1);
                        switchBtnWx.setOnCheckedChangeListener(SystemStingActivity.this);
                    }
                }
        );
    }

    /**
     * Sends hide "2" or "1" with the user's token and id. Callers store key5 before calling this.
     */
    private void sethide(String hide) {
        ViewUtils.showprogress(SystemStingActivity.this);
        ApiRequest.setHide("", userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(),
                hide,
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 entity) {
                        super.onSuccess(entity);
                        // onCheckedChanged already stored key5. Success also updates the user's
                        // hide value, since initEvent syncs key5 from it.
                        if (entity != null && entity.getStatus() == 200) {
                            userInfoBean.getUserDesc().setHide(Integer.parseInt(hide));
                        } else {
                            // A non-200 result unchecks the switch with the listener attached. If
                            // it was checked, onCheckedChanged then stores key5 "close" and sends
                            // sethide("1").
                            showToast("" + (entity != null ? entity.getMsg() : ""));
                            switchBtnYinshen.setChecked(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ViewUtils.dismissdialog();
                        showToast("网络异常，请稍后重试");
                        // The rollback reverses the failed value: hide "2" restores key5 "close"
                        // and an unchecked switch, while hide "1" restores "open" and a checked
                        // one. The listener is detached so no new request goes out.
                        boolean hidden = "2".equals(hide);
                        SharePrefenceUtils.putString(SystemStingActivity.this, key5, hidden ? "close" : "open");
                        switchBtnYinshen.setOnCheckedChangeListener(null);
                        switchBtnYinshen.setChecked(!hidden);
                        switchBtnYinshen.setOnCheckedChangeListener(SystemStingActivity.this);
                    }
                }
        );
    }
}
