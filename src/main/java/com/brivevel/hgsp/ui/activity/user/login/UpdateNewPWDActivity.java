/*
 * Final step of password recovery, where the user types a new password. Utils.isPassWORD checks it
 * on every edit to style the confirm row and again on click. Confirming submits the code and phone
 * saved under REGISTER_CODE and REGISTER_PHONE, together with the new password and an MD5 sign
 * from getSign. On status 200 it posts message 120 so the handler closes LoginActivity, then
 * finishes; other statuses only show the server message.
 */
package com.brivevel.hgsp.ui.activity.user.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.LoginSelecteActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

public class UpdateNewPWDActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.et_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.til_pwd)
    TextInputLayout tilPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    /**
     * Updated by the text watcher on each change; the click handler and getSign read etPwd
     * directly instead.
     */
    private String pwd;

    @Override
    protected void initView() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwd = s.toString();
                // Only the look of the confirm row changes here; the click is always delivered and
                // validated again in onViewClicked.
                if (Utils.isPassWORD(pwd)) {
                    llConfirm.setBackgroundResource(R.drawable.color_button);
                    tvSure.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    llConfirm.setBackgroundResource(R.drawable.determine_the_gray_box);
                    tvSure.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setnewpwd;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; afterwards LoginSelecteActivity is started if it is not
        // registered in MyApplication, so the user lands on the selection screen. The back icon in
        // onViewClicked only finishes and skips this check.
        super.onBackPressed();
        if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) == null) {
            startNewActivity(LoginSelecteActivity.class);
            finish();
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                // Validates the current field text rather than pwd, so the rule applies to exactly
                // what login submits.
                if (Utils.isPassWORD(etPwd.getText().toString())) {
                    login();
                } else {
                    showToast("请输入6-20位数字和字母组合的密码");
                }
                break;
        }
    }

    // Message 120 closes the login screen once the password has been reset
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 120:
                    if (MyApplication.getActivity(LoginActivity.class.getSimpleName()) != null) {
                        MyApplication.getActivity(LoginActivity.class.getSimpleName()).finish();
                    }
                    break;
            }
        }
    };

    private String getSign() {
        // MD5 of password followed by phone, the reverse order of the code-login sign, e.g.
        // password abc123 and phone 13800000000 hash abc12313800000000.
        return Md5Util.md5(etPwd.getText().toString() + SharePrefenceUtils.getString(this, "REGISTER_PHONE"));
    }

    private void login() {
        ViewUtils.showprogress(this);
        // The code is read from REGISTER_CODE in shared preferences, since this screen has no code
        // input.
        ApiRequest.forgetPWDSub(SharePrefenceUtils.getString(this, "REGISTER_CODE"), etPwd.getText().toString(), SharePrefenceUtils.getString(this, "REGISTER_PHONE"), getSign(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                ViewUtils.dismissdialog();
                showNoNetwork();
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                ViewUtils.showLog("changepwd--error==>" + error.getMessage());
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 entity = (BaseEntity1) obj;
                if (entity != null && entity.getStatus() == 200) {
                    handler.sendEmptyMessage(120);
                    showToast("密码已找回");
                    finish();
                } else if (entity != null) {
                    ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    showToast(entity.getMsg() + "");
                }
            }
        });
    }
}
