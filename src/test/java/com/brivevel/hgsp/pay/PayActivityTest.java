/*
 * Signs in the male account and opens the gift list. One test buys a row with Alipay while PayTask
 * is set to report success and checks that the paid diamonds reach both the screen and the server.
 * The other picks WeChat Pay and checks that, without WeChat, only a toast appears: no activity is
 * started and no order is created.
 */
package com.brivevel.hgsp.pay;

import static com.brivevel.hgsp.pay.PayTestSupport.MAN;
import static com.brivevel.hgsp.pay.PayTestSupport.click;
import static com.brivevel.hgsp.pay.PayTestSupport.clickInDialog;
import static com.brivevel.hgsp.pay.PayTestSupport.detail;
import static com.brivevel.hgsp.pay.PayTestSupport.payWithAlipay;
import static com.brivevel.hgsp.pay.PayTestSupport.row;
import static com.brivevel.hgsp.pay.PayTestSupport.signIn;
import static com.brivevel.hgsp.pay.PayTestSupport.startServer;
import static com.brivevel.hgsp.pay.PayTestSupport.text;
import static com.brivevel.hgsp.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.stub.server.PaidOrders;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.user.gift.GiftListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The pay screen: the order, the SDK's answer, and the result published to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        // paidForTests is static, so it is reset here to keep later tests from seeing a successful
        // payment.
        PayTask.paidForTests = false;
        StubServer.stop();
    }

    @Test
    public void aPaidAlipayOrderReachesTheRechargeScreen() throws Exception {
        UserInfoBean.AppUserBean me = signIn(MAN);
        PayTask.paidForTests = true;
        ActivityController<GiftListActivity> box = Robolectric.buildActivity(GiftListActivity.class).setup();
        RecyclerView list = box.get().findViewById(R.id.recyclerview);
        // The list loads from the server asynchronously, so the test waits for its four rows.
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        click(row(list, 1).findViewById(R.id.tv_buy));
        // The gift list is paused while the pay screen is in front; resuming it later is what the
        // refresh check depends on.
        box.pause();
        PayActivity pay = payWithAlipay(box.get());
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        PaidOrders.payLast();
        waitFor(pay::isFinishing);
        box.resume();
        // After resume, row 0 must show the new diamond count of 60, which the server record
        // confirms below.
        waitFor(() -> "60".equals(text(row(list, 0), R.id.tv_diamond_num)));
        assertEquals(60, detail(me).getAppUser().getDiamondNum());
    }

    @Test
    public void weChatPayNeedsWeChat() throws Exception {
        signIn(MAN);
        GiftListActivity box = Robolectric.buildActivity(GiftListActivity.class).setup().get();
        RecyclerView list = box.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        click(row(list, 1).findViewById(R.id.tv_buy));
        // tv_item_2 in the dialog is the WeChat option this test picks.
        clickInDialog(R.id.tv_item_2);
        assertEquals("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(box).getNextStartedActivity());
        assertNull(PaidOrders.last());
    }
}
