/*
 * Tests the gift mall that a chat opens. Each tab of the mall is a fragment holding its own gift
 * list loaded from the server, and the helpers find the list of the tab on show. The test funds
 * the man with diamonds and sets the chat target to the woman. It then switches tabs, sends the
 * first gift and checks the flags left for the chat and his diamonds on the server.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import static com.brivevel.hgsp.pay.PayTestSupport.MAN;
import static com.brivevel.hgsp.pay.PayTestSupport.WOMAN;
import static com.brivevel.hgsp.pay.PayTestSupport.click;
import static com.brivevel.hgsp.pay.PayTestSupport.clickInDialog;
import static com.brivevel.hgsp.pay.PayTestSupport.detail;
import static com.brivevel.hgsp.pay.PayTestSupport.paidDiamonds;
import static com.brivevel.hgsp.pay.PayTestSupport.row;
import static com.brivevel.hgsp.pay.PayTestSupport.signIn;
import static com.brivevel.hgsp.pay.PayTestSupport.startServer;
import static com.brivevel.hgsp.pay.PayTestSupport.text;
import static com.brivevel.hgsp.pay.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gift mall a chat opens: its tabs from the server, and sending a gift for diamonds. */
@RunWith(RobolectricTestRunner.class)
public class GIftMallActivityTest {
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aGiftIsSentForDiamonds() throws Exception {
        UserInfoBean.AppUserBean her = signIn(WOMAN);
        paidDiamonds(signIn(MAN), "3000");
        // Signing in as him again makes him the current user after the diamond top-up.
        UserInfoBean.AppUserBean me = signIn(MAN);
        // The mall sends to the chat partner held in this static field, so it must be set before
        // the activity is built.
        Constant.targetId = her.getId();
        GIftMallActivity mall = Robolectric.buildActivity(GIftMallActivity.class).setup().get();
        // The first tab shows five gifts once its list has loaded.
        waitFor(() -> count(mall) == 5);

        click(mall.findViewById(R.id.ll_type3));
        waitFor(() -> count(mall) == 2);
        // Switches back to the first tab, so that visibleList returns its list again.
        click(mall.findViewById(R.id.ll_type1));
        RecyclerView all = visibleList(mall);
        assertEquals("玫瑰", text(row(all, 0), R.id.tv_gift_name));
        click(row(all, 0));
        clickInDialog(R.id.btn_dialog_sure);
        // After a gift is sent the mall closes itself.
        waitFor(mall::isFinishing);
        assertTrue(Constant.isSendgift);
        // These static fields carry the sent gift back to the chat screen.
        assertEquals("玫瑰", Constant.GIFT_NAME);
        // The diamond top-up leaves him with 330 diamonds, and the rose costs 10.
        assertEquals(330 - 10, detail(me).getAppUser().getDiamondNum());
    }

    private static int count(GIftMallActivity mall) {
        RecyclerView list = visibleList(mall);
        // Returns -1 while no tab list has an adapter yet, so waitFor keeps polling instead of
        // failing on a null adapter.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The gift list of the tab on show, once it has an adapter. */
    private static RecyclerView visibleList(GIftMallActivity mall) {
        // Takes the first fragment that is not hidden and already has a view, which is the tab on
        // show.
        for (androidx.fragment.app.Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                View list = f.getView().findViewById(R.id.recyclerview);
                // Returns null for that tab if its adapter is not set yet, rather than looking at
                // other fragments.
                return ((RecyclerView) list).getAdapter() == null ? null : (RecyclerView) list;
            }
        }
        return null;
    }
}
