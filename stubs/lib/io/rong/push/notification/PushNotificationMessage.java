/*
 * Stand-in for RongCloud push's PushNotificationMessage (io.rong.push.notification), which is not served:
 * what a push notification carries (its id, the conversation it opens, the text it shows).
 */
package io.rong.push.notification;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
    private final String pushId;
    private final String conversationType;
    private final String targetId;
    private final String pushContent;

    public PushNotificationMessage(String pushId, String conversationType, String targetId, String pushContent) {
        this.pushId = pushId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.pushContent = pushContent;
    }

    public String getPushId() {
        return pushId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
