package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.pay.PayTestSupport.api;
import static com.brivevel.hgsp.pay.PayTestSupport.click;
import static com.brivevel.hgsp.pay.PayTestSupport.detail;
import static com.brivevel.hgsp.pay.PayTestSupport.payWithAlipay;
import static com.brivevel.hgsp.pay.PayTestSupport.signIn;
import static com.brivevel.hgsp.pay.PayTestSupport.startServer;
import static com.brivevel.hgsp.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.pay.PayHelpActivity;
import com.brivevel.hgsp.stub.server.PaidOrders;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.StartActivity;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The registration-fee wall for a man who has not paid, and its payment help page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPayActivityTest {
    private static final String NEW_MAN = "13800000009";
    private UserInfoBean.AppUserBean me;

    /** A man who has just registered, signed in, with the phone and password the login screens keep. */
    @Before
    public void setUp() throws Exception {
        startServer();
        api().regCode(NEW_MAN).blockingFirst();
        RegisterBean form = new RegisterBean();
        form.setPhoneNum(NEW_MAN);
        form.setPassword("abc123");
        form.setNick("新人");
        form.setSex(1);
        form.setCheckCode(StubServer.lastSms(NEW_MAN));
        api().registernew(form).blockingFirst();
        me = signIn(NEW_MAN);
        SharePrefenceUtils.putString(RuntimeEnvironment.getApplication(), "REGISTER_PHONE", NEW_MAN);
        SharePrefenceUtils.putString(RuntimeEnvironment.getApplication(), "REGISTER_PASSWORD", "abc123");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theFeeWallStaysUntilPaid() throws Exception {
        SharePrefenceUtils.putInt(RuntimeEnvironment.getApplication(), "first_open", 1);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(RegisterPayActivity.class.getName(), next.getComponent().getClassName());

        RegisterPayActivity wall = Robolectric.buildActivity(RegisterPayActivity.class, next).setup().get();
        waitFor(() -> "￥30".contentEquals(((TextView) wall.findViewById(R.id.tv_register_price)).getText()));
        click(wall.findViewById(R.id.btn_pay));
        payWithAlipay(wall);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", PaidOrders.last().get("type").getAsString());
        assertEquals("3000", PaidOrders.last().get("price").getAsString());
        assertEquals(0, detail(me).getAppUser().getRegisterPay());
        assertFalse(wall.isFinishing());
    }

    @Test
    public void payHelpLeadsToTheFeedbackPage() throws Exception {
        RegisterPayActivity wall = Robolectric.buildActivity(RegisterPayActivity.class).setup().get();
        click(wall.findViewById(R.id.tv_lianxi_women));
        Intent help = shadowOf(wall).getNextStartedActivity();
        assertEquals(PayHelpActivity.class.getName(), help.getComponent().getClassName());

        PayHelpActivity page = Robolectric.buildActivity(PayHelpActivity.class, help).setup().get();
        click(page.findViewById(R.id.btn_backf));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("帮助", ((TextView) page.findViewById(R.id.tv_tab)).getText().toString());
        assertEquals("问题反馈", web.getStringExtra(WebViewActivity.EXTRA_TITLE));
    }
}
