/*
 * Drives the mine tab of MainActivity for a freshly registered account. The test registers and
 * logs in through server calls, opens the tab, and waits for the delayed profile to render along
 * with the missing-contact prompt. It then walks the real-person photo flow from the picker result
 * through to the server. The later helper wraps idleUntil and moves the main looper on so delayed
 * posts run, and text reads a TextView in a fragment's view.
 */
package com.brivevel.hgsp.ui.fragment;

import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.call;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.confirmDialog;
import static com.brivevel.hgsp.ui.activity.user.MineSession.dialogText;
import static com.brivevel.hgsp.ui.activity.user.MineSession.login;
import static com.brivevel.hgsp.ui.activity.user.MineSession.serverProfile;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.user.WXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FgMineTest {

    /**
     * Throws if the fragment has no view yet or the id is not a TextView, so call it only after
     * the tab has rendered.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Waits like idleUntil, also moving the clock on: FgMine shows the profile 200 ms after it arrives. */
    private static void later(BooleanSupplier done) throws InterruptedException {
        idleUntil(() -> {
            // Each poll moves the main looper on 300 ms, past the 200 ms delay, before the check
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return done.getAsBoolean();
        });
    }

    @Test
    public void theMineTabShowsMeAsksForAContactAndSendsMyRealPersonPhoto() throws Exception {
        signIn(WOMAN);
        String phone = "13800000009"; // a new account: no contact, no real-person photo yet
        // A code must be requested first, so that lastSms has one for this phone when register is
        // called.
        call("/appUser/regCode", "{\"phone\":\"" + phone + "\"}");
        call("/appUser/register", "{\"phoneNum\":\"" + phone + "\",\"password\":\"abc123\",\"nick\":\"小美\",\"sex\":2,"
                + "\"age\":22,\"checkCode\":\"" + StubServer.lastSms(phone) + "\"}");
        UserInfoBean me = login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_mine);
        // Runs the tab switch that the radio check posted, so FgMine is attached before the search
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = null;
        // Keeps the last FgMine found; if none is attached, tab stays null and the first view
        // lookup fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FgMine) {
                mine = f;
            }
        }
        FgMine tab = (FgMine) mine;
        // Waits for the two-button dialog with the missing-contact prompt, since a new account has
        // no contact set.
        later(() -> dialogText(R.id.dialog_two_button_tv_context).startsWith("您还没有填写联系方式"));
        assertEquals("小美", text(tab, R.id.tv_name));
        // The expected count comes from the server's profile, so the check holds whatever
        // free-view count the server grants.
        assertEquals("免费查看次数：" + serverProfile(me).getAppUser().getFreeTimes() + "次", text(tab, R.id.tv_look_num));
        assertEquals("未认证", text(tab, R.id.tv_zhenren));
        confirmDialog();
        assertEquals(WXActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tab.getView().findViewById(R.id.ll_renzheng1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toPicker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(TakePhotoActivity.class.getName(), toPicker.getComponent().getClassName());
        File photo = File.createTempFile("real", ".jpg");
        // A real 4×4 JPEG file, so whatever reads the returned path gets an image it can decode.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Answers the picker request with RESULT_OK and the file path under DATA_PATH, as the
        // picker would.
        shadowOf(main).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra(TakePhotoActivity.DATA_PATH, photo.getPath()));
        later(() -> "审核中".equals(text(tab, R.id.tv_zhenren)));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, serverProfile(me).getUserDesc().getAuthRealPhoto());
    }
}
