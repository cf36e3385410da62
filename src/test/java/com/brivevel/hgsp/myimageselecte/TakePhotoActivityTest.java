/*
 * Walks a photo from the report screen's add tile through the picker and a simulated camera back
 * into the report grid. The camera step writes one byte through the FileProvider URI the picker
 * handed out, so the file can be found afterwards. The second test rebuilds the picker before the
 * camera answers and checks that it still accepts the result.
 */
package com.brivevel.hgsp.myimageselecte;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.myimageselecte.adapter.AddImageAdapter;
import com.brivevel.hgsp.myimageselecte.cache.CacheManager;
import com.brivevel.hgsp.ui.activity.user.ComplaintActivity;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** A photo taken in the picker lands in the report screen's picture grid. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    /** FileProvider keeps the folder roots of an earlier test's sandbox in a static cache. */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // sCache is private, so it is reached by reflection and cleared before each test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void shotPhotoGoesBackToTheReportScreen() throws Exception {
        // Extras the report screen is started with; their names are used as they stand.
        Intent start = new Intent().putExtra("targeId", "2").putExtra("targeName", "TA");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, start).setup().get();
        GridView pictures = complaint.findViewById(R.id.gv_image);
        // The first grid cell is the tile the test taps to open the picker for a result.
        pictures.getChildAt(0).findViewById(R.id.img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(complaint).getNextStartedActivityForResult();

        TakePhotoActivity picker = Robolectric.buildActivity(TakePhotoActivity.class, pick.intent).setup().get();
        // Tapping item 0 of the picker grid is expected to start the camera intent checked below.
        shadowOf((GridView) picker.findViewById(R.id.gv_photos)).performItemClick(0);
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The picker names where the camera must write its image.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes through the manifest's FileProvider
        try (OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            // Writes one byte, so the file length of 1 checked later proves this is the same file.
            out.write(1);
        }
        // Delivers the camera's answer; the picker must then end with RESULT_OK.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Passes the picker's result intent to the report screen, as if the picker had returned.
        shadowOf(complaint).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AddImageAdapter adapter = (AddImageAdapter) pictures.getAdapter();
        // Two cells: the first one, which the test tapped, and the new photo at position 1.
        assertEquals(2, adapter.getCount());
        // The shot is looked for in CacheManager's image folder under the URI's last path segment.
        File shot = new File(CacheManager.getImgDir(picker), output.getLastPathSegment());
        assertEquals(1, shot.length());
        assertEquals(shot.getAbsolutePath(), adapter.getList().get(1).cover);
    }

    @Test
    public void shotPhotoSurvivesThePickerBeingRecreated() throws Exception {
        Intent start = new Intent().putExtra("targeId", "2").putExtra("targeName", "TA");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, start).setup().get();
        ((GridView) complaint.findViewById(R.id.gv_image)).getChildAt(0).findViewById(R.id.img).performClick();
        ActivityController<TakePhotoActivity> picker = Robolectric.buildActivity(TakePhotoActivity.class,
                shadowOf(complaint).getNextStartedActivityForResult().intent).setup();
        shadowOf((GridView) picker.get().findViewById(R.id.gv_photos)).performItemClick(0);
        ShadowActivity.IntentForResult camera = shadowOf(picker.get()).getNextStartedActivityForResult();
        try (OutputStream out = picker.get().getContentResolver().openOutputStream(
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(1);
        }
        // Recreating destroys and rebuilds the picker, so where the shot goes must outlive the
        // first instance for the result below to succeed.
        picker.recreate();
        shadowOf(picker.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
    }
}
