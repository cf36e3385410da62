/*
 * Tests the label picker opened from the profile editor. It checks that only three labels can be
 * chosen, that the chosen labels come back to the editor, and that saving sends them to the
 * server. The editor starts the picker for a result. The test builds the picker from that same
 * intent and hands its result back by hand, so the two screens work as they would on a device.
 */
package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.dialogs;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.serverProfile;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static com.brivevel.hgsp.ui.activity.user.MineSession.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpLabelActivityTest {

    /** Taps the label at that place of that row of the label screen. */
    private static void choose(UpLabelActivity up, int row, int label) {
        ViewGroup rows = up.findViewById(R.id.autoLinefeedLayout);
        rows.getChildAt(row).findViewById(label).performClick();
        // Drains the main looper so whatever the click posts, such as the refusal dialog, exists
        // before the next step looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenLabelsReachTheProfileAndTheServer() throws Exception {
        UserInfoBean me = signIn(WOMAN);
        EditMyInfoActivity edit = Robolectric.buildActivity(EditMyInfoActivity.class).setup().get();
        tap(edit, R.id.cl_label);
        // The intent is kept so that receiveResult can later match this request and deliver the
        // picker's answer to the editor.
        Intent toLabels = shadowOf(edit).getNextStartedActivityForResult().intent;
        UpLabelActivity up = Robolectric.buildActivity(UpLabelActivity.class, toLabels).setup().get();

        choose(up, 0, R.id.tv_label_name_1); // 女神
        choose(up, 0, R.id.tv_label_name_3); // 翘臀
        choose(up, 4, R.id.tv_label_name_3); // 文艺
        choose(up, 1, R.id.tv_label_name_1); // a fourth one is refused
        // The fourth tap opens a dialog rather than adding a label, so the first dialog the picker
        // showed holds the limit message.
        assertEquals("最多只能选择3个", ((TextView) dialogs(up).get(0).getView().findViewById(R.id.tv_page_hint)).getText().toString());
        tap(up, R.id.tv_right);
        // Passes the picker's result code and intent back to the editor, as the framework would
        // when the picker finishes.
        shadowOf(edit).receiveResult(toLabels, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
        // The editor fills its label slots in the order chosen, so the first and third slots hold
        // the first and third picks.
        assertEquals("女神", text(edit, R.id.tv_label_0));
        assertEquals("文艺", text(edit, R.id.tv_label_2));

        tap(edit, R.id.tv_right);
        // Saving goes to the server asynchronously, and the editor finishes only once it is done,
        // so the server check waits for that.
        idleUntil(edit::isFinishing);
        // The server keeps the labels as one string, joined by commas in the order they were
        // picked.
        assertEquals("女神,翘臀,文艺", serverProfile(me).getUserDesc().getLabel());
    }
}
