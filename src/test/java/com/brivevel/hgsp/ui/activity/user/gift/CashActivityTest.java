/*
 * Tests a woman's income screens after one gift has been exchanged for 4 yuan. Setup signs both
 * users in, funds the man with diamonds, and has him send her one gift. It then exchanges that
 * gift through the API directly and signs her in again, so every test starts from her session with
 * a balance of 4. The tests check the wallet, the income details and the cash withdrawal form,
 * which is refused both without video certification and when the amount is over the balance.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import static com.brivevel.hgsp.pay.PayTestSupport.MAN;
import static com.brivevel.hgsp.pay.PayTestSupport.WOMAN;
import static com.brivevel.hgsp.pay.PayTestSupport.api;
import static com.brivevel.hgsp.pay.PayTestSupport.click;
import static com.brivevel.hgsp.pay.PayTestSupport.clickInDialog;
import static com.brivevel.hgsp.pay.PayTestSupport.detail;
import static com.brivevel.hgsp.pay.PayTestSupport.paidDiamonds;
import static com.brivevel.hgsp.pay.PayTestSupport.row;
import static com.brivevel.hgsp.pay.PayTestSupport.sendGift;
import static com.brivevel.hgsp.pay.PayTestSupport.signIn;
import static com.brivevel.hgsp.pay.PayTestSupport.startServer;
import static com.brivevel.hgsp.pay.PayTestSupport.text;
import static com.brivevel.hgsp.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.user.MoneyPackageActivity;
import com.brivevel.hgsp.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A woman's income: wallet, income details and withdrawing cash, after a gift exchanged for 4 yuan. */
@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {
    /**
     * Her account as returned by her first sign-in, used for later server lookups of her balance.
     */
    private UserInfoBean.AppUserBean her;

    @Before
    public void setUp() throws Exception {
        startServer();
        her = signIn(WOMAN);
        // Signing him in makes him the current user, which sendGift and the diamond top-up act on.
        UserInfoBean.AppUserBean him = signIn(MAN);
        paidDiamonds(him, "3000");
        sendGift(him, her.getId(), "3");
        String sign = Md5Util.md5(her.getId());
        // Fetches her first page of received gifts, ten per page, signed with the MD5 of her id,
        // and takes the id of the single gift from the setup.
        String gift = api().getMyGift("1", sign, "10", her.getToken(), her.getId()).blockingFirst().getData().get(0).getId();
        // The exchange call is signed with the MD5 of the gift id followed by her id.
        // blockingFirst waits for the server's reply, so the balance has changed before the tests
        // run.
        api().duihuangift(gift, "2", Md5Util.md5(gift + her.getId()), her.getToken(), her.getId()).blockingFirst();
        // Switches the session back to her, so the screens under test show her wallet and not his.
        signIn(WOMAN);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void walletAndIncomeDetailsShowTheExchange() throws Exception {
        MoneyPackageActivity wallet = Robolectric.buildActivity(MoneyPackageActivity.class).setup().get();
        RecyclerView records = wallet.findViewById(R.id.recyclerview);
        // The balance and the records load separately, so the test waits for each one on its own.
        waitFor(() -> "4".equals(text(wallet.getWindow().getDecorView(), R.id.tv_yue)));
        // The adapter can still be null before the first response arrives, and this check keeps
        // the poll from throwing.
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        assertEquals("使用礼物兑换了现金", text(row(records, 0), R.id.tv_details));

        IncomDetailsActivity income = Robolectric.buildActivity(IncomDetailsActivity.class).setup().get();
        RecyclerView list = income.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("使用礼物兑换了现金", text(row(list, 0), R.id.tv_details));
    }

    @Test
    public void withdrawingNeedsVideoCertification() throws Exception {
        CashActivity cash = fill(Robolectric.buildActivity(CashActivity.class).setup().get(), "100");
        click(cash.findViewById(R.id.btn_cash));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("通过视频认证后才能提现哦，是否前往视频认证。",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_two_button_tv_context));
        // The refusal leaves the balance on the server at 4.
        assertEquals(4, detail(her).getAppUser().getBalance());
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() throws Exception {
        // Marks the cached profile as video-certified, so the form gets past the certification
        // check and reaches the balance check on the server.
        UserUtil.getInstance().getMyUserInfo().getUserDesc().setAuthVideo(1);
        CashActivity cash = fill(Robolectric.buildActivity(CashActivity.class).setup().get(), "500");
        click(cash.findViewById(R.id.btn_cash));
        clickInDialog(R.id.btn_dialog_sure);
        // 500 is over the balance of 4, so the server refuses and the screen shows the
        // insufficient-balance toast.
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, detail(her).getAppUser().getBalance());
    }

    /**
     * Fills the withdrawal form's name, amount and Alipay account fields, leaving only the amount
     * to vary between tests, and returns the same activity for chaining.
     */
    private static CashActivity fill(CashActivity cash, String amount) {
        ((EditText) cash.findViewById(R.id.tv_name)).setText("小雨");
        ((EditText) cash.findViewById(R.id.tv_cash_num)).setText(amount);
        ((EditText) cash.findViewById(R.id.tv_aliNum)).setText("xiaoyu@example.com");
        return cash;
    }
}
