/*
 * Robolectric tests of the VIP shop screen, run against a stub server that is started before each
 * test and stopped after it, with a test user signed in through the PayTestSupport helpers. One
 * test taps the month price and pays with Alipay, then expects an unpaid order and an unchanged
 * VIP state. Others check that a price tap does nothing when prices never load and that a
 * destroyed shop can be garbage-collected. The last shows a diamond payment refused for lack of
 * diamonds, then accepted after a top-up. Results are read back from the server through detail and
 * PaidOrders, not from the UI.
 */
package com.brivevel.hgsp.ui.activity.vip;

import static com.brivevel.hgsp.pay.PayTestSupport.MAN;
import static com.brivevel.hgsp.pay.PayTestSupport.click;
import static com.brivevel.hgsp.pay.PayTestSupport.clickInDialog;
import static com.brivevel.hgsp.pay.PayTestSupport.detail;
import static com.brivevel.hgsp.pay.PayTestSupport.paidDiamonds;
import static com.brivevel.hgsp.pay.PayTestSupport.payWithAlipay;
import static com.brivevel.hgsp.pay.PayTestSupport.signIn;
import static com.brivevel.hgsp.pay.PayTestSupport.startServer;
import static com.brivevel.hgsp.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.pay.PayActivity;
import com.brivevel.hgsp.stub.server.PaidOrders;
import com.brivevel.hgsp.stub.server.StubServer;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipShopActivityTest {
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void buyingAMonthCreatesAnUnpaidOrder() throws Exception {
        UserInfoBean.AppUserBean me = signIn(MAN);
        VipShopActivity shop = Robolectric.buildActivity(VipShopActivity.class).setup().get();
        TextView month = shop.findViewById(R.id.tv_price30);
        // Waits until the server's price has filled the label. Clicking before that would hit the
        // not-yet-loaded case covered by the second test.
        waitFor(() -> "￥68.00".contentEquals(month.getText()));

        click(month);
        // payWithAlipay returns the PayActivity it opens. The stub payment fails, which shows up
        // as the 支付失败 toast.
        PayActivity pay = payWithAlipay(shop);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = PaidOrders.last();
        // The last recorded order must be type "1", priced "6800" and in state 0. That price is
        // the ￥68.00 label in hundredths (68.00 × 100 = 6800). The user's VIP state must stay 1.
        assertEquals("1", order.get("type").getAsString());
        assertEquals("6800", order.get("price").getAsString());
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(1, detail(me).getAppUser().getVipState());
        // After the failure the pay screen has to close itself.
        waitFor(pay::isFinishing);
    }

    @Test
    public void aPriceTappedBeforePricesLoadDoesNothing() throws Exception {
        signIn(MAN);
        // Stopping the server after sign-in makes the price requests fail. tv_price30 then keeps
        // its layout text, and the click must neither crash nor finish the shop.
        StubServer.stop(); // no network: the prices never load
        VipShopActivity shop = Robolectric.buildActivity(VipShopActivity.class).setup().get();
        click(shop.findViewById(R.id.tv_price30));
        assertFalse(shop.isFinishing());
    }

    @Test
    public void aClosedShopIsNoLongerHeldByThePaymentBus() throws Exception {
        signIn(MAN);
        ActivityController<VipShopActivity> opened = Robolectric.buildActivity(VipShopActivity.class).setup();
        // The activity is held only weakly, so the test itself does not keep it reachable.
        WeakReference<VipShopActivity> shop = new WeakReference<>(opened.get());
        // its requests (prices, VIP days left) have answered
        waitFor(() -> "￥68.00".contentEquals(((TextView) shop.get().findViewById(R.id.tv_price30)).getText())
                && ((TextView) shop.get().findViewById(R.id.tv_type)).getText().toString().contains("剩余"));
        // Destroys the shop, then drops the controller, which also references the activity.
        // Without this the weak reference could never clear.
        opened.pause().stop().destroy();
        opened = null;
        // System.gc is only a request, so it is repeated inside waitFor until the reference
        // clears.
        waitFor(() -> {
            System.gc();
            return shop.get() == null;
        });
    }

    @Test
    public void diamondsPayForVipOnTheServer() throws Exception {
        UserInfoBean.AppUserBean me = signIn(MAN);
        VipShopActivity shop = Robolectric.buildActivity(VipShopActivity.class).setup().get();
        TextView twoDays = shop.findViewById(R.id.tv_price21);
        // First attempt: tap the two-day price and confirm with the dialog's second button. The
        // account lacks diamonds, so the server refuses and the VIP state stays 1.
        click(twoDays);
        clickInDialog(R.id.dialog_two_button_btn_two);
        waitFor(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, detail(me).getAppUser().getVipState());

        // Tops up with "3000", then retries the same purchase. It must raise the VIP state to 2
        // and leave the diamond count at 330 - 100 = 230.
        paidDiamonds(me, "3000");
        click(twoDays);
        clickInDialog(R.id.dialog_two_button_btn_two);
        waitFor(() -> detail(me).getAppUser().getVipState() == 2);
        assertEquals(330 - 100, detail(me).getAppUser().getDiamondNum());
    }
}
