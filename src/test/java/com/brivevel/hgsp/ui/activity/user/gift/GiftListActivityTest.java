/*
 * Tests the gift box screen, where the diamond packages and the current balances come from the
 * stub server. Buying a package through Alipay creates an order that is never paid, so his
 * diamonds stay at zero. Each test starts a fresh server and stops it afterwards.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import static com.brivevel.hgsp.pay.PayTestSupport.MAN;
import static com.brivevel.hgsp.pay.PayTestSupport.click;
import static com.brivevel.hgsp.pay.PayTestSupport.detail;
import static com.brivevel.hgsp.pay.PayTestSupport.payWithAlipay;
import static com.brivevel.hgsp.pay.PayTestSupport.row;
import static com.brivevel.hgsp.pay.PayTestSupport.signIn;
import static com.brivevel.hgsp.pay.PayTestSupport.startServer;
import static com.brivevel.hgsp.pay.PayTestSupport.text;
import static com.brivevel.hgsp.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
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

/** The gift box: diamond packages and balances from the server; a recharge stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GiftListActivityTest {
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void packagesAreListedAndARechargeStaysUnpaid() throws Exception {
        UserInfoBean.AppUserBean me = signIn(MAN);
        GiftListActivity box = Robolectric.buildActivity(GiftListActivity.class).setup().get();
        RecyclerView list = box.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Row 0 is a header with the balances, which arrive separately from the package list, so
        // the test waits for its text too.
        waitFor(() -> "现金余额：0".equals(text(row(list, 0), R.id.tv_my_balance)));
        assertEquals("0", text(row(list, 0), R.id.tv_diamond_num));
        // Row 2 is the 300-diamond package priced at 30 yuan.
        assertEquals("300钻石", text(row(list, 2), R.id.tv_diamand_num));
        assertEquals("￥30.00", text(row(list, 2), R.id.tv_price));

        click(row(list, 2).findViewById(R.id.tv_buy));
        payWithAlipay(box);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = PaidOrders.last();
        assertEquals("2", order.get("type").getAsString());
        // The price is stored in hundredths of a yuan: ￥30.00 becomes 3000.
        assertEquals("3000", order.get("price").getAsString());
        assertEquals(0, order.get("state").getAsInt());
        // The order is unpaid, so no diamonds have been added.
        assertEquals(0, detail(me).getAppUser().getDiamondNum());
    }
}
