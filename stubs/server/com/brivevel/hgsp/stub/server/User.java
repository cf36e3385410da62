/*
 * Holds one account as three JSON objects sent to the app plus server-side sets and lists.
 * create() fills defaults from the registration fields and from the seed's quota and config, so
 * the seed must be loaded first, and it registers the user in the shared users map. touch(),
 * called by create() and login(), stamps onlineTime and drops an expired VIP back to state 1.
 * card() builds the list entry a viewer sees, adding follow flags and a distance in metres from an
 * equirectangular approximation.
 */
package com.brivevel.hgsp.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static com.brivevel.hgsp.stub.server.StubServer.*;

/**
 * Part of the backend stand-in (see StubServer): one account held in memory, with its public
 * profile (appUser, userDesc, appUserTime as the app's beans name them) and what the server keeps
 * beside it (password, known devices, albums, videos, follows, blacklist, unlocks).
 */
final class User {
    final JsonObject app = new JsonObject();
    final JsonObject desc = new JsonObject();
    final JsonObject time = new JsonObject();
    String password;
    final Set<String> devices = new LinkedHashSet<>();
    final List<JsonObject> albums = new ArrayList<>();
    final List<JsonObject> videos = new ArrayList<>();
    final Set<String> follows = new LinkedHashSet<>();
    final Set<String> blacks = new LinkedHashSet<>();
    final Set<String> unlocked = new LinkedHashSet<>();
    final Set<String> popsSeen = new LinkedHashSet<>();
    String voice = "";
    String authVideo = "";
    String realPhoto = "";
    long vipEnd;
    double lat;
    double lon;
    boolean located;

    String id() {
        return str(app, "id");
    }

    int sex() {
        return num(app, "sex");
    }

    boolean vip() {
        return num(app, "vipState") > 1;
    }

    /** A new account from the registration fields (RegisterBean names) or a seed entry. */
    static User create(String phone, String password, JsonObject f) {
        User u = new User();
        String id = nextId();
        u.password = password;
        u.app.addProperty("id", id);
        u.app.addProperty("phoneNum", phone);
        u.app.addProperty("nick", str(f, "nick"));
        u.app.addProperty("sex", num(f, "sex"));
        u.app.addProperty("age", num(f, "age"));
        u.app.addProperty("province", str(f, "province"));
        u.app.addProperty("city", str(f, "city"));
        u.app.addProperty("cup", str(f, "cup"));
        u.app.addProperty("userheads", str(f, "userHeads").isEmpty() ? str(f, "userheads") : str(f, "userHeads"));
        u.app.addProperty("personalized", str(f, "personalized"));
        u.app.addProperty("constellation", "");
        u.app.addProperty("bgImg", str(u.app, "userheads"));
        u.app.addProperty("equipmentId", str(f, "equipmentId"));
        u.app.addProperty("joinDate", now());
        u.app.addProperty("loginCont", 0);
        u.app.addProperty("vipState", 1);
        u.app.addProperty("registerPay", u.sex() == 1 ? 0 : 1);
        u.app.addProperty("userState", 1);
        u.app.addProperty("userVideoState", 0);
        u.app.addProperty("wechatState", 0);
        u.app.addProperty("wechatNum", "");
        u.app.addProperty("qqNum", "");
        for (String k : new String[]{"attention", "fans", "balance", "diamondNum", "expense", "freeTimes"}) {
            u.app.addProperty(k, 0);
        }
        u.app.addProperty("freeTimes", seed.getAsJsonObject("quota").get("freeLookTimes").getAsInt());
        u.desc.addProperty("id", id);
        // IM tokens are "<userId>:<secret>": the IM stand-in takes the user id from before the ':'
        String ryToken = id + ":" + UUID.randomUUID();
        u.desc.addProperty("ryToken", ryToken);
        u.desc.addProperty("xjRyToken", ryToken);
        u.desc.addProperty("invitationCode", id);
        u.desc.addProperty("pushOn", 1);
        u.desc.addProperty("pushDetail", 1);
        u.desc.addProperty("hide", 0);
        u.desc.addProperty("newsCount", "0");
        u.desc.addProperty("bodyHeight", num(f, "bodyHeight"));
        u.desc.addProperty("bodyWeight", num(f, "bodyWeight"));
        u.desc.addProperty("education", "");
        u.desc.addProperty("label", "");
        u.desc.addProperty("salary", "");
        u.realPhoto = str(f, "realPhoto");
        // 0 pending, 1 certified, 2 refused, 3 not applied (FgMine's reading of the auth states)
        boolean auto = num(seed.getAsJsonObject("config"), "isAutoAuth") == 1;
        u.desc.addProperty("authRealPhoto", u.realPhoto.isEmpty() ? 3 : auto ? 1 : 0);
        u.desc.addProperty("authVideo", 3);
        u.desc.addProperty("authVoice", 3);
        JsonObject q = seed.getAsJsonObject("quota");
        u.time.addProperty("id", id);
        u.time.addProperty("dateTime", 0);
        u.time.addProperty("freeDateTime", q.get("freeDates").getAsInt());
        u.time.addProperty("sayHelloTime", q.get("freeHellos").getAsInt());
        u.time.addProperty("vipState", 1);
        u.time.addProperty("updateTime", String.valueOf(now()));
        u.touch();
        if (!str(f, "equipmentId").isEmpty()) {
            u.devices.add(str(f, "equipmentId"));
        }
        users.put(id, u);
        return u;
    }

    /** Starts a session: a new token, one more login; the UserInfoBean the login calls answer. */
    JsonObject login() {
        app.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        app.addProperty("loginCont", num(app, "loginCont") + 1);
        touch();
        return obj("appUser", app, "userDesc", desc);
    }

    void touch() {
        app.addProperty("onlineTime", now());
        if (vipEnd > 0 && vipEnd < now()) {
            vipEnd = 0;
            app.addProperty("vipState", 1);
            time.addProperty("vipState", 1);
            time.addProperty("sayHelloTime", 0);
        }
    }

    void add(String k, int d) {
        app.addProperty(k, num(app, k) + d);
    }

    /** The short person record the lists share (HomePersonData, MakeFriendsDataBean, PersonInfoBean...). */
    JsonObject card(User viewer) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "nick", "age", "sex", "province", "city", "userheads", "personalized",
                "vipState", "joinDate", "onlineTime"}) {
            if (app.has(k)) {
                o.add(k, app.get(k));
            }
        }
        o.addProperty("userId", id());
        o.addProperty("headImage", str(app, "userheads"));
        o.addProperty("userHand", str(app, "userheads"));
        o.addProperty("authVideo", authVideo);
        o.addProperty("video", authVideo);
        o.addProperty("bodyHeight", String.valueOf(num(desc, "bodyHeight")));
        o.addProperty("onlineDesc", onlineDesc());
        o.addProperty("distance", String.valueOf(distance(viewer)));
        if (viewer != null) {
            o.addProperty("attention", viewer.follows.contains(id()));
            o.addProperty("isMutual", viewer.follows.contains(id()) && follows.contains(viewer.id()) ? 1 : 0);
        }
        return o;
    }

    String onlineDesc() {
        long m = (now() - app.get("onlineTime").getAsLong()) / 60000;
        return m < 10 ? "在线" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m / 1440 + "天前";
    }

    /** Metres between two located users, 0 when either has sent no position. */
    int distance(User o) {
        if (o == null || !located || !o.located) {
            return 0;
        }
        double r = Math.toRadians(1);
        double x = (o.lon - lon) * r * Math.cos((lat + o.lat) / 2 * r);
        double y = (o.lat - lat) * r;
        return (int) (Math.sqrt(x * x + y * y) * 6371000);
    }

    /** The distance for ordering "near" lists: users without a position come last. */
    int far(User o) {
        return located ? distance(o) : Integer.MAX_VALUE;
    }

    /** Extends VIP by some days at a level (2 day, 3 month, 4 quarter, 5 half year, 6 year). */
    void addVip(int level, int days) {
        vipEnd = Math.max(vipEnd, now()) + days * 86400000L;
        int state = Math.max(level, num(app, "vipState"));
        app.addProperty("vipState", state);
        time.addProperty("vipState", state);
        time.addProperty("sayHelloTime", 6666);
    }
}
