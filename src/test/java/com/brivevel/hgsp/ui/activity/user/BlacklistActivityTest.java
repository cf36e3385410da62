/*
 * Checks that a block made through the service layer shows as one row on the blacklist screen, and
 * that tapping that row's remove text empties the list. It then checks that a fresh query of the
 * woman's list on the server returns no entries. One callback writes each asynchronous answer into
 * a single-slot array, and the test idles until the slot fills. The slot is cleared before its
 * second use so the later wait only sees the new answer. tearDown resets the session after each
 * test.
 */
package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.rongYun.MsgSession.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.MsgSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlacklistActivityTest {
    @After
    public void tearDown() throws Exception {
        MsgSession.reset();
    }


    @Test
    public void blockedUserIsListedAndRemoved() throws Exception {
        MsgSession.startServer();
        String manId = MsgSession.login(MsgSession.MAN).getAppUser().getId();
        UserInfoBean woman = MsgSession.login(MsgSession.WOMAN);
        String womanId = woman.getAppUser().getId();
        // A one-element array because the anonymous callback and the lambdas can only capture
        // effectively final locals; the callback writes the slot and the waits read it.
        Object[] box = new Object[1];
        ApiCallBack keep = new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                box[0] = o;
            }

            @Override
            public void onFailure(Throwable e) {
            }
        };
        // as the chat's block menu does
        ApiRequest.addblack(Md5Util.md5(womanId + manId), manId, woman.getAppUser().getToken(), womanId, keep);
        // Only waits for an answer to arrive; its content is not checked, because the screen built
        // next is what shows whether the block took.
        idleUntil(() -> box[0] != null);

        // setup() runs the activity through create, start and resume, but the list fills
        // asynchronously, hence the wait for exactly one row.
        BlacklistActivity screen = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Without an explicit measure and layout the RecyclerView has no size under Robolectric
        // and binds no view holders, so findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView remove = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_right_dis);
        assertEquals("移除", remove.getText().toString());
        remove.performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 0);

        // Cleared so the wait below cannot succeed at once on the earlier block answer still held
        // in the slot.
        box[0] = null;
        // Asks for page "1" with "10" entries of the woman's list, signed with the hash of her id
        // and her token.
        ApiRequest.gerPersonData4("1", "10", Md5Util.md5(womanId), woman.getAppUser().getToken(), womanId, keep);
        idleUntil(() -> box[0] != null);
        // An empty data list shows the server no longer holds the block, not just that the row
        // left the screen.
        assertEquals(0, ((List<?>) ((BaseEntity1<?>) box[0]).getData()).size());
    }
}
