package com.brivevel.hgsp.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.StubSession.next;
import static com.brivevel.hgsp.StubSession.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.user.newlogin.ChoosePictureActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.FillPersonalInfoActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.LoginFragment;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.PicCertificationActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.RegisterFragment;
import com.brivevel.hgsp.ui.activity.user.newlogin.SetNicknameActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.SightseerChooseSexActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.google.gson.JsonObject;
import com.timmy.tdialog.TDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** The new login screen's jobs (SMS login, registration, version prompt, links) and a start with no server. */
@RunWith(RobolectricTestRunner.class)
public class NewFlowTest {
    /**
     * The phone that registration uses and that the server record is checked against.
     */
    private static final String NEW_PHONE = "13800000009";

    @Before
    public void setUp() throws Exception {
        StubSession.start();
        // Stored before any screen is built, so StartActivity reads it on every start.
        SharePrefenceUtils.putInt(RuntimeEnvironment.getApplication(), "first_open", 1);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Opens the app and returns the screen StartActivity leads to. */
    private static <T extends Activity> T fromStart(Class<T> screen) throws Exception {
        // Empties the app-wide queue first, so next(start, screen) cannot pick up an intent left
        // by an earlier step.
        drop();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(idleUntil(() -> {
            // Each round moves the clock on by 1600 ms, so a delayed start of the next screen
            // falls due.
            ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null;
        }));
        // next builds and returns the screen from the intent StartActivity started; a different
        // screen fails the check there.
        return next(start, screen);
    }

    /** Drops the started activities of earlier steps (they are kept app-wide, the latest first). */
    private static void drop() {
        // Each call removes one intent, and the loop ends when the queue returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // nothing
        }
    }

    private static View page(NewLoginActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // When no fragment of the type is present, the error names the page that was looked for.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void landsOnMain(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent that ended the wait; each round
        // consumes one, so the first intent found must be MainActivity's.
        assertTrue(idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    private static File photo() throws Exception {
        File f = File.createTempFile("shot", ".jpg");
        // A real 4×4 JPEG is written, so the upload reads an actual image file.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** Waits until the upload's progress dialog closes. */
    private static void uploaded() throws Exception {
        // Needs a latest dialog to exist while waiting; the wait ends once it is no longer
        // showing.
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void smsLoginAfterUnknownDevice() throws Exception {
        // the account is known on another phone; this one's id reaches the app through READ_PHONE_STATE
        StubSession.call("/appUser/passwordLogin", "{\"phone\":\"" + StubSession.WOMAN + "\",\"password\":\"abc123\",\"equipmentId\":\"old-phone\"}");
        // The new ANDROID_ID differs from the "old-phone" id that the earlier login recorded.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "new-phone");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        NewLoginActivity login = fromStart(NewLoginActivity.class);
        View form = page(login, LoginFragment.class);
        type(form, R.id.et_phone_number, StubSession.WOMAN);
        type(form, R.id.et_password, "abc123");
        form.findViewById(R.id.iv_login).performClick();
        // A login from the unknown device leads to the code row rl_code being shown.
        assertTrue(idleUntil(() -> form.findViewById(R.id.rl_code).getVisibility() == View.VISIBLE));
        assertEquals("非常用设备登陆", ShadowToast.getTextOfLatestToast());
        // The phone field is locked, so the code entered belongs to the number that asked for it.
        assertFalse(form.findViewById(R.id.et_phone_number).isEnabled());

        form.findViewById(R.id.iv_get_verification_code).performClick();
        assertTrue(idleUntil(() -> StubServer.lastSms(StubSession.WOMAN) != null));
        type(form, R.id.et_verification_code, StubServer.lastSms(StubSession.WOMAN));
        Thread.sleep(900); // the button takes one click per 800 ms
        form.findViewById(R.id.iv_login).performClick();
        landsOnMain(login);
        // The stored login is the woman's, which shows the code login completed.
        assertEquals(StubSession.WOMAN, UserUtil.getInstance().getUserLoginInfo().getAppUser().getPhoneNum());
    }

    @Test
    public void registerEndsLoggedIn() throws Exception {
        NewLoginActivity login = fromStart(NewLoginActivity.class);
        login.findViewById(R.id.iv_register).performClick(); // the tab, above its page
        View form = page(login, RegisterFragment.class);
        type(form, R.id.et_phone_number, NEW_PHONE);
        form.findViewById(R.id.iv_get_verification_code).performClick();
        assertTrue(idleUntil(() -> StubServer.lastSms(NEW_PHONE) != null));
        // The code is typed as the server issued it, before the password and the agreement box.
        type(form, R.id.et_verification_code, StubServer.lastSms(NEW_PHONE));
        type(form, R.id.et_password, "abc123");
        ((CheckBox) form.findViewById(R.id.cb_xieyi)).setChecked(true);
        form.findViewById(R.id.iv_register).performClick();
        // Registration leads on to another screen only after the server answers, hence the wait.
        assertTrue(idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));

        SightseerChooseSexActivity sex = next(login, SightseerChooseSexActivity.class);
        sex.findViewById(R.id.iv_sightseer_choose_girl).performClick();
        // Idling commits the DialogFragment, so findFragmentByTag below finds it.
        shadowOf(getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) sex.getSupportFragmentManager().findFragmentByTag("ChooseSexHintDialog");
        confirm.getView().findViewById(R.id.iv_upload).performClick();
        shadowOf(getMainLooper()).idle();

        FillPersonalInfoActivity fill = next(sex, FillPersonalInfoActivity.class);
        fill.findViewById(R.id.ll_nickname).performClick();
        // The nickname page is started for a result and must be built by the test.
        Intent toNick = shadowOf(fill).getNextStartedActivityForResult().intent;
        SetNicknameActivity nick = Robolectric.buildActivity(SetNicknameActivity.class, toNick).setup().get();
        type(nick.getWindow().getDecorView(), R.id.et_nickname, "小雪");
        nick.findViewById(R.id.tv_right).performClick();
        assertTrue(idleUntil(nick::isFinishing));
        // Robolectric does not pass results between activities, so the nickname page's code and
        // intent are fed to the profile screen by hand.
        shadowOf(fill).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        fill.findViewById(R.id.ll_age).performClick();
        pick(2); // 20
        fill.findViewById(R.id.ll_region).performClick();
        // Picks the first entry of both wheels of the region picker.
        pick(0, 0);
        fill.findViewById(R.id.ll_cest_circumference_female).performClick();
        pick(2); // C
        fill.findViewById(R.id.iv_next).performClick();

        ChoosePictureActivity head = next(fill, ChoosePictureActivity.class);
        head.findViewById(R.id.iv_from_album).performClick();
        Intent toAlbum = shadowOf(head).getNextStartedActivityForResult().intent;
        // The album result carries a file Uri of a real temp image.
        shadowOf(head).receiveResult(toAlbum, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        uploaded();
        head.findViewById(R.id.iv_next).performClick();

        PicCertificationActivity real = next(head, PicCertificationActivity.class);
        real.findViewById(R.id.iv_upload_authentication).performClick();
        Intent toCamera = shadowOf(real).getNextStartedActivityForResult().intent;
        // The camera intent names where the shot must go through MediaStore.EXTRA_OUTPUT.
        Uri out = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes its shot to the file behind that address (images/ of the external cache)
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png",
                new File(real.getExternalCacheDir(), "images/" + out.getLastPathSegment()));
        // The result has no data, since the page finds the shot at the address it handed out.
        shadowOf(real).receiveResult(toCamera, Activity.RESULT_OK, null);
        uploaded();
        // Clears queued starts from the steps above before the final click.
        drop();
        real.findViewById(R.id.iv_complete).performClick();
        landsOnMain(real);

        String id = SharePrefenceUtils.getUserInfo(real).getAppUser().getId(); // the login it stored
        JsonObject me = StubSession.me(id);
        // The server record must hold what each screen entered: phone, nickname, age 20, sex 2,
        // cup C and a head image.
        assertEquals(NEW_PHONE, me.get("phoneNum").getAsString());
        assertEquals("小雪", me.get("nick").getAsString());
        assertEquals(20, me.get("age").getAsInt());
        assertEquals(2, me.get("sex").getAsInt());
        assertEquals("C", me.get("cup").getAsString());
        assertFalse(me.get("userheads").getAsString().isEmpty());
    }

    @Test
    public void shortPhoneGetsNoCode() throws Exception {
        View form = page(fromStart(NewLoginActivity.class), RegisterFragment.class);
        // Seven digits, short enough that no code request goes out.
        type(form, R.id.et_phone_number, "1380000");
        form.findViewById(R.id.iv_get_verification_code).performClick();
        // Idling lets the toast be shown before its text is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginScreensOfferANewerVersion() throws Exception {
        JsonObject version = StubServer.seed().getAsJsonObject("version");
        // The seed's version is raised so the server reports a newer one on the next start.
        version.addProperty("version", "1056");
        version.addProperty("isUpdate", 0);
        NewLoginActivity login = fromStart(NewLoginActivity.class);
        offersUpdate(login);
        // With registerType 1 StartActivity leads to LoginSelecteActivity instead, so the same
        // prompt is checked on that screen too.
        StubServer.seed().getAsJsonObject("config").addProperty("registerType", 1);
        offersUpdate(fromStart(LoginSelecteActivity.class));
    }

    private static void offersUpdate(FragmentActivity screen) throws Exception {
        // The prompt appears only after the version answer, so the test waits for a TDialog on the
        // screen.
        assertTrue(idleUntil(() -> !StubSession.dialogs(screen).isEmpty()));
        TDialog prompt = StubSession.dialogs(screen).get(0);
        assertEquals("有新版本是否选择更新？", ((TextView) prompt.getView().findViewById(R.id.tv_page_hint)).getText().toString());
        // tv_left on the prompt finishes the screen.
        prompt.getView().findViewById(R.id.tv_left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() throws Exception {
        NewLoginActivity login = fromStart(NewLoginActivity.class);
        TextView links = page(login, RegisterFragment.class).findViewById(R.id.tv_jum_xieyi);
        // The spans are taken in text order: the first opens the agreement and the second the
        // privacy policy.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        opens(login, "用户协议", "https://www.dating.example/share/user");
        spans[1].onClick(links);
        opens(login, "隐私权政策", "https://www.dating.example/share/privacy");

        // Switching registerType sends the next start to LoginSelecteActivity, whose links come
        // from plain views rather than spans.
        StubServer.seed().getAsJsonObject("config").addProperty("registerType", 1);
        LoginSelecteActivity choose = fromStart(LoginSelecteActivity.class);
        choose.findViewById(R.id.tv_protocol).performClick();
        opens(choose, "用户协议", "https://www.app.example/share/user");
        choose.findViewById(R.id.tv_conceal).performClick();
        opens(choose, "隐私协议", "https://www.app.example/share/privacy");
    }

    private static void opens(Activity from, String title, String url) {
        // next takes the WebViewActivity the link started; the title bar and the last loaded URL
        // identify the page.
        WebViewActivity web = next(from, WebViewActivity.class);
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_tab)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void startMovesOnWithoutServer() throws Exception {
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there
        // before hgsp.server is set to it.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("hgsp.server", "http://127.0.0.1:" + s.getLocalPort());
        }
        // The test passes if StartActivity still reaches NewLoginActivity within idleUntil's
        // bound.
        fromStart(NewLoginActivity.class);
    }
}
