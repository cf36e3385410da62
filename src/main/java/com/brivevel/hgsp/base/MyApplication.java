/*
 * Process-wide setup and shared state. onCreate configures Universal Image Loader,
 * SmartRefreshLayout's default header and footer, the RongIM client with its push channels and
 * listeners, the MP3 recorder and a global RxJava error handler. A static map of live activities,
 * keyed by simple class name, is filled and emptied by BaseActivity and used here to finish
 * screens. Incoming messages fetch missing user info, may set the dating-dot flag, post refresh
 * events on RxBus and may play a sound. A kick by another device clears the stored user and opens
 * a login screen.
 */
package com.brivevel.hgsp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDexApplication;

import com.czt.mp3recorder.Mp3RecorderUtil;
import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.rongYun.MessageRefreshMsg;
import com.brivevel.hgsp.rongYun.SessionRefreshMsg;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.rx.RxSendMsg;
import com.brivevel.hgsp.ui.activity.LoginSelecteActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.AppUserUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.luliang.shapeutils.DevShapeUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.common.PushCacheHelper;
import io.rong.push.pushconfig.PushConfig;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends MultiDexApplication implements RongIMClient.ConnectionStatusListener {
    /**
     * Application context stored in onCreate; getAppContext returns null before that.
     */
    private static Context context;
    /**
     * Created in onCreate, which runs before any activity, so putActivity and getActivity rely on
     * that order.
     */
    private static Map<String, Activity> activityMap;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        activityMap = new HashMap<>();
        initImageLoader(getApplicationContext());
        initSmart();
        initRongIm();
        Mp3RecorderUtil.init(this, false);
        // Errors RxJava cannot deliver to a subscriber, such as those raised after disposal, are
        // only logged here rather than passed to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ViewUtils.showLog("errr====>" + throwable.getMessage());
            }
        });
    }

    private void initRongIm() {
        // Push channels are configured before RongIM.init so the client starts with them.
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .enableHWPush(true)
                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")// 开启小米通道，并传入小米 push 的 appID 和 appKey
                .enableOppoPush("YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET")
                .enableFCM(true)  // 开启 FCM 通道
                .build());
        RongIM.init(this);
        // Connection changes arrive in this class's onChanged.
        RongIMClient.setConnectionStatusListener(this);
        DevShapeUtils.init(this);
        setMyReceiveMessageListener();
        setMySendMessageListener();
        // Asks Rong push to show message content in notifications.
        PushCacheHelper.getInstance().setPushContentShowStatus(context,true);
    }

    static void initSmart() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each new refresh header sets the layout's primary and accent colours to gray_3
                // and pink_1.
                layout.setPrimaryColorsId(R.color.color_gray_3, R.color.color_pink_1);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    private void initImageLoader(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // Loader threads run two steps below normal priority, and LIFO order loads the most
        // recently requested image first. Only one decoded size per image is kept in memory, and
        // disk cache files are named by MD5.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2) // 降低线程的优先级
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        ImageLoader.getInstance().init(config);
    }


    public static Map<String, Activity> getActivityMap() {
        return activityMap;
    }

    /**
     * A later activity of the same class replaces the earlier entry, and two classes with the same
     * simple name in different packages would share one key.
     */
    public static void putActivity(Activity activity) {
        activityMap.put(activity.getClass().getSimpleName(), activity);
    }

    public static void removeActivity(String activity) {
        activityMap.remove(activity);
    }

    public static Activity getActivity(String key) {
        return activityMap.get(key);
    }

    /**
     * Finishes every registered activity whose key is not among the arguments; with no arguments
     * it finishes all of them. For example, removeActivityAll("MainActivity") leaves only
     * MainActivity. Entries are not removed here; BaseActivity.onDestroy removes them later.
     */
    public static void removeActivityAll(String... activity) {
        for (String ac : activityMap.keySet()) {
            boolean isfinish = true;
            for (String other : activity) {
                if (ac.equals(other)) {
                    isfinish = false;
                }
            }
            if (isfinish) {
                activityMap.get(ac).finish();
            }
        }
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * 消息的监听
     */
    private void setMyReceiveMessageListener() {
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                ViewUtils.showLog(i + " onReceived " + message.getTargetId() + " ---- " + message.getSenderUserId());
                String targeId = message.getTargetId();
                // When Rong's cache has no user info for the target id, name and portrait are
                // fetched asynchronously and written into Rong's cache, so later conversation
                // views can show them.
                if (RongUserInfoManager.getInstance().getUserInfo(targeId) == null) {
                    AppUserUtil.getRongUserHeader(MyApplication.getAppContext(), targeId, user -> {
                        if (user != null) {
                            UserInfo userInfo = new UserInfo(targeId, user.getName(), user.getPortraitUri());
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    });
                }
                UIConversation uiConversation = UIConversation.obtain(MyApplication.getAppContext(), message, false);
                String con = uiConversation.getConversationContent().toString();
                // A conversation summary containing any of the words for appointment, sign-up,
                // reject, accept or cancel turns on the dating dot flag.
                if (con.contains("约") || con.contains("报名") || con.contains("拒绝") || con.contains("接受") || con.contains("取消")) {
                    UserUtil.getInstance().setShowViewDatingDots(true);
                }


                // Every conversation except the one whose target id is "系统通知" also posts a
                // SessionRefreshMsg carrying that target id.
                if (!targeId.equals("系统通知")) {
                    RxMsg rxMsg = new RxMsg();
                    SessionRefreshMsg sessionRefreshMsg = new SessionRefreshMsg();
                    sessionRefreshMsg.setTargeId(targeId);
                    rxMsg.setT(sessionRefreshMsg);
                    RxBus.getInstance().post(rxMsg);
                }

                // A MessageRefreshMsg with the callback's count argument i is posted for every
                // received message, whatever its target.
                RxMsg rxMsg = new RxMsg();
                MessageRefreshMsg messageRefreshMsg = new MessageRefreshMsg();
                messageRefreshMsg.setNum(i);
                rxMsg.setT(messageRefreshMsg);
                RxBus.getInstance().post(rxMsg);
                // pushOn 1 (notifications on, as SystemStingActivity stores it) plays the default
                // notification sound, and the return value follows the same test.
                if (1 == UserUtil.getInstance().getUserLoginInfo().getUserDesc().getPushOn()) {
                    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
                    r.play();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 发送消息的监听: each message sent is posted as RxSendMsg (with its text, for a text message), which
     * a chat opened on a greeting (ChartActivity) takes as the reply.
     */
    private void setMySendMessageListener() {
        // onSend returns the message unchanged, so messages go out as built.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // A null error code means the send succeeded; only then is RxSendMsg posted. For
                // non-text content the text is left unset. onSent returns false.
                if (sentMessageErrorCode == null) {
                    RxSendMsg sendMsg = new RxSendMsg();
                    if (message.getContent() instanceof TextMessage) {
                        sendMsg.setText(((TextMessage) message.getContent()).getContent());
                    }
                    RxMsg rxMsg = new RxMsg();
                    rxMsg.setT(sendMsg);
                    RxBus.getInstance().post(rxMsg);
                }
                return false;
            }
        });
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only an unavailable network and being kicked by another client are handled; every other
        // status is ignored.
        switch (connectionStatus) {
            case NETWORK_UNAVAILABLE:
                Utils.showToast("当前网络不可用");
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                // The kick is handled on the main looper so the toast and activity starts run on
                // the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Saving null user info clears the stored login, so other screens then see
                        // the user as logged out.
                        SharePrefenceUtils.saveUserInfo(MyApplication.this.getBaseContext(), null);

                        Utils.showToast("账号已在其他设备登录");
                        // Register types 1 and 3 open LoginSelecteActivity, 2 opens
                        // NewLoginActivity, and any other value opens no login screen.
                        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
                        // application context.
                        switch (Global.getGlobalConfig().getRegisterType()) {
                            case 1:
                                Intent intent1 = new Intent(context, LoginSelecteActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                context.startActivity(intent1);
                                break;
                            case 2:
                                Intent mIntent = new Intent(context, NewLoginActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                context.startActivity(mIntent);
                                break;
                            case 3:
                                Intent intent = new Intent(context, LoginSelecteActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                context.startActivity(intent);
                                break;
                        }
                        // MainActivity is finished only if it is registered in the map.
                        if (getActivity(MainActivity.class.getSimpleName()) != null) {
                            getActivity(MainActivity.class.getSimpleName()).finish();
                        }
                    }
                });
                break;
        }
    }
}
