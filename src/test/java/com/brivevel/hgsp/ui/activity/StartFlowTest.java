/*
 * Checks where the app's start screen leads under each state, and drives the new login screen's
 * login, register and forgot-password pages along with the old login and tourist paths, using
 * Robolectric against StubServer. Each test builds StartActivity or NewLoginActivity, finds views
 * inside the fragment pages, taps them and follows the started intents. State set during a test,
 * such as first_open, the seeded config or a login, stays for later steps of that same test.
 */
package com.brivevel.hgsp.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.StubSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.user.login.LoginActivity;
import com.brivevel.hgsp.ui.activity.user.tourist.TourstListActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.ForgetPasswordFragment;
import com.brivevel.hgsp.ui.activity.user.newlogin.LoginFragment;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.RegisterFragment;
import com.brivevel.hgsp.ui.activity.user.newlogin.SightseerChooseSexActivity;
import com.timmy.tdialog.TDialog;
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

    /**
     * Each test starts a fresh StubSession, and StubServer is stopped after it.
     */
    @Before
    public void setUp() throws Exception {
        StubSession.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static StartActivity startsFrom() throws Exception {
        // Started intents are drained with an empty body so the peek below can only see the start
        // made by this new StartActivity.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started activities are kept app-wide: drop those of earlier steps
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Each poll moves the main looper clock forward by 1600 ms so delayed posts in
        // StartActivity can run.
        assertTrue(idleUntil(() -> {
            ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null;
        }));
        return start;
    }

    private static String startsNext() throws Exception {
        // Peeks rather than consumes, and only the class name is returned.
        return shadowOf(startsFrom()).peekNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the app as a returning visitor: StartActivity leads to the new login screen. */
    private static NewLoginActivity newLoginScreen() throws Exception {
        // first_open must be set before StartActivity is built, or it leads to GuideActivity
        // instead of the login screen.
        opened();
        return next(startsFrom(), NewLoginActivity.class);
    }

    /** The view of the login screen's page of this type. */
    private static View page(NewLoginActivity a, int index) {
        // Index 0 is the login page, 1 the register page and 2 the forgot-password page. Only
        // attached fragments are searched, so a page that was never shown raises the
        // AssertionError.
        Class<?>[] pages = {LoginFragment.class, RegisterFragment.class, ForgetPasswordFragment.class};
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (pages[index].isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    private static void opened() {
        SharePrefenceUtils.putInt(RuntimeEnvironment.getApplication(), "first_open", 1);
    }

    @Test
    public void startPicksGuideLoginOrMain() throws Exception {
        // The order matters because each step keeps the state of those before it. With nothing set
        // the guide opens; then first_open gives the new login screen; registerType 1 switches to
        // the old choice screen; and a signed-in user goes straight to MainActivity.
        assertEquals(GuideActivity.class.getName(), startsNext());
        opened();
        assertEquals(NewLoginActivity.class.getName(), startsNext());
        StubServer.seed().getAsJsonObject("config").addProperty("registerType", 1);
        assertEquals(LoginSelecteActivity.class.getName(), startsNext());
        StubSession.login(StubSession.WOMAN);
        assertEquals(MainActivity.class.getName(), startsNext());
    }

    /** Logs in on the login page of the given login screen and returns the screen. */
    private static NewLoginActivity passwordLogin(NewLoginActivity login, String phone, String password) throws Exception {
        // The login page is looked up each call, so the same screen can be reused for a retry.
        View form = page(login, 0);
        type(form, R.id.et_phone_number, phone);
        type(form, R.id.et_password, password);
        form.findViewById(R.id.iv_login).performClick();
        return login;
    }

    private static void landsOnMain(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void newFlowPasswordLogin() throws Exception {
        NewLoginActivity login = passwordLogin(newLoginScreen(), StubSession.WOMAN, "abc999");
        // A wrong password must only raise this toast; the screen stays and is reused below.
        assertTrue(idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));

        Thread.sleep(900); // the button takes one click per 800 ms
        landsOnMain(passwordLogin(login, StubSession.WOMAN, "abc123"));
        // The signed-in phone is read from UserUtil's in-memory login info.
        assertEquals(StubSession.WOMAN, UserUtil.getInstance().getUserLoginInfo().getAppUser().getPhoneNum());
    }

    @Test
    public void newFlowForgotPassword() throws Exception {
        NewLoginActivity login = newLoginScreen();
        login.findViewById(R.id.iv_forget_the_password).performClick();
        // Running the looper lets the fragment switch finish, so page 2 is attached before it is
        // looked up.
        shadowOf(getMainLooper()).idle();
        View form = page(login, 2);
        type(form, R.id.et_phone_number, StubSession.MAN);
        form.findViewById(R.id.iv_get_verification_code).performClick();
        assertTrue(idleUntil(() -> StubServer.lastSms(StubSession.MAN) != null));
        type(form, R.id.et_code, StubServer.lastSms(StubSession.MAN));
        type(form, R.id.et_password, "new456");
        type(form, R.id.et_password_affirm, "new456");
        // Submitting the reset form on this page signs the user in at once, and the test then
        // expects MainActivity.
        form.findViewById(R.id.iv_login).performClick();
        landsOnMain(login);

        // A freshly built screen proves the new password is accepted by the server.
        landsOnMain(passwordLogin(Robolectric.buildActivity(NewLoginActivity.class).setup().get(), StubSession.MAN, "new456"));
    }

    @Test
    public void oldFlowPasswordLogin() throws Exception {
        opened();
        StubServer.seed().getAsJsonObject("config").addProperty("registerType", 1);
        LoginSelecteActivity choose = next(startsFrom(), LoginSelecteActivity.class);
        ((CheckBox) choose.findViewById(R.id.cb_xuanzhong)).setChecked(true);
        choose.findViewById(R.id.tv_login_btn).performClick();
        LoginActivity login = next(choose, LoginActivity.class);
        // The type helper here takes a View, so the activity's decor view stands in as the root to
        // search.
        type(login.getWindow().getDecorView(), R.id.et_phone, StubSession.WOMAN);
        type(login.getWindow().getDecorView(), R.id.et_pwd, "abc123");
        login.findViewById(R.id.ll_confirm).performClick();
        landsOnMain(login);
        // A successful old-flow login also finishes LoginActivity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void touristSeesListAndIsAskedToSignUp() throws Exception {
        NewLoginActivity login = newLoginScreen();
        login.findViewById(R.id.iv_login_tourist).performClick();
        SightseerChooseSexActivity sex = next(login, SightseerChooseSexActivity.class);
        sex.findViewById(R.id.iv_sightseer_choose_girl).performClick();
        TourstListActivity list = next(sex, TourstListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        assertTrue(idleUntil(() -> rv.getAdapter().getItemCount() > 0));
        // A tourist tapping a row's iv_hello gets a dialog, and its btn_login must lead back to
        // NewLoginActivity.
        StubSession.row(rv, 0).findViewById(R.id.iv_hello).performClick();
        shadowOf(getMainLooper()).idle();
        TDialog ask = StubSession.dialogs(list).get(0);
        ask.getView().findViewById(R.id.btn_login).performClick();
        next(list, NewLoginActivity.class);
    }
}
