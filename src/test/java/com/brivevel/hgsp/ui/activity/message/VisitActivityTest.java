/*
 * Tests the visitors screen: when one user views another's profile, the viewer must be listed as
 * her visitor. The first test records the visit through the app's profile request, switches to the
 * woman, and checks the row, the prompt shown to a non-VIP and that prompt's button to the VIP
 * shop. The second test records the visit with a direct server call, tears the activity down as
 * soon as the data has arrived, and checks that no fragments remain after delayed main-looper work
 * runs.
 */
package com.brivevel.hgsp.ui.activity.message;

import static com.brivevel.hgsp.rongYun.MsgSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.MsgSession;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VisitActivityTest {
    @After
    public void tearDown() throws Exception {
        MsgSession.reset();
    }


    @Test
    public void visitorIsListedAndANonVipIsOfferedVip() throws Exception {
        MsgSession.startServer();
        String womanId = MsgSession.login(MsgSession.WOMAN).getAppUser().getId();
        UserInfoBean man = MsgSession.login(MsgSession.MAN);
        // Set by the success callback, so idleUntil can wait for the request to finish.
        boolean[] seen = {false};
        // the man opens her profile
        ApiRequest.getOtherInfo(Md5Util.md5(man.getAppUser().getId() + womanId), womanId, man.getAppUser().getToken(),
                man.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        seen[0] = true;
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
        // The man must stay signed in until the profile request completes; only then is the woman
        // signed in to see her visitors.
        idleUntil(() -> seen[0]);
        MsgSession.login(MsgSession.WOMAN);

        VisitActivity screen = Robolectric.buildActivity(VisitActivity.class).setup().get();
        // This is checked right after setup: the non-VIP prompt is already visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_visit_noprimis).getVisibility());
        RecyclerView[] list = new RecyclerView[1];
        // The visitor list lives in a fragment added later, so its RecyclerView is looked up again
        // on each poll until it holds the single visitor row.
        idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerview);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() == 1;
        });
        View row = AssistantActivityTest.row(list[0], 0);
        assertEquals(man.getAppUser().getNick(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // The VIP button must start VipShopActivity.
        screen.findViewById(R.id.btn_go_vip).performClick();
        assertEquals(VipShopActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheVisitorTabsAreBuiltDoesNotBuildThem() throws Exception {
        MsgSession.startServer();
        String manId = MsgSession.login(MsgSession.MAN).getAppUser().getId();
        // The woman logs in last, so she is the signed-in user when the screen opens.
        String womanId = MsgSession.login(MsgSession.WOMAN).getAppUser().getId();
        // the man opens her profile
        StubSession.call("/appUser/taDetail", "{\"userId\":\"" + manId + "\",\"targetId\":\"" + womanId + "\"}");

        ActivityController<VisitActivity> c = Robolectric.buildActivity(VisitActivity.class).setup();
        View noData = c.get().findViewById(R.id.ll_visit_nodata);
        // ll_visit_nodata going to GONE shows that the visitor data has arrived.
        idleUntil(() -> noData.getVisibility() == View.GONE);
        c.get().finish();
        // The remaining lifecycle steps destroy the activity. The 300 ms of main-looper time then
        // lets delayed work run, and that work must add no fragments to the destroyed activity.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(c.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
