/*
 * Checks the two switches on the system settings screen. The stealth switch sends its state to the
 * server, which is read back with serverProfile. The notifications switch is kept only in shared
 * preferences and the cached user. The second test seeds a stale local stealth value and checks
 * that the screen neither shows nor sends it.
 */
package com.brivevel.hgsp.ui.activity.setting;

import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.serverProfile;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {

    @Test
    public void stealthGoesToTheServerAndNotificationsOffIsKept() throws Exception {
        UserInfoBean me = signIn(WOMAN);
        SystemStingActivity activity = Robolectric.buildActivity(SystemStingActivity.class).setup().get();
        ((Switch) activity.findViewById(R.id.switch_btn_yinshen)).setChecked(true);
        // Checking the switch triggers a request, and the server profile's hide value becomes 2
        // once the request completes.
        idleUntil(() -> serverProfile(me).getUserDesc().getHide() == 2);
        assertEquals(2, serverProfile(me).getUserDesc().getHide());

        Switch notifications = activity.findViewById(R.id.switch_btn_tongzhi);
        notifications.setChecked(true);
        // Turned on and then off: the final off state stores pushOn 2 in the cached user and
        // "close" under tongzhiseting.
        notifications.setChecked(false);
        assertEquals(2, SharePrefenceUtils.getUserInfo(RuntimeEnvironment.getApplication()).getUserDesc().getPushOn());
        assertEquals("close", SharePrefenceUtils.getString(activity, "tongzhiseting"));
    }

    @Test
    public void aStaleStealthPreferenceIsNotSentButTheUsersChoiceIsShownAgain() throws Exception {
        UserInfoBean me = signIn(WOMAN);
        // A leftover local "open" value while the server still has hide 0.
        SharePrefenceUtils.putString(RuntimeEnvironment.getApplication(), "yinshenseting", "open");
        Switch stealth = Robolectric.buildActivity(SystemStingActivity.class).setup().get().findViewById(R.id.switch_btn_yinshen);
        // The switch shows the server's hide 0 rather than the preference, and opening the screen
        // leaves the server at 0.
        assertFalse(stealth.isChecked());
        assertEquals(0, serverProfile(me).getUserDesc().getHide());

        stealth.setChecked(true);
        // Waits for the in-memory user to have hide 2 before opening a second screen, whose switch
        // must then be on.
        idleUntil(() -> UserUtil.getInstance().getMyUserInfo().getUserDesc().getHide() == 2);
        SystemStingActivity again = Robolectric.buildActivity(SystemStingActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.switch_btn_yinshen)).isChecked());
        assertEquals(2, serverProfile(me).getUserDesc().getHide());
    }
}
