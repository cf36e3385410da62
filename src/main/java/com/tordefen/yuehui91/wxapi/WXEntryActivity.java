/*
 * Takes callbacks from the WeChat SDK. The intent that started the activity, or one delivered
 * again later, goes to the shared API object from PayUtil with this activity as handler. The SDK
 * then calls onReq or onResp, and either callback closes the activity. No layout is given, and the
 * BaseActivity setup hooks are left empty.
 */
package com.tordefen.yuehui91.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.pay.PayUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onStart() {
        //交给微信SDK分发回调，onReq/onResp 中都会 finish 本页面
        PayUtil.getInstance().getIwxapi().handleIntent(getIntent(),this);
        // The intent is handed to the SDK before super.onStart.
        super.onStart();
    }

    @Override
    public void onReq(BaseReq req) {
        // The request is logged only when it is non-null.
        if (req!=null) ViewUtils.showLog("wx--onReq=========="+req.toString());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response just closes the page, and no result is passed on.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent returns the new intent rather than the
        // launching one.
        setIntent(intent);
        //交给微信SDK分发新的回调
        PayUtil.getInstance().getIwxapi().handleIntent(getIntent(),this);
    }
}
