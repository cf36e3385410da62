package com.brivevel.hgsp.ui.activity;

import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.StubSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start and its login screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() throws Exception {
        StubSession.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static String startsNext() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(idleUntil(() -> {
            ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null;
        }));
        return shadowOf(start).peekNextStartedActivity().getComponent().getClassName();
    }

    private static void opened() {
        SharePrefenceUtils.putInt(RuntimeEnvironment.getApplication(), "first_open", 1);
    }

    @Test
    public void startPicksGuideLoginOrMain() throws Exception {
        assertEquals(GuideActivity.class.getName(), startsNext());
        opened();
        assertEquals(NewLoginActivity.class.getName(), startsNext());
        StubServer.seed().getAsJsonObject("config").addProperty("registerType", 1);
        assertEquals(LoginSelecteActivity.class.getName(), startsNext());
        StubSession.login(StubSession.WOMAN);
        assertEquals(MainActivity.class.getName(), startsNext());
    }
}
