/*
 * Checks the typed phone, asks the server to send a password-change code, and only on a 200 reply
 * stores the phone and moves on. The shared "REGISTER_PHONE" preference both pre-fills the field
 * here and carries the number forward. A progress dialog is shown before the request and closed in
 * the failure and completion callbacks.
 */
package com.brivevel.hgsp.ui.activity.user.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.UpdatePWDCodeActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

/**
 * Forgotten password, step 0 (layout activity_forgrtphone): takes the phone, requests the modify
 * code and opens UpdatePWDCodeActivity, which reads the phone from "REGISTER_PHONE" and starts its
 * resend countdown at once.
 */
public class ForgetPhoneActivity extends BaseActivity {
    private EditText etPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgrtphone;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tab)).setText("找回密码");
        etPhone = findViewById(R.id.et_phone);
        // Pre-fills with the last phone LoginActivity saved, which may be empty or not yet valid;
        // the check on confirm catches that.
        etPhone.setText(SharePrefenceUtils.getString(this, "REGISTER_PHONE"));
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_confirm).setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            // Stops before any request, so no progress dialog is shown for an invalid number.
            if (!Utils.isPhone(phone)) {
                showToast("请填写正确的手机号");
                return;
            }
            ViewUtils.showprogress(this);
            ApiRequest.updatePWDCode(phone, new ApiCallBack() {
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
                        showToast("验证码已发送");
                        // Stored before the next screen starts, because UpdatePWDCodeActivity
                        // reads the phone from this key; finishing here keeps this step out of the
                        // back stack.
                        SharePrefenceUtils.putString(ForgetPhoneActivity.this, "REGISTER_PHONE", phone);
                        startNewActivity(UpdatePWDCodeActivity.class);
                        finish();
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
        });
    }
}
