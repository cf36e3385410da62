/*
 * Converts between JSON and Java objects with Gson. fromJson registers a lenient Long deserializer
 * that turns a number, a numeric string or a date string in one of three patterns into epoch
 * milliseconds, falling back to 0. getLong and parse are the helpers that deserializer uses.
 * toJson pretty-prints any object, and the PersonInfoBean pair converts a list to a JSON string
 * and back.
 */
package com.brivevel.hgsp.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brivevel.hgsp.bean.PersonInfoBean;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class GsonUtil {

    public static final String FORMAT_YYYYMM = "yyyy-MM";
    public static final String FORMAT_YYYYMMDD = "yyyy-MM-dd";
    public static final String FORMAT_YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new Gson is built on every call, so the lenient Long handling applies only to values
     * decoded through this method.
     */
    public static<T> T fromJson(String json, Type type) {
        return new GsonBuilder().registerTypeAdapter(Long.class, new JsonDeserializer<Long>() {
            public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                try {
                    long out = json.getAsJsonPrimitive().getAsLong();
                    return out;
                } catch (Exception e) {

                    try {
                        JsonArray jsonArray = json.getAsJsonPrimitive().getAsJsonArray();
                        List<Integer> ints = Lists.newArrayList();
                        for (JsonElement element : jsonArray) {
                            ints.add(element.getAsInt());
                        }
                        if (ints.size() == 2) {
                            int hour = ints.get(0);
                            int min = ints.get(1);
                            return (long)(hour * 60 * 60 * 1000 + min * 60 * 1000);
                        }
                    } catch (Exception e1) {}

                    // Strings are tried in order: as a plain number via getLong, then against the
                    // date-time, date and month patterns, stopping at the first positive result.
                    // For example, text shaped like yyyy-MM-dd fails the date-time pattern and is
                    // parsed by the second one.
                    try {
                        String asString = json.getAsJsonPrimitive().getAsString();
                        long value = GsonUtil.getLong(asString);
                        if (value != 0) {
                            return value;
                        }

                        try {
                            value = parse(asString, FORMAT_YYYYMMDDHHMMSS);
                        } catch (Exception e1) {
                        }
                        if (value > 0) {
                            return value;
                        }

                        try {
                            value = parse(asString, FORMAT_YYYYMMDD);
                        } catch (Exception e1) {
                        }
                        if (value > 0) {
                            return value;
                        }

                        // The month pattern's result is returned as is, including 0 when that
                        // parse fails too.
                        value = parse(asString, FORMAT_YYYYMM);

                        return value;
                    } catch (Exception e1) {}
                    return 0L;
                }
            }
        }).create().fromJson(json, type);
    }

    public static String toJson(Object obj) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String s = gson.toJson(obj);
        return s;
    }

    /**
     * Trims before parsing. A null or non-numeric argument returns 0 instead of throwing, so the
     * caller treats 0 as "not a number".
     */
    public static Long getLong(String arg) {
        try {
            long l = Long.parseLong(arg.trim());
            return l;
        } catch (Exception e) {
            return Long.valueOf(0);
        }
    }

    /**
     * Uses the default time zone and locale. Unparseable text gives 0, and a time before the epoch
     * gives a negative value that the caller's > 0 checks reject.
     */
    public static long parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }


    /**
     * Uses a plain Gson without the Long adapter; strToobject reverses this conversion.
     */
    public static String gsonToStr(List<PersonInfoBean> mData){
        Gson gson = new Gson();
        String personInfoBeanList =  gson.toJson(mData);
        return personInfoBeanList;
    }

    public static List<PersonInfoBean> strToobject(String
                                                     personInfoBeanStr){
        Gson gson = new Gson();
        List<PersonInfoBean> testInfoList = gson.fromJson
                (personInfoBeanStr,new TypeToken<List<PersonInfoBean>>(){}.getType());
        return testInfoList;
    }
}
