/*
 * Drives the old sign-in screens end to end through Robolectric, with the backend's config set to
 * registerType 1 before each test: registering a new account, refusing a malformed phone,
 * resetting a forgotten password, confirming a login from a new device by SMS code, and a tourist
 * being asked to register. Each test reaches the choice screen through StartActivity, then taps
 * real views and follows each started intent into the next activity with StubSession.next. The
 * private helpers type into fields, feed codes, answer the photo picker and check for
 * MainActivity. Server-side results are read back through StubServer and StubSession.
 */
package com.brivevel.hgsp.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.StubSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.user.RegisterSelecteSexActivity;
import com.brivevel.hgsp.ui.activity.user.UpdatePWDCodeActivity;
import com.brivevel.hgsp.ui.activity.user.login.ForgetPhoneActivity;
import com.brivevel.hgsp.ui.activity.user.login.LoginActivity;
import com.brivevel.hgsp.ui.activity.user.login.LoginCodeActivity;
import com.brivevel.hgsp.ui.activity.user.login.UpdateNewPWDActivity;
import com.brivevel.hgsp.ui.activity.user.register.RegisterActivity;
import com.brivevel.hgsp.ui.activity.user.register.RegisterHeaderActivity;
import com.brivevel.hgsp.ui.activity.user.register.RegisterInfoActivity;
import com.brivevel.hgsp.ui.activity.user.tourist.TouristSelectSexActivity;
import com.brivevel.hgsp.ui.activity.user.tourist.TourstListActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.view.PswText;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** The old login/register flow (config registerType 1), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldFlowTest {

    /**
     * Runs before each test. StubSession is started before the seed is edited, and first_open is
     * stored as 1 so StartActivity treats the visitor as returning and skips the guide.
     */
    @Before
    public void setUp() throws Exception {
        StubSession.start();
        StubServer.seed().getAsJsonObject("config").addProperty("registerType", 1);
        SharePrefenceUtils.putInt(RuntimeEnvironment.getApplication(), "first_open", 1);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Opens the app: StartActivity leads a returning visitor to the old flow's choice screen. */
    private static LoginSelecteActivity choiceScreen() throws Exception {
        // setup() takes the activity through create, start and resume. The assert fails if
        // idleUntil reports false, and each poll moves the main looper clock forward by 1600 ms so
        // that delayed posts can run before the check looks for a started activity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(idleUntil(() -> {
            ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null;
        }));
        LoginSelecteActivity choose = next(start, LoginSelecteActivity.class);
        ((CheckBox) choose.findViewById(R.id.cb_xuanzhong)).setChecked(true);
        return choose;
    }

    /**
     * Sets the text directly, so no key events reach the field; the id must belong to a TextView
     * or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types a code into a PswText as the keyboard would. */
    private static void typeCode(Activity a, String code) {
        // Commits the whole code through the view's own input connection, the way a soft keyboard
        // would, instead of calling setText.
        a.<PswText>findViewById(R.id.et_code).onCreateInputConnection(new EditorInfo()).commitText(code, 1);
    }

    /**
     * Peeks without consuming the recorded intent, so next() can still read it afterwards.
     */
    private static <T extends Activity> T waitNext(Activity from, Class<T> cls) throws Exception {
        assertTrue(idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        return next(from, cls);
    }

    /** Answers the photo picker the screen opened with a small picture. */
    private static void pickPhoto(Activity a) throws Exception {
        // Runs the looper first so the click's pending start of the picker is recorded before it
        // is read and consumed.
        shadowOf(getMainLooper()).idle();
        Intent toPicker = shadowOf(a).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), toPicker.getComponent().getClassName());
        File photo = File.createTempFile("pic", ".jpg");
        // A real 4×4 RGB JPEG is written so the screen gets a decodable file; the temp file is not
        // deleted afterwards.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // receiveResult pairs the result with the consumed picker intent and delivers it to the
        // activity's onActivityResult, passing the path under DATA_PATH.
        shadowOf(a).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra(TakePhotoActivity.DATA_PATH, photo.getPath()));
    }

    private static void landsOnMain(Activity a) throws Exception {
        // The lambda cannot assign to a local variable, so a one-slot array carries the consumed
        // intent out of the condition to the assert.
        Intent[] next = new Intent[1];
        assertTrue(idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** The account the app keeps as signed in. */
    private static UserInfoBean.AppUserBean signedIn() {
        // Reads the user info that the app saved in shared preferences, not the server's copy.
        return SharePrefenceUtils.getUserInfo(RuntimeEnvironment.getApplication()).getAppUser();
    }

    /**
     * Returns the same activity so a call can feed straight into landsOnMain.
     */
    private static LoginActivity login(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.ll_confirm).performClick();
        return login;
    }

    @Test
    public void registerEndsLoggedIn() throws Exception {
        String phone = "13800000031";
        LoginSelecteActivity choose = choiceScreen();
        choose.findViewById(R.id.tv_register_btn).performClick();
        RegisterActivity register = next(choose, RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.tv_send_code).performClick();
        // Waits until the server records an SMS for this phone, so the code typed next is the one
        // it sent.
        assertTrue(idleUntil(() -> StubServer.lastSms(phone) != null));
        type(register, R.id.et_code, StubServer.lastSms(phone));
        type(register, R.id.et_pwd, "abc123");
        register.findViewById(R.id.ll_confirm).performClick();

        RegisterSelecteSexActivity sex = waitNext(register, RegisterSelecteSexActivity.class);
        ((RadioButton) sex.findViewById(R.id.rb_female)).setChecked(true);
        type(sex, R.id.et_nickname, "小晴");
        sex.findViewById(R.id.ll_next).performClick();

        RegisterHeaderActivity header = waitNext(sex, RegisterHeaderActivity.class);
        // The permissions are granted before the head tap, so the tap is expected to open the
        // picker that pickPhoto then checks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        header.findViewById(R.id.iv_head).performClick();
        pickPhoto(header);
        // An empty REGISTER_HEADER_URL means the chosen head picture has not yet been handled, so
        // the test waits until it is set.
        assertTrue(idleUntil(() -> !SharePrefenceUtils.getString(header, "REGISTER_HEADER_URL").isEmpty()));
        header.findViewById(R.id.tv_adress).performClick();
        StubSession.pick(0, 0);
        shadowOf(getMainLooper()).idle(); // ButterKnife takes the next tap once the looper has run
        header.findViewById(R.id.tv_brithday).performClick();
        StubSession.pick(5); // 23
        shadowOf(getMainLooper()).idle();
        header.findViewById(R.id.ll_next).performClick();

        RegisterInfoActivity info = next(header, RegisterInfoActivity.class);
        info.findViewById(R.id.iv_head_real).performClick();
        pickPhoto(info);
        View go = info.findViewById(R.id.ll_register);
        // The test waits for the register button's background to be built from R.mipmap.next_click
        // before tapping it. Tapping earlier is not expected to move on.
        assertTrue(idleUntil(() -> go.getBackground() != null && shadowOf(go.getBackground()).getCreatedFromResId() == R.mipmap.next_click));
        go.performClick();
        landsOnMain(info);

        // The server's record for the signed-in id is checked: the phone typed, the nickname, sex
        // 2 for the female button, and age 23 from the birthday pick.
        JsonObject me = StubSession.me(signedIn().getId());
        assertEquals(phone, me.get("phoneNum").getAsString());
        assertEquals("小晴", me.get("nick").getAsString());
        assertEquals(2, me.get("sex").getAsInt());
        assertEquals(23, me.get("age").getAsInt());
    }

    @Test
    public void malformedPhoneGetsNoCode() throws Exception {
        LoginSelecteActivity choose = choiceScreen();
        choose.findViewById(R.id.tv_register_btn).performClick();
        RegisterActivity register = next(choose, RegisterActivity.class);
        // Seven digits are typed, too short for a phone number, so no SMS may be recorded and only
        // the toast appears.
        type(register, R.id.et_phone, "1380000");
        register.findViewById(R.id.tv_send_code).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastSms("1380000"));
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        LoginSelecteActivity choose = choiceScreen();
        choose.findViewById(R.id.tv_login_btn).performClick();
        LoginActivity login = next(choose, LoginActivity.class);
        // The phone is typed here only; the forget screen's confirm is tapped without typing, so
        // that screen must carry the number over from the login screen.
        type(login, R.id.et_phone, StubSession.MAN);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPhoneActivity forget = next(login, ForgetPhoneActivity.class);
        forget.findViewById(R.id.ll_confirm).performClick();

        UpdatePWDCodeActivity code = waitNext(forget, UpdatePWDCodeActivity.class);
        typeCode(code, StubServer.lastSms(StubSession.MAN));
        code.findViewById(R.id.ll_confirm).performClick();

        UpdateNewPWDActivity pwd = waitNext(code, UpdateNewPWDActivity.class);
        type(pwd, R.id.et_pwd, "new456");
        pwd.findViewById(R.id.ll_confirm).performClick();
        assertTrue(idleUntil(pwd::isFinishing));
        assertEquals("密码已找回", ShadowToast.getTextOfLatestToast());
        // Finishing the reset also closes the login screen that started it, so the check after it
        // uses a freshly built LoginActivity with the new password.
        assertTrue(login.isFinishing());

        landsOnMain(login(Robolectric.buildActivity(LoginActivity.class).setup().get(), StubSession.MAN, "new456"));
    }

    @Test
    public void unknownDeviceConfirmsBySmsCode() throws Exception {
        // A login made straight on the server with equipmentId old-phone, followed by an
        // ANDROID_ID of new-phone, makes the app's login come from a device other than the one
        // used before.
        StubSession.call("/appUser/passwordLogin", "{\"phone\":\"" + StubSession.WOMAN
                + "\",\"password\":\"abc123\",\"equipmentId\":\"old-phone\"}");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "new-phone");
        LoginSelecteActivity choose = choiceScreen();
        choose.findViewById(R.id.tv_login_btn).performClick();
        LoginActivity login = login(next(choose, LoginActivity.class), StubSession.WOMAN, "abc123");

        LoginCodeActivity confirm = waitNext(login, LoginCodeActivity.class);
        shadowOf(getMainLooper()).idle();
        // The code screen shows a dialog first; after its tv_left is tapped the test waits for an
        // SMS to be recorded.
        StubSession.dialogs(confirm).get(0).getView().findViewById(R.id.tv_left).performClick();
        assertTrue(idleUntil(() -> StubServer.lastSms(StubSession.WOMAN) != null));
        typeCode(confirm, StubServer.lastSms(StubSession.WOMAN));
        confirm.findViewById(R.id.ll_confirm).performClick();
        landsOnMain(confirm);
        assertEquals(StubSession.WOMAN, signedIn().getPhoneNum());
    }

    @Test
    public void touristIsAskedToRegister() throws Exception {
        LoginSelecteActivity choose = choiceScreen();
        choose.findViewById(R.id.rl_tourist_btn).performClick();
        TouristSelectSexActivity sex = next(choose, TouristSelectSexActivity.class);
        sex.findViewById(R.id.iv_sightseer_choose_male).performClick();
        TourstListActivity list = next(sex, TourstListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        assertTrue(idleUntil(() -> rv.getAdapter().getItemCount() > 0));
        // A tourist tapping a row's cb_collecttion gets a dialog, and its btn_register must open
        // RegisterActivity.
        StubSession.row(rv, 0).findViewById(R.id.cb_collecttion).performClick();
        shadowOf(getMainLooper()).idle();
        StubSession.dialogs(list).get(0).getView().findViewById(R.id.btn_register).performClick();
        next(list, RegisterActivity.class);
    }
}
