package com.brivevel.hgsp.ui.activity.setting;

import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.serverProfile;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static org.junit.Assert.assertEquals;

import android.widget.Switch;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.utils.SharePrefenceUtils;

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
        idleUntil(() -> serverProfile(me).getUserDesc().getHide() == 2);
        assertEquals(2, serverProfile(me).getUserDesc().getHide());

        Switch notifications = activity.findViewById(R.id.switch_btn_tongzhi);
        notifications.setChecked(true);
        notifications.setChecked(false);
        assertEquals(2, SharePrefenceUtils.getUserInfo(RuntimeEnvironment.getApplication()).getUserDesc().getPushOn());
        assertEquals("close", SharePrefenceUtils.getString(activity, "tongzhiseting"));
    }
}
