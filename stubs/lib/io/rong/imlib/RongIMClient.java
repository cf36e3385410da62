/*
 * Stand-in for RongCloud IM's RongIMClient (io.rong.imlib), which is not served and whose service can't be
 * had. It does the IM work in this process: connecting with the token the app's server issued, a message
 * store per conversation (latest message, unread count, draft), sending, and delivering received messages
 * to the registered listener. The user id is the token's text before its first ':' (the whole token when
 * it has none). deliver(...) and kickByOtherDevice() stand for the IM server: a message another user sends
 * to the current user, and a login of the same account on another device.
 */
package io.rong.imlib;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public enum ErrorCode {
        TOKEN_INCORRECT, NOT_CONNECTED, PARAMETER_ERROR
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        /** left: how many received messages are still to come in this batch. */
        boolean onReceived(Message message, int left);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess receives the connected user's id. */
    public static abstract class ConnectCallback extends ResultCallback<String> {
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;
    private static Context appContext;

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private String currentUserId;
    private boolean connected;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError(ErrorCode.TOKEN_INCORRECT);
            }
            return;
        }
        int cut = token.indexOf(':');
        String userId = cut > 0 ? token.substring(0, cut) : token;
        synchronized (INSTANCE) {
            if (!userId.equals(INSTANCE.currentUserId)) {
                // Another account: its conversations are not this one's.
                INSTANCE.conversations.clear();
                INSTANCE.messages.clear();
                INSTANCE.currentUserId = userId;
            }
            INSTANCE.connected = true;
        }
        changed(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
    }

    public void disconnect() {
        connected = false;
        changed(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        ErrorCode error = send(message);
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onError(message, error);
        } else {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                 String pushContent, String pushData, SendImageMessageCallback callback) {
        Message message = Message.obtain(targetId, type, content);
        ErrorCode error = send(message);
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onError(message, error);
        } else {
            // The picture stays where it is: there is no file server to upload it to.
            callback.onAttached(message);
            callback.onProgress(message, 100);
            callback.onSuccess(message);
        }
    }

    private ErrorCode send(Message message) {
        if (!connected) {
            return ErrorCode.NOT_CONNECTED;
        }
        if (TextUtils.isEmpty(message.getTargetId()) || message.getConversationType() == null
                || message.getContent() == null) {
            return ErrorCode.PARAMETER_ERROR;
        }
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        store(message);
        return null;
    }

    private synchronized void store(Message message) {
        message.setSentTime(System.currentTimeMillis());
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.remove(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
        }
        // Re-inserted so the map's order is the order of the latest activity.
        conversations.put(key, conversation);
        conversation.setLatestMessage(message);
        conversation.setReceivedTime(message.getSentTime());
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        notifyWatchers();
    }

    /** Conversations with at least one message, the latest activity first; all types when none given. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conversation conversation : conversations.values()) {
                if (conversation.getLatestMessage() != null
                        && (wanted.isEmpty() || wanted.contains(conversation.getConversationType()))) {
                    list.add(conversation);
                }
            }
        }
        Collections.reverse(list);
        callback.onSuccess(list);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
        }
        callback.onSuccess(conversation == null ? 0 : conversation.getUnreadMessageCount());
    }

    /** The conversation's messages, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
    }

    public synchronized void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String draft) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null && !TextUtils.isEmpty(draft)) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
        }
        if (conversation != null) {
            conversation.setDraft(TextUtils.isEmpty(draft) ? null : draft);
        }
    }

    public synchronized String getTextMessageDraft(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        return conversation == null ? null : conversation.getDraft();
    }

    /** Runs on every stored message (the conversation screen refreshes with it). */
    public static void addWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public static void removeWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    /** Tells the watchers that what they show changed (a message, or a user's name or portrait). */
    public static void notifyWatchers() {
        for (Runnable watcher : watchers) {
            watcher.run();
        }
    }

    /**
     * The IM server's part: senderUserId sends content to the current user (for a SYSTEM conversation,
     * the sender is the notice account). Connected, the message goes to the receive listener; otherwise
     * it waits in the store and comes as a push notification.
     */
    public static void deliver(Conversation.ConversationType type, String senderUserId, MessageContent content) {
        Message message = Message.obtain(senderUserId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        INSTANCE.store(message);
        if (INSTANCE.connected) {
            if (receiveListener != null) {
                receiveListener.onReceived(message, 0);
            }
        } else if (appContext != null) {
            RongPushClient.push(appContext, message);
        }
    }

    /** The IM server's part: the current account connected on another device, so this one is dropped. */
    public static void kickByOtherDevice() {
        if (INSTANCE.connected) {
            INSTANCE.connected = false;
            changed(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        }
    }

    private static void changed(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }
}
