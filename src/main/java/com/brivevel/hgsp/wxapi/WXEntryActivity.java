/*
 * Hands each intent that WeChat delivers to this screen over to the WeChat SDK, then closes the
 * screen as soon as the SDK calls back with a request or a response. The SDK object comes from
 * PayUtil. Both onStart and onNewIntent dispatch the current intent, so an intent that arrives at
 * an already running instance is handled too.
 */
package com.brivevel.hgsp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.pay.PayUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Description 微信分享登录反馈页面
 */

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        // handleIntent parses the intent and calls onReq or onResp on this activity, and each of
        // those finishes the activity.
        PayUtil.getInstance().getIwxapi().handleIntent(getIntent(), this);
        super.onStart();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq != null) {
            ViewUtils.showLog("wx--onReq==========" + baseReq.toString());
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is replaced first so that getIntent() on the next line returns the new
        // intent, not the one that originally started the activity.
        setIntent(intent);
        PayUtil.getInstance().getIwxapi().handleIntent(getIntent(), this);
    }

}
