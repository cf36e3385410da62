/*
 * Converts between JSON text and objects with Gson, creating a new Gson for every call.
 */
package com.brivevel.hgsp.utils.qiniu.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringMap;

import java.lang.reflect.Type;
import java.util.Map;

public final class Json {

    private Json() {
    }

    /**
     * Serializes only the map inside the StringMap with default Gson, so entries with null values
     * are left out.
     */
    public static String encode(StringMap obj) {
        return new Gson().toJson(obj.map());
    }

    /**
     * Unlike the StringMap overload, writes null fields as JSON null.
     */
    public static String encode(Object obj) {
        return new GsonBuilder().serializeNulls().create().toJson(obj);
    }

    public static <T> T decode(String str, Class<T> clazz) {
        return new Gson().fromJson(str, clazz);
    }

    /**
     * Parses a JSON object into a map and wraps it in a StringMap; Gson reads untyped numbers
     * there as Double.
     */
    public static StringMap decode(String str) {
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> map = new Gson().fromJson(str, type);
        return new StringMap(map);
    }
}
