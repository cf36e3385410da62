/*
 * Stand-in for RongCloud push's PushCacheHelper (io.rong.push.common), which is not served: keeps whether
 * a push notification shows the message's text or only that a message came.
 */
package io.rong.push.common;

import android.content.Context;

public class PushCacheHelper {
    private static final PushCacheHelper INSTANCE = new PushCacheHelper();
    private boolean showContent = true;

    public static PushCacheHelper getInstance() {
        return INSTANCE;
    }

    public void setPushContentShowStatus(Context context, boolean show) {
        showContent = show;
    }

    public boolean getPushContentShowStatus(Context context) {
        return showContent;
    }
}
