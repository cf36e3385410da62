/*
 * Checks two behaviours of the application class. When the account is kicked off by another
 * device, the app must open the login screen the global config selects and clear the stored user.
 * removeActivityAll must still finish the newer of two instances of the same screen after the
 * older one is destroyed.
 */
package com.brivevel.hgsp.base;

import static com.brivevel.hgsp.rongYun.MsgSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brivevel.hgsp.bean.GlobalConfigEntity;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.rongYun.MsgSession;
import com.brivevel.hgsp.rongYun.RongYunUtil;
import com.brivevel.hgsp.ui.activity.setting.AboutWeActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @After
    public void tearDown() throws Exception {
        // Resets the messaging session after each test, so the connection and sign-in do not carry
        // over.
        MsgSession.reset();
    }


    @Test
    public void kickedOfflineGoesBackToTheLoginTheConfigPicks() throws Exception {
        MsgSession.startServer();
        MsgSession.login(MsgSession.WOMAN);
        GlobalConfigEntity config = new GlobalConfigEntity();
        // The test expects this registerType to send a kicked-off user to NewLoginActivity.
        config.setRegisterType(2);
        Global.setGlobalConfig(config);
        RongYunUtil.getInstance().connect(userId -> {
        });
        // Simulates the server dropping this session because another device signed in.
        RongIMClient.kickByOtherDevice();

        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the intent it found. Polling is needed because
        // the reaction to the kick reaches the app only through the looper.
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NewLoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The stored user info must be cleared as part of the logout.
        assertNull(SharePrefenceUtils.getUserInfo(app));
    }

    @Test
    public void finishAllStillReachesTheNewerOfTwoSameScreens() {
        ActivityController<AboutWeActivity> older = Robolectric.buildActivity(AboutWeActivity.class).setup();
        AboutWeActivity newer = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
        // The older instance is destroyed first; removeActivityAll must still reach and finish the
        // newer one of the same class.
        older.destroy();
        MyApplication.removeActivityAll();
        assertTrue(newer.isFinishing());
    }
}
