/*
 * Settings screen that opens the feedback, about, password, account-cancellation and system pages,
 * shows the current cache size, clears the cache and logs the user out. The cache size is computed
 * in initEvent by an Observable passed through the base class's applySchedulers transformer, then
 * written into tvCachSize. The clear action uses the same pattern and writes back the string that
 * clearing returns. Logout first asks for confirmation. It then wipes the saved user info, opens
 * the login screen chosen by the global register type, and finishes MainActivity and this screen.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.ui.activity.setting.AboutWeActivity;
import com.brivevel.hgsp.ui.activity.setting.CancellationActivity;
import com.brivevel.hgsp.ui.activity.setting.FeedbackActivity;
import com.brivevel.hgsp.ui.activity.setting.SystemStingActivity;
import com.brivevel.hgsp.ui.activity.setting.UpdatePasswordActivity;
import com.brivevel.hgsp.ui.activity.user.login.LoginActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.DataCleanManager;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.mylibrary.utils.CachUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * 设置
 */

public class UserSettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    /**
     * Bound and listed in the click annotation, but onViewClicked has no case for its id, so
     * tapping it does nothing.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.cl_proposal)
    ConstraintLayout clProposal;
    @BindView(R.id.cl_modify_pwd)
    ConstraintLayout clModifyPwd;
    @BindView(R.id.cl_cancel_phone)
    ConstraintLayout clCancelPhone;
    @BindView(R.id.cl_clear)
    ConstraintLayout clClear;
    @BindView(R.id.cl_message)
    ConstraintLayout clMessage;
    @BindView(R.id.cl_about)
    ConstraintLayout clAbout;
    /**
     * Shows the text produced by DataCleanManager at startup, or by CachUtils.clearCache after
     * clearing.
     */
    @BindView(R.id.tv_cach_size)
    TextView tvCachSize;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usersetting;
    }

    @Override
    protected void initView() {
        tvTab.setText("设置");

    }

    @Override
    protected void initEvent() {
        // Emits one value, the total cache size text for this context.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(DataCleanManager.getTotalCacheSize(UserSettingActivity.this));
            }
        }).compose(applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                tvCachSize.setText(s);

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.cl_message, R.id.cl_proposal, R.id.cl_about, R.id.cl_modify_pwd, R.id.cl_cancel_phone, R.id.ll_loginout, R.id.cl_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_message:
                startNewActivity(SystemStingActivity.class);
                break;
            case R.id.cl_proposal:
                startNewActivity(FeedbackActivity.class);
                break;
            case R.id.cl_about:

                startNewActivity(AboutWeActivity.class);

                break;
            case R.id.cl_modify_pwd:
                startNewActivity(UpdatePasswordActivity.class);
                break;
            case R.id.cl_cancel_phone:
                startNewActivity(CancellationActivity.class);
                break;
            case R.id.ll_loginout:
                // Only the confirm button gets a listener, and the logout steps below run from it.
                ViewUtils.showTwoButtonDialogNo(UserSettingActivity.this, true, "提示", "您确认退出登录么？", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved user info is cleared before any navigation happens.
                        SharePrefenceUtils.saveUserInfo(UserSettingActivity.this, null);

                        // Register types 1 and 3 open LoginActivity and type 2 opens
                        // NewLoginActivity; any other value starts no login screen but still
                        // finishes the activities below.
                        switch (Global.getGlobalConfig().getRegisterType()) {
                            case 1:
                                startNewActivity(LoginActivity.class);
                                break;
                            case 2:
                                startNewActivity(NewLoginActivity.class);
                                break;
                            case 3:
                                startNewActivity(LoginActivity.class);
                                break;
                        }


                        // MainActivity is looked up through MyApplication by its simple class name
                        // and finished if found, so it is not left behind the new login screen.
                        if (MyApplication.getActivity(MainActivity.class.getSimpleName()) != null) {
                            MyApplication.getActivity(MainActivity.class.getSimpleName()).finish();
                        }

                        // This screen finishes last, after the login screen has been started.
                        finish();

                    }
                });
                break;
            case R.id.cl_clear:

                //清除缓存

                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // The returned string becomes the new cache size label.
                        emitter.onNext(CachUtils.clearCache(MyApplication.getAppContext(), UserSettingActivity.this));
                    }
                }).compose(applySchedulers()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        tvCachSize.setText(s);

                        showToast("清除成功");

                        // A further CachUtils.clear runs inside the subscriber, after the label
                        // and toast are updated.
                        CachUtils.clear(MyApplication.getAppContext());

                    }
                });

                break;

        }
    }
}
