/*
 * Hosts the login screen as a three-page ViewPager (login, register, forgot password) switched by
 * three image tabs, plus a guest-entry button. initEvent builds the fragment list and adapter,
 * wires throttled tab clicks that swap the tab images and root background before jumping to a
 * page, requests the phone-state permission to record a device ID, and starts a version check.
 * initView binds the views and fetches global config. onNewIntent reuses the same pager and
 * fragment list, so it relies on initEvent having run, and it either selects a page or passes
 * credentials to the login fragment for a direct login.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.GlobalConfigEntity;
import com.brivevel.hgsp.bean.VersionBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.update.UpdateDialog;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.MD5Util;
import com.brivevel.hgsp.utils.PermissionUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NewLoginActivity extends BaseActivity {
    private ImageView mIvLogin;
    private ImageView mIvRegister;
    private ImageView mIvForgetThePassword;
    private LinearLayout mLlTop;
    private ImageView mIvLoginTourist;
    private RelativeLayout mRlRoot;
    private ViewPager mViewPagerSlide;
    /**
     * Pages in pager order: index 0 login, 1 register, 2 forgot password. onNewIntent casts index
     * 0 to LoginFragment, so this order must stay.
     */
    private List<Fragment> fragmentList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "index" extra decides the action: "0" or "1" only selects that page. Any other or
        // absent index logs in, but only when phoneNum and password are both non-empty. Page 2
        // cannot be chosen this way.
        if (intent != null) {

            String index = intent.getStringExtra("index");
            String phoneNum = intent.getStringExtra("phoneNum");
            String password = intent.getStringExtra("password");

            if ("0".equals(index)) {
                mViewPagerSlide.setCurrentItem(0, false);
            } else if ("1".equals(index)) {
                mViewPagerSlide.setCurrentItem(1, false);
            } else {
                // The tab images and background set here match the login-tab click handler in
                // initEvent; keep the two in step when changing either.
                if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
                    mIvRegister.setImageResource(R.mipmap.register_the_page_turn_button);
                    mIvForgetThePassword.setImageResource(R.mipmap.forget_the_password_page_turn_button);
                    mIvLogin.setImageResource(R.mipmap.the_login_button);
                    mRlRoot.setBackgroundDrawable(ContextCompat.getDrawable(this, R.mipmap.login_fragment_bg));
                    // The sex extra defaults to 1 when absent, and login receives true only for 1;
                    // for example a value of 2 passes false.
                    mViewPagerSlide.setCurrentItem(0, false);
                    ((LoginFragment) fragmentList.get(0)).login(phoneNum, password, intent.getIntExtra("sex", 1) == 1 ? true : false);
                }
            }
        }
    }

    /**
     * Asks the server for the latest version. When it differs from the installed one and its
     * isUpdate flag is 0, a two-button dialog appears: the left button closes it and finishes this
     * activity, and the right one starts a download from the returned URL and shows a progress
     * view. Request failures are ignored without feedback.
     */
    private void getLastVersion(final BaseActivity activity) {
        BaseModel baseModel = new BaseModel();
        Map<String, String> data = new HashMap<>();
        String userId = "8886661";
        String token = "YOUR_TOKEN";
        data.put("userId", userId);
        data.put("token", token);
        data.put("sign", MD5Util.getMD5Code(userId + token));
        ApiRequest.getVerson(baseModel, new ApiCallBack<BaseEntity1<VersionBean>>() {
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess(final BaseEntity1<VersionBean> entity) {
                super.onSuccess(entity);
                // Nothing is shown unless data is present and status is 200; any other response is
                // dropped silently.
                if (entity.getData() != null) {
                    if (entity.getStatus() == 200) {
                        // The installed version code is turned into text and compared as text with
                        // the server's version. Any difference counts as a new version, not only a
                        // higher number.
                        String lastVersion = Utils.getVersionCode(NewLoginActivity.this) + "";
                        if (!TextUtils.equals(lastVersion, entity.getData().getVersion()) && (entity.getData().getIsUpdate() == 0)) {
                            DialogUtils.getInstance().showDialogType3(NewLoginActivity.this, false, new OnBindViewListener() {
                                @Override
                                public void bindView(BindViewHolder viewHolder) {
                                    viewHolder.setText(R.id.tv_page_hint, "有新版本是否选择更新？");
                                    viewHolder.setText(R.id.tv_left, "关闭");
                                    viewHolder.setText(R.id.tv_right, "确定");
                                }
                            }, new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.tv_left:
                                            tDialog.dismiss();
                                            finish();
                                            break;
                                        case R.id.tv_right:
                                            tDialog.dismiss();
                                            // With an empty URL the dialog just closes and no
                                            // download starts.
                                            if (!TextUtils.isEmpty(entity.getData().getUrl())) {
                                                ViewUtils.showLog("url==>", entity.getData().getUrl());
                                                UpdateDialog.goToDownload(NewLoginActivity.this, entity.getData().getUrl());
                                                ViewUtils.showprogress(NewLoginActivity.this, "版本更新中,请稍后...");
                                            }
                                            break;
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole process with System.exit(0) instead of finishing this activity. The
        // event is consumed, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches global configuration and saves it through SharePrefenceUtils when the status is 200.
     * A failure shows the error message as a toast, and an error shows the no-network view.
     */
    private void getGlobalConfig() {
        ApiRequest.getGlobalData(new ApiCallBack<BaseEntity1<GlobalConfigEntity>>() {
            @Override
            public void onFailure(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNoNetwork();
            }

            @Override
            public void onSuccess(BaseEntity1<GlobalConfigEntity> entity) {
                super.onSuccess(entity);
                if (entity != null && entity.getStatus() == 200) {
                    ViewUtils.showLog("=====get global success=====");
                    SharePrefenceUtils.saveGlobalInfo(entity.getData());
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initView() {
        mIvLogin = findViewById(R.id.iv_login);
        mIvRegister = findViewById(R.id.iv_register);
        mIvForgetThePassword = findViewById(R.id.iv_forget_the_password);
        mLlTop = findViewById(R.id.ll_top);
        mIvLoginTourist = findViewById(R.id.iv_login_tourist);
        mRlRoot = findViewById(R.id.rl_root);
        mViewPagerSlide = findViewById(R.id.viewPagerSlide);
        // The config fetch starts as soon as the views are bound, while the rest of setup
        // continues.
        getGlobalConfig();
    }

    @Override
    protected void initEvent() {
        // initEvent calls initView itself, so the view fields are bound before the pager and click
        // streams below use them.
        initView();
        LoginFragment loginFragment = LoginFragment.newInstance();
        RegisterFragment registerFragment = RegisterFragment.newInstance();
        ForgetPasswordFragment forgetPasswordFragment = ForgetPasswordFragment.newInstance();
        fragmentList = new ArrayList<>();

        fragmentList.add(loginFragment);
        fragmentList.add(registerFragment);
        fragmentList.add(forgetPasswordFragment);

        // getItem returns the pre-built instances from fragmentList. This is what lets onNewIntent
        // call login on the same login fragment object it holds.
        mViewPagerSlide.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        // Each tab click is throttled to the first event per 800 ms, so rapid taps change the page
        // at most once in that window. setCurrentItem with false jumps without animation.
        RxView.clicks(mIvLogin)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mIvRegister.setImageResource(R.mipmap.register_the_page_turn_button);
                        mIvForgetThePassword.setImageResource(R.mipmap.forget_the_password_page_turn_button);
                        mIvLogin.setImageResource(R.mipmap.the_login_button);
                        mRlRoot.setBackgroundDrawable(ContextCompat.getDrawable(NewLoginActivity.this, R.mipmap.login_fragment_bg));
                        mViewPagerSlide.setCurrentItem(0, false);
                    }
                });

        // Register tab: the login tab shows its flipped image, register shows its selected image,
        // the background switches, and page 1 opens.
        RxView.clicks(mIvRegister)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mIvLogin.setImageResource(R.mipmap.iogin_flip_button);
                        mIvForgetThePassword.setImageResource(R.mipmap.forget_the_password_page_turn_button);
                        mIvRegister.setImageResource(R.mipmap.registration_paging_button);
                        mRlRoot.setBackgroundDrawable(ContextCompat.getDrawable(NewLoginActivity.this, R.mipmap.wechatimg73));
                        mViewPagerSlide.setCurrentItem(1, false);
                    }
                });

        // The forgot-password tab follows the same pattern for page 2, with its own selected image
        // and background.
        RxView.clicks(mIvForgetThePassword)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mIvLogin.setImageResource(R.mipmap.iogin_flip_button);
                        mIvRegister.setImageResource(R.mipmap.register_the_page_turn_button);
                        mIvForgetThePassword.setImageResource(R.mipmap.forget_password_turn_over_button);
                        mRlRoot.setBackgroundDrawable(ContextCompat.getDrawable(NewLoginActivity.this, R.mipmap.biaoti_2));
                        mViewPagerSlide.setCurrentItem(2, false);

                    }
                });

        // Guest entry hands off to SightseerChooseSexActivity with 1 and null; the pager is left
        // as it is.
        RxView.clicks(mIvLoginTourist)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SightseerChooseSexActivity.jumpSightseerChooseSexActivity(NewLoginActivity.this, 1, null);
                    }
                });

        // The device ID is recorded only when READ_PHONE_STATE is granted; if it is denied,
        // UserUtil keeps whatever ID it had. PicCertificationActivity later copies that value into
        // the registration request.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            UserUtil.getInstance().setEquipmentId(PermissionUtil.getAndroidID(NewLoginActivity.this));
                        }
                    }
                });
        // The version check runs after all setup. Its dialog's left button can finish this
        // activity.
        getLastVersion(this);
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }
}
