package com.brivevel.hgsp.update;

import android.app.Activity;

import com.brivevel.hgsp.network.ApiManager;
import com.brivevel.hgsp.utils.FileUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

import java.io.File;
import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The new-version download: fetches the apk, saves it under Download/ on external storage and
 * hands it to the package installer. Callers show the "版本更新中" progress dialog, which is
 * closed when the download ends.
 */
public class UpdateDialog {
    public static final String APK_NAME = "update.apk";

    public static void goToDownload(Activity activity, String apkUrl) {
        ApiManager.getInstance().getApiService().downloadApk(apkUrl)
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    File file = new FileUtil().saveApkFile(body, APK_NAME, null);
                    if (file == null || file.length() == 0) {
                        throw new IOException("apk not saved");
                    }
                    return file;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    ViewUtils.dismissdialog();
                    new FileUtil().installAPK(file.getAbsolutePath(), activity);
                }, e -> {
                    ViewUtils.dismissdialog();
                    Utils.showToast(activity, "下载失败，请稍后重试");
                });
    }
}
