package com.brivevel.hgsp.rongYun;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Clicks in the conversation screen: the partner's portrait opens his profile, except in the
 * assistant ("1") and system-notice ("2") chats, which have no profile to show.
 */
public class MyConversationClickListener implements RongIM.ConversationClickListener {
    private final String zhPageType;

    public MyConversationClickListener(String zhPageType) {
        this.zhPageType = zhPageType;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
        if ("1".equals(zhPageType) || "2".equals(zhPageType) || user == null || !user.getUserId().equals(targetId)) {
            return false;
        }
        context.startActivity(new Intent(context, OtherInfoActivity.class).putExtra("targeId", targetId));
        return true;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }
}
