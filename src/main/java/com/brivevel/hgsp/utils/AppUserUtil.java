/*
 * Account helpers that tie the locally stored user, the app's HTTP API and the RongIM chat SDK
 * together. Requests are signed with the MD5 of the user id and carry the user's id and token,
 * taken from UserUtil. Several methods turn header lookups into RongIM UserInfo objects, falling
 * back to bundled drawable or mipmap images addressed by android.resource URIs and pushing the
 * result into RongIM's cache. The rest covers logout, voice file length and money and duration
 * formatting.
 */
package com.brivevel.hgsp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.UserHeadNameBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.AppHttpCall;
import com.brivevel.hgsp.network.MLhttp;
import com.brivevel.hgsp.rongYun.InfoException;
import com.brivevel.hgsp.ui.activity.user.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.text.DecimalFormat;

public class AppUserUtil {
    /**
     * Created lazily by toYuan and reused on later calls.
     */
    private static DecimalFormat df;
    /**
     * Created lazily by toFen and reused on later calls.
     */
    private static DecimalFormat df2;

    /**
     * 退出用户
     * @param context
     */
    public static void userExit(Context context){
        // The outer check skips the lock in the usual case; the check is repeated inside the lock
        // so that when several callers race only the first one runs the logout.
        if (MyApplication.getActivity(LoginActivity.class.getSimpleName()) == null) {
            synchronized (AppUserUtil.class) {
                if (MyApplication.getActivity(LoginActivity.class.getSimpleName()) == null) {
                    //通过内存缓存sp保存
                    SharePrefenceUtils.saveUserInfo(context,null);
                    //断开融云链接
                    RongIM.getInstance().disconnect();
                    //回到登陆页
                    Intent intent=new Intent(context, LoginActivity.class);
                    // The context may not be an Activity, and Android requires a new task flag to
                    // start an activity from such a context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Runs after the login screen is started, passing LoginActivity's simple name.
                    MyApplication.removeActivityAll(LoginActivity.class.getSimpleName());
                }
            }
        }
    }

    /**
     * 加载用户信息
     *
     * @param activity
     * @return
     */
    public static Observable<String> loadMyUserInfo(final BaseActivity activity){
        // Shows the loading dialog and error messages by default.
        return loadMyUserInfo(activity, true, true);
    }
    /**
     * 加载用户信息
     *
     * @param activity
     * @return
     */
    public static Observable<String> loadMyUserInfo(final BaseActivity activity, boolean showLoadDialog
            , boolean showErrorMsg){
        // The login info is read when the Observable is built, not when it is subscribed, so a
        // later login change is not seen by this Observable.
        final UserInfoBean userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> subscriber) throws Exception {
                // The sign argument is the MD5 of the user id, and the same id and token follow it
                // as plain parameters.
                MLhttp.getInstance().getApiService().appUserMyDetail(Md5Util.md5(userLoginInfo.getAppUser().getId()),
                        userLoginInfo.getAppUser().getId(),
                        userLoginInfo.getAppUser().getToken())
                        .compose(activity.<ReqInfo<MineInfoBean>>applySchedulers())
                        .subscribe(new AppHttpCall<ReqInfo<MineInfoBean>>(activity,showLoadDialog,showErrorMsg){
                            @Override
                            public void onNext(ReqInfo<MineInfoBean> userInfo) {
                                super.onNext(userInfo);
                                // On success the detail data is stored in UserUtil, and an empty
                                // string is emitted only as a signal that it is ready; on a failed
                                // reply nothing is emitted and complete() is called instead.
                                if (userInfo.isSuccessful()){
                                    UserUtil.getInstance().setMyUserInfo(userInfo.getData());
                                    subscriber.onNext("");
                                }else {
                                    complete();
                                }
                            }
                        });
            }
        }).compose(activity.<String>applySchedulers());
    }

    /**
     * Builds the request body that getMyInfo sends: the MD5 of the user id as sign, plus the token
     * and the id. It reads getMyUserInfo rather than the login info, so the detail data must
     * already be loaded.
     */
    public static BaseModel getModel(){
        BaseModel baseModel=new BaseModel();
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        return baseModel;
    }


    public static void getMyInfo(ApiCallBack callBack){
        // Wraps the caller's callback: failures and errors are logged and passed on, and a reply
        // reaches callBack.onSuccess only when its status is 200.
        ApiRequest.getMyInfo(getModel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                callBack.onFailure(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("userinfo == error >"+e.getMessage());
                callBack.onError(e);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 entity= (BaseEntity1) o;
                //请求成功
                if (entity!=null&&entity.getStatus()==200){
                    // The reply object is saved as the user's detail info before the caller is
                    // told of success, so the caller can read it from storage.
                    SharePrefenceUtils.saveMineInfo((MineInfoBean) o);
                    callBack.onSuccess(o);
                }else{
                    // A status other than 200 is only logged, and the caller's callback gets
                    // neither success nor failure.
                    ViewUtils.showLog("getmineinfo error msg===>"+entity.getMsg()+"code==>"+entity.getStatus());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs whatever the outcome and dismisses the dialog through ViewUtils.
                ViewUtils.dismissdialog();
            }
        });
    }

    /**
     * Emits a RongIM UserInfo for id. The cached entry is used unless it is missing or isReset is
     * true; otherwise the nick and head image are fetched from the server.
     */
    public static Observable<UserInfo> loadAppUserGetImage(final BaseActivity activity, final String id, final boolean showLoadDialog, final boolean isReset){
        return Observable.create(new ObservableOnSubscribe<UserInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<UserInfo> subscriber) throws Exception {
                final UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
                if (userInfo != null && !isReset) {
                    ViewUtils.showLog("get sever header55555555555555");
                    subscriber.onNext(userInfo);
                } else {
                    ViewUtils.showLog("get sever header111111111 user id ==>"+id);
                    ApiRequest.getheaderName(id, new ApiCallBack() {
                        @Override
                        public void onFailure(Throwable e) {
                            ViewUtils.showLog("error==>" + e.getMessage());
                            ViewUtils.showLog("get sever header3333333333");
                            Resources resources = activity.getResources();
                            //获取融云中的默认头像(系统的头像)
                            Uri uri = Uri.parse("android.resource://" +
                                    resources.getResourcePackageName(R.mipmap.assistant_head)
                                    + "/" + resources.getResourceTypeName(R.mipmap.assistant_head)
                                    + "/" + resources.getResourceEntryName(R.mipmap.assistant_head));
                            // The system notice sender, the literal id 系统通知, gets the
                            // system_message image in place of the assistant image.
                            if (TextUtils.equals("系统通知", id)){
                                uri = Uri.parse("android.resource://" +
                                        resources.getResourcePackageName(R.mipmap.system_message)
                                        + "/" + resources.getResourceTypeName(R.mipmap.system_message)
                                        + "/" + resources.getResourceEntryName(R.mipmap.system_message));
                            }

                            // Uses the id as both the user id and the display name, since no nick
                            // was fetched.
                            UserInfo info = new UserInfo(id, id, uri);
                            RongIM.getInstance().refreshUserInfoCache(info);

                            // The fallback is cached before onError is emitted, and it rides on
                            // the InfoException so the subscriber can still show the id and
                            // default image.
                            subscriber.onError(new InfoException(info));
                        }

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            ViewUtils.showLog("get sever header22222222222");
                            BaseEntity1 entity = (BaseEntity1) o;
                            //请求成功
                            if (entity != null && entity.getStatus() == 200) {
                                UserHeadNameBean temp = (UserHeadNameBean) entity.getData();
                                ViewUtils.showLog("header==>" + temp.getHeadImage());
                                // Builds the entry from the server's nick and head image URL and
                                // refreshes RongIM's cache before emitting it.
                                UserInfo info = new UserInfo(id, temp.getNick(), Uri.parse(temp.getHeadImage()));
                                RongIM.getInstance().refreshUserInfoCache(info);

                                subscriber.onNext(info);
                            } else {
                                ViewUtils.showLog("getmineinfo error msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            ViewUtils.showLog("get sever header444444444444");
                        }
                    });
                }
            }
        }).compose(activity.<UserInfo>applySchedulers());
    }

    /**
     * Callback that getRongUserHeader calls with the UserInfo it resolved for an id.
     */
    public interface onHeaderListhener{
        void getheader(UserInfo info);
    }
    /**
     * Resolves the UserInfo for id and hands it to the listener. The system notice id is served
     * from a bundled image right away, with no request and on the calling thread; any other id is
     * fetched from the server.
     */
    public static void getRongUserHeader(final Context context, final String id, final onHeaderListhener listhener){
        final Resources resources = context.getResources();
        if (TextUtils.equals("系统通知", id)){
            Uri uri = Uri.parse("android.resource://" +
                    resources.getResourcePackageName(R.mipmap.the_official_portrait)
                    + "/" + resources.getResourceTypeName(R.mipmap.the_official_portrait)
                    + "/" + resources.getResourceEntryName(R.mipmap.the_official_portrait));
            // The id doubles as the display name for the system notice sender.
            UserInfo info = new UserInfo(id, id, uri);
            RongIM.getInstance().refreshUserInfoCache(info);
            listhener.getheader(info);
        }else{
            // Read before the request, so the failure paths below know whether RongIM already had
            // an entry for this id.
            final UserInfo userInfo =  RongUserInfoManager.getInstance().getUserInfo(id);
            ApiRequest.getheaderName(id, new ApiCallBack() {
                @Override
                public void onFailure(Throwable e) {
                    // The boy_header fallback is used only when nothing was cached, so a failed
                    // request never replaces a known avatar.
                    if(userInfo==null){
                        Uri uri;
                        String name=id;
                        uri = Uri.parse("android.resource://" +
                                resources.getResourcePackageName(R.drawable.boy_header)
                                + "/" + resources.getResourceTypeName(R.drawable.boy_header)
                                + "/" + resources.getResourceEntryName(R.drawable.boy_header));
                        UserInfo info = new UserInfo(id, name, uri);
                        // The provider ignores the id it is asked for and returns this one entry
                        // for any user; the true argument is passed to the SDK's provider
                        // registration.
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String s) {
                                return info;
                            }
                        }, true);
                        RongIM.getInstance().refreshUserInfoCache(info);
                    }
                    // The listener gets whatever RongIM now holds for the id, which is the cached
                    // entry or the fallback just stored.
                    listhener.getheader(RongUserInfoManager.getInstance().getUserInfo(id));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Handles error the same way as failure: a boy_header fallback only when
                    // nothing was cached, then the listener is called.
                    if(userInfo==null){
                        Uri uri;
                        String name=id;
                        uri = Uri.parse("android.resource://" +
                                resources.getResourcePackageName(R.drawable.boy_header)
                                + "/" + resources.getResourceTypeName(R.drawable.boy_header)
                                + "/" + resources.getResourceEntryName(R.drawable.boy_header));
                        UserInfo info = new UserInfo(id, name, uri);
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String s) {
                                return info;
                            }
                        }, true);
                        RongIM.getInstance().refreshUserInfoCache(info);
                    }
                    listhener.getheader(RongUserInfoManager.getInstance().getUserInfo(id));

                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    BaseEntity1 entity= (BaseEntity1) o;
                    ViewUtils.showLog("=======getHeader success===="+entity.getStatus());
                    //请求成功
                    if (entity!=null&&entity.getStatus()== 200){
                        // Server data counts as present only when it is non-null and its string
                        // form is not empty; otherwise a default image is chosen locally.
                        if (entity.getData()!=null&&!TextUtils.isEmpty(entity.getData().toString())){
                            UserHeadNameBean temp= (UserHeadNameBean) entity.getData();
                            UserInfo info=new UserInfo(id,temp.getNick(),Uri.parse(temp.getHeadImage()));
                            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                @Override
                                public UserInfo getUserInfo(String s) {
                                    return info;
                                }
                            }, true);
                            RongIM.getInstance().refreshUserInfoCache(info);
                        }else {
                            Uri uri;
                            // When the id is the current user, their own sex picks the image: 1
                            // gives boy_header, any other value gives girl_header.
                            if (UserUtil.getInstance().getMyUserInfo().getAppUser().getId().equals(id)){
                                if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex()==1){
                                    uri = Uri.parse("android.resource://" +
                                            resources.getResourcePackageName(R.drawable.boy_header)
                                            + "/" + resources.getResourceTypeName(R.drawable.boy_header)
                                            + "/" + resources.getResourceEntryName(R.drawable.boy_header));
                                }else {
                                    uri = Uri.parse("android.resource://" +
                                            resources.getResourcePackageName(R.mipmap.girl_header)
                                            + "/" + resources.getResourceTypeName(R.mipmap.girl_header)
                                            + "/" + resources.getResourceEntryName(R.mipmap.girl_header));
                                }
                                // Named with the current user's nick from UserUtil, since the
                                // server sent no data.
                                final UserInfo info = new UserInfo(id, UserUtil.getInstance().getMyUserInfo().getAppUser().getNick(), uri);
                                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                    @Override
                                    public UserInfo getUserInfo(String s) {
                                        return info;
                                    }
                                }, true);
                                RongIM.getInstance().refreshUserInfoCache(info);

                            }else{
                                // For any other id the current user's sex picks the image the
                                // other way: 2 gives boy_header, any other value gives
                                // girl_header.
                                if (UserUtil.getInstance().getMyUserInfo().getAppUser().getSex()==2){
                                    uri = Uri.parse("android.resource://" +
                                            resources.getResourcePackageName(R.drawable.boy_header)
                                            + "/" + resources.getResourceTypeName(R.drawable.boy_header)
                                            + "/" + resources.getResourceEntryName(R.drawable.boy_header));
                                }else {
                                    uri = Uri.parse("android.resource://" +
                                            resources.getResourcePackageName(R.mipmap.girl_header)
                                            + "/" + resources.getResourceTypeName(R.mipmap.girl_header)
                                            + "/" + resources.getResourceEntryName(R.mipmap.girl_header));
                                }
                                final UserInfo info = new UserInfo(id, UserUtil.getInstance().getMyUserInfo().getAppUser().getNick(), uri);
                                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                    @Override
                                    public UserInfo getUserInfo(String s) {
                                        return info;
                                    }
                                }, true);
                                RongIM.getInstance().refreshUserInfoCache(info);

                            }

                        }
                        // Each branch with status 200 ends here, after RongIM's cache has been
                        // refreshed.
                        listhener.getheader(RongUserInfoManager.getInstance().getUserInfo(id));
                    }else{
                        // A status other than 200 is only logged, and the listener is never
                        // called.
                        ViewUtils.showLog("getmineinfo error msg===>"+entity.getMsg()+"code==>"+entity.getStatus());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
        }

    }
    /**
     * 得到语音文件的时长
     */


    public static Observable<String> getVoiceTimeSec(final String path){
        // Emits the voice file's length in whole seconds as text, for example "65s" for 65,432 ms,
        // since integer division drops the rest.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // An empty or null path emits an empty string right away, with no MediaPlayer
                // created.
                if (TextUtils.isEmpty(path)) {
                    emitter.onNext("");
                    return;
                }
                final MediaPlayer player = new MediaPlayer();
                try {
                    player.reset();
                    player.setDataSource(path);
                    player.prepare();

                } catch (IOException e) {
                    // An IOException from setDataSource or prepare is only printed and is not
                    // passed to the emitter.
                    e.printStackTrace();
                }
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        String duration = player.getDuration() / 1000 + "s";
                        emitter.onNext(duration);
                        // The player is released right after its duration is read.
                        player.release();
                    }
                });
            }
        });
    }

    /**
     * Formats a numeric string with exactly two decimals, for example "12.5" gives "12.50"; empty,
     * null or the text "null" gives "0.00". Any other text that is not a number makes
     * Double.valueOf throw NumberFormatException.
     */
    public static String toYuan(String str) {
        if (df == null) {
            df = new DecimalFormat("0.00");
        }
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            str = "0";
        }
        return df.format(Double.valueOf(str));
    }

    /**
     * Multiplies by 100 and formats with no decimals, for example "1.5" gives "150"; empty or
     * "null" gives "0". DecimalFormat's default rounding is half-even.
     */
    public static String toFen(String str) {
        if (df2 == null) {
            df2 = new DecimalFormat("0");
        }
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            str = "0";
        }
        return df2.format(Double.valueOf(str) * 100);
    }

    /**
     * Formats milliseconds as HH:mm:ss with two-digit fields. For example, 3,723,000 ms gives
     * "01:02:03". Hours are taken modulo one day, so 90,000,000 ms (25 hours) gives "01:00:00".
     */
    public static String formatDuring(long mss) {
        long hours = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long minutes = mss % (1000 * 60 * 60) / (1000 * 60);
        long seconds = mss % (1000 * 60) / 1000;
        return (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":"
                + (seconds < 10 ? "0" + seconds : seconds);
    }
}
