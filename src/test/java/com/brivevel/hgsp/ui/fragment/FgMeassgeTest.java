/*
 * Robolectric tests of the message tab, using MsgSession's server and the RongIM client. Setup
 * signs in the man to get his id, then signs in the woman as the viewer. It then builds
 * MainActivity, checks rb_message and waits for the FgMeassge fragment's view, which each test
 * searches for rows and badges. Messages are injected with RongIMClient.deliver, and started()
 * waits for the intent that a click launches. MsgSession is reset after every test.
 */
package com.brivevel.hgsp.ui.fragment;

import static com.brivevel.hgsp.rongYun.MsgSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.rongYun.MsgSession;
import com.brivevel.hgsp.stub.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FgMeassgeTest {
    @After
    public void tearDown() throws Exception {
        MsgSession.reset();
    }

    private String manId;
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        MsgSession.startServer();
        manId = MsgSession.login(MsgSession.MAN).getAppUser().getId();
        MsgSession.login(MsgSession.WOMAN);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_message);
        // The fragment may not exist right after the radio check, so setup polls for it and its
        // view before storing tab.
        idleUntil(() -> fragment() != null && fragment().getView() != null);
        tab = fragment().getView();
    }

    /**
     * Scans the support fragment manager for the FgMeassge instance. Returns null until it has
     * been added.
     */
    private Fragment fragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FgMeassge) {
                return f;
            }
        }
        return null;
    }

    private Intent started() {
        // A one-element array lets the lambda keep the intent it polled. The first non-null
        // started intent is returned.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void receivedMessagesAreListedWithTheirUnreadCountAndOpenTheChat() {
        // notifications on (the default): each message plays the notification sound
        RongIMClient.deliver(Conversation.ConversationType.PRIVATE, manId, new TextMessage("在吗"));
        RongIMClient.deliver(Conversation.ConversationType.PRIVATE, manId, new TextMessage("你好"));
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // Two messages from one sender make a single conversation row. Its unread badge must read
        // "2" and its content must show the later text.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = StubSession.row(list, 0);
        idleUntil(() -> "2".contentEquals(((TextView) row.findViewById(R.id.tv_omit)).getText()));
        assertEquals("你好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(main.isFinishing());
        // Clicking the row must start a chat intent whose targetId query parameter is the man's
        // id.
        row.performClick();
        Intent chat = started();
        assertEquals(manId, chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void conversationWithAUserNotYetInTheImCacheShowsTheirNick() throws Exception {
        // a user who signed up just now: the IM user cache has never seen him
        String phone = "13800000009";
        // Registers a fresh user. The sign-up code is read back with StubServer.lastSms and passed
        // to the register call, which returns the new id.
        StubSession.call("/appUser/getRegisterCode", "{\"phone\":\"" + phone + "\"}");
        String id = StubSession.call("/appUser/register", "{\"phoneNum\":\"" + phone + "\",\"checkCode\":\""
                + StubServer.lastSms(phone) + "\",\"password\":\"abc123\",\"nick\":\"小林\"}").get("data").getAsString();
        // his message comes while the phone is offline, so only the pulled-down list shows it
        RongIM.getInstance().disconnect();
        RongIMClient.deliver(Conversation.ConversationType.PRIVATE, id, new TextMessage("你好"));
        ((SmartRefreshLayout) tab.findViewById(R.id.refresh_layout)).autoRefresh();
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        TextView name = StubSession.row(list, 0).findViewById(R.id.tv_name);
        idleUntil(() -> "小林".contentEquals(name.getText()));
    }

    @Test
    public void systemNoticeRowOpensTheSystemConversation() {
        // A SYSTEM conversation message must set tv_omit_sys to "1" and make it visible.
        RongIMClient.deliver(Conversation.ConversationType.SYSTEM, "系统通知", new TextMessage("欢迎"));
        TextView badge = tab.findViewById(R.id.tv_omit_sys);
        idleUntil(() -> "1".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE);
        // The ll_system row must start an intent whose data ends in "system". The chat built from
        // that intent must hide rc_extension.
        tab.findViewById(R.id.ll_system).performClick();
        Intent intent = started();
        assertEquals("system", intent.getData().getLastPathSegment());
        ChartActivity chat = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        assertEquals(View.GONE, chat.findViewById(io.rong.imkit.R.id.rc_extension).getVisibility());
    }
}
