/*
 * Stand-in for RongCloud IM's Conversation (io.rong.imlib.model), which is not served: one conversation
 * of the in-process IM stand-in's store (latest message, unread count, draft).
 */
package io.rong.imlib.model;

import java.util.Locale;

/**
 * Holds one conversation's latest message, unread count, received time and draft; in this stub
 * ConversationType has only PRIVATE and SYSTEM, unlike RongCloud IM, which also has group,
 * chat-room and other kinds.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, SYSTEM;

        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private Message latestMessage;
    private int unreadMessageCount;
    private long receivedTime;
    private String draft;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
