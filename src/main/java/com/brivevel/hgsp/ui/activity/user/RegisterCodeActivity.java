/*
 * Second step of phone registration: it shows the saved phone number, takes a six-digit code typed
 * into a PswText, and checks that code with the server before going on to the password screen. A
 * 60-second MyTimeCount starts once events are set up. While it runs, the resend area is locked
 * and the remaining seconds are shown, and a successful resend starts it again. The check request
 * is signed with the MD5 of phone plus code. Only a status of 200 stores the code under
 * REGISTER_CODE and replaces this screen with Register_PwdActivity. The timer is cancelled and set
 * to null in onDestroy, which is why the resend callback checks it for null.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.register.Register_PwdActivity;
import com.brivevel.hgsp.utils.MD5Util;
import com.brivevel.hgsp.utils.MyTimeCount;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.PswText;

public class RegisterCodeActivity extends BaseActivity {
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
     * Created in initEvent and set to null in onDestroy, so any network callback that runs later
     * must check it before use.
     */
    private MyTimeCount timeCount;
    /**
     * Six-digit code read from etCode when the confirm area is tapped.
     */
    private String code;
    private String phone;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Phone number saved under REGISTER_PHONE by the earlier step; both the resend request and
        // the check request send this same value.
        phone = SharePrefenceUtils.getString(this, "REGISTER_PHONE");
        tvPhone.setText("+86   " + phone);

        etCode.setTextWatcher(new PswText.TextWatcher() {
            @Override
            public void textChanged(String text, boolean isCompleted) {
                // isCompleted only changes the confirm background; the click handler checks the
                // length again, so a confirm tap with fewer digits is still rejected there.
                if (isCompleted) {
                    llConfirm.setBackgroundResource(R.mipmap.next_click);
                } else {
                    llConfirm.setBackgroundResource(R.mipmap.next_icon_no);
                }
            }
        });

    }

    @Override
    protected void initEvent() {
        // 60000 ms in total with 1000 ms ticks gives a countdown of about sixty steps, and
        // starting it here treats the first code as already sent when the screen opens.
        timeCount = new MyTimeCount(60000, 1000, this, new MyTimeCount.onTickListesner() {
            @Override
            public void ontick(long millisUntilFinished) {

                llObtain.setClickable(false);
                // The cast applies before the division, so 59000 ms becomes int 59000 and then 59,
                // shown inside the brackets.
                tvTime.setText("重新获取(" + (int) millisUntilFinished / 1000 + ")");
                tvTime.setTextColor(Color.parseColor("#C0BFBE"));
            }
        }, new MyTimeCount.onFinishListesner() {
            @Override
            public void onfinish() {
                // Makes the resend area tappable again once the countdown ends.
                llObtain.setClickable(true);
                tvTime.setText("重新获取");
                tvTime.setTextColor(Color.BLACK);
            }
        });
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and clears the field so that getCode's callback does not restart
        // it after the activity is gone.
        timeCount.cancel();
        timeCount = null;
    }

    /**
     * Sends phone, code and sign to be checked. On status 200 the code is saved for the next step
     * and this activity finishes; any other non-null reply shows the server message, and a null
     * reply only gets the dialog closed in onComplete.
     */
    private void checkCode(String phone, String code, String sign) {
        ApiRequest.checkRegisterCode(phone, code, sign, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                // Closes the progress dialog that the click handler opened, then reports that
                // there is no network.
                ViewUtils.dismissdialog();
                showNoNetwork();
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                BaseEntity1 entity = (BaseEntity1) t;
                if (entity != null && entity.getStatus() == 200) {
                    SharePrefenceUtils.putString(RegisterCodeActivity.this, "REGISTER_CODE", code);
                    startNewActivity(Register_PwdActivity.class);
                    finish();
                } else if (entity != null) {
                    showToast("" + entity.getMsg());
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
     * Asks the server to send a new code; only a status-200 reply restarts the countdown, so a
     * rejected request leaves the resend area tappable.
     */
    private void getCode(String phone) {
        ApiRequest.getRegisterCode(phone, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                ViewUtils.dismissdialog();
                showNoNetwork();
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                BaseEntity1 entity = (BaseEntity1) t;
                if (entity != null && entity.getStatus() == 200) {
                    showToast("验证码已发送");
                    if (timeCount != null) {
                        timeCount.start();
                    }
                } else if (entity != null) {
                    showToast("" + entity.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_code;
    }


    @OnClick({R.id.iv_back, R.id.ll_obtain, R.id.ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // llObtain cannot be clicked while the countdown runs, so this branch is reached only
            // after the countdown has finished.
            case R.id.ll_obtain://重新获取
                ViewUtils.showprogress(this);
                getCode(phone);
                break;
            case R.id.ll_confirm:
                code = etCode.getPsw();
                // Any length other than six, empty included, stops here before a progress dialog
                // is shown or a request is sent.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    showToast("请填写6位数验证码");
                    return;
                }
                ViewUtils.showprogress(this);
                // The sign is the MD5 of the phone string with the typed code appended straight
                // after it, with no separator.
                checkCode(phone, code, MD5Util.getMD5Code(phone + code));
                break;
        }
    }
}
