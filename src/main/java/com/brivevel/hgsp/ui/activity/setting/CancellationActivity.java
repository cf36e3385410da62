/*
 * Lets the signed-in user delete their account after typing the password twice. initEvent reads
 * the current user into userInfoBean. The submit text checks both fields, then asks for
 * confirmation in a two-button dialog; only the confirm path calls cancel. cancel sends the
 * password, a signature, the token and the user id. If the server answers with status 200, the
 * stored user info is set to null, a login screen chosen by the global register type opens, and
 * this screen closes. Otherwise the server message or a network-failure toast is shown.
 */
package com.brivevel.hgsp.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.LoginSelecteActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;

//注销账户
public class CancellationActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_pwd_agin)
    EditText etPwdAgin;
    private UserInfoBean userInfoBean;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvRight.setText("提交");
        tvTab.setText("注销账户");
    }

    @Override
    protected void initEvent() {
        // The user is read once here and used later by cancel. cancel calls getAppUser on it, so a
        // signed-in user is needed before submitting.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The checks run in order: first field empty, second field empty, then mismatch.
                // The first check that fails shows its toast and returns, so each tap gives at
                // most one message.
                if (TextUtils.isEmpty(etPwd.getText())) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(etPwdAgin.getText())) {
                    showToast("请再输入一次密码");
                    return;
                }
                // The texts are compared as exact strings, so a trailing space makes the two
                // entries differ.
                if (!etPwd.getText().toString().equals(etPwdAgin.getText().toString())) {
                    showToast("两次密码不一致");
                    return;
                }

                // Only the last listener is supplied, and it calls cancel. No action is passed for
                // the other button, so nothing is sent unless the user confirms.
                ViewUtils.showTwoButtonDialogNo(this, true, "提示", "是否确认注销账户？", "取消", "确定", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancel();
                            }
                        });

                break;
        }
    }

    private void cancel() {
        // The progress dialog opens before the request. onSuccess and onFailure both dismiss it.
        ViewUtils.showprogress(CancellationActivity.this, "正在注销，请稍后...");
        BaseModel baseModel = new BaseModel();
        baseModel.setPassword(etPwd.getText().toString());
        // The sign is the MD5 of the user id followed directly by the password, with no separator.
        // For id 42 and password pw, the hashed text is 42pw.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + etPwd.getText().toString()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.cancelIation(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                ViewUtils.dismissdialog();
                // Only status 200 counts as success. Any other status keeps the user on this
                // screen and shows the server's message.
                if (entity.getStatus() == 200) {
                    // The saved user info is overwritten with null before the next screen opens.
                    SharePrefenceUtils.saveUserInfo(CancellationActivity.this, null);
                    // Types 1 and 3 both open LoginSelecteActivity, and type 2 opens
                    // NewLoginActivity. Any other value opens nothing, but finish still closes
                    // this screen.
                    switch (Global.getGlobalConfig().getRegisterType()) {
                        case 1:
                            startNewActivity(LoginSelecteActivity.class);
                            break;
                        case 2:
                            startNewActivity(NewLoginActivity.class);
                            break;
                        case 3:
                            startNewActivity(LoginSelecteActivity.class);

                            break;
                    }
                    finish();
                } else {
                    showToast("" + entity.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ViewUtils.dismissdialog();
                // A transport failure shows a fixed network message, whatever the exception was.
                showToast("注销失败，请检查网络后重试");
            }
        });
    }
}
