/*
 * Tests the fee wall shown to a newly registered man who has not paid. setUp registers him with
 * the SMS code the server recorded and signs him in, keeping only the login answer with no
 * profile. It also stores the phone, password and first-open flag in shared preferences.
 * heldAfterFailedPay is the shared path: wait for the price, pay and see the failure toast, check
 * the recorded order, then pause and resume the wall and confirm he stays there unpaid. The tests
 * then check that a paid order lets resume open MainActivity and that a fee with cents is shown.
 * They check that after a woman signs out or is kicked on this phone, his login still lands on the
 * wall, and that the help page leads to feedback.
 */
package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.pay.PayTestSupport.api;
import static com.brivevel.hgsp.pay.PayTestSupport.click;
import static com.brivevel.hgsp.pay.PayTestSupport.detail;
import static com.brivevel.hgsp.pay.PayTestSupport.payWithAlipay;
import static com.brivevel.hgsp.pay.PayTestSupport.startServer;
import static com.brivevel.hgsp.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.pay.PayHelpActivity;
import com.brivevel.hgsp.rongYun.RongYunUtil;
import com.brivevel.hgsp.stub.server.PaidOrders;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.StartActivity;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.LoginFragment;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The registration-fee wall for a man who has not paid, and its payment help page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPayActivityTest {
    /**
     * The phone of the account registered in setUp; each test registers it again on a freshly
     * started server.
     */
    private static final String NEW_MAN = "13800000009";
    /**
     * The signed-in user from the login answer, matched against the order's userId and used for
     * the server detail reads.
     */
    private UserInfoBean.AppUserBean me;

    /** A man who has just registered, signed in, with the phone and password the login screens keep. */
    @Before
    public void setUp() throws Exception {
        // Started first because the code request, registration and login below all go through it;
        // tearDown stops it after each test.
        startServer();
        // Requests a code so lastSms has one recorded for this phone.
        api().regCode(NEW_MAN).blockingFirst();
        RegisterBean form = new RegisterBean();
        form.setPhoneNum(NEW_MAN);
        form.setPassword("abc123");
        form.setNick("新人");
        form.setSex(1);
        form.setCheckCode(StubServer.lastSms(NEW_MAN));
        api().registernew(form).blockingFirst();
        // a fresh install: the login answer is kept, as every sign-in path keeps it, and no profile
        UserInfoBean login = api().passwordLogin(NEW_MAN, "abc123", Md5Util.md5("abc123" + NEW_MAN), "", "2").blockingFirst().getData();
        // Unlike MineSession.login, setMyUserInfo is not called here; heldAfterFailedPay waits for
        // the wall's own fetch to fill the profile.
        UserUtil.getInstance().setUserLoginInfo(login);
        me = login.getAppUser();
        SharePrefenceUtils.putString(RuntimeEnvironment.getApplication(), "REGISTER_PHONE", NEW_MAN);
        SharePrefenceUtils.putString(RuntimeEnvironment.getApplication(), "REGISTER_PASSWORD", "abc123");
        SharePrefenceUtils.putInt(RuntimeEnvironment.getApplication(), "first_open", 1);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Drops the screens that earlier steps started (kept app-wide). */
    private static void drop() {
        // getNextStartedActivity removes one queued intent per call, so the loop runs until the
        // application's queue is empty and later checks see only new starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // nothing
        }
    }

    /** Opens the app afresh. */
    private static StartActivity start() {
        drop();
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** The screen that from opened next, checked to be cls. */
    private static Intent opened(Activity from, Class<?> cls) throws Exception {
        // Peek does not consume, so the wait can poll; the following get then removes the intent
        // being checked.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** He pays by Alipay, which fails; back on the wall, it asks for his profile and holds him. */
    private void heldAfterFailedPay(ActivityController<RegisterPayActivity> wall) throws Exception {
        // contentEquals because getText returns a CharSequence; the fee of 3000 in cents is shown
        // as ￥30.
        waitFor(() -> "￥30".contentEquals(((TextView) wall.get().findViewById(R.id.tv_register_price)).getText()));
        click(wall.get().findViewById(R.id.btn_pay));
        payWithAlipay(wall.get());
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clears what the payment flow started, so the null peek after resume refers only to what
        // resume itself starts.
        drop();
        assertEquals(me.getId(), PaidOrders.last().get("userId").getAsString());
        assertEquals("8", PaidOrders.last().get("type").getAsString());
        // The order price is in cents: 3000 here against the ￥30 shown.
        assertEquals("3000", PaidOrders.last().get("price").getAsString());
        // Pause and resume re-run the wall's check on whether he has paid.
        wall.pause().resume();
        // Either a started screen or his own fetched profile with a non-null app user time ends
        // the wait, so a wrong navigation fails on the next assert instead of timing out.
        waitFor(() -> shadowOf(wall.get()).peekNextStartedActivity() != null
                || UserUtil.getInstance().getMyUserInfo().getAppUserTime() != null
                && me.getId().equals(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        assertNull(shadowOf(wall.get()).peekNextStartedActivity());
        assertFalse(wall.get().isFinishing());
        // The server still records the registration as unpaid.
        assertEquals(0, detail(me).getAppUser().getRegisterPay());
    }

    @Test
    public void theFeeWallStaysUntilPaid() throws Exception {
        // start() opens the app afresh; opened() confirms its next screen is the wall, and that
        // intent builds the wall.
        ActivityController<RegisterPayActivity> wall = Robolectric.buildActivity(RegisterPayActivity.class, opened(start(), RegisterPayActivity.class)).setup();
        heldAfterFailedPay(wall);

        // Marks the most recent order paid, so the next resume must open MainActivity.
        PaidOrders.payLast();
        wall.pause().resume();
        opened(wall.get(), MainActivity.class);
    }

    @Test
    public void aFeeWithCentsShowsThem() throws Exception {
        // Changes the price after setUp started the server; 1250 cents is expected as ￥12.5, one
        // decimal with no trailing zero.
        StubServer.seed().getAsJsonObject("price").addProperty("registerMoney", 1250);
        RegisterPayActivity wall = Robolectric.buildActivity(RegisterPayActivity.class).setup().get();
        waitFor(() -> "￥12.5".contentEquals(((TextView) wall.findViewById(R.id.tv_register_price)).getText()));
    }

    /** A woman signed in on this phone, then signed out from settings, or was kicked; then the man signs in. */
    @Test
    public void herProfileLetsHimNotThrough() throws Exception {
        // Two rounds: in round 0 she signs out from settings, in round 1 her session is kicked;
        // both must end with his login held on the wall.
        for (int kicked = 0; kicked < 2; kicked++) {
            // Her login and profile are stored first, so each round checks that what she left
            // behind does not let him through.
            MineSession.login(StubSession.WOMAN);
            if (kicked == 0) {
                MineSession.tap(Robolectric.buildActivity(UserSettingActivity.class).setup().get(), R.id.ll_loginout);
                MineSession.confirmDialog();
            } else {
                // Connects before the kick so the kick reaches a live connection; success is
                // judged by the stored login being cleared.
                RongYunUtil.getInstance().connect(userId -> {
                });
                RongIMClient.kickByOtherDevice();
                waitFor(() -> UserUtil.getInstance().getUserLoginInfo() == null);
            }
            // After her sign-out the app must open the login screen rather than the wall or main
            // screen.
            NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, opened(start(), NewLoginActivity.class)).setup().get();
            // get() throws if no LoginFragment is attached, failing the round.
            View page = login.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof LoginFragment).findFirst().get().getView();
            ((TextView) page.findViewById(R.id.et_phone_number)).setText(NEW_MAN);
            ((TextView) page.findViewById(R.id.et_password)).setText("abc123");
            page.findViewById(R.id.iv_login).performClick();
            // His login from that screen must lead straight to the wall, which then holds him as
            // in the first test.
            heldAfterFailedPay(Robolectric.buildActivity(RegisterPayActivity.class, opened(login, RegisterPayActivity.class)).setup());
        }
    }

    @Test
    public void payHelpLeadsToTheFeedbackPage() throws Exception {
        RegisterPayActivity wall = Robolectric.buildActivity(RegisterPayActivity.class).setup().get();
        click(wall.findViewById(R.id.tv_lianxi_women));
        // Read without waiting because the click starts the help screen at once.
        Intent help = shadowOf(wall).getNextStartedActivity();
        assertEquals(PayHelpActivity.class.getName(), help.getComponent().getClassName());

        PayHelpActivity page = Robolectric.buildActivity(PayHelpActivity.class, help).setup().get();
        click(page.findViewById(R.id.btn_backf));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("帮助", ((TextView) page.findViewById(R.id.tv_tab)).getText().toString());
        // The web page's title comes from the intent extra, while the help page's own tab shows
        // its own title.
        assertEquals("问题反馈", web.getStringExtra(WebViewActivity.EXTRA_TITLE));
    }
}
