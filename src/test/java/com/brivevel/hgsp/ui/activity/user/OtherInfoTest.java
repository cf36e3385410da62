/*
 * Views the woman's profile while signed in as the man. open() builds the profile screen for a
 * target and waits until the name field shows that account's nick, so each test starts from a
 * loaded screen. The tests check that follow and unfollow change her fan count on the server, and
 * that a free view reveals her WeChat id and lowers his free count by exactly one. With his free
 * views used up, the test checks that the same button leads to an offer and then the
 * payment-method dialog. Plain two-button dialogs are read with dialogText and confirmDialog;
 * TDialogs are listed with dialogs().
 */
package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.StubSession.MAN;
import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.dialogs;
import static com.brivevel.hgsp.ui.activity.user.MineSession.confirmDialog;
import static com.brivevel.hgsp.ui.activity.user.MineSession.dialogText;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.login;
import static com.brivevel.hgsp.ui.activity.user.MineSession.serverProfile;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static com.brivevel.hgsp.ui.activity.user.MineSession.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiManager;
import com.brivevel.hgsp.stub.server.ServerState;
import com.timmy.tdialog.TDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherInfoTest {

    private static OtherInfoActivity open(UserInfoBean other) throws Exception {
        Intent intent = new Intent().putExtra("targeId", other.getAppUser().getId());
        OtherInfoActivity a = Robolectric.buildActivity(OtherInfoActivity.class, intent).setup().get();
        // Compares with the nick from the login answer, so the screen is taken as loaded once the
        // server profile has filled the name field.
        idleUntil(() -> other.getAppUser().getNick().equals(text(a, R.id.tv_name)));
        return a;
    }

    @Test
    public void theProfileShowsAndFollowingReachesTheServer() throws Exception {
        UserInfoBean her = signIn(WOMAN);
        login(MAN);
        OtherInfoActivity activity = open(her);
        assertEquals("小雨", text(activity, R.id.tv_name));
        assertEquals("喜欢旅行和美食", text(activity, R.id.tv_persion_sign));

        tap(activity, R.id.cb_follow);
        idleUntil(() -> "已关注".equals(text(activity, R.id.cb_follow)));
        // Exact counts of 1 and then 0 require that she starts this test with no fans.
        assertEquals(1, serverProfile(her).getAppUser().getFans());
        tap(activity, R.id.cb_follow);
        idleUntil(() -> "关注+".equals(text(activity, R.id.cb_follow)));
        assertEquals(0, serverProfile(her).getAppUser().getFans());
    }

    @Test
    public void herWeChatIsShownForOneFreeView() throws Exception {
        UserInfoBean her = signIn(WOMAN);
        String id = her.getAppUser().getId();
        // Her WeChat id is stored through the service as her, before the session switches to him.
        ApiManager.getInstance().getApiService()
                .setWXQQ("", Md5Util.md5(id), her.getAppUser().getToken(), id, "rain_wx").blockingFirst();
        UserInfoBean me = login(MAN);
        // Read before viewing so the final check asserts a drop of exactly one, whatever the
        // starting count.
        int free = serverProfile(me).getAppUser().getFreeTimes();
        OtherInfoActivity activity = open(her);

        tap(activity, R.id.btn_look_wx);
        // The first plain dialog offers a free view; confirmDialog taps its right-hand button, and
        // the next plain dialog shows her id under its own title.
        idleUntil(() -> dialogText(R.id.dialog_two_button_tv_context).contains("次免费查看机会"));
        confirmDialog();
        idleUntil(() -> "TA的微信".equals(dialogText(R.id.dialog_two_button_tv_title)));
        assertEquals("rain_wx", dialogText(R.id.dialog_two_button_tv_context));
        assertEquals(free - 1, serverProfile(me).getAppUser().getFreeTimes());
    }

    @Test
    public void withNoFreeViewsLeftHerWeChatGoesToThePayDialog() throws Exception {
        UserInfoBean her = signIn(WOMAN);
        // Spends the man's free views on the server before the screen opens, so the button takes
        // the paid branch.
        ServerState.useUpFreeViews(login(MAN).getAppUser().getId());
        OtherInfoActivity activity = open(her);

        tap(activity, R.id.btn_look_wx);
        idleUntil(() -> dialogText(R.id.dialog_two_button_tv_context).contains("已用完"));
        confirmDialog();
        idleUntil(() -> !dialogs(activity).isEmpty());
        // The first TDialog is the paid offer, whose title states the price to view.
        TDialog offer = dialogs(activity).get(0);
        assertEquals("普通用户需支付0.20元即可查看TA的微信", ((TextView) offer.getView().findViewById(R.id.tv_dialog_title)).getText().toString());
        offer.getView().findViewById(R.id.btn_dialog_left).performClick(); // 直接支付
        // anyMatch because the offer dialog stays in the list; the payment dialog is then taken as
        // the newest one.
        idleUntil(() -> dialogs(activity).stream().anyMatch(d -> "showDialogType4_1".equals(d.getTag())));
        TDialog pay = dialogs(activity).get(dialogs(activity).size() - 1);
        assertEquals("请选择支付方式", ((TextView) pay.getView().findViewById(R.id.tv_hint)).getText().toString());
    }
}
