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
    @Before
    public void setUp() throws Exception {
        startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void myPostIsListedAndDeleted() throws Exception {
        UserInfoBean.AppUserBean me = signIn(MAN);
        post(me, "我的第一条", "");
        post(me, "我的第二条", "");
        MydynmicActivity screen = Robolectric.buildActivity(MydynmicActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> rowWith(list, "我的第一条") != null);

        click(rowWith(list, "我的第一条").findViewById(R.id.tv_delete_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && rowWith(list, "我的第二条") != null);
        assertEquals(1, mine(me).size());
        assertEquals("我的第二条", mine(me).get(0).getContent());
    }

    @Test
    public void anotherUsersPostsAreListed() throws Exception {
        UserInfoBean.AppUserBean her = signIn(WOMAN);
        post(her, "她的动态", "");
        post(signIn(MAN), "他的动态", "");
        Intent intent = new Intent().putExtra("title", "小雨").putExtra("targeId", her.getId());
        OtherDynmicActivity screen = Robolectric.buildActivity(OtherDynmicActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> rowWith(list, "她的动态") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小雨的动态", ((TextView) screen.findViewById(R.id.tv_tab)).getText().toString());
    }
}
