/*
 * Handles WeChat pay callbacks. The launching or re-delivered intent goes to PayUtil's shared API
 * object, which calls onReq or onResp on this activity. For a pay response, a non-zero errCode
 * posts WXEvent "099". Zero shows a toast, opens PayActivity with extra "tyep" set to "2" and
 * posts WXEvent "2". The activity then finishes. It registers with the default EventBus in
 * onCreate and unregisters in onStop.
 */
package com.tordefen.yuehui91.wxapi;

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

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus only accepts a class with a @Subscribe method, and onMessageEvent provides one.
        EventBus.getDefault().register(this);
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
        PayUtil.getInstance().getIwxapi().handleIntent(getIntent(), this);
        super.onStart();
    }

    @Override
    public void onReq(BaseReq req) {
        if (req != null) ViewUtils.showLog("pay--onReq==========" + req.getType());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses post an event; other response types go straight to logging and
        // finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            ViewUtils.showLog("errcode==>" + resp.errCode);
            ViewUtils.showLog("errStr==>" + resp.errStr);
            // errCode 0 means success; any other value posts "099".
            if (resp.errCode != 0) {
                EventBus.getDefault().post(new WXEvent("099"));
            } else {
                showToast("支付成功");
                Intent intent=new Intent(this,PayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra's key is "tyep" and its value is "2", the same code the posted WXEvent
                // carries.
                intent.putExtra("tyep","2");
                startActivity(intent);
                EventBus.getDefault().post(new WXEvent("2"));
            }
        }
        if (resp != null) ViewUtils.showLog("pay--onResp==========" + resp.getType());
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent passes the new intent to the SDK.
        setIntent(intent);
        //交给微信SDK分发新的回调
        PayUtil.getInstance().getIwxapi().handleIntent(getIntent(), this);
    }

    @Subscribe
    public void onMessageEvent(boolean event) {

    }
}
