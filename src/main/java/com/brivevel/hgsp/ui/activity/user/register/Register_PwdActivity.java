/*
 * Password step of registration. A watcher revalidates the password field on each change with
 * Utils.isPassWORD and switches the confirm button's background to match. When confirm is pressed
 * with a valid password, it is stored under REGISTER_PASSWORD and the sex selection screen opens.
 * RegisterInfoActivity later reads that key to build its register and login requests and clears it
 * after a successful login. The privacy and user agreement links open their pages in
 * WebViewActivity with a title.
 */
package com.brivevel.hgsp.ui.activity.user.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.ui.activity.user.RegisterCodeActivity;
import com.brivevel.hgsp.ui.activity.user.RegisterSelecteSexActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

public class Register_PwdActivity extends BaseActivity {

    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.et_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.til_pwd)
    TextInputLayout tilPwd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_conceal)
    TextView tvConceal;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_and)
    TextView tvAnd;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * isPwd holds the latest validation result for the password field. It starts false, so confirm
     * is refused until valid text has been typed.
     */
    private ObservableBoolean observableBoolean;
    private boolean isPone = false;
    private boolean isPwd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_pwd;
    }

    @Override
    protected void initView() {
        // Attaching the watcher here means validation runs on every keystroke, keeping isPwd in
        // step with the field.
        this.etPwd.addTextChangedListener(this.pwdWatcher);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        this.observableBoolean = new ObservableBoolean();
        this.observableBoolean.set(true);
    }

    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Register_PwdActivity.this.isPone = Utils.isPhone(charSequence.toString());
            ViewUtils.showLog("isPone==>" + Register_PwdActivity.this.isPone);
            Register_PwdActivity.this.setSureState();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The whole current text is revalidated on each change rather than the edited span, so
            // pasted or deleted text is handled the same way.
            Register_PwdActivity.this.isPwd = Utils.isPassWORD(charSequence.toString());
            ViewUtils.showLog("ispwd==>" + Register_PwdActivity.this.isPwd);
            Register_PwdActivity.this.setSureState();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Only isPwd decides the button's look. The phone flag has no effect here.
     */
    private void setSureState() {
        if (this.isPwd) {
            this.llConfirm.setBackgroundResource(R.mipmap.next_click);
        } else {
            this.llConfirm.setBackgroundResource(R.mipmap.next_icon_no);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_confirm, R.id.tv_conceal, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.ll_confirm:
                // Relies on the flag set by the watcher, not a fresh check of the text. The field
                // is read again only to store its current contents.
                if (!this.isPwd) {
                    showToast("请填写6-20位密码，密码只能包含数字或者字母");
                    return;
                } else {
                    // This key is read back by the final registration screen through setData and
                    // getSign.
                    SharePrefenceUtils.putString(this, "REGISTER_PASSWORD", this.etPwd.getText().toString());
                    startNewActivity(RegisterSelecteSexActivity.class);
                    return;
                }
            // Both agreement links open WebViewActivity with a title and return at once, leaving
            // this screen's state unchanged.
            case R.id.tv_conceal:
                WebViewActivity.jump(this, "隐私协议", "https://www.app.example/share/privacy");
                return;
            case R.id.tv_protocol:
                WebViewActivity.jump(this, "用户协议", "https://www.app.example/share/user");
                return;
            default:
                return;
        }
    }

    private void getCode(String phone) {
        ApiRequest.getRegisterCode(phone, new ApiCallBack(){

            @Override
            public void onFailure(Throwable throwable) {
                ViewUtils.showLog("error==>" + throwable.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseEntity1 baseResultEntity = (BaseEntity1) data;
                if (baseResultEntity == null || baseResultEntity.getStatus() != 200) {
                    Register_PwdActivity.this.showToast("" + baseResultEntity.getMsg());
                    return;
                }
                Register_PwdActivity.this.showToast("验证码已发送");
                Register_PwdActivity.this.startNewActivity(RegisterCodeActivity.class);
                SharePrefenceUtils.putString(Register_PwdActivity.this, "REGISTER_PHONE", Register_PwdActivity.this.etPhone.getText().toString());
                Register_PwdActivity.this.startNewActivity(RegisterCodeActivity.class);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }


}
