package com.brivevel.hgsp.ui.activity.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiManager;
import com.brivevel.hgsp.network.MLhttp;
import com.brivevel.hgsp.utils.UserUtil;

import org.robolectric.shadows.ShadowDialog;



/**
 * Test support for the mine area, on top of StubSession: a signed-in account kept as the app keeps
 * it (through the app's own service calls), the profile the server holds, and taps.
 */
public final class MineSession {
    private MineSession() {
    }

    /** Restarts the stand-in with its seed (see StubSession.start), stores the global config and signs in. */
    public static UserInfoBean signIn(String phone) throws Exception {
        StubSession.start();
        Global.setGlobalConfig(ApiManager.getInstance().getApiService().getGlobalData(new BaseModel()).blockingFirst().getData());
        return login(phone);
    }

    /** Signs in on the running stand-in: the login answer and the profile, where the screens read them. */
    public static UserInfoBean login(String phone) {
        UserInfoBean info = MLhttp.getInstance().getApiService()
                .passwordLogin(phone, "abc123", Md5Util.md5("abc123" + phone), "", "2").blockingFirst().getData();
        UserUtil.getInstance().setUserLoginInfo(info);
        UserUtil.getInstance().setMyUserInfo(serverProfile(info));
        return info;
    }

    /** The account's profile as the server now holds it. */
    public static MineInfoBean serverProfile(UserInfoBean info) {
        String id = info.getAppUser().getId();
        return MLhttp.getInstance().getApiService()
                .appUserMyDetail(Md5Util.md5(id), id, info.getAppUser().getToken()).blockingFirst().getData();
    }

    /** Taps a view and idles, which also lets ButterKnife's debouncing listener take taps again. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A text of the latest plain dialog, or "". */
    public static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView v = d == null ? null : d.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** Taps the right-hand button of the latest two-button dialog (ViewUtils.showTwoButtonDialogNo). */
    public static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
