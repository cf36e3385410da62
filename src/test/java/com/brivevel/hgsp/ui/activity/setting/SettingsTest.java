/*
 * Covers logout, cache clearing, password change and account deletion from the settings screens.
 * Server-side effects are checked with loginStatus, a blocking password login that returns the
 * server's status. Here "200" means the password works, and "402" is what a deleted account gets.
 * Dialogs are accepted with confirmDialog, and asynchronous steps are awaited with idleUntil
 * before asserting.
 */
package com.brivevel.hgsp.ui.activity.setting;

import static com.brivevel.hgsp.StubSession.MAN;
import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.ui.activity.user.MineSession.confirmDialog;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.MLhttp;
import com.brivevel.hgsp.ui.activity.user.UserSettingActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Calls the login API directly and blocks on blockingFirst, without any UI. The third argument
     * is the MD5 of the password followed by the phone.
     */
    private static String loginStatus(String phone, String password) {
        ReqInfo<?> r = MLhttp.getInstance().getApiService()
                .passwordLogin(phone, password, Md5Util.md5(password + phone), "", "2").blockingFirst();
        return r.getStatus();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        signIn(WOMAN);
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        tap(activity, R.id.ll_loginout);
        confirmDialog();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        // Both copies of the login must be gone: the user stored in shared preferences and the
        // in-memory login.
        assertNull(SharePrefenceUtils.getUserInfo(RuntimeEnvironment.getApplication()));
        assertNull(com.brivevel.hgsp.utils.UserUtil.getInstance().getUserLoginInfo());
    }

    @Test
    public void clearingTheCacheSaysSo() throws Exception {
        signIn(WOMAN);
        UserSettingActivity activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        tap(activity, R.id.cl_clear);
        // The toast appears after the click returns, so it is polled for; the next assert repeats
        // the check once it has appeared.
        idleUntil(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewPasswordThatDoesNotMatchItsConfirmationIsRefused() throws Exception {
        signIn(MAN);
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        type(activity, R.id.et_old_pwd, "abc123");
        type(activity, R.id.et_new_pwd, "abc456");
        type(activity, R.id.et_new_pwd_agin, "abc789");
        tap(activity, R.id.tv_right);
        assertEquals("两次密码不一样", ShadowToast.getTextOfLatestToast());
        // The mismatch is refused with a toast, and the old password abc123 still logs in.
        assertEquals("200", loginStatus(MAN, "abc123"));
    }

    @Test
    public void changingThePasswordTakesEffectOnTheServer() throws Exception {
        signIn(MAN);
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        type(activity, R.id.et_old_pwd, "abc123");
        type(activity, R.id.et_new_pwd, "abc456");
        type(activity, R.id.et_new_pwd_agin, "abc456");
        tap(activity, R.id.tv_right);
        confirmDialog();
        // After confirming, the activity finishes and opens the login screen.
        idleUntil(activity::isFinishing);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The new password abc456 now logs in.
        assertEquals("200", loginStatus(MAN, "abc456"));
    }

    @Test
    public void deletingTheAccountNeedsItsPasswordAndRemovesItFromTheServer() throws Exception {
        signIn(WOMAN);
        CancellationActivity activity = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        type(activity, R.id.et_pwd, "abc999");
        type(activity, R.id.et_pwd_agin, "abc999");
        tap(activity, R.id.tv_right);
        confirmDialog();
        // A wrong password with a matching confirmation is refused with "密码错误", and the screen
        // stays open for another try.
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // the latest dialog is "正在注销，请稍后..." (on its own it would close only after 7 s)
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The account still exists, because its original password keeps working.
        assertEquals("200", loginStatus(WOMAN, "abc123"));

        type(activity, R.id.et_pwd, "abc123");
        type(activity, R.id.et_pwd_agin, "abc123");
        tap(activity, R.id.tv_right);
        confirmDialog();
        // The right password deletes the account: the activity finishes, preferences are cleared
        // and another screen starts.
        idleUntil(activity::isFinishing);
        assertNull(SharePrefenceUtils.getUserInfo(RuntimeEnvironment.getApplication()));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Logging in to the deleted account now gets "402".
        assertEquals("402", loginStatus(WOMAN, "abc123"));
    }
}
