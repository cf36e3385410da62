/*
 * Final registration step: the user takes a real-person photo, which is uploaded, and then the
 * account is registered and logged in. initEvent loads age, province, city and nickname saved by
 * earlier screens. onActivityResult uploads the photo and fills the three photo fields, and the
 * register button refuses to act until the photo URL is set. register sends a request built by
 * setData from those fields plus other stored keys, and on success chains into login with the same
 * stored phone and password. A successful login saves the user, clears the stored password and
 * opens the next screen. It then posts message 120 so the handler closes the earlier registration
 * screens before this one finishes.
 */
package com.brivevel.hgsp.ui.activity.user.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.ui.activity.LoginSelecteActivity;
import com.brivevel.hgsp.ui.activity.user.RegisterPayActivity;
import com.brivevel.hgsp.ui.activity.user.RegisterSelecteSexActivity;
import com.brivevel.hgsp.ui.activity.user.login.LoginCodeActivity;
import com.brivevel.hgsp.utils.BitmapUtils;
import com.brivevel.hgsp.utils.PermissionUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.brivevel.hgsp.view.MyRoundImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RegisterInfoActivity extends BaseActivity {



    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.iv_zhenren_tag)
    ImageView iv_zhenren_tag;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.iv_head_real)
    MyRoundImageView ivHeadReal;

    /**
     * Filled once in initEvent from preferences. ageStr must hold digits by the time setData runs,
     * because it is passed to Integer.parseInt.
     */
    private String nicknameStr = "";
    private String ageStr = "";
    private String provinceStr = "";
    private String cityStr = "";
    /**
     * The photo URL, key and bucket are set only by the upload callback in onActivityResult. An
     * empty URL keeps onViewClicked from registering.
     */
    private String hederRealUrl = "";
    private String hederRealKey = "";
    private String hederRealBuk = "";



    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_info;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        // These keys are written by the earlier registration screens and read here once. Later
        // edits to them are not picked up, unlike the keys setData reads through getValue on every
        // call.
        this.ageStr = SharePrefenceUtils.getString(this.getActivity(), "REGISTER_AGE");
        this.provinceStr = SharePrefenceUtils.getString(this.getActivity(), "REGISTER_PROVINCE");
        this.cityStr = SharePrefenceUtils.getString(this.getActivity(), "REGISTER_CITY");
        this.nicknameStr = SharePrefenceUtils.getString(this.getActivity(), "REGISTER_NICK");
    }


    /**
     * Builds a new request on every call, rereading most values from preferences. Integer.parseInt
     * on age and REGISTER_SEX throws NumberFormatException if either is empty or not numeric.
     * comeFrom is always 1.
     */
    private RegisterBean setData() {
        RegisterBean registerBean = new RegisterBean();
        registerBean.setAge(Integer.parseInt(this.ageStr));
        registerBean.setCheckCode(getValue("REGISTER_CODE"));
        registerBean.setCity(this.cityStr);
        registerBean.setComeFrom(1);
        registerBean.setEquipmentId(PermissionUtil.getAndroidID(this));
        registerBean.setHeadBucket(getValue("REGISTER_HEADER_BUCKET"));
        registerBean.setHeadKey(getValue("REGISTER_HEADER_KEY"));
        registerBean.setNick(this.nicknameStr);
        registerBean.setPassword(getValue("REGISTER_PASSWORD"));
        registerBean.setPhoneNum(getValue("REGISTER_PHONE"));
        registerBean.setProvince(this.provinceStr);
        registerBean.setRealPhoto(this.hederRealUrl);
        registerBean.setPhotoBucket(this.hederRealBuk);
        registerBean.setPhotoKey(this.hederRealKey);
        registerBean.setSex(Integer.parseInt(getValue("REGISTER_SEX")));
        // The sign is the MD5 of sex, nickname, age, city and check code joined in that order with
        // no separator. For example, sex "2", nick "Ann", age "25", city "X" and code "1234" hash
        // the string "2Ann25X1234".
        registerBean.setSign(Md5Util.md5(getValue("REGISTER_SEX") + this.nicknameStr + this.ageStr + this.cityStr + getValue("REGISTER_CODE")));
        registerBean.setUserHeads(getValue("REGISTER_HEADER_URL"));
        ViewUtils.showLog("111phone==>" + registerBean.getPhoneNum());
        return registerBean;
    }

    /**
     * The progress dialog opened by onViewClicked is closed here in onFailure or onComplete. Any
     * status other than 200 only toasts the server message, leaving the user on this screen to
     * retry.
     */
    private void register() {
        ApiRequest.rgister(setData(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable throwable) {
                ViewUtils.showLog("error==>" + throwable.getMessage());
                ViewUtils.dismissdialog();
                RegisterInfoActivity.this.showNoNetwork();
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseEntity1 baseResultEntity = (BaseEntity1) data;
                if (baseResultEntity == null) {
                    return;
                }
                if (baseResultEntity == null || baseResultEntity.getStatus() != 200) {
                    ViewUtils.showLog("msg===>" + baseResultEntity.getMsg() + "code==>" + baseResultEntity.getStatus());
                    RegisterInfoActivity.this.showToast("" + baseResultEntity.getMsg());
                    return;
                }
                RegisterInfoActivity.this.showToast("注册成功");
                // Only the header-photo keys are cleared at this point. The password must survive,
                // because login reads it again through setData and getSign.
                SharePrefenceUtils.putString(RegisterInfoActivity.this, "REGISTER_HEADER_URL", "");
                SharePrefenceUtils.putString(RegisterInfoActivity.this, "REGISTER_HEADER_BUCKET", "");
                SharePrefenceUtils.putString(RegisterInfoActivity.this, "REGISTER_HEADER_KEY", "");
                RegisterInfoActivity.this.login();
            }
            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    /**
     * MD5 of the password followed by the phone number, both taken from setData. For example,
     * password "abc123" and phone "13800000000" hash "abc12313800000000". Each setData call
     * reparses age and sex, so those must still be numeric here.
     */
    private String getSign() {
        return Md5Util.md5(setData().getPassword() + setData().getPhoneNum());
    }

    /**
     * Uses the device's Android ID plus the stored password and phone. It opens its own progress
     * dialog, which onFailure and onComplete close.
     */
    private void login() {
        ViewUtils.showLog("login==>");
        ViewUtils.showprogress(this, "正在构建专属主页");
        ApiRequest.login(PermissionUtil.getAndroidID(this), setData().getPassword(), setData().getPhoneNum(), getSign(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable throwable) {
                ViewUtils.showLog("error==>" + throwable.getMessage());
                ViewUtils.dismissdialog();
                RegisterInfoActivity.this.showNoNetwork();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseEntity1 baseResultEntity = (BaseEntity1) data;
                if (baseResultEntity == null) {
                    return;
                }
                if (baseResultEntity == null || baseResultEntity.getStatus() != 200) {
                    // Status 407 sends the user to LoginCodeActivity for SMS verification and
                    // returns without finishing this screen or clearing the password.
                    if (baseResultEntity.getStatus() == 407) {
                        RegisterInfoActivity.this.showToast("非常用设备登录，需要短信验证哦！");
                        RegisterInfoActivity.this.startNewActivity(LoginCodeActivity.class);
                        return;
                    }
                    ViewUtils.showLog("msg===>" + baseResultEntity.getMsg() + "code==>" + baseResultEntity.getStatus());
                    RegisterInfoActivity.this.showToast("" + baseResultEntity.getMsg());
                    return;
                }
                UserInfoBean loginUserBean = (UserInfoBean) baseResultEntity.getData();
                SharePrefenceUtils.saveUserInfo(RegisterInfoActivity.this, loginUserBean);
                // The password is cleared only after a successful login, since every earlier step
                // rebuilds the request from it.
                SharePrefenceUtils.putString(RegisterInfoActivity.this, "REGISTER_PASSWORD", "");
                // Sex 1 with the online flag at 1 opens RegisterPayActivity. Every other
                // combination opens MainActivity.
                if (loginUserBean.getAppUser().getSex() == 1 && Global.isOnline()==1) {
                    RegisterInfoActivity.this.startNewActivity(RegisterPayActivity.class);
                } else {
                    RegisterInfoActivity.this.startNewActivity(MainActivity.class);
                }
                // Posted before finish. The handler runs on the main looper after this callback
                // returns and closes the earlier screens.
                RegisterInfoActivity.this.handler.sendEmptyMessage(120);
                RegisterInfoActivity.this.finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    private String getValue(String key) {
        return SharePrefenceUtils.getString(this, key);
    }

    // Closes the earlier registration screens once login has succeeded
    private Handler handler = new Handler() {
        // Acts only on what == 120. LoginSelecteActivity is closed only when the online flag is 0
        // or the user held by UserUtil has sex 2. Each of the four registration screens is closed
        // whenever MyApplication still holds it.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 120 && MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null && (Global.isOnline() == 0 || UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 2)) {
                MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()).finish();
            }
            if (message.what == 120) {
                if (MyApplication.getActivity(RegisterHeaderActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(RegisterHeaderActivity.class.getSimpleName()).finish();
                }
                if (MyApplication.getActivity(RegisterSelecteSexActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(RegisterSelecteSexActivity.class.getSimpleName()).finish();
                }
                if (MyApplication.getActivity(RegisterActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(RegisterActivity.class.getSimpleName()).finish();
                }
                if (MyApplication.getActivity(Register_PwdActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(Register_PwdActivity.class.getSimpleName()).finish();
                }
            }
        }
    };





    /**
     * Register clicks show the progress dialog before calling register, which closes it when the
     * request ends.
     */
    @OnClick({R.id.iv_back, R.id.iv_head_real, R.id.ll_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_head_real:
                // Request code 200 must match the check in onActivityResult, or the chosen photo
                // is ignored.
                TakePhotoActivity.startActivityForSiglePhoto(this, 200, false);
                return;
            case R.id.ll_register:
                if (TextUtils.isEmpty(this.hederRealUrl)) {
                    showToast("为了保证用户的真实性，必须真人认证哦！");
                    return;
                } else {
                    ViewUtils.showprogress(this, "正在注册，请稍后...");
                    register();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            String path = TakePhotoActivity.getDataPath(data);
            Bitmap bitmap = Utils.GetLocalOrNetBitmap(path);
            if (bitmap != null) {
                this.ivHeadReal.setImageBitmap(BitmapUtils.getCirleBitmap(bitmap));
                this.iv_zhenren_tag.setVisibility(View.GONE);
            }
            ArrayList<String> uploadFileList = new ArrayList<>();
            uploadFileList.add(path);
            UpLoadUtils.uploadImages(this, QinNiuYunUtil.ICON, uploadFileList, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                    // An empty result leaves the photo fields unchanged, so registration stays
                    // blocked and the user must pick again.
                    if (uploadFileInfos.size() == 0) {
                        return;
                    }
                    UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                    ViewUtils.showLog("getKey==>" + uploadFileInfo.getKey());
                    ViewUtils.showLog("getBucket==>" + uploadFileInfo.getBucket());
                    ViewUtils.showLog("getUrl==>" + uploadFileInfo.getUrl());
                    RegisterInfoActivity.this.hederRealUrl = uploadFileInfo.getUrl();
                    RegisterInfoActivity.this.hederRealKey = uploadFileInfo.getKey();
                    RegisterInfoActivity.this.hederRealBuk = uploadFileInfo.getBucket();
                    // Switching the background only marks the button as ready. The actual gate is
                    // the non-empty hederRealUrl check in onViewClicked.
                    RegisterInfoActivity.this.llRegister.setBackgroundResource(R.mipmap.next_click);
                }
            });
        }
    }

    /**
     * Returns this activity typed as BaseActivity, used as the context for the preference reads in
     * initEvent.
     */
    private BaseActivity getActivity() {
        return this;
    }
}
