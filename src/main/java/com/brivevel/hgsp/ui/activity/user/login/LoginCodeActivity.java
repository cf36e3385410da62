/*
 * Second step of a phone login that asks for an SMS code. It reads the number saved under
 * REGISTER_PHONE and shows a notice dialog, and only after the user confirms that dialog does
 * getCode ask the server to send a code. A successful send starts a 60-second countdown that
 * blocks the resend row. Confirming a 6-digit code calls login, which posts the code, device id,
 * phone and an MD5 sign. On success it saves the user, opens either the pay-registration screen or
 * the main screen, clears the saved number and posts message 120 so the handler closes the earlier
 * login screens.
 */
package com.brivevel.hgsp.ui.activity.user.login;

import android.graphics.Color;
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
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.LoginSelecteActivity;
import com.brivevel.hgsp.ui.activity.user.RegisterPayActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.MyTimeCount;
import com.brivevel.hgsp.utils.PermissionUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.PswText;

public class LoginCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    PswText etCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_obtain)
    LinearLayout llObtain;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    /**
     * Countdown built in initEvent and started by getCode only after the server accepts a send;
     * onDestroy cancels it and sets it to null, which is why getCode checks for null first.
     */
    private MyTimeCount timeCount;
    /**
     * Read once in initView and reused for every resend, for the login request and for its sign.
     */
    private String phone;
    private String code;

    @Override
    protected void initView() {
        phone = SharePrefenceUtils.getString(this, "REGISTER_PHONE");
        tvPhone.setText("+86   " + phone);
        // PswText reports through islenth whether the code is complete; only the confirm
        // background changes here, and clicks still reach onViewClicked, where the length is
        // checked again.
        etCode.setTextWatcher(new PswText.TextWatcher() {
            @Override
            public void textChanged(String text, boolean islenth) {
                if (islenth) {
                    llConfirm.setBackgroundResource(R.mipmap.next_click);
                } else {
                    llConfirm.setBackgroundResource(R.mipmap.next_icon_no);
                }
            }
        });
        // The first code is requested only when the dialog's button is pressed; the progress
        // dialog opened here is closed by getCode's onFailure or onComplete.
        DialogUtils.getInstance().showDialogOneButton(this, "由于您使用非常用设备登录，为了保证账号安全，需要短信验证才能登录！", "知道了", () -> {
            ViewUtils.showprogress(LoginCodeActivity.this);
            getCode(phone);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_code;
    }

    @Override
    protected void initEvent() {
        tvTime.setText("发送短信");
        tvTime.setTextColor(Color.parseColor("#399CFF"));
        // 60,000 ms in total with a tick every 1,000 ms; each tick keeps llObtain unclickable and
        // shows the seconds left, and the finish callback makes it clickable again.
        timeCount = new MyTimeCount(1000 * 60, 1000, this, millisUntilFinished -> {
            llObtain.setClickable(false);
            // The cast binds before the division, so 45,300 ms gives 45300 / 1000 = 45 and the
            // label ends in (45).
            tvTime.setText("重新获取" + "(" + ((int) millisUntilFinished / 1000) + ")");
            tvTime.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            llObtain.setClickable(true);
            tvTime.setText("重新获取");
            tvTime.setTextColor(Color.parseColor("#000000"));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the views after destroy; nulling makes a late
        // getCode success skip starting the timer.
        timeCount.cancel();
        timeCount = null;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.ll_confirm, R.id.ll_obtain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_obtain:
                ViewUtils.showprogress(LoginCodeActivity.this);
                getCode(phone);
                break;
            case R.id.ll_confirm:
                code = etCode.getPsw();
                // Null, empty or any length other than 6 is rejected without a request, e.g.
                // "12345" shows the toast while "123456" calls login.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    showToast("请填写6位数验证码");
                } else {
                    ViewUtils.showprogress(this);
                    login();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    // Message 120 closes the login screens once login has succeeded
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 120:
                    if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
                        // The selection screen is closed only when isOnline() is 0, the sex is 2
                        // or registerPay is 1, all read from UserUtil rather than from the bean
                        // just saved; LoginActivity is closed whenever it is still registered.
                        if (Global.isOnline() == 0 || UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 2 || UserUtil.getInstance().getUserLoginInfo().getAppUser().getRegisterPay() == 1) {
                            MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()).finish();
                        }
                    }
                    if (MyApplication.getActivity(LoginActivity.class.getSimpleName()) != null) {
                        MyApplication.getActivity(LoginActivity.class.getSimpleName()).finish();
                    }
                    break;
            }
        }
    };

    private void login() {
        ViewUtils.showprogress(this);
        // The sign is the MD5 of phone followed by code, e.g. phone 13800000000 and code 123456
        // hash the string 13800000000123456.
        ApiRequest.checklogin_code(code, PermissionUtil.getAndroidID(this), phone, Md5Util.md5(phone + code), new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                ViewUtils.dismissdialog();
                showToast("登录失败，请检查网络");
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 entity = (BaseEntity1) obj;
                if (entity != null && entity.getStatus() == 200) {
                    UserInfoBean userDataBean = (UserInfoBean) entity.getData();
                    SharePrefenceUtils.saveUserInfo(LoginCodeActivity.this, userDataBean);
                    // Only sex 1 with isOnline() 1 and registerPay 0 goes to RegisterPayActivity;
                    // every other combination opens MainActivity.
                    if (userDataBean.getAppUser().getSex() == 1 && Global.isOnline() == 1 && userDataBean.getAppUser().getRegisterPay() == 0) {
                        startNewActivity(RegisterPayActivity.class);
                    } else {
                        startNewActivity(MainActivity.class);
                    }
                    showToast("登录成功");
                    // Clearing the saved number ends its use by this flow; message 120 is handled
                    // later on the handler's looper, after finish() has been called here.
                    SharePrefenceUtils.putString(LoginCodeActivity.this, "REGISTER_PHONE", "");
                    handler.sendEmptyMessage(120);
                    finish();
                } else if (entity == null) {
                    showToast("登录失败");
                } else {
                    ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    showToast(entity.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog opened by showprogress after a success; onFailure
                // closes it after an error.
                ViewUtils.dismissdialog();
            }
        });
    }

    private void getCode(String phone) {
        ApiRequest.getLoginCode(phone, new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                ViewUtils.dismissdialog();
                showToast("验证码发送失败，请检查网络");
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 entity = (BaseEntity1) obj;
                if (entity != null && entity.getStatus() == 200) {
                    showToast("验证码已发送");
                    // The countdown starts only on status 200, so a rejected or failed send leaves
                    // the resend row clickable.
                    if (timeCount != null) {
                        timeCount.start();
                    }
                } else if (entity == null) {
                    showToast("验证码发送失败");
                } else {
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
