package com.brivevel.hgsp.ui.activity;

import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.StubSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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

    private static StartActivity startsFrom() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(idleUntil(() -> {
            ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null;
        }));
        return start;
    }

    private static String startsNext() throws Exception {
        return shadowOf(startsFrom()).peekNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the app as a returning visitor: StartActivity leads to the new login screen. */
    private static NewLoginActivity newLoginScreen() throws Exception {
        opened();
        return next(startsFrom(), NewLoginActivity.class);
    }

    /** The view of the login screen's page at this index. */
    private static View page(NewLoginActivity a, int index) {
        return a.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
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

    @Test
    public void newFlowPasswordLogin() throws Exception {
        NewLoginActivity login = newLoginScreen();
        View form = page(login, 0);
        type(form, R.id.et_phone_number, StubSession.WOMAN);
        type(form, R.id.et_password, "abc999");
        form.findViewById(R.id.iv_login).performClick();
        assertTrue(idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));

        type(form, R.id.et_password, "abc123");
        Thread.sleep(900); // the button takes one click per 800 ms
        form.findViewById(R.id.iv_login).performClick();
        assertTrue(idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(StubSession.WOMAN, UserUtil.getInstance().getUserLoginInfo().getAppUser().getPhoneNum());
    }
}
