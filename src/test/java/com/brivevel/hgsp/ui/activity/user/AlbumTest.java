/*
 * Checks that photos added on the album screen reach the server awaiting review, and that a long
 * press leads to deleting one. Photos arrive as picker results, one for each grid, and the server
 * album is read back with a blocking getPics call. The delete path builds the picker activity from
 * the intent the album started for a result and taps its right button.
 */
package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static com.brivevel.hgsp.ui.activity.user.MineSession.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.PicBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /** The photo picker's answer: one new photo on the device. */
    static Intent pickedPhoto() throws Exception {
        // A 4x4 RGB JPEG gives the app a real, decodable file, and only its path is returned.
        File photo = File.createTempFile("shot", ".jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        return new Intent().putExtra(TakePhotoActivity.DATA_PATH, photo.getPath());
    }

    private static List<PicBean> serverAlbum(UserInfoBean me) {
        String id = me.getAppUser().getId();
        // A blocking call whose first argument is the MD5 of the user id alone.
        return ApiManager.getInstance().getApiService().getPics(Md5Util.md5(id), me.getAppUser().getToken(), id)
                .blockingFirst().getData();
    }

    /**
     * Depth-first search that returns the first long-clickable view in the subtree, or null if
     * there is none, because a cell's listener may sit on a child rather than the cell root.
     */
    private static View longClickable(View v) {
        if (v.isLongClickable()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = longClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void photosAreAddedToReviewAndDeletedByLongPress() throws Exception {
        UserInfoBean me = signIn(WOMAN);
        PicListActivity album = Robolectric.buildActivity(PicListActivity.class).setup().get();

        album.onActivityResult(1, Activity.RESULT_OK, pickedPhoto()); // the picker's answer for the public grid
        // The public counter reads "1/12张" once the upload has finished.
        idleUntil(() -> "1/12张".equals(text(album, R.id.tv_open_num)));
        album.onActivityResult(2, Activity.RESULT_OK, pickedPhoto()); // and for the private one (women)
        idleUntil(() -> "1/12张".equals(text(album, R.id.tv_privet_num)));
        List<PicBean> pics = serverAlbum(me);
        // The server lists the two uploads in order: type 1 for the public photo, then type 3 for
        // the private one. Only the first photo's photoState, 0, is checked.
        assertEquals(2, pics.size());
        assertEquals(1, pics.get(0).getType());
        assertEquals(3, pics.get(1).getType());
        assertEquals(0, pics.get(0).getPhotoState()); // awaiting review

        GridView grid = album.findViewById(R.id.gv_image);
        // getView builds cell 1 outside any layout. That position holds the public photo, as the
        // surviving type 3 photo shows, and its long press starts the picker for a result.
        longClickable(grid.getAdapter().getView(1, null, grid)).performLongClick();
        Intent toPicker = shadowOf(album).getNextStartedActivityForResult().intent;
        TakePhotoActivity picker = Robolectric.buildActivity(TakePhotoActivity.class, toPicker).setup().get();
        // The picker's right button deletes the photo it was opened with.
        tap(picker, R.id.tv_right); // 删除
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the private photo, type 3, remains on the server.
        assertEquals(1, serverAlbum(me).size());
        assertEquals(3, serverAlbum(me).get(0).getType());
    }
}
