/*
 * Lets the signed-in user change their password. A tap on submit validates the three fields in
 * order and asks for confirmation in a dialog. Only after that does it call update(), which sends
 * the old, new and confirm passwords in a signed request. On a 200 status it opens a login screen
 * chosen by the global registration type, then posts a message to its own handler that finishes
 * the settings and main screens still registered in MyApplication, and finishes itself, so the
 * user has to log in again.
 */
package com.brivevel.hgsp.ui.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.UpdatePwdMode;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.LoginSelecteActivity;
import com.brivevel.hgsp.ui.activity.user.UserSettingActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_agin)
    EditText etNewPwdAgin;
    /**
     * Current user's record, read in initEvent. update() dereferences its app user for the id and
     * token, so it must be non-null before a submit is confirmed.
     */
    private UserInfoBean userInfoBean;


    @Override
    protected void initView() {
        tvRight.setText("提交");
        tvTab.setText("修改密码");
    }

    @Override
    protected void initEvent() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatepwd;
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:

                // The checks run in a fixed order and stop at the first failure, so only one toast
                // shows. The emptiness checks come first, so the later length and equality tests
                // always see typed text.
                if (TextUtils.isEmpty(etOldPwd.getText())) {
                    showToast("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(etNewPwd.getText())) {
                    showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(etNewPwdAgin.getText())) {
                    showToast("请输入确认密码");
                    return;
                }
                // Only a minimum length of 6 is tested here. For example, "ab12" (4 characters)
                // stops here before the character rule in Utils.isPassWORD is applied.
                if(etNewPwd.getText().length()<6){
                    showToast("密码为6-20位");
                    return;
                }
                if(!Utils.isPassWORD(etNewPwd.getText().toString())){
                    showToast("密码只能包含数字或者字母,也不能纯数字或纯字母");
                    return;
                }

                // This comparison comes after the format checks, so a mismatched confirmation is
                // reported only once the new password itself passes.
                if (!etNewPwd.getText().toString().equals(etNewPwdAgin.getText().toString())) {
                    showToast("两次密码不一样");
                    return;
                }

                // The request is sent only from the confirm button's listener. No action is passed
                // for the cancel button, so cancelling sends nothing and leaves the fields as
                // typed.
                ViewUtils.showTwoButtonDialogNo(this, true, "提示", "是否确认修改密码？", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      update();
                    }
                });
                break;
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    private void update() {
        ViewUtils.showprogress(this, "正在提交数据。");
        UpdatePwdMode updatePwdMode = new UpdatePwdMode();
        updatePwdMode.setOldPassword(etOldPwd.getText().toString());
        updatePwdMode.setPassword1(etNewPwd.getText().toString());
        updatePwdMode.setPassword2(etNewPwdAgin.getText().toString());
        // The sign is the MD5 of the confirm password, new password and user id joined in that
        // order. For example, confirm "abc123", new "abc123" and id 42 hash the string
        // "abc123abc12342". The passwords were already checked equal, so the first two parts are
        // the same text.
        updatePwdMode.setSign(Md5Util.md5(etNewPwdAgin.getText().toString() + etNewPwd.getText().toString() + userInfoBean.getAppUser().getId()));
        updatePwdMode.setToken(userInfoBean.getAppUser().getToken());
        updatePwdMode.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.updatePwd(updatePwdMode, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("updatePwd error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 entity1) {
                super.onSuccess(entity1);
                // Only status 200 counts as success. Any other non-null reply shows the server's
                // message and leaves this screen open for another try.
                if (entity1 != null && entity1.getStatus() == 200) {
                    showToast("修改成功,请重新登录！");
                    // Types 1 and 3 open LoginSelecteActivity and type 2 opens NewLoginActivity.
                    // Any other value opens nothing, though the screens below are still finished.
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
                    // Posted rather than done inline, so the other screens are finished on a later
                    // main-loop turn, after this callback and this activity's own finish() have
                    // run.
                    handler.sendEmptyMessage(200);
                    finish();
                } else if (entity1 != null) {
                    showToast("" + entity1.getMsg());
                }
            }
        });
    }

    /**
     * Bound to the looper of the thread that created the activity. Message 200 looks up the
     * settings and main screens by simple class name in MyApplication and finishes each one that
     * is still registered.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                if (MyApplication.getActivity(UserSettingActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(UserSettingActivity.class.getSimpleName()).finish();
                }

                if (MyApplication.getActivity(MainActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(MainActivity.class.getSimpleName()).finish();
                }
            }
        }
    };
}
