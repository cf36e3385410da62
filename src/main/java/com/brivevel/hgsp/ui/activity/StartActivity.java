/*
 * Acts as the launch screen: it fetches the global configuration, then routes the user. A
 * status-200 reply is saved through SharePrefenceUtils, and its register type drives routing. A
 * non-200 reply or a failure falls back to type 2, while onError only shows the no-network view
 * and routes nowhere. starNext sends a first launch (first_open still 0) to GuideActivity.
 * Otherwise it waits 1500 ms and calls enterHomeActivity, which picks a login screen when no user
 * info is stored, else MainActivity or RegisterPayActivity.
 */
package com.brivevel.hgsp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.GlobalConfigEntity;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.RegisterPayActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;

public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routing starts only after the config request returns, so this screen stays up for the
        // whole round trip.
        getGlobalData();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    private void enterHomeActivity(int type) {
        if (SharePrefenceUtils.getUserInfo(this) == null) {
            // Types 1 and 3 both open LoginSelecteActivity and type 2 opens NewLoginActivity; any
            // other value matches no case, so nothing starts and this activity is not finished.
            switch (type) {
                case 1:
                    startActivity(new Intent(this, LoginSelecteActivity.class));
                    finish();
                    break;
                case 2:
                    startActivity(new Intent(this, NewLoginActivity.class));
                    finish();
                    break;
                case 3:
                    startActivity(new Intent(this, LoginSelecteActivity.class));
                    finish();
                    break;
            }
        } else {
            // A stored user goes to MainActivity when registerPay is 1 or Global.isOnline()
            // returns 0, and to RegisterPayActivity otherwise.
            if (UserUtil.getInstance().getUserLoginInfo().getAppUser().getRegisterPay() == 1 || Global.isOnline()==0) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                startNewActivity(RegisterPayActivity.class);
                finish();
            }
        }
    }


    private void getGlobalData() {

        ApiRequest.getGlobalData(new ApiCallBack<BaseEntity1<GlobalConfigEntity>>() {
            @Override
            public void onSuccess(BaseEntity1<GlobalConfigEntity> globalConfigEntityBaseEntity) {
                super.onSuccess(globalConfigEntityBaseEntity);
                if (globalConfigEntityBaseEntity !=null && globalConfigEntityBaseEntity.getStatus()==200) {
                    ViewUtils.showLog("=====get global success=====");
                    SharePrefenceUtils.saveGlobalInfo(globalConfigEntityBaseEntity.getData());
                    starNext(globalConfigEntityBaseEntity.getData().getRegisterType());
                }else{
                    ViewUtils.showLog("=====get global fial====="+(globalConfigEntityBaseEntity == null ? null : globalConfigEntityBaseEntity.getMsg()));
                    // Falling back to type 2 means a bad reply leads a user with no stored info to
                    // NewLoginActivity.
                    starNext(2);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showToast(throwable.getMessage());
                starNext(2);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNoNetwork();
            }
        });

    }

    private void starNext(final int type) {
        // first_open defaults to 0, so a missing key counts as a first launch; this method never
        // writes the key itself.
        int tag = SharePrefenceUtils.getInt(this, "first_open", 0);
        ViewUtils.showLog(" ====tag===>" + tag);
        if (tag == 0) {
            ViewUtils.showLog("=====isFirstOpen=====");
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The 1500 ms delay applies only to returning users; the guide path starts at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    enterHomeActivity(type);
                }
            }, 1500);
        }
    }
}
