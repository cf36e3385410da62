/*
 * Seeds the woman's album with one photo of type 1 and one of type 3, then views it signed in as
 * the man. The open grid shows one photo, while the private grid is hidden, holds an item with an
 * empty cover, and a pay prompt is shown. Tapping open and choosing direct pay reaches the
 * payment-method dialog, and the payment attempt records an order of type "6". After that order is
 * marked paid, a fresh screen shows the private grid with the type 3 photo. dialogs() lists the
 * TDialogs the screen has shown, and last() takes the newest.
 */
package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.StubSession.MAN;
import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.dialogs;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.login;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.UploadPicMode;
import com.brivevel.hgsp.myimageselecte.bean.PublicImage;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiManager;
import com.brivevel.hgsp.pay.PayTestSupport;
import com.brivevel.hgsp.stub.server.PaidOrders;
import com.timmy.tdialog.TDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherAlbumTest {

    /**
     * Builds the address from the type, giving p1.jpg and p3.jpg; the final check relies on this
     * mapping to tell which photo was unlocked.
     */
    private static UploadPicMode.AlbumsBean photo(int type) {
        UploadPicMode.AlbumsBean a = new UploadPicMode.AlbumsBean();
        a.setPhotoAddr("https://www.app.example/p" + type + ".jpg");
        a.setType(type);
        return a;
    }

    private static TDialog last(OtherPicListActivity a) {
        List<TDialog> l = dialogs(a);
        // Returns null when no dialog has been shown yet, so the waits can poll it without an
        // exception.
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    @Test
    public void herPrivateAlbumStaysLockedUntilTheUnlockIsPaid() throws Exception {
        UserInfoBean her = signIn(WOMAN);
        UploadPicMode mode = new UploadPicMode();
        mode.setUserId(her.getAppUser().getId());
        mode.setAlbums(Arrays.asList(photo(1), photo(3)));
        // Uploaded as her through the service before switching; login then replaces the stored
        // account, so the screen acts as the man.
        ApiManager.getInstance().getApiService().uploadPics(mode).blockingFirst();
        login(MAN);

        Intent intent = new Intent().putExtra("targeId", her.getAppUser().getId()).putExtra("targeName", "小雨")
                .putExtra("targeSex", 2);
        OtherPicListActivity album = Robolectric.buildActivity(OtherPicListActivity.class, intent).setup().get();
        GridView open = album.findViewById(R.id.gv_image), locked = album.findViewById(R.id.gv_image_privte);
        // The adapter is set asynchronously; a count of 1 means only the type 1 photo reached the
        // open grid.
        idleUntil(() -> open.getAdapter() != null && open.getAdapter().getCount() == 1);
        assertEquals(1, open.getAdapter().getCount());
        assertEquals(View.GONE, album.findViewById(R.id.tv_nodata_txt).getVisibility());
        assertEquals(View.GONE, locked.getVisibility());
        // The private grid already has an item even while hidden, but its cover is empty, so the
        // photo is withheld until paid.
        assertEquals("", ((PublicImage) locked.getAdapter().getItem(0)).cover);
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_ispay_pic_layout).getVisibility());

        tap(album, R.id.btn_open);
        idleUntil(() -> last(album) != null);
        last(album).getView().findViewById(R.id.btn_dialog_left).performClick(); // 直接支付
        // The dialog's tag is what tells the payment-method dialog apart from the earlier offer
        // dialog.
        idleUntil(() -> "showDialogType4_1".equals(last(album).getTag()));
        assertEquals("请选择支付方式", ((TextView) last(album).getView().findViewById(R.id.tv_hint)).getText().toString());
        // Reaching the payment dialog alone does not unlock anything; the pay prompt is still
        // shown.
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_ispay_pic_layout).getVisibility());

        PayTestSupport.payWithAlipay(album); // the Alipay stand-in answers unpaid
        idleUntil(() -> PaidOrders.last() != null);
        // The recorded order carries type "6" for this unlock.
        assertEquals("6", PaidOrders.last().get("type").getAsString());
        PaidOrders.payLast();
        // A second screen built from the same intent loads the album again after the order is
        // paid.
        OtherPicListActivity again = Robolectric.buildActivity(OtherPicListActivity.class, intent).setup().get();
        GridView unlocked = again.findViewById(R.id.gv_image_privte);
        idleUntil(() -> unlocked.getVisibility() == View.VISIBLE);
        // The unlocked cover is the type 3 address, so the private photo and no other was
        // released.
        assertEquals("https://www.app.example/p3.jpg", ((PublicImage) unlocked.getAdapter().getItem(0)).cover);
    }
}
