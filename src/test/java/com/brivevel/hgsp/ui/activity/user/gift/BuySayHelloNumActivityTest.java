/*
 * Tests buying extra greetings from a screen that lists packages fetched from the stub server.
 * Choosing a package and paying with Alipay creates an order. Because the payment never completes
 * under test, the order stays unpaid. Each test starts its own server and stops it afterwards, so
 * orders from one test never show up in another.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import static com.brivevel.hgsp.pay.PayTestSupport.MAN;
import static com.brivevel.hgsp.pay.PayTestSupport.click;
import static com.brivevel.hgsp.pay.PayTestSupport.payWithAlipay;
import static com.brivevel.hgsp.pay.PayTestSupport.row;
import static com.brivevel.hgsp.pay.PayTestSupport.signIn;
import static com.brivevel.hgsp.pay.PayTestSupport.startServer;
import static com.brivevel.hgsp.pay.PayTestSupport.text;
import static com.brivevel.hgsp.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.stub.server.PaidOrders;
import com.brivevel.hgsp.stub.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Greeting quota: the packages from the server; buying one leaves an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class BuySayHelloNumActivityTest {
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void buyingGreetingsCreatesAnUnpaidOrder() throws Exception {
        signIn(MAN);
        BuySayHelloNumActivity screen = Robolectric.buildActivity(BuySayHelloNumActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The package list fills asynchronously from the server, so the test polls until all four
        // rows are bound.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Row 1 is the ten-greeting package priced at 6 yuan.
        assertEquals("10次", text(row(list, 1), R.id.tv_hello_num_item));
        assertEquals("￥6.00", text(row(list, 1), R.id.tv_num_price));

        click(row(list, 1).findViewById(R.id.btn_buy));
        payWithAlipay(screen);
        // The Alipay step cannot succeed under test, and the failure toast marks the end of the
        // purchase flow.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = PaidOrders.last();
        assertEquals("11", order.get("type").getAsString());
        // The order keeps its price in hundredths of a yuan: ￥6.00 is stored as 600.
        assertEquals("600", order.get("price").getAsString());
        // State 0 means the order was created but not paid.
        assertEquals(0, order.get("state").getAsInt());
    }
}
