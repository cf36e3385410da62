/*
 * Collects the order details passed in by jump, builds an AddorderModel and starts a payment whose
 * route depends on the payType extra. With "1" the server returns an Alipay order string that
 * PayTask runs on a worker thread. With "2" the server returns WeChat parameters that are sent as
 * a PayReq. With "6" the Base64 JSON of the order goes out in a URL over RxBus and the page closes
 * shortly after. Alipay results come back through mHandler, and WeChat results through an EventBus
 * WXEvent or onNewIntent, guarded by handleWxPayRes. Both lead to paySuccess or to a failure
 * branch that closes the page.
 */
package com.brivevel.hgsp.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.AddorderModel;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rx.PayMsg;
import com.brivevel.hgsp.rx.PayMsgForAlbum;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.utils.GsonUtil;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.tordefen.yuehui91.wxapi.WXEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description: 支付页
 */
public class PayActivity extends BaseActivity {
    /**
     * Passed to startActivityForResult in jump, so the caller can recognise when it returns from
     * this page.
     */
    public static int PAYACTIVITY_REQUESTCODE = 1211;

    /**
     * Tapping it closes the page at any time, even while a request is running; paySuccess also
     * uses it to post the delayed finish.
     */
    View payLayout;
    /**
     * kind, price, detail, depict and otherId are read from the intent in initEvent and copied
     * unchanged into the order model.
     */
    String kind;
    String price;
    String detail;
    String depict;
    /**
     * Routed by type into the album, video-user or WeChat-user ID of the order, and carried in
     * every PayMsg and PayMsgForAlbum posted from here.
     */
    String otherId;

    /**
     * initEvent calls getAppUser() on this without a null check, so it relies on jump having
     * refused to start the page when the login or its user was missing.
     */
    UserInfoBean userLoginInfo;
    /**
     * Selects the route in indentAdd and the finish-on-resume rule in onPause; jump also puts this
     * same value into transaction_type.
     */
    private String payType;
    private String transaction_type;
    /**
     * Selects which ID field of the order receives otherId, and whether results are posted as
     * PayMsgForAlbum ("6") or as PayMsg.
     */
    String type;
    //是否前台关闭当前页面
    private boolean  isOnResumeFinish=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Pairs with the unregister in onStop; onMessageEvent receives WXEvent only while this
        // registration is active.
        EventBus.getDefault().register(this);
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        payType = getIntent().getStringExtra("payType");
        transaction_type = getIntent().getStringExtra("transaction_type");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        payLayout = findViewById(R.id.payLayout);
    }


    /**
     * @description: 支付宝开始
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so the result from payAli's worker thread is handled where UI calls and finish are
     * allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that PayTask.payV2 returned in payAli.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paySuccess();
                    } else {
                        //失败
                        payFailed();
                    }
                    break;
                }
                // Authorization outcome: success only shows a toast, while failure also reports a
                // negative PayMsgForAlbum for album orders; both branches close the page.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        if (TextUtils.equals(type, "6")) {
                            RxMsg msgs = new RxMsg<>(new PayMsgForAlbum(type, payType, otherId, false));
                            RxBus.getInstance().post(msgs);
                        }
                        ViewUtils.showLog("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Only album orders (type "6") get a negative PayMsgForAlbum so the album screen can react;
     * every type shows the toast and closes the page.
     */
    private void payFailed() {
        if (TextUtils.equals(type, "6")) {
            RxMsg msg = new RxMsg<>(new PayMsgForAlbum(type, payType, otherId, false));
            RxBus.getInstance().post(msg);
        }
        Utils.showToast("支付失败");
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, WeChat results sent as WXEvent no longer reach onMessageEvent; onNewIntent
        // still handles results delivered as an intent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initEvent() {
        kind = getIntent().getStringExtra("kind");
        price = getIntent().getStringExtra("price");
        detail = getIntent().getStringExtra("detail");
        depict = getIntent().getStringExtra("depict");
        otherId = getIntent().getStringExtra("otherId");
        // jump computed this as an MD5 over userId, kind, price, depict and type; it is forwarded
        // unchanged in the order.
        String sign = getIntent().getStringExtra("sign");

        Map<String, Object> fieldMap = new HashMap<>();
        AddorderModel addorderModel = new AddorderModel();
        // Any other type leaves all three ID fields empty; a null type makes the String switch
        // throw NullPointerException. For example, type "9" with otherId "77" sets only the
        // video-user ID to "77".
        switch (type) {
            case "6":
                //给图片的ID赋值
                addorderModel.setAlbumId(otherId);
                break;
            case "9":
                //给视频用户的ID赋值
                addorderModel.setVideoUserId(otherId);
                break;
            case "10":
                //给微信用户的ID赋值
                addorderModel.setWechatUserId(otherId);
                break;
        }
        fieldMap.put("transaction_type", transaction_type);
        addorderModel.setTransactionType(transaction_type);
        fieldMap.put("type", type);
        addorderModel.setType(type);
        fieldMap.put("kind", kind);
        addorderModel.setKind(kind);
        fieldMap.put("price", price);
        addorderModel.setPrice(price);
        fieldMap.put("detail", detail);
        addorderModel.setDetail(detail);
        fieldMap.put("depict", depict);
        addorderModel.setDepict(depict);
        fieldMap.put("sign", sign);
        addorderModel.setSign(sign);
        //用户ID
        String userId = userLoginInfo.getAppUser().getId();
        if (TextUtils.isEmpty(userId)) {
            userId = userLoginInfo.getAppUser().getId();
        }
        fieldMap.put("userId", userId);
        addorderModel.setUserId(userId);
        //用户token
        String token = userLoginInfo.getAppUser().getToken();
        if (TextUtils.isEmpty(token)) {
            token = userLoginInfo.getAppUser().getToken();
        }
        fieldMap.put("token", token);
        addorderModel.setToken(token);
        fieldMap.put("mobile", "2");
        addorderModel.setMobile("2");
        // The order request starts as soon as the page sets up; there is no confirmation step.
        indentAdd(addorderModel);
        // Tapping the layout closes the page, so a tap outside the content cancels before or
        // during payment.
        payLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Any payType other than "1", "6" or "2" sends nothing and leaves the page open until the user
     * taps payLayout.
     */
    private void indentAdd(AddorderModel ordermodel) {
        if ("1".equals(payType)) {
            // The server replies with a PayAli. An unsuccessful reply, an error or a failure each
            // close the page without a toast or an RxBus message.
            ApiRequest.addOrderAli(ordermodel, new ApiCallBack<ReqInfo<PayAli>>() {
                @Override
                public void onSuccess(ReqInfo<PayAli> result) {
                    super.onSuccess(result);
                    if (result.isSuccessful()) {
                        payAli(result.getData());
                        ViewUtils.showLog("支付宝开始:" + result.getData());
                    } else {
                        PayActivity.this.finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ViewUtils.showLog("wx-error==>" + e.getMessage());
                    PayActivity.this.finish();
                }

                @Override
                public void onFailure(Throwable e) {
                    PayActivity.this.finish();
                }
            });
         } else if("6".equals(payType)){
            //将订单信息转为Base64
            String s1 = new Gson().toJson(ordermodel);
            // The JSON holds every field set in initEvent, token included; getBytes uses the
            // platform default charset.
            String base64Encoded = Base64.encodeToString(s1.getBytes(), Base64.DEFAULT);
            ViewUtils.showLog("微信开始:" + base64Encoded);
            try {
                // Whatever subscribes to rxPayLogin on RxBus is expected to open the URL; any
                // exception thrown while posting is ignored.
                rxPayLogin rxLogin = new rxPayLogin();
                rxLogin.setUrl("https://www.shop.example/pay?order_info="+base64Encoded);
                RxMsg rxMsg=new RxMsg();
                rxMsg.setT(rxLogin);

                RxBus.getInstance().post(rxMsg);
            }catch (Exception e){
            }

            // Closes the page 200 ms after the post without waiting for a result, so this route
            // never reaches paySuccess or payFailed here.
            Handler handler= new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what==1001){
                        finish();
                    }
                }
            };
            handler.sendEmptyMessageDelayed(1001,200);


        }else if ("2".equals(payType)) {
            // The server replies with a PayWx whose fields payWx copies into a PayReq. The log
            // lines after that call all read from the same result data.
            ApiRequest.addOrderwx(ordermodel, new ApiCallBack<ReqInfo<PayWx>>() {
                @Override
                public void onSuccess(ReqInfo<PayWx> result) {
                    super.onSuccess(result);
                    if (result.isSuccessful()) {
                        payWx(result.getData());
                        ViewUtils.showLog("微信开始:" + result.getData().getAppid());
                        ViewUtils.showLog("微信开始:" + result.getData().getIndentId());
                        ViewUtils.showLog("微信开始:" + result.getData().getNoncestr());
                        ViewUtils.showLog("微信开始:" + result.getData().getPackageX());
                        ViewUtils.showLog("微信开始:" + result.getData().getSign());
                        ViewUtils.showLog("微信开始:" + result.getData().getPrepayid());
                        ViewUtils.showLog("微信开始:" + result.getData().getPartnerid());
                        ViewUtils.showLog("微信开始:" + result.getData().getTimestamp());
                    } else {
                        PayActivity.this.finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ViewUtils.showLog("wx-error==>" + e.getMessage());
                    PayActivity.this.finish();
                }

                @Override
                public void onFailure(Throwable e) {
                    PayActivity.this.finish();
                }
            });
        }
    }

    /**
     * Set by payAli or payWx before the payment SDK is called, and copied into the success message
     * by paySuccess.
     */
    String indentId;

    /**
     * payV2 blocks until the payment ends, so it runs on a new thread. Its result Map is posted to
     * mHandler as SDK_PAY_FLAG, which calls paySuccess or payFailed on the main thread.
     */
    private void payAli(final PayAli orderInfo) {
        indentId = orderInfo.indentId;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo.orderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * @description: 支付宝结束
     */

    private void payWx(PayWx payWx) {
        // Copies the parameters from the server reply into a PayReq and sends it through the
        // shared IWXAPI that PayUtil creates and registers on its first getInstance call.
        indentId = payWx.getIndentId();
        PayReq req = new PayReq();
        req.appId = payWx.getAppid();
        req.partnerId = payWx.getPartnerid();
        req.prepayId = payWx.getPrepayid();
        req.packageValue = payWx.getPackageX();
        req.nonceStr = payWx.getNoncestr();
        req.timeStamp = payWx.getTimestamp();
        req.sign = payWx.getSign();
        PayUtil.getInstance().getIwxapi().sendReq(req);
    }

    /**
     * Both onMessageEvent and onNewIntent set this before looking at the result, so whichever
     * arrives first handles it and the other returns. A null event or intent still consumes it.
     */
    boolean handleWxPayRes = false;// 微信支付结果只处理一次

    /**
     * Album orders post a positive PayMsgForAlbum; other types post a PayMsg, ask for a user-info
     * refresh and show a toast. Both carry indentId.
     */
    private void paySuccess() {
        if (TextUtils.equals(type, "6")) {
            PayMsgForAlbum msgs = new PayMsgForAlbum(type, payType, otherId, true);
            msgs.setIndentId(indentId);
            RxMsg msg = new RxMsg<>(msgs);
            RxBus.getInstance().post(msg);
            ViewUtils.showLog("pay pic==>", "支付成功：" + GsonUtil.toJson(msgs));
        } else {
            PayMsg msgs = new PayMsg(type, payType, otherId, true);
            msgs.setIndentId(indentId);
            RxMsg msg = new RxMsg<>(msgs);
            RxBus.getInstance().post(msg);
            UserUtil.getInstance().sendRefreshUserInfoMsg();
            showToast("支付成功");
        }
        ViewUtils.showLog("pay==>", "支付成功？");
        // When payLayout exists, finish runs 500 ms later through the view's message queue;
        // without it the page closes at once.
        if (payLayout != null) {
            payLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        } else {
            finish();
        }
    }

    @Subscribe
    public void onMessageEvent(WXEvent event) {
        if (handleWxPayRes) {
            return;
        }
        handleWxPayRes = true;
        if (event == null) return;// 避免空指针
        // Only a tyep of "2" counts as success. Any other value, or a null tyep, takes the failure
        // branch, which posts a negative message for album orders and leaves through
        // onBackPressed.
        if ("2".equals(event.tyep)) {
            paySuccess();
        } else {
            if (TextUtils.equals(type, "6")) {
                RxMsg msg = new RxMsg<>(new PayMsgForAlbum(type, payType, otherId, false));
                RxBus.getInstance().post(msg);
            }
            onBackPressed();
        }
    }

    /**
     * @description: 跳到支付界面
     */
    public static void jump(Activity activity, String payType, String type, String kind, String price, String detail, String depict, String otherId) {
        // With no login or no app user the call returns silently and no page opens.
        UserInfoBean userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        if (userLoginInfo == null || userLoginInfo.getAppUser() == null) {
            return;
        }
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("type", type);
        intent.putExtra("transaction_type", payType);
        intent.putExtra("kind", kind);
        intent.putExtra("price", price);
        // The app name is prefixed, so an app named "X" with detail "VIP" sends "X-VIP"; detail is
        // not part of the sign below.
        intent.putExtra("detail", activity.getString(R.string.app_name) + "-" + detail);
        intent.putExtra("depict", depict);
        intent.putExtra("otherId", otherId);
        String userId = userLoginInfo.getAppUser().getId();
        if (TextUtils.isEmpty(userId)) {
            userId = userLoginInfo.getAppUser().getId();
        }
        // The parts are joined with no separators. For example, userId "42", kind "1", price "30",
        // depict "d" and type "9" are hashed as "42130d9".
        String sign = Md5Util.md5(userId + kind + price + depict + type);
        intent.putExtra("sign", sign);
        activity.startActivityForResult(intent, PAYACTIVITY_REQUESTCODE);
        // Zero resources switch off the open animation; onPause does the same for transitions that
        // leave the page.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Shares the once-only flag with onMessageEvent. The result is read from the intent's
        // "tyep" extra with the same "2" rule.
        if (handleWxPayRes) {
            return;
        }
        handleWxPayRes = true;
        ViewUtils.showLog("pay==>", "onNewIntent 支付成功？");
        if (null != intent) {
            if ("2".equals(intent.getStringExtra("tyep"))) {
                paySuccess();
            } else {
                if (TextUtils.equals(type, "6")) {
                    RxMsg msg = new RxMsg<>(new PayMsgForAlbum(type, payType, otherId, false));
                    RxBus.getInstance().post(msg);
                }
                onBackPressed();
            }
        }
        ViewUtils.showLog("onNewIntent=========");
    }
    @Override
    protected void onPause() {
        overridePendingTransition(0,0);
        super.onPause();
        // For WeChat the page is paused while the external app is in front, so the next onResume
        // closes it. Android delivers onNewIntent before that onResume, so a result arriving as an
        // intent is handled first.
        if ("2".equals(payType)){
            isOnResumeFinish=true;
        }
        ViewUtils.showLog("onPause=========");
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isOnResumeFinish){
            finish();
        }
        ViewUtils.showLog("onResume=========");
    }
}
