/*
 * Checks that the assistant list marks each assistant as free or busy and that only a free one
 * opens a chat. The test copies the seeded first assistant, changes the copy's id and connect
 * value, and appends it, so the list shows two rows. The static row helper is also used by the
 * other message tests.
 */
package com.brivevel.hgsp.ui.activity.message;

import static com.brivevel.hgsp.rongYun.MsgSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.rongYun.MsgSession;
import com.brivevel.hgsp.stub.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssistantActivityTest {
    @After
    public void tearDown() throws Exception {
        MsgSession.reset();
    }


    /**
     * Measures and lays the list out at 1080x1920 so RecyclerView binds view holders. Without a
     * layout pass, findViewHolderForAdapterPosition returns null, so position must be a row that
     * fits on screen.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void freeAssistantOpensTheChatAndABusyOneSaysSo() throws Exception {
        MsgSession.startServer();
        // deepCopy leaves the seeded first assistant unchanged, while the copy becomes a second
        // assistant with id kefu2 and connect 10, which row 1 shows as busy.
        JsonObject busy = StubServer.seed().getAsJsonArray("assistants").get(0).getAsJsonObject().deepCopy();
        busy.addProperty("id", "kefu2");
        busy.addProperty("connect", 10);
        StubServer.seed().getAsJsonArray("assistants").add(busy);
        MsgSession.login(MsgSession.MAN);
        AssistantActivity screen = Robolectric.buildActivity(AssistantActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The adapter fills asynchronously, so the test waits for both rows before reading them.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        View busyRow = row(list, 1);
        assertEquals("繁忙", ((TextView) busyRow.findViewById(R.id.tv_state)).getText().toString());
        busyRow.performClick();
        // Clicking a busy row starts no activity at all.
        assertNull(shadowOf(screen).getNextStartedActivity());

        View freeRow = row(list, 0);
        assertEquals("空闲", ((TextView) freeRow.findViewById(R.id.tv_state)).getText().toString());
        freeRow.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        // The chat opens through a URI whose query carries the free assistant's id and a
        // zhPageType of "1".
        assertEquals("kefu1", chat.getData().getQueryParameter("targetId"));
        assertEquals("1", chat.getData().getQueryParameter("zhPageType"));
    }
}
