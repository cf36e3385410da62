/*
 * Tests the recorder screen that VideoCarmearActivity.jump starts for a result from any activity.
 * The test builds a plain host, reads the intent and request code that jump started, and builds
 * the recorder from that intent. It then checks the camera fragment, the snapshot after a capture,
 * and the cancelled result after the cancel button.
 */
package com.brivevel.hgsp.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.tordefen.recordlib.R;
import com.tordefen.recordlib.ui.FragmentCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoCarmearActivityTest {

    /** The recorder screen hosts the camera fragment; capture shows a snapshot, cancel returns no file. */
    @Test
    public void recorderScreenShowsCameraAndCancelReturnsNothing() {
        // A bare activity is enough as a host, since jump only needs something that can start an
        // activity for a result.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoCarmearActivity.jump(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The recorder is started with request code 100.
        assertEquals(100, started.requestCode);

        VideoCarmearActivity screen = Robolectric.buildActivity(VideoCarmearActivity.class, started.intent).setup().get();
        assertNotNull(screen.findViewById(R.id.camera_view));
        // The camera fragment is the first one in the screen's fragment manager.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof FragmentCamera);

        screen.findViewById(R.id.mCapture).performClick();
        // Capturing shows the taken picture in the image view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_image).getVisibility());

        screen.findViewById(R.id.bt_cancel).performClick();
        assertTrue(screen.isFinishing());
        // Cancelling finishes the screen with RESULT_CANCELED, which carries no file.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
