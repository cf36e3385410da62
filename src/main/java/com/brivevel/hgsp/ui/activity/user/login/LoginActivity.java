/*
 * Checks the phone, then the password, stores both, and sends them with the Android ID and an MD5
 * sign of the password followed by the phone; the reply's status decides the next screen. A 200
 * saves the user through UserUtil and leaves for registration-fee payment or the main screen. A
 * 407 opens SMS verification without closing this screen, and any other status shows the server
 * message.
 */
package com.brivevel.hgsp.ui.activity.user.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.LoginSelecteActivity;
import com.brivevel.hgsp.ui.activity.user.RegisterPayActivity;
import com.brivevel.hgsp.ui.activity.user.register.RegisterActivity;
import com.brivevel.hgsp.utils.PermissionUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

/**
 * Old-flow login with phone and password (layout activity_login). The phone and password are kept
 * in "REGISTER_PHONE" / "REGISTER_PASSWORD" for LoginCodeActivity (status 407, unknown device) and
 * for the registration-fee re-login. Men with registerPay 0 while online go to RegisterPayActivity,
 * everyone else to MainActivity, like LoginCodeActivity.
 */
public class LoginActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tab)).setText("登录");
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        // Shows the phone saved by an earlier login or by the forgot-password link; the password
        // field is left blank.
        etPhone.setText(SharePrefenceUtils.getString(this, "REGISTER_PHONE"));
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_register_btn).setOnClickListener(v -> startNewActivity(RegisterActivity.class));
        findViewById(R.id.tv_forget_pwd).setOnClickListener(v -> {
            // Saves whatever is typed, valid or not, so ForgetPhoneActivity opens pre-filled with
            // it.
            SharePrefenceUtils.putString(this, "REGISTER_PHONE", etPhone.getText().toString());
            startNewActivity(ForgetPhoneActivity.class);
        });
        findViewById(R.id.ll_confirm).setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            String pwd = etPwd.getText().toString();
            // Only the first failing check is reported, so a bad phone hides any password problem.
            if (!Utils.isPhone(phone)) {
                showToast("请填写正确的手机号");
            } else if (!Utils.isPassWORD(pwd)) {
                showToast("请填写6-20位密码，密码只能包含数字或者字母");
            } else {
                ViewUtils.showprogress(this);
                login(phone, pwd);
            }
        });
    }

    private void login(String phone, String pwd) {
        // Both are written before the request, so LoginCodeActivity can read them on a 407 even
        // though the login has not succeeded.
        SharePrefenceUtils.putString(this, "REGISTER_PHONE", phone);
        SharePrefenceUtils.putString(this, "REGISTER_PASSWORD", pwd);
        // The sign concatenates the password and then the phone, e.g. password abc123 and phone
        // 13800000000 hash the string abc12313800000000.
        ApiRequest.login(PermissionUtil.getAndroidID(this), pwd, phone, Md5Util.md5(pwd + phone), new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                ViewUtils.dismissdialog();
                showNoNetwork();
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 entity = (BaseEntity1) obj;
                if (entity != null && entity.getStatus() == 200) {
                    UserInfoBean userDataBean = (UserInfoBean) entity.getData();
                    UserUtil.getInstance().setUserLoginInfo(userDataBean);
                    // Only a male account (sex 1) with registerPay 0, while Global.isOnline() is
                    // 1, goes to payment; any other combination goes to the main screen.
                    if (userDataBean.getAppUser().getSex() == 1 && Global.isOnline() == 1 && userDataBean.getAppUser().getRegisterPay() == 0) {
                        startNewActivity(RegisterPayActivity.class);
                    } else {
                        startNewActivity(MainActivity.class);
                        // Closes the login-choice screen if MyApplication still tracks it, so
                        // pressing back on the main screen does not return to it; the payment path
                        // leaves it open.
                        if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
                            MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()).finish();
                        }
                    }
                    showToast("登录成功");
                    finish();
                } else if (entity != null && entity.getStatus() == 407) {
                    showToast("非常用设备登录，需要短信验证哦！");
                    // This activity is not finished, so backing out of verification returns here
                    // with the phone and password still typed.
                    startNewActivity(LoginCodeActivity.class);
                } else if (entity != null) {
                    showToast(entity.getMsg() + "");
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
