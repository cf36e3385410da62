/*
 * Holds a lazily created singleton that, on its first getInstance call, also creates the WeChat
 * IWXAPI from the application context and registers the app ID. PayActivity.payWx sends its PayReq
 * through getIwxapi. startWXPay builds the same order model as PayActivity.initEvent, computing
 * the sign inline, and sends it with addOrderwx2. On success it opens WXPPAY_ERWEIMA plus the
 * returned ID in a viewer app; errors are only logged.
 */
package com.brivevel.hgsp.pay;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.AddorderModel;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PayUtil {
    /**
     * The ID returned by the server is appended directly to this prefix.
     */
    public static final String WXPPAY_ERWEIMA = "https://www.shop.example/xiangjiaoh5/pay?id=";
    private static String APP_ID_WX = "YOUR_WX_APP_ID";
    private static PayUtil instance = null;

    private PayUtil() {
    }

    /**
     * Assigned only together with instance on the first getInstance call, and getIwxapi is
     * reachable only through an instance, so it is set whenever that getter runs.
     */
    private static volatile IWXAPI iwxapi;

    public static PayUtil getInstance() {
        // The first call builds and registers the API; later calls return the same object without
        // registering again.
        if (instance == null) {
            instance = new PayUtil();
            iwxapi = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), APP_ID_WX, true);
            iwxapi.registerApp(APP_ID_WX);
        }
        return instance;
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    /**
     * @description: 微信支付二维码
     */
    public void startWXPay(final BaseActivity activity, String transaction_type, final String type, String kind, String price, String detail, String depict, String otherId) {

        Map<String, Object> fieldMap = new HashMap<>();
        AddorderModel addorderModel = new AddorderModel();
        // The user and its app user are dereferenced with no null check, so a logged-in user is a
        // precondition of this method.
        UserInfoBean userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        switch (type){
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
        // Uses the same formula as PayActivity.jump. Here detail has no app-name prefix, and it is
        // not hashed in either place.
        fieldMap.put("sign", Md5Util.md5(userLoginInfo.getAppUser().getId() + kind + price + depict + type));
        addorderModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + kind + price + depict + type));
        //用户ID
        String userId = userLoginInfo.getAppUser().getId();
        if (TextUtils.isEmpty(userId)){
            userId = userLoginInfo.getAppUser().getId();
        }
        fieldMap.put("userId", userId);
        addorderModel.setUserId(userId);
        //用户token
        String token = userLoginInfo.getAppUser().getToken();
        if (TextUtils.isEmpty(token)){
            token = userLoginInfo.getAppUser().getToken();
        }
        fieldMap.put("token", token);
        addorderModel.setToken(token);

        fieldMap.put("mobile", "2");
        addorderModel.setMobile("2");
        // The reply data is a plain string holding the ID or IDs used to build the page address.
        ApiRequest.addOrderwx2(addorderModel, new ApiCallBack<ReqInfo<String>>() {
            @Override
            public void onSuccess(ReqInfo<String> stringReqInfo) {
                super.onSuccess(stringReqInfo);
                if (stringReqInfo.isSuccessful()) {
                    // For album orders the data is split on commas and must have at least three
                    // parts, or ids[2] throws ArrayIndexOutOfBoundsException. Only the first part
                    // goes into the URL, so "a,b,c" opens the prefix plus "a".
                    if (type.equals("6")) {
                        String[] ids = stringReqInfo.getData().split(",");
                        Log.d("boy", "picId==>" + ids[0]);
                        Log.d("boy", "orderId==>" + ids[1]);
                        Log.d("boy", "picId==>" + ids[2]);
                        Intent intent = new Intent();
                        // ACTION_VIEW with an http or https URI opens a browser or another app
                        // that handles the link.
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(WXPPAY_ERWEIMA + ids[0]));
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(WXPPAY_ERWEIMA + stringReqInfo.getData()));
                        activity.startActivity(intent);
                        // Only the non-album branch closes the calling activity; album orders
                        // leave it open behind the opened page.
                        activity.finish();
                    }
                }
            }

            // Errors are only logged; the calling activity stays open and the user sees no
            // message.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("wx-error==>" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

}
