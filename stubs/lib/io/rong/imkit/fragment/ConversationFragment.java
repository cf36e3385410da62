/*
 * Stand-in for RongCloud IMKit's ConversationFragment (io.rong.imkit.fragment), which is not served: the
 * conversation screen the chat layout hosts, built in code. It reads the conversation from its activity's
 * rong://<process>/conversation/<type>?targetId=.. Uri, shows the messages in a plain list over the
 * extension bar, marks the conversation read while it is shown and keeps the unsent text as its draft.
 * A click on a sender's name or on a message goes to RongIM's ConversationClickListener.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the conversation from the activity's Uri and builds the message list over a RongExtension.
 * While resumed, a RongIMClient watcher clears the unread state and reloads every message on the
 * main thread. onPause removes the watcher and saves the typed text as the draft.
 */
public class ConversationFragment extends Fragment {
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private BaseAdapter adapter;

    private final Runnable watcher = new Runnable() {
        @Override
        public void run() {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
            handler.post(ConversationFragment.this::refresh);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = requireActivity().getIntent().getData();
        targetId = uri.getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setStackFromBottom(true);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageListAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(this, conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        String draft = RongIMClient.getInstance().getTextMessageDraft(conversationType, targetId);
        if (draft != null) {
            extension.setInputText(draft);
        }
        RongIMClient.addWatcher(watcher);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.removeWatcher(watcher);
        RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId, extension.getInputText());
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    private void refresh() {
        messages.clear();
        messages.addAll(RongIMClient.getInstance().getMessages(conversationType, targetId));
        adapter.notifyDataSetChanged();
    }

    private UserInfo userInfo(String userId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
        return info != null ? info : new UserInfo(userId, userId, null);
    }

    private class MessageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message message = messages.get(position);
            final UserInfo sender = userInfo(message.getSenderUserId());
            LinearLayout row = new LinearLayout(context);
            row.setPadding(16, 8, 16, 8);
            row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            TextView name = new TextView(context);
            // No portrait is drawn here; the sender's name, or the id when the name is null, takes
            // the portrait click.
            name.setText((sender.getName() == null ? sender.getUserId() : sender.getName()) + "：");
            // The listener's boolean is ignored and no default action follows. The kit runs its
            // own handling when the listener returns false.
            name.setOnClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null) {
                    listener.onUserPortraitClick(context, conversationType, sender, targetId);
                }
            });
            row.addView(name);
            View body;
            // Only images get a picture; every other content shows just its summary text.
            if (message.getContent() instanceof ImageMessage) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                image.setMaxHeight(320);
                image.setImageURI(((ImageMessage) message.getContent()).getThumUri());
                body = image;
            } else {
                TextView text = new TextView(context);
                text.setText(message.getContent().getSummary());
                body = text;
            }
            body.setOnClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null) {
                    listener.onMessageClick(context, v, message);
                }
            });
            row.addView(body);
            return row;
        }
    }
}
