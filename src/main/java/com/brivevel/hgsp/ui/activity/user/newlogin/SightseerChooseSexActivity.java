/*
 * Screen where a visitor picks male or female, in one of two modes read from the launching intent:
 * 0 for registration and 1 for guest entry. jumpSightseerChooseSexActivity packs the mode and a
 * RegisterBean into the intent, initView binds the views, and initEvent reads both extras back,
 * sets the title and wires throttled click handlers. In mode 0 a pick opens one shared
 * ChooseSexHintDialog built with the mode and the RegisterBean; in mode 1 it goes straight to
 * TourstListActivity with a sex string.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.ui.activity.user.tourist.TourstListActivity;
import com.brivevel.hgsp.view.ChooseSexHintDialog;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Desc: 游客登录选择性别
 */
public class SightseerChooseSexActivity extends BaseActivity {

    /**
     * Intent extra key for the mode; the RegisterBean travels under the literal key
     * "registerInfo", which initEvent must read with the same spelling.
     */
    public static final String TYPE_KEY = "SIGHTSEERCHOOSESEXACTIVITYTYPEKEY";

    //  0 注册
//    1  游客进入

    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvSightseerChooseMale;
    private ImageView mIvSightseerChooseMaleHint;
    private TextView mTvSightseerChooseMaleHint;
    private ImageView mIvSightseerChooseGirl;
    private ImageView mIvSightseerChooseFemaleHint;
    private TextView mTvSightseerChooseFemaleHint;
    /**
     * Mode copied from the intent in initEvent; a value other than 0 or 1 shows the guest title
     * but makes both sex buttons do nothing.
     */
    int pageType;
    RegisterBean registerInfo;
    private RelativeLayout mRlNv;

    public static void jumpSightseerChooseSexActivity(Context mContext, int pageType, RegisterBean registerInfo) {
        Intent sightseerChooseSexlIntent = new Intent(mContext, SightseerChooseSexActivity.class);
        sightseerChooseSexlIntent.putExtra(TYPE_KEY, pageType);
        sightseerChooseSexlIntent.putExtra("registerInfo", registerInfo);
        mContext.startActivity(sightseerChooseSexlIntent);
    }

    @Override
    protected void onViewCreated(Bundle bundle) {

    }

    @Override
    protected void initView() {
        mTvSightseerChooseFemaleHint = findViewById(R.id.tv_sightseer_choose_female_hint);
        mTvTitle = findViewById(R.id.tv_tab);
        mIvSightseerChooseFemaleHint = findViewById(R.id.iv_sightseer_choose_female_hint);
        mIvSightseerChooseGirl = findViewById(R.id.iv_sightseer_choose_girl);
        mIvBack = findViewById(R.id.iv_back);
        mRlNv = findViewById(R.id.rl_nv);
        mIvSightseerChooseMale = findViewById(R.id.iv_sightseer_choose_male);
        mIvSightseerChooseMaleHint = findViewById(R.id.iv_sightseer_choose_male_hint);
        mTvSightseerChooseMaleHint = findViewById(R.id.tv_sightseer_choose_male_hint);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sightseer_choose_sex;
    }

    @Override
    protected void initEvent() {
        // Defaults to 0 when the extra is missing, so a bare launch behaves as registration.
        pageType = getIntent().getIntExtra(TYPE_KEY, 0);
        if (pageType == 0) {
            mTvTitle.setText("注册");
        } else {
            mTvTitle.setText("游客登录");
        }
        registerInfo = (RegisterBean) getIntent().getSerializableExtra("registerInfo");
        // One dialog instance serves both buttons; each click sets its type just before showing
        // it, so the last choice wins.
        ChooseSexHintDialog chooseSexHintDialog = ChooseSexHintDialog.newInstance(pageType, registerInfo);
        // throttleFirst drops further clicks within 800 ms of the first, which keeps a double tap
        // from showing the dialog or starting the list twice.
        RxView.clicks(mIvSightseerChooseMale).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (pageType == 0) {
                    // Male maps to dialog type 1 here, while the guest branch below passes the
                    // string "2".
                    chooseSexHintDialog.setType(1);
                    chooseSexHintDialog.show(getSupportFragmentManager(), ChooseSexHintDialog.class.getSimpleName());
                } else if (pageType == 1) {
                    startActivity(new Intent(SightseerChooseSexActivity.this, TourstListActivity.class)
                    .putExtra("tourst_sex","2"));
                }
            }
        });
        RxView.clicks(mIvBack).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxView.clicks(mIvSightseerChooseGirl).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (pageType == 0) {
                    chooseSexHintDialog.setType(2);
                    chooseSexHintDialog.show(getSupportFragmentManager(), ChooseSexHintDialog.class.getSimpleName());
                } else if (pageType == 1) {
                    // The female button passes "1" under the same extra key that the male button
                    // fills with "2".
                    startActivity(new Intent(SightseerChooseSexActivity.this, TourstListActivity.class)
                            .putExtra("tourst_sex","1"));
                }
            }
        });
    }
}
