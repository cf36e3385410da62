/*
 * Wraps SharedPreferences as two stores. Strings, booleans, ints and longs go to the private file
 * named by spFileName, with fixed defaults for missing keys. Whole beans are Java-serialized,
 * turned into text with Utils.bytesToHexString and kept under a fixed key in the default
 * preferences, then rebuilt with Utils.StringToBytes and ObjectInputStream. Every write uses
 * commit(), so the data is on disk before the call returns. Every bean reader returns null when
 * its key is missing or decoding fails, so callers must handle null.
 */
package com.brivevel.hgsp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.DateItemBean;
import com.brivevel.hgsp.bean.GlobalConfigEntity;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreference工具类
 */

public class SharePrefenceUtils {
    /**
     * Used by the typed getters and setters and the user-name pair. The bean methods use the
     * default preferences instead, so the two groups never share a key.
     */
    private static final String spFileName = "91yueApp";

    /**
     * A missing key reads as the empty string.
     */
    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    /**
     * commit() writes synchronously, blocking the calling thread until the file is written. The
     * same holds for every setter here.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as false, and the result is auto-boxed into a Boolean.
     */
    public static Boolean getBoolean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * The Boolean default is unboxed for sp.getBoolean, so it must not be null.
     */
    public static Boolean getBoolean(Context context, String key, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, value);
    }


    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as -1, so a stored -1 looks the same as an absent key. Use the overload
     * when another default is needed.
     */
    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getInt(key, -1);
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Same -1 default as getInt, with the same ambiguity.
     */
    public static long getLong(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getLong(key, -1);
    }

    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Uses the application context, so no Context is needed. GlobalConfigEntity must be
     * Serializable. On an IOException the trace is printed and nothing is stored, so any earlier
     * value stays.
     */
    public static void saveGlobalInfo(GlobalConfigEntity info) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            oos = new ObjectOutputStream(baos);
            oos.writeObject(info);  // 将当前对象写入输出流
            // Utils.StringToBytes has to reverse Utils.bytesToHexString exactly, or every later
            // read fails and returns null.
            String base64=Utils.bytesToHexString(baos.toByteArray());
            sp.edit().putString("GlobalConfigEntity", base64).commit();

        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns null when nothing was saved. It also returns null when decoding, deserialization or
     * the cast fails, for example after GlobalConfigEntity changed incompatibly.
     */
    public static GlobalConfigEntity getGlobalInfo() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        String base64 = "";
        base64 = sp.getString("GlobalConfigEntity", "");
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] output=Utils.StringToBytes(base64);
            ByteArrayInputStream bais = new ByteArrayInputStream(output);
            ObjectInputStream ois = null;
            ois = new ObjectInputStream(bais);
            return (GlobalConfigEntity) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same encoding as saveGlobalInfo, stored under "userInfo" with the caller's Context.
     * getUserInfo reads it back.
     */
    public static void saveUserInfo(Context context, UserInfoBean info) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            oos = new ObjectOutputStream(baos);
            oos.writeObject(info);  // 将当前对象写入输出流
            String base64=Utils.bytesToHexString(baos.toByteArray());
            sp.edit().putString("userInfo", base64).commit();

        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Stored under "DateItemBean" and read back by getDateTypeInfo.
     */
    public static void saveDateTypeInfo(Context context, DateItemBean info) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            oos = new ObjectOutputStream(baos);
            oos.writeObject(info);  // 将当前对象写入输出流
            String base64=Utils.bytesToHexString(baos.toByteArray());
            sp.edit().putString("DateItemBean", base64).commit();

        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Logs whether the entry is absent or what it holds, then decodes it. It returns null when the
     * key is missing or any step of decoding throws.
     */
    public static DateItemBean getDateTypeInfo(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String base64 = "";
        base64 = sp.getString("DateItemBean", "");
        if (TextUtils.isEmpty(base64)) {
            ViewUtils.showLog("login=base64=》", "null");
            return null;
        } else {
            ViewUtils.showLog("login=base64=》", base64 + "");
        }
        try {
            byte[] output=Utils.StringToBytes(base64);
            ByteArrayInputStream bais = new ByteArrayInputStream(output);
            ObjectInputStream ois = null;

            ois = new ObjectInputStream(bais);
            return (DateItemBean) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the application context like saveGlobalInfo and stores under "MineInfoBean";
     * getMineInfo reads it.
     */
    public static void saveMineInfo(MineInfoBean info) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            oos = new ObjectOutputStream(baos);
            oos.writeObject(info);  // 将当前对象写入输出流
            String base64=Utils.bytesToHexString(baos.toByteArray());
            sp.edit().putString("MineInfoBean", base64).commit();

        } catch (IOException e) {
            e.printStackTrace();

        }
    }
    /**
     * Stored under "PriceBean" with the application context and read back by getPriceData.
     */
    public static void savePriceInfo(PriceBean info) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            oos = new ObjectOutputStream(baos);
            oos.writeObject(info);  // 将当前对象写入输出流
            String base64=Utils.bytesToHexString(baos.toByteArray());
            sp.edit().putString("PriceBean", base64).commit();

        } catch (IOException e) {
            e.printStackTrace();

        }
    }
    /**
     * Reads the entry written by saveUserInfo. A missing entry and a corrupt one both give null,
     * so callers cannot tell them apart.
     */
    public static UserInfoBean getUserInfo(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String base64 = "";
        base64 = sp.getString("userInfo", "");
        if (TextUtils.isEmpty(base64)) {
            ViewUtils.showLog("login=base64=》", "null");
            return null;
        } else {
            // the serialized user info holds the login token, so only its length is logged
            ViewUtils.showLog("login=base64=》", "length=" + base64.length());
        }
        try {
            byte[] output=Utils.StringToBytes(base64);
            ByteArrayInputStream bais = new ByteArrayInputStream(output);
            ObjectInputStream ois = null;

            ois = new ObjectInputStream(bais);
            return (UserInfoBean) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Counterpart of saveMineInfo. It returns null when the entry is absent or cannot be
     * deserialized into a MineInfoBean.
     */
    public static MineInfoBean getMineInfo() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        String base64 = "";
        base64 = sp.getString("MineInfoBean", "");
        if (TextUtils.isEmpty(base64)) {
            ViewUtils.showLog("mineInfoBean=base64=》", "null");
            return null;
        } else {
            ViewUtils.showLog("mineInfoBean=base64=》", base64 + "");
        }
        try {
            byte[] output=Utils.StringToBytes(base64);
            ByteArrayInputStream bais = new ByteArrayInputStream(output);
            ObjectInputStream ois = null;

            ois = new ObjectInputStream(bais);
            return (MineInfoBean) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Counterpart of savePriceInfo, with the same null-on-absent and null-on-failure rule.
     */
    public static PriceBean getPriceData() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        String base64 = "";
        base64 = sp.getString("PriceBean", "");
        if (TextUtils.isEmpty(base64)) {
            ViewUtils.showLog("PriceBean=base64=》", "null");
            return null;
        } else {
            ViewUtils.showLog("PriceBean=base64=》", base64 + "");
        }
        try {
            byte[] output=Utils.StringToBytes(base64);
            ByteArrayInputStream bais = new ByteArrayInputStream(output);
            ObjectInputStream ois = null;

            ois = new ObjectInputStream(bais);
            return (PriceBean) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * The user name lives in the private named file under "dzxf_username", not in the default
     * preferences. A missing value reads as the empty string.
     */
    public static String getUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);

        return sp.getString("dzxf_username", "");
    }

    /**
     * Written with commit() into the same file getUserName reads, so the value is visible as soon
     * as this call returns.
     */
    public static void setUserName(Context context, String user) {

        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("dzxf_username", user);
        ed.commit();
    }


}
