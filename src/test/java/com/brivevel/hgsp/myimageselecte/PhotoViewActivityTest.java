/*
 * Opens the full-screen photo viewer at the third of three photos and checks the pager and its
 * "n/total" label. It then moves the pager back one page and checks that the label follows.
 */
package com.brivevel.hgsp.myimageselecte;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.myimageselecte.bean.PublicImage;
import com.brivevel.hgsp.myimageselecte.myinterface.IBanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening the third of three photos full screen, and swiping back. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void opensAtTheTappedPhotoAndSwipes() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<IBanner> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            PublicImage image = new PublicImage();
            image.cover = "https://www.app.example/" + name;
            photos.add(image);
        }
        // Index 2 is zero-based, so it selects the third photo.
        PhotoViewActivity.startActivity(caller, 2, photos);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        TextView index = viewer.findViewById(R.id.tv_index);
        assertEquals(2, pager.getCurrentItem());
        // The label is one-based: pager item 2 reads "3/3".
        assertEquals("3/3", index.getText().toString());

        // No looper idle follows, so the label must update as soon as the page changes.
        pager.setCurrentItem(1);
        assertEquals("2/3", index.getText().toString());
    }
}
