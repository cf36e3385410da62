/*
 * Receives push notification callbacks from the RongCloud push library; when a notification
 * arrives it only logs the push id, and both handlers return false.
 */
package com.brivevel.hgsp.utils;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Only the push id is logged; the message content is not used.
        ViewUtils.showLog("融云通知=============" + pushNotificationMessage.getPushId());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
