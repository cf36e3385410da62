/*
 * Stand-in for RongCloud push's RongPushClient (io.rong.push), which is not served and whose push service
 * can't be had. A message that comes while the IM stand-in is not connected is pushed here: as a broadcast
 * to the app's PushMessageReceiver (declared in the manifest for PushMessageReceiver.ACTION_ARRIVED).
 */
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Message;
import io.rong.push.common.PushCacheHelper;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

import java.util.UUID;

public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static void push(Context context, Message message) {
        String content = PushCacheHelper.getInstance().getPushContentShowStatus(context)
                ? message.getContent().getSummary() : "您收到了一条新消息";
        PushNotificationMessage push = new PushNotificationMessage(UUID.randomUUID().toString(),
                message.getConversationType().name(), message.getTargetId(), content);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_ARRIVED).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, push));
    }
}
