/*
 * Receives the WeChat SDK's payment callback, reports the outcome and finishes. A pay response
 * with errCode 0 shows a toast, opens PayActivity with the extra "tyep" set to "2" and posts
 * WXEvent("2"). Any other errCode posts WXEvent("099"). The activity registers on EventBus in
 * onCreate and unregisters in onStop.
 */
package com.brivevel.hgsp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.pay.PayActivity;
import com.brivevel.hgsp.pay.PayUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description 微信支付反馈页面
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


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
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        PayUtil.getInstance().getIwxapi().handleIntent(getIntent(), this);
        super.onStart();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq != null) {
            ViewUtils.showLog("pay--onReq==========" + baseReq.getType());
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Only pay-type responses are examined, and every other response type is just logged
        // before finishing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            ViewUtils.showLog("errcode==>"+baseResp.errCode);
            ViewUtils.showLog("errStr==>"+baseResp.errStr);
            // Every nonzero errCode is reported alike as "099", so subscribers cannot tell a
            // failed payment from a cancelled one.
            if (baseResp.errCode != 0) {
                EventBus.getDefault().post(new WXEvent("099"));
            } else {
                showToast("支付成功");

                Intent intent = new Intent(WXPayEntryActivity.this, PayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra key is spelled "tyep", so the receiving side must read it with exactly
                // that spelling.
                intent.putExtra("tyep", "2");
                startActivity(intent);

                EventBus.getDefault().post(new WXEvent("2"));
            }

        }

        if (baseResp != null) {
            ViewUtils.showLog("pay--onResp==========" + baseResp.getType());
        }

        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        PayUtil.getInstance().getIwxapi().handleIntent(getIntent(), this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Registration lasts from onCreate to onStop, which covers the brief time before finish()
        // runs in each callback.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(boolean event) {


    }

}
