package com.brivevel.hgsp.utils.qiniu;

import com.brivevel.hgsp.network.ApiManager;
import com.brivevel.hgsp.utils.qiniu.util.Json;
import com.brivevel.hgsp.utils.qiniu.util.UrlSafeBase64;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringMap;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;

/**
 * Qiniu storage: the bucket names, the domain each bucket is served from (read by reflection as
 * the upper-cased bucket name without "91yue" plus "_DNAME"), the upload manager and the upload
 * tokens. With the server setting (ApiManager.SERVER_PROPERTY) uploads go to that server, and
 * files are served from its /files/<bucket>/ path.
 */
public class QinNiuYunUtil {
    public static final String ALBUM = "91yuealbum";
    public static final String AUDIO = "91yueaudio";
    public static final String DYNAMIC = "91yuedynamic";
    public static final String ICON = "91yueicon";
    public static final String RENZHEN = "91yuerenzhen";
    public static final String VIDEO = "91yuevideo";

    public static String ALBUM_DNAME;
    public static String AUDIO_DNAME;
    public static String DYNAMIC_DNAME;
    public static String ICON_DNAME;
    public static String RENZHEN_DNAME;
    public static String VIDEO_DNAME;

    private static final String ACCESS_KEY = "YOUR_QINIU_ACCESS_KEY";
    private static final String SECRET_KEY = "YOUR_QINIU_SECRET_KEY";
    /** Seconds an upload token stays valid. */
    private static final long TOKEN_TIME = 3600;

    private static QinNiuYunUtil instance;
    private UploadManager uploadManager;
    private HttpUrl server;

    static {
        setDomains(ApiManager.server());
    }

    public static synchronized QinNiuYunUtil getInstance() {
        if (instance == null) {
            instance = new QinNiuYunUtil();
        }
        return instance;
    }

    /**
     * The upload manager for the current server setting (rebuilt when the setting changes).
     */
    public synchronized UploadManager uploadManager() {
        HttpUrl now = ApiManager.server();
        if (uploadManager == null || (now == null ? server != null : !now.equals(server))) {
            server = now;
            setDomains(now);
            Configuration.Builder builder = new Configuration.Builder();
            if (now != null) {
                builder.zone(new FixedZone(new String[]{now.host() + ":" + now.port()}))
                        .useHttps("https".equals(now.scheme()));
            }
            uploadManager = new UploadManager(builder.build());
        }
        return uploadManager;
    }

    /**
     * Upload token for a bucket: access key, signature and the encoded put policy
     * ({"scope": bucket, "deadline": unix seconds}), joined by ':'.
     */
    public String getToken(String bucket) {
        String policy = UrlSafeBase64.encodeToString(Json.encode(new StringMap()
                .put("scope", bucket).put("deadline", System.currentTimeMillis() / 1000 + TOKEN_TIME)));
        return ACCESS_KEY + ":" + UrlSafeBase64.encodeToString(hmacSha1(policy)) + ":" + policy;
    }

    private static byte[] hmacSha1(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(Charset.forName("UTF-8")), "HmacSHA1"));
            return mac.doFinal(data.getBytes(Charset.forName("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setDomains(HttpUrl server) {
        ALBUM_DNAME = domain(server, ALBUM);
        AUDIO_DNAME = domain(server, AUDIO);
        DYNAMIC_DNAME = domain(server, DYNAMIC);
        ICON_DNAME = domain(server, ICON);
        RENZHEN_DNAME = domain(server, RENZHEN);
        VIDEO_DNAME = domain(server, VIDEO);
    }

    private static String domain(HttpUrl server, String bucket) {
        if (server == null) {
            return "https://" + bucket.replace("91yue", "") + ".app-files.example/";
        }
        return server.newBuilder().encodedPath("/files/" + bucket + "/").build().toString();
    }
}
