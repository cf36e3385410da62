/*
 * Checks that the feedback form refuses to submit text without a screenshot and sends once one is
 * attached. The screenshot is a 4x4 JPEG written to a temp file and handed to the activity as the
 * picker's result.
 */
package com.brivevel.hgsp.ui.activity.setting;

import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackNeedsAScreenshotAndIsThenSent() throws Exception {
        signIn(WOMAN);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.tv_content)).setText("打不开相册");
        tap(feedback, R.id.btn_submit);
        // Text alone is refused with a toast, and the form stays open for another submit.
        assertEquals("至少传一张图片哦！", ShadowToast.getTextOfLatestToast());

        File shot = File.createTempFile("shot", ".jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // Delivers the picker's result directly: request code 1, with the file path stored under
        // TakePhotoActivity.DATA_PATH.
        feedback.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra(TakePhotoActivity.DATA_PATH, shot.getPath()));
        tap(feedback, R.id.btn_submit);
        // Submission is asynchronous. The activity finishing marks it done, after which the
        // success toast and the start of MainActivity are checked.
        idleUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }
}
