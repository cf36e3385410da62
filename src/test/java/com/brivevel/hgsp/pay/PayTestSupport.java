package com.brivevel.hgsp.pay;

import com.brivevel.hgsp.StubSession;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.AddorderModel;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiManager;
import com.brivevel.hgsp.network.ApiService;
import com.brivevel.hgsp.stub.server.PaidOrders;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * For the pay area's tests: the stand-in server, signing in through the app's ApiService, the
 * server's view of a user, taps, the pay dialog and the PayActivity it starts, and waiting on the
 * main looper.
 */
public final class PayTestSupport {
    public static final String WOMAN = StubSession.WOMAN;
    public static final String MAN = StubSession.MAN;

    private PayTestSupport() {
    }

    /** A fresh stand-in server, the global config as StartActivity keeps it, Alipay unpaid. */
    public static void startServer() throws Exception {
        StubSession.start();
        PayTask.paidForTests = false;
        SharePrefenceUtils.saveGlobalInfo(api().getGlobalData(new BaseModel()).blockingFirst().getData());
    }

    public static ApiService api() {
        return ApiManager.getInstance().getApiService();
    }

    /** Signs in by password and keeps the login and profile, as the login screen does. */
    public static UserInfoBean.AppUserBean signIn(String phone) {
        ReqInfo<UserInfoBean> login = api().passwordLogin(phone, "abc123", Md5Util.md5("abc123" + phone), "test", "2").blockingFirst();
        UserUtil.getInstance().setUserLoginInfo(login.getData());
        UserUtil.getInstance().setMyUserInfo(detail(login.getData().getAppUser()));
        return login.getData().getAppUser();
    }

    /** The profile the server holds now. */
    public static MineInfoBean detail(UserInfoBean.AppUserBean u) {
        return api().appUserMyDetail(Md5Util.md5(u.getId()), u.getId(), u.getToken()).blockingFirst().getData();
    }

    /** Test code standing in for the payment services: a diamond package bought and paid. */
    public static void paidDiamonds(UserInfoBean.AppUserBean u, String price) {
        AddorderModel order = new AddorderModel();
        order.setUserId(u.getId());
        order.setToken(u.getToken());
        order.setType("2");
        order.setTransactionType("1");
        order.setPrice(price);
        PaidOrders.pay(api().indentAddAli(order).blockingFirst().getData().indentId);
    }

    /** A gift from one user to another, through the app's ApiService. */
    public static void sendGift(UserInfoBean.AppUserBean from, String toId, String giftId) {
        api().sendGift(Md5Util.md5(giftId + from.getId() + toId), from.getToken(), giftId, toId, from.getId()).blockingFirst();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A tap, idling before and after (ButterKnife drops a tap until the one before has settled). */
    public static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    /** Idles the main looper until done holds (network answers come from other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The row at an adapter position, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        return StubSession.row(list, position);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps a view of the newest dialog. */
    public static void clickInDialog(int id) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }

    /** Chooses Alipay in the pay dialog and runs the PayActivity that it starts. */
    public static PayActivity payWithAlipay(Activity from) throws InterruptedException {
        clickInDialog(R.id.tv_item_1);
        Intent pay = shadowOf(from).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PayActivity.class, pay).setup().get();
    }
}
