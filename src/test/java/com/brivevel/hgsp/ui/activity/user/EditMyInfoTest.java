/*
 * Drives the profile editor through a new head photo, a nickname, an age and labels, then saves
 * and reads the profile back from the server. Child screens opened for a result are taken from the
 * editor's shadow, built separately, and their results handed back with receiveResult. Robolectric
 * does not carry that round trip on its own. The nickname step first tries a name expected to be
 * rejected, then one whose screen finishes. All steps run on one editor instance, so the final
 * save carries every earlier edit.
 */
package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.StubSession.pick;
import static com.brivevel.hgsp.ui.activity.user.MineSession.serverProfile;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static com.brivevel.hgsp.ui.activity.user.MineSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditMyInfoTest {

    /** Opens the nickname screen from the editor, types a name and taps done; returns that screen. */
    private static CheckNameActivity checkName(Intent toCheck, String nick) {
        // A new activity is built on each call from the same intent, so the second attempt starts
        // with none of the first attempt's state.
        CheckNameActivity check = Robolectric.buildActivity(CheckNameActivity.class, toCheck).setup().get();
        ((EditText) check.findViewById(R.id.et_nickname)).setText(nick);
        check.findViewById(R.id.tv_right).performClick();
        return check;
    }

    @Test
    public void theEditedProfileIsSaved() throws Exception {
        UserInfoBean me = signIn(WOMAN);
        // Read before the upload so the later assertNotEquals shows the head address on the server
        // changed.
        String head = serverProfile(me).getAppUser().getUserheads();
        EditMyInfoActivity edit = Robolectric.buildActivity(EditMyInfoActivity.class).setup().get();

        edit.onActivityResult(10, Activity.RESULT_OK, AlbumTest.pickedPhoto()); // the picker's answer for the head
        // The upload is asynchronous, so the test waits for its toast before reading the server
        // profile.
        idleUntil(() -> "上传成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(head, serverProfile(me).getAppUser().getUserheads());

        tap(edit, R.id.cl_name);
        // getNextStartedActivityForResult consumes the queued intent, so it is taken once and
        // reused for both nickname attempts.
        Intent toCheck = shadowOf(edit).getNextStartedActivityForResult().intent;
        checkName(toCheck, "阿杰");
        // The first name must produce the in-use toast; that screen stays open and is simply
        // dropped.
        idleUntil(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        CheckNameActivity free = checkName(toCheck, "阿雨");
        // Finishing is the sign the name was accepted; its result code and intent are then passed
        // back to the editor as the platform would.
        idleUntil(free::isFinishing);
        shadowOf(edit).receiveResult(toCheck, shadowOf(free).getResultCode(), shadowOf(free).getResultIntent());
        assertEquals("阿雨", text(edit, R.id.tv_name));

        tap(edit, R.id.cl_age);
        pick(2); // 20
        // Confirms which age index 2 of the picker selects, as shown in the age field.
        assertEquals("20岁", text(edit, R.id.tv_age));
        tap(edit, R.id.cl_label);
        Intent toLabels = shadowOf(edit).getNextStartedActivityForResult().intent;
        // A labels result is fed straight in rather than building the label screen; the extra key
        // must match what the editor reads.
        shadowOf(edit).receiveResult(toLabels, Activity.RESULT_OK, new Intent().putExtra("lavels", "温柔,爱笑"));

        tap(edit, R.id.tv_right);
        // The editor finishes once saving completes, which is the signal that the server profile
        // can be read back.
        idleUntil(edit::isFinishing);
        MineInfoBean saved = serverProfile(me);
        assertEquals("阿雨", saved.getAppUser().getNick());
        // Compared as the int 20 while the screen showed it with a suffix.
        assertEquals(20, saved.getAppUser().getAge());
        assertEquals("温柔,爱笑", saved.getUserDesc().getLabel());
    }
}
