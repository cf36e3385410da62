/*
 * Second step of a password change: shows the phone number saved under REGISTER_PHONE, takes a
 * six-digit code, and sends the phone, the code and an MD5 sign of phone plus code to the server
 * for checking. A 60-second MyTimeCount starts as soon as events are set up and locks the resend
 * row, showing the countdown until the row can be tapped again. On a 200 reply the code is saved
 * under REGISTER_CODE, UpdateNewPWDActivity is started and this screen finishes. Each request
 * shows a progress dialog, and that request's callback dismisses it.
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
import com.brivevel.hgsp.model.CheckCodeModel;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.login.UpdateNewPWDActivity;
import com.brivevel.hgsp.utils.MD5Util;
import com.brivevel.hgsp.utils.MyTimeCount;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.PswText;

/**
 * 修改密码
 */
public class UpdatePWDCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Code entry view: its TextWatcher reports an isInput flag, and getPsw returns the typed
     * characters.
     */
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
     * Read from shared preferences in initView; used for the label and for both requests.
     */
    private String phone;
    /**
     * Kept in a field so the check callback can store the submitted code under REGISTER_CODE after
     * a success.
     */
    private String code;
    /**
     * Created and first started in initEvent, then cancelled and set to null in onDestroy;
     * getCode's callback checks for that null.
     */
    private MyTimeCount timeCount;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        // Reuses the registration code layout, so every id bound for this class must exist in it
        // or binding throws.
        return R.layout.activity_register_code;
    }

    @Override
    protected void initView() {

        phone = SharePrefenceUtils.getString(this, "REGISTER_PHONE");

        tvPhone.setText("+86   " + phone);

        etCode.setTextWatcher(new PswText.TextWatcher() {
            @Override
            public void textChanged(String psw, boolean isInput) {
                // Only swaps the confirm background image; the view stays clickable either way, so
                // onViewClicked checks the length again.
                if (isInput) {
                    llConfirm.setBackgroundResource(R.mipmap.next_click);
                } else {
                    llConfirm.setBackgroundResource(R.mipmap.next_icon_no);
                }
            }
        });

    }

    @Override
    protected void initEvent() {
        // Total of 60000 ms with 1000 ms ticks; it is started here before any request, so the
        // resend row is locked for the first minute the screen is open.
        timeCount = new MyTimeCount(60000, 1000, UpdatePWDCodeActivity.this, new MyTimeCount.onTickListesner() {
            @Override
            public void ontick(long millisUntilFinished) {

                llObtain.setClickable(false);
                // The cast applies to millisUntilFinished before the division; for example, 42300
                // ms left gives 42300 / 1000 = 42, shown as 重新获取(42).
                tvTime.setText("重新获取(" + (int) millisUntilFinished / 1000 + ")");
                tvTime.setTextColor(Color.parseColor("#999999"));

            }
        }, new MyTimeCount.onFinishListesner() {
            @Override
            public void onfinish() {
                // Re-enables the resend row once the countdown reaches zero.
                llObtain.setClickable(true);
                tvTime.setText("重新获取");
                tvTime.setTextColor(Color.parseColor("#000000"));
            }
        });

        timeCount.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount.cancel();
        timeCount = null;
    }

    @OnClick({R.id.iv_back, R.id.ll_confirm, R.id.ll_obtain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:

                code = etCode.getPsw();

                // Rejects empty input and anything other than exactly six characters before any
                // network call is made.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    showToast("请填写6位数验证码");
                    return;
                }

                // Shows a progress dialog here. The request's onComplete or onFailure dismisses it.
                ViewUtils.showprogress(this);

                // The sign is the MD5 of the phone followed by the code; phone 13800000000 with
                // code 123456 hashes the 17-character string 13800000000123456.
                checkCode(phone, code, MD5Util.getMD5Code(phone + code));

                break;
            case R.id.ll_obtain:
                // For a resend the countdown is not touched here; it restarts only after the
                // server accepts the request.
                ViewUtils.showprogress(this);
                getCode(phone);
                break;
        }
    }

    private void checkCode(String phone, String code, String sign) {
        CheckCodeModel model = new CheckCodeModel();
        model.setPhone(phone);
        model.setCheckCode(code);
        model.setSign(sign);
        ApiRequest.checkUpdatePWDCode(model, new ApiCallBack() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                BaseEntity1 baseEntity1 = (BaseEntity1) result;
                // Status 200 means the code passed; any other status shows the server message, and
                // a null result shows nothing.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    // Saved before the next screen starts and this one finishes.
                    SharePrefenceUtils.putString(UpdatePWDCodeActivity.this, "REGISTER_CODE", code);
                    startNewActivity(UpdateNewPWDActivity.class);
                    finish();
                } else if (baseEntity1 != null) {
                    showToast("" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                // Failure dismisses the dialog itself; onComplete also dismisses it.
                ViewUtils.dismissdialog();
                showNoNetwork();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    private void getCode(String phone) {
        ApiRequest.updatePWDCode(phone, new ApiCallBack() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                BaseEntity1 baseEntity1 = (BaseEntity1) result;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    showToast("验证码已发送");
                    // The reply can arrive after onDestroy has set the timer to null, so it is
                    // checked first.
                    if (timeCount != null) {
                        // Restarts the lock from the full 60 seconds.
                        timeCount.start();
                    }
                } else if (baseEntity1 != null) {
                    showToast("" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                ViewUtils.dismissdialog();
                showNoNetwork();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

}
