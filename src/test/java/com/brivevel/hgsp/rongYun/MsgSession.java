package com.brivevel.hgsp.rongYun;

import com.brivevel.hgsp.StubSession;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;

import io.rong.imlib.RongIMClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test support for the messages area: a fresh stand-in server and a signed-in seed account. */
public final class MsgSession {
    public static final String WOMAN = StubSession.WOMAN;
    public static final String MAN = StubSession.MAN;

    private MsgSession() {
    }

    public static void startServer() throws Exception {
        StubSession.start();
        // the IM store lives on between tests: connecting as no seed user empties it
        RongIMClient.connect("-:", null);
        reset();
    }

    /** Static state that outlives a test: a gift bought in another test waits to be sent by the next chat that resumes. */
    public static void reset() throws Exception {
        Constant.isSendgift = false;
    }

    /** Signs in through the app's login call and keeps the login and the profile as the login screens do. */
    @SuppressWarnings("unchecked")
    public static UserInfoBean login(String phone) {
        Object[] box = new Object[1];
        ApiRequest.login("", "abc123", phone, Md5Util.md5("abc123" + phone), callback(box));
        idleUntil(() -> box[0] != null);
        UserInfoBean info = ((BaseEntity1<UserInfoBean>) box[0]).getData();
        UserUtil.getInstance().setUserLoginInfo(info);
        BaseModel model = new BaseModel();
        model.setUserId(info.getAppUser().getId());
        model.setToken(info.getAppUser().getToken());
        model.setSign(Md5Util.md5(info.getAppUser().getId()));
        box[0] = null;
        ApiRequest.getMyInfo(model, callback(box));
        idleUntil(() -> box[0] != null);
        UserUtil.getInstance().setMyUserInfo(((BaseEntity1<MineInfoBean>) box[0]).getData());
        return info;
    }

    private static ApiCallBack callback(Object[] box) {
        return new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                box[0] = o;
            }

            @Override
            public void onFailure(Throwable e) {
                throw new AssertionError(e);
            }
        };
    }

    /** Runs the main looper (where RxJava delivers) until done holds, within a bound. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            // also moves the clock on, for messages posted with a delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The first shown view under root whose text is text. */
    public static <T extends View> T withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }
}
