/*
 * Drives the own-posts screen and the other-user-posts screen under Robolectric against a server
 * that is started before each test and stopped after it. Each test signs a user in, publishes
 * posts through the helpers, builds the activity, and then polls the RecyclerView with waitFor
 * until rows with the expected text appear, because the list fills asynchronously. The assertions
 * then read row views by id. After a deletion, they also read the user's posts again through mine.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.MAN;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.WOMAN;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.click;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.mine;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.post;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.rowWith;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.signIn;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.startServer;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My posts (MydynmicActivity) and another user's posts (OtherDynmicActivity) against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class MydynmicActivityTest {
    /**
     * Three distinct image URLs used as post photos: one post takes A alone and another takes all
     * three.
     */
    private static final String A = "https://www.app.example/a.png";
    private static final String B = "https://www.app.example/b.png";
    private static final String C = "https://www.app.example/c.png";

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped in tearDown, so every test runs against a server it
        // started itself.
        startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void myPostsWithPhotosAreListedAndDeleted() throws Exception {
        UserInfoBean.AppUserBean me = signIn(MAN);
        post(me, "一张照片", A);
        post(me, "三张照片", A, B, C);
        MydynmicActivity screen = Robolectric.buildActivity(MydynmicActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // rowWith returns null for text that is not shown yet, so waitFor keeps polling until both
        // posts have rows.
        waitFor(() -> rowWith(list, "一张照片") != null && rowWith(list, "三张照片") != null);
        // A post with three photos must make the third picture row visible.
        assertEquals(View.VISIBLE, rowWith(list, "三张照片").findViewById(R.id.ll_pic_layout3).getVisibility());

        click(rowWith(list, "三张照片").findViewById(R.id.tv_delete_btn));
        // Deleting asks for confirmation first, and the second button of the latest dialog
        // confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the toast, the adapter must shrink from 2 rows to 1 and keep only the one-photo
        // post.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && rowWith(list, "一张照片") != null);
        // mine(me) reads the user's posts apart from the screen, so the single remaining item
        // checks the deletion beyond the adapter.
        assertEquals(1, mine(me).size());
        assertEquals("一张照片", mine(me).get(0).getContent());
    }

    @Test
    public void myTextOnlyPostShowsNoPictures() throws Exception {
        UserInfoBean.AppUserBean me = signIn(MAN);
        post(me, "只有文字", "");
        MydynmicActivity screen = Robolectric.buildActivity(MydynmicActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> rowWith(list, "只有文字") != null);
        // With no real photo, the row hides even the first picture row.
        assertEquals(View.GONE, rowWith(list, "只有文字").findViewById(R.id.ll_pic_layout1).getVisibility());
    }

    @Test
    public void anotherUsersPostsWithPhotosAreListed() throws Exception {
        UserInfoBean.AppUserBean her = signIn(WOMAN);
        post(her, "她的一张照片", A);
        post(her, "她的三张照片", A, B, C);
        // The man is signed in after her posts are made, and his post must not reach her list; the
        // count of 2 checks that.
        post(signIn(MAN), "他的动态", "");
        // The screen takes its target from the extra spelled "targeId" and its header from
        // "title".
        Intent intent = new Intent().putExtra("title", "小雨").putExtra("targeId", her.getId());
        OtherDynmicActivity screen = Robolectric.buildActivity(OtherDynmicActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> rowWith(list, "她的一张照片") != null && rowWith(list, "她的三张照片") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The header is the title followed by "的动态".
        assertEquals("小雨的动态", ((TextView) screen.findViewById(R.id.tv_tab)).getText().toString());
    }
}
