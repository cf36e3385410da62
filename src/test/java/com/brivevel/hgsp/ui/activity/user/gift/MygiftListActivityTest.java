/*
 * Tests the lists of gifts received and gifts sent. Setup funds the man with diamonds and has him
 * send the woman one gift, leaving him as the current user. The received-gifts test signs her in
 * and exchanges her gifts one by one, checking the list, the dialog and her server balance each
 * time. The sent-gifts tests stay signed in as him, and one of them checks that a page refused by
 * the server is fetched again on the next load.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import static com.brivevel.hgsp.pay.PayTestSupport.MAN;
import static com.brivevel.hgsp.pay.PayTestSupport.WOMAN;
import static com.brivevel.hgsp.pay.PayTestSupport.click;
import static com.brivevel.hgsp.pay.PayTestSupport.clickInDialog;
import static com.brivevel.hgsp.pay.PayTestSupport.detail;
import static com.brivevel.hgsp.pay.PayTestSupport.idle;
import static com.brivevel.hgsp.pay.PayTestSupport.paidDiamonds;
import static com.brivevel.hgsp.pay.PayTestSupport.row;
import static com.brivevel.hgsp.pay.PayTestSupport.sendGift;
import static com.brivevel.hgsp.pay.PayTestSupport.signIn;
import static com.brivevel.hgsp.pay.PayTestSupport.startServer;
import static com.brivevel.hgsp.pay.PayTestSupport.text;
import static com.brivevel.hgsp.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gifts I received, exchanged for cash; gifts I sent. */
@RunWith(RobolectricTestRunner.class)
public class MygiftListActivityTest {
    private UserInfoBean.AppUserBean her;
    /**
     * Both accounts are kept, so the tests can send further gifts from him and check her balance.
     */
    private UserInfoBean.AppUserBean him;

    @Before
    public void setUp() throws Exception {
        startServer();
        her = signIn(WOMAN);
        him = signIn(MAN);
        paidDiamonds(him, "3000");
        sendGift(him, her.getId(), "3");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void receivedGiftsAreExchangedOneAfterAnother() throws Exception {
        // Together with the gift from setUp, she now has three gifts.
        sendGift(him, her.getId(), "3");
        sendGift(him, her.getId(), "3");
        // Makes her the current user, so the screen lists the gifts she received.
        signIn(WOMAN);
        MygiftListActivity gifts = Robolectric.buildActivity(MygiftListActivity.class).setup().get();
        RecyclerView list = gifts.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("香水", text(row(list, 0), R.id.tv_gift_name));

        // left is the number of gifts still listed after this round's exchange. Each round
        // exchanges whatever is in row 0.
        for (int left = 2; left >= 0; left--) {
            // Remembers the latest dialog, so the wait below can tell when a new confirmation
            // dialog has opened.
            Dialog before = ShadowDialog.getLatestDialog();
            click(row(list, 0).findViewById(R.id.cb_select));
            click(gifts.findViewById(R.id.btn_duihuan));
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
            assertEquals("价值：4元", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_title));
            clickInDialog(R.id.btn_dialog_sure);
            // Copied into a local variable so the lambda can capture the current value of the loop
            // counter.
            int n = left;
            waitFor(() -> list.getAdapter().getItemCount() == n && "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the toast, so the next round waits for its own success message and not this
            // one.
            ShadowToast.reset();
            // Each gift is worth 4 yuan, so the balance goes 4, 8 and then 12 as left drops from 2
            // to 0.
            assertEquals(4 * (3 - left), detail(her).getAppUser().getBalance());
        }
        // Once all gifts are gone, the empty-state view is shown.
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void sentGiftsAreListed() throws Exception {
        // He is still the current user from setUp, so this lists the single gift he sent.
        SendGiftListActivity sent = Robolectric.buildActivity(SendGiftListActivity.class).setup().get();
        RecyclerView list = sent.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("您送给“小雨”的礼物", text(row(list, 0), R.id.tv_send_name));
        assertEquals("香水", text(row(list, 0), R.id.tv_send_gift_name));
    }

    @Test
    public void aSentGiftsPageRefusedOnceComesOnTheNextLoad() throws Exception {
        // With the gift from setUp he has now sent 11, which is one more than the first page
        // holds.
        for (int i = 0; i < 10; i++) {
            sendGift(him, her.getId(), "1");
        }
        SendGiftListActivity sent = Robolectric.buildActivity(SendGiftListActivity.class).setup().get();
        RecyclerView list = sent.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = sent.findViewById(R.id.refresh_layout);
        // The first page shows 10 of the 11 gifts.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        UserInfoBean.AppUserBean me = UserUtil.getInstance().getMyUserInfo().getAppUser();
        // Changes the cached user id, so the server refuses the next page request.
        me.setId("0");
        refresh.autoLoadMore();
        idle();
        // Restores his real id before trying again.
        me.setId(him.getId());
        // autoLoadMore returns false while it cannot start a load, so the test retries until the
        // next load begins.
        waitFor(refresh::autoLoadMore);
        // The 11th gift shows up, so the refused page was requested again and not skipped.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }
}
