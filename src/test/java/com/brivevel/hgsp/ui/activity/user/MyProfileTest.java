/*
 * Two tests each sign in as the woman, set a field on a profile screen, and check the change
 * through a fresh read of the server profile rather than the screen. The signature screen finishes
 * after saving, which marks completion. The contact screen stays open, so its test polls the
 * server instead.
 */
package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.serverProfile;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Switch;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @Test
    public void theSignatureIsSavedOnTheServer() throws Exception {
        UserInfoBean me = signIn(WOMAN);
        UserSignActivity activity = Robolectric.buildActivity(UserSignActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tv_content)).setText("周末去爬山");
        tap(activity, R.id.tv_right);
        idleUntil(activity::isFinishing);
        // Read from the server, so this passes only if the save request carried the typed text.
        assertEquals("周末去爬山", serverProfile(me).getAppUser().getPersonalized());
    }

    @Test
    public void weChatAndQqAreSavedAndPaidViewingSwitchedOn() throws Exception {
        UserInfoBean me = signIn(WOMAN);
        WXActivity activity = Robolectric.buildActivity(WXActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_wx)).setText("rain_wx");
        ((EditText) activity.findViewById(R.id.et_qq)).setText("123456");
        tap(activity, R.id.btn_save);
        // The contact screen stays open after saving, so the server is polled until the new id is
        // there.
        idleUntil(() -> "rain_wx".equals(serverProfile(me).getAppUser().getWechatNum()));
        // Saved by the same tap as the WeChat id, so no separate wait is needed.
        assertEquals("123456", serverProfile(me).getAppUser().getQqNum());
        ((Switch) activity.findViewById(R.id.switch_pay_btn)).setChecked(true);
        // setChecked fires the switch's change listener directly, which sends the change; the
        // server state is polled until it reads 1.
        idleUntil(() -> serverProfile(me).getAppUser().getWechatState() == 1);
        assertEquals(1, serverProfile(me).getAppUser().getWechatState());
    }
}
