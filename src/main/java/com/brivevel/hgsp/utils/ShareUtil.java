/*
 * Shares pages in two ways. shareWx registers with the WeChat SDK, loads a thumbnail off the main
 * thread and sends a web-page request, while shareQQ and shareQzone send a plain-text ACTION_SEND
 * intent limited to the QQ or Qzone package. Both fall back to the app's share page when no link
 * is given, and both report a missing app with a toast. One lazily created instance is shared.
 */
package com.brivevel.hgsp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shares a web page: to WeChat (chat or moments) through the WeChat SDK, to QQ or Qzone by
 * handing the link to the QQ app (no QQ SDK is used).
 */
public class ShareUtil {
    /** Web page of one dynamic; the dynamic's id is appended. */
    public static final String SHARE_DYNAMIC_URL = "https://www.app.example/share/dynamic?id=";
    /** The app's share page, copied when a share has no link of its own. */
    public static final String SHAREURL = "https://www.app.example/share/download";
    /**
     * WeChat app id, used both to create the API object and to register the app.
     */
    private static final String APP_ID_WX = "YOUR_WX_APP_ID";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";
    /**
     * Thumbnail edge in pixels; pictures are scaled to this square whatever their aspect ratio.
     */
    private static final int THUMB_SIZE = 120;

    private static volatile ShareUtil instance;

    public static ShareUtil getInstance() {
        // Double-checked locking; the field is volatile so other threads see the instance only
        // once it is fully built.
        if (instance == null) {
            synchronized (ShareUtil.class) {
                if (instance == null) {
                    instance = new ShareUtil();
                }
            }
        }
        return instance;
    }

    /**
     * scene 0 shares to a chat, 1 to moments. The picture at imgurl, when it loads, is the thumb.
     */
    public void shareWx(Activity activity, int scene, String title, String describe, String url, String imgurl) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), APP_ID_WX, true);
        api.registerApp(APP_ID_WX);
        // Checked before any picture is loaded, so a missing WeChat costs no download.
        if (!api.isWXAppInstalled()) {
            Utils.showToast(activity, "请先安装微信");
            return;
        }
        // The picture may come from the network, so it is fetched on the io scheduler and the
        // request is built back on the main thread.
        Observable.fromCallable(() -> thumb(imgurl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {
                    WXWebpageObject page = new WXWebpageObject();
                    page.webpageUrl = TextUtils.isEmpty(url) ? SHAREURL : url;
                    WXMediaMessage msg = new WXMediaMessage(page);
                    msg.title = title;
                    msg.description = describe;
                    // An empty array means there is no picture, and then no thumb is attached.
                    if (bytes.length > 0) {
                        msg.thumbData = bytes;
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The timestamp makes each transaction string distinct between shares.
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = msg;
                    // Any scene other than 1 goes to a chat.
                    req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                }, e -> Utils.showToast(activity, "分享失败"));
    }

    public void shareQQ(Activity activity, String title, String describe, String url, String imgurl) {
        sendTo(activity, QQ_PACKAGE, title, describe, url);
    }

    public void shareQzone(Activity activity, String title, String describe, String url, String imgurl) {
        sendTo(activity, QZONE_PACKAGE, title, describe, url);
    }

    private void sendTo(Activity activity, String pkg, String title, String describe, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(pkg);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // E.g. title "Hi", description "Look" and an empty url give three lines: Hi, Look and the
        // app's share page.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + describe + "\n" + (TextUtils.isEmpty(url) ? SHAREURL : url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showToast(activity, "请先安装QQ");
        }
    }

    /** JPEG thumb under WeChat's 32 KB limit; empty when there is no picture. */
    private static byte[] thumb(String imgurl) {
        Bitmap bitmap = Utils.GetLocalOrNetBitmap(imgurl);
        if (bitmap == null) {
            return new byte[0];
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        int quality = 90;
        byte[] out;
        // Tries quality 90, 80 and so on down to 20, stopping at the first result of 32 KB or
        // less; the quality-20 result is returned whatever its size.
        do {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            small.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            out = stream.toByteArray();
            quality -= 10;
        } while (out.length > 32 * 1024 && quality > 10);
        return out;
    }
}
