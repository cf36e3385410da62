/*
 * Static helpers for date-enrollment actions and notification settings. Rejecting shows a
 * wrap-around picker of eleven fixed reasons and sends the chosen one. Agreeing and cancelling
 * send their request straight away. Each request gets a BaseModel built from the current user's id
 * and token plus an MD5 sign, and the three builders join the sign fields in different orders. The
 * two notification helpers check whether notifications are enabled and open the system settings
 * page, and both use getPackageName for the package.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDateUtils {

    /**
     * Nothing is sent until the user confirms a reason, so closing the picker sends no request and
     * never calls callBack.
     */
    public static void showJujueDialog(Context activity, String enorllid, ApiCallBack<BaseEntity1> callBack) {
        // Picker indexes map straight onto this list, so its order is the order shown, and the
        // final entry is the general fallback reason.
        List<String> pvDateReason = new ArrayList<>();
        pvDateReason.add("距离太远不方便");
        pvDateReason.add("希望能多上传一些照片");
        pvDateReason.add("没有进行语音介绍");
        pvDateReason.add("没有进行视频介绍");
        pvDateReason.add("没有通过真人认证");
        pvDateReason.add("现在对约会内容不感兴趣");
        pvDateReason.add("暂无空闲时间");
        pvDateReason.add("希望找个年龄大一点的");
        pvDateReason.add("希望找一个年龄小一点的");
        pvDateReason.add("希望找一个大方一点的");
        pvDateReason.add("其他原因");
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The progress dialog opens before the request, and nothing in this method closes
                // it.
                ViewUtils.showprogress(activity, "操作中，请稍后...");
                String reason = pvDateReason.get(options1);
                // Uses the two-argument builder, so the sign covers the reason text as well as the
                // user id and enrollment id.
                ApiRequest.jujueDate(getBaseModelquxiao(reason, enorllid), callBack);
                // onTag receives the reason right after jujueDate is called, in the same selection
                // callback, and does not wait for the request's callbacks.
                callBack.onTag(reason);
            }
        })
                .setTitleText("请选择您拒绝的原因").setCyclic(true, true, true)
                .build();
        // With one list, only the first column is filled and options1 is the chosen index.
        pvNoLinkOptions.setPicker(pvDateReason);
        // Starts on index 0, so confirming without scrolling sends the first reason.
        pvNoLinkOptions.setSelectOptions(0);
        pvNoLinkOptions.show();

    }

    public static void tongyiDate(String enrollId, ApiCallBack<BaseEntity1> back) {
        ApiRequest.tongyiDate(getBaseModeltongyi(enrollId), back);
    }

    public static void quxiaoDate(String enrollId, ApiCallBack<BaseEntity1> back) {
        ApiRequest.quxiaoDate(getBaseModelquxiao(enrollId), back);
    }

    /**
     * Sign is md5(reason + userId + enrollId). For example, reason "R", user "7" and enrollment
     * "42" sign "R742". Changing the order changes the hash.
     */
    private static BaseModel getBaseModelquxiao(String reason, String enrollId) {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setEnrollId(enrollId);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(reason + UserUtil.getInstance().getMyUserInfo().getAppUser().getId() + enrollId));
        baseModel.setReason(reason);
        return baseModel;
    }

    /**
     * Sign is md5(userId + enrollId), so user "7" and enrollment "42" sign "742". No reason field
     * is set.
     */
    private static BaseModel getBaseModeltongyi(String enrollId) {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setEnrollId(enrollId);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId() + enrollId));

        return baseModel;
    }

    /**
     * Sign is md5(enrollId + userId), the reverse of the agree order. Enrollment "42" and user "7"
     * sign "427" here but "742" when agreeing.
     */
    private static BaseModel getBaseModelquxiao(String enrollId) {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setEnrollId(enrollId);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(enrollId + UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));

        return baseModel;
    }

    //判断是否开启了通知
    public static boolean checkNotifySetting(Activity context) {
        // Reports the app-wide switch from NotificationManagerCompat and does not look at any
        // single channel.
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        boolean isOpened = manager.areNotificationsEnabled();
        if (isOpened) {
            return true;
        }
        return false;
    }

    //打开通知设置，失败时打开应用详情设置
    public static void openPrimiss(Activity context) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent localIntent = new Intent();
            // Adds the package under both the platform extra key and the "app_package" key, and
            // adds the uid under two keys as well, all in one intent.
            String SETTINGS_ACTION = "android.settings.APP_NOTIFICATION_SETTINGS";
            localIntent.setAction(SETTINGS_ACTION);
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName(context));
            localIntent.putExtra("android.intent.extra.CHANNEL_ID", pm.getApplicationInfo(getPackageName(context), 0).uid);
            localIntent.putExtra("app_package", getPackageName(context));
            localIntent.putExtra("app_uid", pm.getApplicationInfo(getPackageName(context), 0).uid);
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();


            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(context), null));
            context.startActivity(intent);

        }
    }


    /**
     * Asks PackageManager about the context's own package. Returns null if the lookup throws, and
     * callers get that null too.
     */
    public static synchronized String getPackageName(Context mContext) {
        String packageName = null;
        try {
            packageName = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }
}
