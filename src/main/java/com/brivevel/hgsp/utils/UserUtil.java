package com.brivevel.hgsp.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rx.RefreshUserInfoMsg;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.view.PlayAudioSuccessfulDialog;

/**
 * The signed-in user: the login answer (UserInfoBean: id, token, settings) and the profile
 * (MineInfoBean), kept in memory and in SharePrefenceUtils so they outlive a restart; plus the
 * follow and like calls made on the user's behalf.
 */
public class UserUtil {
    /** Page type the chat screen was last opened with. */
    public static String SA_ZHPAGETYPE = "";

    private static final String KEY_EQUIPMENT_ID = "equipmentId";
    private static final String KEY_DATING_DOTS = "showViewDatingDots";

    private static volatile UserUtil instance;
    private MineInfoBean myUserInfo;

    /**
     * Results of a follow or like call: onSucess on status 200, onfial when the server answers
     * with another status, onError when the request fails.
     */
    public interface onSuccess {
        void onSucess();

        void onError();

        void onfial();
    }

    public static UserUtil getInstance() {
        if (instance == null) {
            synchronized (UserUtil.class) {
                if (instance == null) {
                    instance = new UserUtil();
                }
            }
        }
        return instance;
    }

    private static Context context() {
        return MyApplication.getAppContext();
    }

    /** Read from the stored login each time: several screens save or clear it there directly. */
    public UserInfoBean getUserLoginInfo() {
        return SharePrefenceUtils.getUserInfo(context());
    }

    public void setUserLoginInfo(UserInfoBean info) {
        SharePrefenceUtils.saveUserInfo(context(), info);
    }

    /**
     * The signed-in user's profile, or null when no one is signed in. A profile of another user
     * is never answered; until the signed-in user's is loaded, his login answer (id, token,
     * settings) stands for it.
     */
    public MineInfoBean getMyUserInfo() {
        UserInfoBean login = getUserLoginInfo();
        if (login == null || login.getAppUser() == null) {
            return null;
        }
        if (myUserInfo == null) {
            myUserInfo = SharePrefenceUtils.getMineInfo();
        }
        if (myUserInfo == null || myUserInfo.getAppUser() == null
                || !TextUtils.equals(myUserInfo.getAppUser().getId(), login.getAppUser().getId())) {
            myUserInfo = new MineInfoBean();
            myUserInfo.setAppUser(login.getAppUser());
            myUserInfo.setUserDesc(login.getUserDesc());
        }
        return myUserInfo;
    }

    public void setMyUserInfo(MineInfoBean info) {
        myUserInfo = info;
        SharePrefenceUtils.saveMineInfo(info);
    }

    public String getEquipmentId() {
        return SharePrefenceUtils.getString(context(), KEY_EQUIPMENT_ID);
    }

    public void setEquipmentId(String equipmentId) {
        SharePrefenceUtils.putString(context(), KEY_EQUIPMENT_ID, equipmentId);
    }

    /** Whether the dates tab shows its dot for unread date messages. */
    public boolean isShowViewDatingDots() {
        return SharePrefenceUtils.getBoolean(context(), KEY_DATING_DOTS);
    }

    public void setShowViewDatingDots(boolean show) {
        SharePrefenceUtils.putBoolean(context(), KEY_DATING_DOTS, show);
    }

    /** The signed-in user's sex (1 man, 2 woman) from the profile, or 0 when no one is signed in. */
    public int getSex() {
        MineInfoBean info = getMyUserInfo();
        return info == null || info.getAppUser() == null ? 0 : info.getAppUser().getSex();
    }

    /** The membership name of the signed-in user. */
    public String getVipStr() {
        MineInfoBean info = getMyUserInfo();
        return getVipStr(info == null || info.getAppUser() == null ? 1 : info.getAppUser().getVipState());
    }

    /** 1 ordinary user, 2 two-day, 3 month, 4 quarter, 5 half-year, 6 year member. */
    public String getVipStr(int vipState) {
        switch (vipState) {
            case 2:
                return "两天会员";
            case 3:
                return "月会员";
            case 4:
                return "季会员";
            case 5:
                return "半年会员";
            case 6:
                return "年会员";
            default:
                return "普通用户";
        }
    }

    /** Asks the server for the user's remaining quotas (dates, greetings, ...). */
    public void getUsertimes(ApiCallBack callBack) {
        UserInfoBean.AppUserBean user = getUserLoginInfo().getAppUser();
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(user.getId()));
        model.setToken(user.getToken());
        model.setUserId(user.getId());
        ApiRequest.getUserTimes(model, callBack);
    }

    /** Tells listeners (RxBus) to reload the user's profile. */
    public void sendRefreshUserInfoMsg() {
        RxMsg<RefreshUserInfoMsg> msg = new RxMsg<>();
        msg.setT(new RefreshUserInfoMsg());
        RxBus.getInstance().post(msg);
    }

    /** Follows targetId; sign is md5(userId + targetId). */
    public static void follow(Context context, String targetId, onSuccess listener) {
        ApiRequest.follow(followModel(targetId), resultCallBack(listener));
    }

    public static void cancel_follow(Context context, String targetId, onSuccess listener) {
        ApiRequest.cancel_follow(followModel(targetId), resultCallBack(listener));
    }

    /** Likes (action "1") or dislikes (action "2") a dynamic; sign is md5(userId + trendsId). */
    public static void dianzan(Context context, String trendsId, String action, onSuccess listener) {
        ApiRequest.dianzan(actionModel(trendsId, action), resultCallBack(listener));
    }

    public static void canceldiancai(Context context, String trendsId, String action, onSuccess listener) {
        ApiRequest.canceldianzan(actionModel(trendsId, action), resultCallBack(listener));
    }

    /** Plays a voice intro in the player dialog. */
    public static void playVoice(FragmentManager manager, String voiceUrl, BaseActivity activity, String userId) {
        PlayAudioSuccessfulDialog.newInstance(voiceUrl, activity)
                .show(manager, PlayAudioSuccessfulDialog.class.getSimpleName());
    }

    private static BaseModel followModel(String targetId) {
        UserInfoBean.AppUserBean user = getInstance().getUserLoginInfo().getAppUser();
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(user.getId() + targetId));
        model.setToken(user.getToken());
        model.setAttentionId(targetId);
        model.setId(user.getId());
        return model;
    }

    private static BaseModel actionModel(String trendsId, String action) {
        UserInfoBean.AppUserBean user = getInstance().getUserLoginInfo().getAppUser();
        BaseModel model = new BaseModel();
        model.setAction(action);
        model.setSign(Md5Util.md5(user.getId() + trendsId));
        model.setToken(user.getToken());
        model.setTrendsId(trendsId);
        model.setUserId(user.getId());
        return model;
    }

    private static ApiCallBack resultCallBack(onSuccess listener) {
        return new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 entity = (BaseEntity1) o;
                if (entity != null && entity.getStatus() == 200) {
                    listener.onSucess();
                } else {
                    listener.onfial();
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            /** ApiRequest reports a failed request here. */
            @Override
            public void onError(Throwable e) {
                listener.onError();
            }
        };
    }
}
