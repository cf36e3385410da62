/*
 * Exercises the follow lists and friendships on the friends screen through the app's own follow
 * call. setUp signs the woman in, then the man, who follows her, and then signs the woman in
 * again, so every test starts with her having one follower. The list helper waits for whichever
 * fragment is shown to hold a given row count, and rows are read with AssistantActivityTest.row.
 */
package com.brivevel.hgsp.ui.activity.message;

import static com.brivevel.hgsp.rongYun.MsgSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.rongYun.MsgSession;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {
    @After
    public void tearDown() throws Exception {
        MsgSession.reset();
    }

    /**
     * Account ids captured by setUp; manId is checked as the chat target.
     */
    private String manId, womanId;

    @Before
    public void setUp() throws Exception {
        MsgSession.startServer();
        womanId = MsgSession.login(MsgSession.WOMAN).getAppUser().getId();
        manId = MsgSession.login(MsgSession.MAN).getAppUser().getId();
        // The follow is made while the man is signed in, and the woman is signed in again
        // afterward so the screens open as her.
        follow(womanId);
        MsgSession.login(MsgSession.WOMAN);
    }

    /** The signed-in user follows targetId through the app's own follow call. */
    private static void follow(String targetId) {
        // One-element array so the anonymous callback can set a flag that the waiting lambda
        // reads. Only onSucess sets it; onError and onfial do nothing.
        boolean[] done = {false};
        UserUtil.follow(RuntimeEnvironment.getApplication(), targetId, new UserUtil.onSuccess() {
            @Override
            public void onSucess() {
                done[0] = true;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onfial() {
            }
        });
        idleUntil(() -> done[0]);
    }

    /** The shown list of the friends screen, once it has count rows. */
    private static RecyclerView list(FriendsActivity screen, int count) {
        RecyclerView[] list = new RecyclerView[1];
        // Rescans on every poll because fragments are added and switched asynchronously. Of the
        // fragments that have a view and are not hidden, the last one scanned supplies the list.
        idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && !f.isHidden()) {
                    list[0] = f.getView().findViewById(R.id.recyclerview);
                }
            }
            // Waits for the exact count, so callers can pass the number of rows they expect after
            // each action, e.g. 3, then 2, then 1.
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    @Test
    public void followerIsFollowedBackAndBecomesAFriendToChatWith() {
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        // Her default tab starts with 0 rows because she follows nobody yet.
        list(screen, 0);
        // ll_type3 switches to the tab that lists the man as her single follower, whose button
        // offers "关注".
        screen.findViewById(R.id.ll_type3).performClick();
        RecyclerView followers = list(screen, 1);
        TextView button = AssistantActivityTest.row(followers, 0).findViewById(R.id.tv_right_dis);
        assertEquals("关注", button.getText().toString());
        button.performClick();
        // The row is fetched again inside the poll because the adapter may rebind it after the
        // follow-back.
        idleUntil(() -> "互相关注".contentEquals(
                ((TextView) AssistantActivityTest.row(followers, 0).findViewById(R.id.tv_right_dis)).getText()));

        // A fresh screen's default tab now holds 1 row, the man, and tapping it opens a chat whose
        // targetId is his id.
        FriendsActivity again = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        View friend = AssistantActivityTest.row(list(again, 1), 0);
        friend.performClick();
        Intent chat = shadowOf(again).getNextStartedActivity();
        assertEquals(manId, chat.getData().getQueryParameter("targetId"));
    }

    /** Registers a new woman's account by its phone and nick, and returns her id. */
    private static String register(String phone, String nick) throws Exception {
        // Requesting a code first lets lastSms supply it as checkCode for the register call. The
        // JSON is built by concatenation, so phone and nick must not contain quotes.
        StubSession.call("/appUser/regCode", "{\"phone\":\"" + phone + "\"}");
        StubSession.call("/appUser/register", "{\"phoneNum\":\"" + phone + "\",\"password\":\"abc123\",\"nick\":\"" + nick + "\",\"sex\":2,"
                + "\"age\":22,\"checkCode\":\"" + StubServer.lastSms(phone) + "\"}");
        return MsgSession.login(phone).getAppUser().getId();
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) AssistantActivityTest.row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void unfollowingARowBelowAnUnfollowedOneTakesThatUserOff() throws Exception {
        // The man follows these two as well, so his followed tab holds 3 rows.
        String lan = register("13800000011", "小兰");
        String mei = register("13800000012", "小美");
        MsgSession.login(MsgSession.MAN); // who follows the woman already
        follow(lan);
        follow(mei);
        FriendsActivity screen = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        // ll_type2 opens the tab of the users he follows.
        screen.findViewById(R.id.ll_type2).performClick();
        RecyclerView followed = list(screen, 3);
        // Trace: 3 rows, unfollow row 0, leaving 2 rows with 小美 at position 1; unfollow row 1,
        // leaving 1 row, 小兰. This shows the second tap removed the user on that row.
        AssistantActivityTest.row(followed, 0).findViewById(R.id.tv_right_dis).performClick();
        list(screen, 2);
        assertEquals("小美", name(followed, 1));
        AssistantActivityTest.row(followed, 1).findViewById(R.id.tv_right_dis).performClick();
        list(screen, 1);
        assertEquals("小兰", name(followed, 0));
    }
}
