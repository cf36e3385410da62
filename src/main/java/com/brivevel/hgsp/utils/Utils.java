package com.brivevel.hgsp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.brivevel.hgsp.BuildConfig;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.DateItemBean;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared helpers: toasts, sizes, input checks, version, request signs, money, distance and
 * media texts, date-type icons.
 */
public class Utils {
    /** 11 digits starting with 1 and a second digit 3 to 9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 20 letters and digits, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        showToast(MyApplication.getAppContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        final Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPassWORD(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    public static int getVersionCode(Context context) {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * The phone field of the SMS-code requests: the phone followed by the system number
     * (Constant.sysNum), Base64-encoded (no wrap), so "13800000000" + "4" gives
     * "MTM4MDAwMDAwMDA0". The server decodes it and strips the sysNum it is sent alongside.
     */
    public static String getPhoneStrSign(String phoneAndSysNum) {
        return Base64.encodeToString(String.valueOf(phoneAndSysNum).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Lower-case hex of the bytes; StringToBytes is its inverse. */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static byte[] StringToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** An amount in fen as yuan with two decimals: 1990 gives "19.90". */
    public static String setBalaece(int fen) {
        return new DecimalFormat("0.00").format(fen / 100d);
    }

    /** A price in fen as shown on buy buttons: 1990 gives "￥19.90", below 1 fen "￥0". */
    public static String setPrice(int fen) {
        if (fen < 1) {
            return "￥0";
        }
        return "￥" + setBalaece(fen);
    }

    public static String setPrice(String fen) {
        try {
            return setPrice((int) Double.parseDouble(fen));
        } catch (Exception e) {
            return setPrice(0);
        }
    }

    /** Yuan per use for a package of times uses costing price fen: (1000, 5) gives "2.00". */
    public static String getPriceNum(int price, int times) {
        if (times <= 0) {
            return setBalaece(price);
        }
        return new DecimalFormat("0.00").format(price / 100d / times);
    }

    /** Meters as "850m" below 1 km, else "1.2km". */
    public static String setDistance(int meters) {
        if (meters < 1000) {
            return Math.max(meters, 0) + "m";
        }
        return new DecimalFormat("0.0").format(meters / 1000d) + "km";
    }

    public static String setDistance(String meters) {
        try {
            return setDistance((int) Double.parseDouble(meters));
        } catch (Exception e) {
            return "";
        }
    }

    /** File size in bytes as text, e.g. "1.50MB". */
    public static String setVideoSize(int bytes) {
        return DataCleanManager.getFormatSize(bytes);
    }

    /** Duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour. */
    public static String setVideoTime(long millis) {
        long total = Math.max(0, millis / 1000);
        long h = total / 3600, m = total % 3600 / 60, s = total % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * A picture from a local path or an http(s) address; null when it cannot be read. An address
     * is downloaded on the calling thread.
     */
    public static Bitmap GetLocalOrNetBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (!path.startsWith("http")) {
            return BitmapFactory.decodeFile(path);
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * First frame of a video (local path or address), read off the main thread and delivered on
     * it. kind is MediaStore.Video.Thumbnails.MINI_KIND (full frame) or MICRO_KIND (96x96).
     */
    public static Observable<Bitmap> getVideThumb(Context context, String url, int kind) {
        return Observable.<Bitmap>create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                if (url != null && url.startsWith("http")) {
                    retriever.setDataSource(url, new HashMap<>());
                } else {
                    retriever.setDataSource(url);
                }
                bitmap = retriever.getFrameAtTime();
            } catch (Exception e) {
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            if (bitmap != null && kind == MediaStore.Video.Thumbnails.MICRO_KIND) {
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96);
            }
            if (bitmap != null) {
                emitter.onNext(bitmap);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The date type with its icon, by the type's name (吃饭, 电影, ...); unknown names get the 其他 icon. */
    public static DateItemBean getDateIcon(String type) {
        DateItemBean bean = new DateItemBean();
        bean.setName(type);
        int icon;
        switch (type == null ? "" : type) {
            case "吃饭":
                icon = R.mipmap.eat;
                break;
            case "电影":
                icon = R.mipmap.movie;
                break;
            case "喝一杯":
                icon = R.mipmap.glass;
                break;
            case "唱歌":
                icon = R.mipmap.sing;
                break;
            case "运动":
                icon = R.mipmap.sports;
                break;
            case "自由行":
                icon = R.mipmap.travel;
                break;
            case "下午茶":
                icon = R.mipmap.afternoon_tea;
                break;
            default:
                icon = R.mipmap.xiao_no;
                break;
        }
        bean.setIcon_bg(icon);
        return bean;
    }

    /** The first chat line sent to the author of a date of this type. */
    public static String getDateTypeMsg(String dateName) {
        if (TextUtils.isEmpty(dateName)) {
            return "你好，我对你发布的约会很感兴趣";
        }
        return "你好，我对你发布的【" + dateName + "】约会很感兴趣";
    }
}
