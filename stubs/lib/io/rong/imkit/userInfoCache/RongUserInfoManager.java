/*
 * Stand-in for RongCloud IMKit's RongUserInfoManager (io.rong.imkit.userInfoCache), which is not served:
 * the user-info cache. A user it lacks is asked of the app's UserInfoProvider later on the main thread
 * (the answer is kept when the app asked for that), so getUserInfo answers only from the cache.
 */
package io.rong.imkit.userInfoCache;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private RongIM.UserInfoProvider provider;
    private boolean keepProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo(final String userId) {
        UserInfo info;
        synchronized (this) {
            info = cache.get(userId);
        }
        final RongIM.UserInfoProvider asked = provider;
        if (info == null && asked != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    UserInfo answer = asked.getUserInfo(userId);
                    if (keepProvided) {
                        setUserInfo(answer);
                    }
                }
            });
        }
        return info;
    }

    public void setUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        synchronized (this) {
            cache.put(info.getUserId(), info);
        }
        RongIMClient.notifyWatchers();
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean keepProvided) {
        this.provider = provider;
        this.keepProvided = keepProvided;
    }
}
