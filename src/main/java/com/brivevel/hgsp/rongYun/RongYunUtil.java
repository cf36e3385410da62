package com.brivevel.hgsp.rongYun;

import android.text.TextUtils;

import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.ViewUtils;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Connects RongIM with the stored login's ryToken (issued by the app's server at login) and then
 * runs the caller's work with the connected user id. Nothing runs when no one is signed in (e.g.
 * after being kicked offline, which clears the stored login) or the token is refused.
 */
public class RongYunUtil {
    private static final RongYunUtil INSTANCE = new RongYunUtil();

    public static RongYunUtil getInstance() {
        return INSTANCE;
    }

    public void connect(final Consumer<String> consumer) {
        UserInfoBean info = SharePrefenceUtils.getUserInfo(MyApplication.getAppContext());
        String token = info == null || info.getUserDesc() == null ? null : info.getUserDesc().getRyToken();
        if (TextUtils.isEmpty(token)) {
            ViewUtils.showLog("rongyun: no token, not signed in");
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                try {
                    consumer.accept(userId);
                } catch (Exception e) {
                    ViewUtils.showLog("rongyun: " + e);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ViewUtils.showLog("rongyun connect error==>" + errorCode);
            }
        });
    }
}
