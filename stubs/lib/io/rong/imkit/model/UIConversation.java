/*
 * Stand-in for RongCloud IMKit's UIConversation (io.rong.imkit.model), which is not served: what a
 * conversation row shows (target, summary of the latest message, draft).
 */
package io.rong.imkit.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class UIConversation {
    private String targetId;
    private Spannable content;
    private String draft;

    public static UIConversation obtain(Context context, Conversation conversation, boolean gatherState) {
        UIConversation ui = new UIConversation();
        ui.targetId = conversation.getTargetId();
        Message latest = conversation.getLatestMessage();
        ui.content = new SpannableString(latest == null ? "" : latest.getContent().getSummary());
        ui.draft = conversation.getDraft();
        return ui;
    }

    public static UIConversation obtain(Context context, Message message, boolean gatherState) {
        UIConversation ui = new UIConversation();
        ui.targetId = message.getTargetId();
        ui.content = new SpannableString(message.getContent().getSummary());
        ui.draft = RongIMClient.getInstance().getTextMessageDraft(message.getConversationType(), message.getTargetId());
        return ui;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public Spannable getConversationContent() {
        return content;
    }

    public String getDraft() {
        return draft;
    }

    /** An @-mention exists only in group chats; the conversations here are one to one. */
    public boolean getMentionedFlag() {
        return false;
    }
}
