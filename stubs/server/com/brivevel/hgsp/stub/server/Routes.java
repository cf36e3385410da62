package com.brivevel.hgsp.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static com.brivevel.hgsp.stub.server.StubServer.*;

/**
 * Part of the backend stand-in (see StubServer): the endpoints of the app's ApiService, by path.
 * Each does the work its callers expect on the in-memory state; a refusal is a Fail with the
 * status the screens test (402 wrong password or code, 403 no greetings left, 407 unknown device,
 * 409 no dates left).
 */
final class Routes {
    private Routes() {
    }

    static void install() {
        account();
        people();
        greetings();
        dates();
        dynamics();
        profile();
        wallet();
        media();
    }

    // ------------------------------------------------------------------ people lists, profiles

    /** Users a list shows to the caller: not the caller, not blacklisted either way, filtered by the model. */
    static List<User> others(Req r, User me) {
        List<User> l = new ArrayList<>();
        int a0 = r.i("ageStart", 0), a1 = r.i("ageEnd", 200), h0 = r.i("heightStart", 0), h1 = r.i("heightEnd", 999);
        for (User u : users.values()) {
            if (me != null && (u == me || me.blacks.contains(u.id()) || u.blacks.contains(me.id()))) {
                continue;
            }
            if (num(u.desc, "hide") == 2 || num(u.app, "age") < a0 || num(u.app, "age") > a1) {
                continue;
            }
            int h = num(u.desc, "bodyHeight");
            if (h > 0 && (h < h0 || h > h1)) {
                continue;
            }
            String city = place(r.s("city")), prov = place(r.s("province"));
            if (!city.isEmpty() && !city.equals(place(str(u.app, "city"))) && !city.equals(place(str(u.app, "province")))
                    || !prov.isEmpty() && city.isEmpty() && !prov.equals(place(str(u.app, "province")))) {
                continue;
            }
            l.add(u);
        }
        return l;
    }

    /** Her album as the viewer may see it: a private photo's address only once the unlock (order type 6) is paid. */
    static JsonArray albumsFor(User me, User o) {
        boolean paid = me == o || me.unlocked.contains("album" + o.id());
        JsonArray a = new JsonArray();
        for (JsonObject p : o.albums) {
            JsonObject c = copy(p);
            if (!paid && num(p, "type") == 3) {
                for (String k : new String[]{"photo", "photoBucket", "photoKey", "video", "videoBucket", "videoKey"}) {
                    c.addProperty(k, "");
                }
            }
            a.add(c);
        }
        return a;
    }

    /** A region name as the app's picker (city.plist) has it: the location report's 北京市 or 广东省 is 北京 or 广东. */
    static String place(String name) {
        return name.replaceFirst("[市省]$", "");
    }

    /** The opposite sex of the caller, ordered by "new" (join date), "near" (distance) or "online". */
    static JsonArray personList(Req r, String order) {
        User me = users.get(r.s("userId").isEmpty() ? r.s("id") : r.s("userId"));
        List<User> l = others(r, me);
        int want = me != null ? 3 - me.sex() : r.i("sex", 0);
        l.removeIf(u -> want > 0 && u.sex() != want);
        sort(l, me, order);
        List<JsonObject> out = new ArrayList<>();
        for (User u : page(r, l)) {
            out.add(u.card(me));
        }
        return arr(out);
    }

    static void sort(List<User> l, User me, String order) {
        if ("near".equals(order)) {
            l.sort((a, b) -> Integer.compare(a.far(me), b.far(me)));
        } else if ("online".equals(order)) {
            l.sort((a, b) -> Long.compare(b.app.get("onlineTime").getAsLong(), a.app.get("onlineTime").getAsLong()));
        } else {
            l.sort((a, b) -> Long.compare(b.app.get("joinDate").getAsLong(), a.app.get("joinDate").getAsLong()));
        }
    }

    private static void people() {
        on("/huangGua/recommend/latestRecommend", r -> personList(r, "new"));
        on("/huangGua/recommend/nearRecommend", r -> personList(r, "near"));
        on("/huangGua/recommend/onlineRecommend", r -> personList(r, "online"));
        on("/appUser/makeFriends/new", r -> personList(r, "new"));
        on("/appUser/makeFriends/near", r -> personList(r, "near"));
        on("/tourist/touristGetData", r -> {
            Req q = new Req(r.path);
            q.p.putAll(r.p);
            q.p.remove("userid");
            q.p.remove("id");
            return personList(q, "online");
        });
        on("/appUser/taDetail", r -> {
            User me = r.me(), o = r.other("targetId");
            if (me != o) {
                visits.removeIf(v -> str(v, "visitorId").equals(me.id()) && str(v, "userId").equals(o.id()));
                visits.add(0, obj("visitorId", me.id(), "userId", o.id(), "time", now()));
            }
            JsonObject app = copy(o.app);
            if (!me.unlocked.contains("wx" + o.id()) && me != o) {
                app.addProperty("wechatNum", "");
                app.addProperty("qqNum", "");
            }
            app.remove("phoneNum");
            app.remove("token");
            JsonObject d = obj("appUser", app, "userDesc", o.desc, "hasAttention", me.follows.contains(o.id()) ? 1 : 0,
                    "isPay", me == o || me.unlocked.contains("album" + o.id()) ? 1 : 0);
            d.add("albums", albumsFor(me, o));
            d.add("userVideos", arr(o.videos));
            d.add("trends", arr(trendsOf(o, me)));
            return d;
        });
        on("/appUser/getImage", r -> {
            for (JsonElement e : seed.getAsJsonArray("assistants")) {
                if (str(e.getAsJsonObject(), "id").equals(r.s("userId"))) {
                    return e;
                }
            }
            User u = r.other("userId");
            return obj("id", u.id(), "nick", str(u.app, "nick"), "headImage", str(u.app, "userheads"));
        });
        on("/visitor/record", r -> {
            // my visitors: type 1 the nearest first (VisitActivity's "附近" tab), 2 the latest first ("时间")
            User me = r.me();
            List<User> who = new ArrayList<>();
            for (JsonObject v : visits) {
                User o = users.get(str(v, "visitorId"));
                if (o != null && str(v, "userId").equals(me.id())) {
                    who.add(o);
                }
            }
            if ("1".equals(r.s("type"))) {
                who.sort((a, b) -> Integer.compare(a.far(me), b.far(me)));
            }
            List<JsonObject> l = new ArrayList<>();
            for (User o : who) {
                JsonObject c = o.card(me);
                for (JsonObject v : visits) {
                    if (str(v, "visitorId").equals(o.id()) && str(v, "userId").equals(me.id())) {
                        c.addProperty("visitorTime", v.get("time").getAsLong());
                    }
                }
                l.add(c);
            }
            return arr(page(r, l));
        });
        on("/attentionList/add", r -> {
            User me = r.me(), o = r.other("attentionId");
            if (me.follows.add(o.id())) {
                me.add("attention", 1);
                o.add("fans", 1);
            }
            r.msg = "关注成功";
            return null;
        });
        on("/attentionList/remove", r -> {
            User me = r.me(), o = r.other("attentionId");
            if (me.follows.remove(o.id())) {
                me.add("attention", -1);
                o.add("fans", -1);
            }
            r.msg = "已取消关注";
            return null;
        });
        on("/attentionList/selectMyA", r -> {
            User me = r.me();
            return cards(r, me, u -> me.follows.contains(u.id()));
        });
        on("/attentionList/selectAMy", r -> {
            User me = r.me();
            return cards(r, me, u -> u.follows.contains(me.id()));
        });
        on("/appUser/getMyFriend", r -> {
            User me = r.me();
            return cards(r, me, u -> me.follows.contains(u.id()) && u.follows.contains(me.id()));
        });
        on("/blackList/selectAll", r -> {
            User me = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (String id : me.blacks) {
                if (users.containsKey(id)) {
                    l.add(users.get(id).card(me));
                }
            }
            return arr(page(r, l));
        });
        on("/blackList/add", r -> {
            User me = r.me();
            User o = r.other("blackId");
            me.blacks.add(o.id());
            for (JsonObject e : enrolls) { // pending enrollments between the two lapse (state 7)
                JsonObject d = findDate(str(e, "dateId"));
                String owner = d == null ? "" : str(d, "userId"), who = str(e, "userId");
                if (num(e, "state") == 0 && (owner.equals(me.id()) && who.equals(o.id()) || owner.equals(o.id()) && who.equals(me.id()))) {
                    e.addProperty("state", 7);
                }
            }
            if (me.follows.remove(o.id())) {
                me.add("attention", -1);
                o.add("fans", -1);
            }
            r.msg = "已加入黑名单";
            return null;
        });
        on("/blackList/delete", r -> {
            r.me().blacks.remove(r.s("blackId"));
            r.msg = "已移出黑名单";
            return null;
        });
        on("/sysUser/getCus", r -> seed.get("assistants"));
        on("/position/addPosition", r -> {
            User me = r.me();
            try {
                me.lat = Double.parseDouble(r.s("latitude"));
                me.lon = Double.parseDouble(r.s("longitude"));
                me.located = true;
            } catch (NumberFormatException ignored) {
            }
            if (!r.s("city").isEmpty()) {
                me.app.addProperty("city", r.s("city"));
                me.app.addProperty("province", r.s("province"));
            }
            return null;
        });
        on("/comeFromCount/addComeFromCount", r -> {
            r.me().app.addProperty("comeFrom", r.s("comeFrom"));
            return null;
        });
    }

    static JsonArray cards(Req r, User me, java.util.function.Predicate<User> p) {
        List<JsonObject> l = new ArrayList<>();
        for (User u : users.values()) {
            if (u != me && p.test(u)) {
                l.add(u.card(me));
            }
        }
        return arr(page(r, l));
    }

    // ------------------------------------------------------------------ dates and enrollments

    /** Pending enrollments on a date that has run out lapse (state 5). */
    static void expire() {
        for (JsonObject d : dates) {
            if (d.get("outTime").getAsLong() < now()) {
                for (JsonObject e : enrolls) {
                    if (num(e, "state") == 0 && str(e, "dateId").equals(str(d, "dateId"))) {
                        e.addProperty("state", 5);
                    }
                }
            }
        }
    }

    static JsonObject findDate(String id) {
        expire();
        for (JsonObject d : dates) {
            if (str(d, "dateId").equals(id)) {
                return d;
            }
        }
        return null;
    }

    static JsonObject date(String id) {
        JsonObject d = findDate(id);
        if (d == null) {
            throw new Fail(404, "约会不存在或已删除");
        }
        return d;
    }

    static JsonObject enroll(String id) {
        for (JsonObject e : enrolls) {
            if (str(e, "enrollId").equals(id)) {
                return e;
            }
        }
        throw new Fail(404, "报名不存在");
    }

    /** A date as DateInfo shows it (id and dateId the date), seen by the viewer. */
    static JsonObject dateView(JsonObject d, User viewer) {
        expire();
        User o = users.get(str(d, "userId"));
        JsonObject v = copy(d);
        if (o != null) {
            for (String k : new String[]{"nick", "age", "sex", "userheads", "vipState"}) {
                v.add(k, o.app.get(k));
            }
            v.addProperty("headImage", str(o.app, "userheads"));
            v.addProperty("vip", num(o.app, "vipState"));
            v.addProperty("authVideo", o.authVideo);
            v.addProperty("onlineTime", o.app.get("onlineTime").getAsLong());
            v.addProperty("distance", String.valueOf(o.distance(viewer)));
            v.add("albums", arr(o.albums));
        }
        v.addProperty("id", str(d, "dateId"));
        v.addProperty("dateUserId", str(d, "userId"));
        JsonArray mine = new JsonArray();
        for (JsonObject e : enrolls) {
            if (viewer != null && str(e, "dateId").equals(str(d, "dateId")) && str(e, "userId").equals(viewer.id())) {
                mine.add(obj("id", str(e, "enrollId"), "enrollId", str(e, "enrollId"), "state", num(e, "state"),
                        "createTime", e.get("createTime").getAsLong()));
                v.addProperty("enrollId", str(e, "enrollId"));
                v.addProperty("enrollState", num(e, "state"));
            }
        }
        v.add("myEnroll", mine);
        return v;
    }

    static JsonArray dateList(Req r, int sex, String order) {
        User me = users.get(r.s("userId"));
        List<User> posters = others(r, me);
        posters.removeIf(u -> u.sex() != sex || r.i("video", 0) == 1 && u.authVideo.isEmpty());
        sort(posters, me, order);
        List<JsonObject> l = new ArrayList<>();
        for (User u : posters) {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject d : dates) {
                if (str(d, "userId").equals(u.id()) && d.get("outTime").getAsLong() > now()) {
                    JsonObject v = dateView(d, me);
                    v.addProperty("id", u.id()); // DateBean.id is the poster (its video), dateId the date
                    own.add(v);
                }
            }
            l.addAll(own);
        }
        if (!"online".equals(order) && !"near".equals(order)) {
            l.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        }
        return arr(page(r, l));
    }

    private static void dates() {
        on("/simpleDate/newMan", r -> dateList(r, 1, "new"));
        on("/simpleDate/nearMan", r -> dateList(r, 1, "near"));
        on("/simpleDate/onlineMan", r -> dateList(r, 1, "online"));
        on("/simpleDate/newWomen", r -> dateList(r, 2, "new"));
        on("/simpleDate/nearWomen", r -> dateList(r, 2, "near"));
        on("/simpleDate/onlineWomen", r -> dateList(r, 2, "online"));
        on("/simpleDate/addDate", r -> {
            User me = r.me();
            String type = r.s("type");
            if (!seed.getAsJsonArray("dateTypes").toString().contains("\"" + type + "\"")) {
                throw new Fail(400, "请选择约会类型");
            }
            useDate(me, "免费发布约会已达上限");
            JsonArray days = seed.getAsJsonArray("dateDays");
            int t = Math.max(1, Math.min(days.size(), r.i("timeType", 1)));
            long out = now() + days.get(t - 1).getAsLong() * 86400000L;
            dates.add(0, obj("dateId", nextId(), "userId", me.id(), "type", type, "place", r.s("place"),
                    "address", r.s("place"), "timeType", t, "createTime", now(), "outTime", String.valueOf(out),
                    "endTime", String.valueOf(out)));
            r.msg = "发布成功";
            return null;
        });
        on("/simpleDate/deleteDate", r -> {
            User me = r.me();
            JsonObject d = date(r.s("dateId"));
            if (!str(d, "userId").equals(me.id())) {
                throw new Fail(403, "只能删除自己的约会");
            }
            dates.remove(d);
            for (JsonObject e : enrolls) {
                if (str(e, "dateId").equals(str(d, "dateId")) && num(e, "state") == 0) {
                    e.addProperty("state", 6);
                }
            }
            r.msg = "删除成功";
            return null;
        });
        on("/simpleDate/myDate", r -> {
            User me = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : dates) {
                if (str(d, "userId").equals(me.id())) {
                    l.add(dateView(d, me));
                }
            }
            return arr(l);
        });
        on("/simpleDate/taDate", r -> {
            User me = r.me(), o = r.other("targetId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : dates) {
                if (str(d, "userId").equals(o.id()) && d.get("outTime").getAsLong() > now()) {
                    l.add(dateView(d, me));
                }
            }
            return arr(l);
        });
        on("/simpleDate/myEnrollDate", r -> {
            User me = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : enrolls) {
                if (str(e, "userId").equals(me.id())) {
                    for (JsonObject d : dates) {
                        if (str(d, "dateId").equals(str(e, "dateId"))) {
                            l.add(dateView(d, me));
                        }
                    }
                }
            }
            return arr(l);
        });
        on("/simpleDate/getDateInfo", r -> dateView(date(r.s("dateId")), users.get(r.s("userId"))));
        on("/simpleDate/getTaDateInfo", r -> dateView(date(r.s("dateId")), users.get(r.s("userId"))));
        on("/simpleDate/getMyDateInfo", r -> {
            User me = r.me();
            JsonObject d = date(r.s("dateId"));
            JsonArray list = new JsonArray();
            for (JsonObject e : enrolls) {
                User u = users.get(str(e, "userId"));
                if (u != null && str(e, "dateId").equals(str(d, "dateId"))) {
                    JsonObject c = u.card(me);
                    c.addProperty("enrollId", str(e, "enrollId"));
                    c.addProperty("state", num(e, "state"));
                    c.addProperty("createTime", e.get("createTime").getAsLong());
                    list.add(c);
                }
            }
            return obj("simpleDate", dateView(d, me), "enrollUserVOS", list);
        });
        on("/simpleDate/getChatData", r -> {
            User me = r.me();
            String other = r.s("targetId");
            for (JsonObject e : enrolls) {
                for (JsonObject d : dates) {
                    if (str(d, "dateId").equals(str(e, "dateId"))
                            && (str(e, "userId").equals(me.id()) && str(d, "userId").equals(other)
                            || str(e, "userId").equals(other) && str(d, "userId").equals(me.id()))) {
                        // the enrollment between the two, also when the caller owns the date
                        JsonObject v = dateView(d, me);
                        v.addProperty("enrollId", str(e, "enrollId"));
                        v.addProperty("enrollState", num(e, "state"));
                        return v;
                    }
                }
            }
            return null;
        });
        on("/simpleEnroll/addEnroll", r -> {
            User me = r.me();
            JsonObject d = date(r.s("dateId"));
            User owner = users.get(str(d, "userId"));
            if (owner == me) {
                throw new Fail(400, "不能报名自己的约会");
            }
            if (owner != null && owner.blacks.contains(me.id())) {
                throw new Fail(408, "您已被对方拉黑");
            }
            if (d.get("outTime").getAsLong() < now()) {
                throw new Fail(400, "约会已过期");
            }
            for (JsonObject e : enrolls) {
                if (str(e, "dateId").equals(str(d, "dateId")) && str(e, "userId").equals(me.id()) && num(e, "state") == 0) {
                    throw new Fail(400, "您已报名，等待对方回应");
                }
            }
            if (me.sex() == 1) {
                useDate(me, "您的约会次数已达上限");
            }
            enrolls.add(0, obj("enrollId", nextId(), "dateId", str(d, "dateId"), "userId", me.id(), "state", 0,
                    "createTime", now()));
            r.msg = "报名成功";
            return null;
        });
        on("/simpleEnroll/agree", r -> answerEnroll(r, 1));
        on("/simpleEnroll/disAgree", r -> answerEnroll(r, 2));
        on("/simpleEnroll/disEnroll", r -> {
            User me = r.me();
            JsonObject e = enroll(r.s("enrollId"));
            if (!str(e, "userId").equals(me.id()) || num(e, "state") != 0) {
                throw new Fail(400, "无法取消该报名");
            }
            e.addProperty("state", 3);
            r.msg = "已取消报名";
            return null;
        });
    }

    /** Takes one date from the quota (free ones first), or refuses with 409 when none is left. */
    static void useDate(User me, String refusal) {
        int free = num(me.time, "freeDateTime"), bought = num(me.time, "dateTime");
        if (free > 0) {
            me.time.addProperty("freeDateTime", free - 1);
        } else if (bought > 0) {
            me.time.addProperty("dateTime", bought - 1);
        } else {
            throw new Fail(409, refusal);
        }
    }

    /** The date's owner agrees (1) or refuses (2) a pending enrollment. */
    static Object answerEnroll(Req r, int state) {
        User me = r.me();
        JsonObject e = enroll(r.s("enrollId"));
        JsonObject d = date(str(e, "dateId"));
        if (!str(d, "userId").equals(me.id()) || num(e, "state") != 0) {
            throw new Fail(400, "无法处理该报名");
        }
        e.addProperty("state", state);
        e.addProperty("reason", r.s("reason"));
        r.msg = state == 1 ? "已同意" : "已拒绝";
        return null;
    }

    // ------------------------------------------------------------------ dynamics (trends)

    static JsonObject trend(String id) {
        for (JsonObject t : trends) {
            if (str(t, "id").equals(id)) {
                return t;
            }
        }
        throw new Fail(404, "动态不存在或已删除");
    }

    /** A trend as DynamicDataBean: the poster's card fields, the counts and the viewer's own action. */
    static JsonObject trendView(JsonObject t, User viewer) {
        JsonObject v = copy(t);
        v.remove("likes");
        v.remove("stamps");
        v.remove("browses");
        User o = users.get(str(t, "userId"));
        if (o != null) {
            for (String k : new String[]{"nick", "age", "sex"}) {
                v.add(k, o.app.get(k));
            }
            v.addProperty("headImage", str(o.app, "userheads"));
            v.addProperty("attention", viewer != null && viewer.follows.contains(o.id()));
        }
        String me = viewer == null ? "" : viewer.id();
        v.addProperty("laudCount", t.getAsJsonArray("likes").size());
        v.addProperty("stampCount", t.getAsJsonArray("stamps").size());
        v.addProperty("browseCount", t.getAsJsonArray("browses").size());
        v.addProperty("action", has(t, "likes", me) ? 1 : has(t, "stamps", me) ? 2 : 0);
        return v;
    }

    static boolean has(JsonObject t, String set, String id) {
        for (JsonElement e : t.getAsJsonArray(set)) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> trendsOf(User o, User viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : trends) {
            if (str(t, "userId").equals(o.id())) {
                l.add(trendView(t, viewer));
            }
        }
        return l;
    }

    static JsonArray trendList(Req r, boolean near) {
        User me = users.get(r.s("userId"));
        List<User> posters = others(r, me);
        if (me != null) {
            posters.add(me);
        }
        int sex = r.i("type", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : trends) {
            User o = users.get(str(t, "userId"));
            if (posters.contains(o) && (sex != 1 && sex != 2 || o.sex() == sex)) {
                l.add(trendView(t, me));
            }
        }
        if (near && me != null) {
            l.sort((a, b) -> Integer.compare(users.get(str(a, "userId")).far(me), users.get(str(b, "userId")).far(me)));
        }
        return arr(page(r, l));
    }

    private static void dynamics() {
        on("/trends/selectAllTrends", r -> trendList(r, false));
        on("/trends/selectNearTrends", r -> trendList(r, true));
        on("/trends/selectMyTrends", r -> {
            User me = r.me();
            return arr(page(r, trendsOf(me, me)));
        });
        on("/trends/selectTaTrends", r -> {
            User me = r.me();
            return arr(page(r, trendsOf(r.other("otherId"), me)));
        });
        on("/trends/addTrends", r -> {
            JsonObject in = r.body.has("trends") ? r.body.getAsJsonObject("trends") : new JsonObject();
            // DynamicModel carries the poster inside "trends", not at the top level
            User me = users.containsKey(str(in, "userId")) ? users.get(str(in, "userId")) : r.me();
            long gap = seed.getAsJsonObject("quota").get("trendsGapHours").getAsLong() * 3600000L;
            for (JsonObject t : trends) {
                if (str(t, "userId").equals(me.id()) && now() - t.get("createTime").getAsLong() < gap) {
                    throw new Fail(407, "动态每隔6小时可发布一次");
                }
            }
            if (str(in, "content").trim().isEmpty() && str(in, "image1").isEmpty()) {
                throw new Fail(400, "请填写动态内容");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId());
            t.addProperty("userId", me.id());
            for (String k : new String[]{"content", "site", "province", "city", "image1", "image2", "image3", "image4"}) {
                t.addProperty(k, str(in, k));
            }
            t.addProperty("createTime", String.valueOf(now()));
            t.add("likes", new JsonArray());
            t.add("stamps", new JsonArray());
            t.add("browses", new JsonArray());
            trends.add(0, t);
            r.msg = "发布成功";
            return null;
        });
        on("/trends/deleteTrends", r -> {
            User me = r.me();
            JsonObject t = trend(r.s("id"));
            if (!str(t, "userId").equals(me.id())) {
                throw new Fail(403, "只能删除自己的动态");
            }
            trends.remove(t);
            r.msg = "删除成功";
            return null;
        });
        on("/trends/updateComplaint", r -> {
            trend(r.s("trendsId"));
            reports.add(obj("record", "trends", "trendsId", r.s("trendsId"), "initiatorId", r.s("initiatorId"), "time", now()));
            r.msg = "投诉成功";
            return null;
        });
        on("/trendsUserAction/addAction", r -> {
            User me = r.me();
            JsonObject t = trend(r.s("trendsId"));
            String set = "2".equals(r.s("action")) ? "stamps" : "likes";
            if (has(t, "likes", me.id()) || has(t, "stamps", me.id())) {
                throw new Fail(400, "您已经评价过了");
            }
            t.getAsJsonArray(set).add(me.id());
            r.msg = "操作成功";
            return null;
        });
        on("/trendsUserAction/deleteAction", r -> {
            User me = r.me();
            JsonObject t = trend(r.s("trendsId"));
            String set = "2".equals(r.s("action")) ? "stamps" : "likes";
            JsonArray a = t.getAsJsonArray(set);
            for (int i = a.size() - 1; i >= 0; i--) {
                if (a.get(i).getAsString().equals(me.id())) {
                    a.remove(i);
                }
            }
            r.msg = "已取消";
            return null;
        });
        on("/trendsUserAction/addBrowse", r -> {
            User me = r.me();
            JsonObject t = trend(r.s("trendsId"));
            if (!has(t, "browses", me.id())) {
                t.getAsJsonArray("browses").add(me.id());
            }
            return null;
        });
        on("/trendsNotice/appGetTrendsNotice", r -> seed.get("trendsNotices"));
    }

    // ------------------------------------------------------------------ own profile and settings

    static Object set(Req r, JsonObject target, String... keys) {
        r.me().touch();
        for (String k : keys) {
            String[] f = k.split("=");
            target.addProperty(f[0], r.s(f[f.length - 1]));
        }
        r.msg = "设置成功";
        return null;
    }

    private static void profile() {
        on("/appUser/modifySelf", r -> {
            User me = r.me();
            for (String k : new String[]{"nick", "age", "province", "city", "constellation"}) {
                if (!r.s(k).isEmpty()) {
                    me.app.addProperty(k, r.s(k));
                }
            }
            for (String k : new String[]{"bodyHeight", "bodyWeight", "education", "label"}) {
                if (!r.s(k).isEmpty()) {
                    me.desc.addProperty(k, r.s(k));
                }
            }
            r.msg = "修改成功";
            return obj("appUser", me.app, "userDesc", me.desc);
        });
        on("/appUser/setPersonalized", r -> set(r, r.me().app, "personalized"));
        on("/appUserDesc/setWechat", r -> set(r, r.me().app, "wechatNum=wechat"));
        on("/appUserDesc/setWechatAndQq", r -> set(r, r.me().app, "wechatNum=wechat", "qqNum=qq"));
        on("/appUserDesc/wechatPay", r -> set(r, r.me().app, "wechatState"));
        on("/appUserDesc/setHide", r -> set(r, r.me().desc, "hide"));
        on("/authHeadImage/addImage", r -> set(r, r.me().app, "userheads=imageAddr"));
        on("/noticePop/getPop", r -> {
            User me = r.me();
            JsonArray notice = new JsonArray(), timing = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("pops")) {
                JsonObject p = e.getAsJsonObject();
                if (!me.popsSeen.contains(str(p, "id"))) {
                    ("timing".equals(str(p, "kind")) ? timing : notice).add(p);
                }
            }
            return obj("noticePops", notice, "timingPops", timing);
        });
        on("/noticePop/addKonw", r -> {
            r.me().popsSeen.add(r.s("popId"));
            return null;
        });
        on("/noticePop/addNoKonw", r -> {
            r.me().popsSeen.add(r.s("hide"));
            return null;
        });
        on("/feedback/addFeedback", r -> report(r, "feedback"));
        on("/complaint/addComplaint", r -> report(r, "complaint"));
    }

    static Object report(Req r, String kind) {
        if (r.s("content").trim().isEmpty() && r.s("reason").isEmpty()) {
            throw new Fail(400, "请填写内容");
        }
        JsonObject o = GSON.toJsonTree(r.p).getAsJsonObject();
        o.remove("token");
        o.addProperty("record", kind);
        o.addProperty("time", now());
        reports.add(o);
        r.msg = "提交成功";
        return null;
    }

    // ------------------------------------------------------------------ gifts, diamonds, balance, VIP, orders

    static JsonObject gift(String id) {
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, "礼物不存在");
    }

    static JsonObject depot(String id) {
        for (JsonObject d : giftDepot) {
            if (str(d, "id").equals(id)) {
                return d;
            }
        }
        throw new Fail(404, "礼物不存在");
    }

    /** A catalogue gift or a given one as GiftDataBean; "nick" is the other side of a given gift. */
    static JsonObject giftView(JsonObject g, String otherId) {
        JsonObject v = copy(g);
        v.addProperty("giftName", str(g, "name"));
        v.addProperty("giftImage", str(g, "image"));
        v.addProperty("state", num(g, "vip")); // GiftDataBean.state 1: a VIP gift
        User o = users.get(otherId);
        if (o != null) {
            v.addProperty("nick", str(o.app, "nick"));
            v.addProperty("userheads", str(o.app, "userheads"));
        }
        return v;
    }

    static JsonObject gifts(Req r, String filter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (filter == null || num(g, filter) == 1) {
                l.add(giftView(g, null));
            }
        }
        return obj("dataBeanList", arr(page(r, l)));
    }

    /** One line of IncomeBean: contentType 1 album, 2 video, 3 wechat seen, 4 cash drawn, 5 gift exchanged, 6 date. */
    static void budget(User u, int type, int price, User other) {
        budget.add(0, obj("userId", u.id(), "contentType", type, "price", price, "createTime", String.valueOf(now()),
                "nick", other == null ? "" : str(other.app, "nick"), "userheads", other == null ? "" : str(other.app, "userheads")));
    }

    static void pay(User u, int diamonds) {
        if (num(u.app, "diamondNum") < diamonds) {
            throw new Fail(400, "钻石不足，请先充值");
        }
        u.add("diamondNum", -diamonds);
        u.add("expense", diamonds);
    }

    private static void wallet() {
        on("/androidDiamondPackage/selectAll", r -> seed.get("diamonds"));
        on("/gift/selectAll", r -> gifts(r, null));
        on("/gift/selectNew", r -> gifts(r, "isNew"));
        on("/gift/selectVip", r -> gifts(r, "vip"));
        on("/gift/buy", r -> {
            User me = r.me(), o = r.other("targetId");
            JsonObject g = gift(r.s("giftId"));
            if (num(g, "vip") == 1 && !me.vip()) {
                throw new Fail(400, "该礼物仅限会员赠送");
            }
            pay(me, num(g, "price"));
            giftDepot.add(0, obj("id", nextId(), "giftId", str(g, "id"), "name", str(g, "name"), "image", str(g, "image"),
                    "price", num(g, "price"), "vip", num(g, "vip"), "fromId", me.id(), "toId", o.id(), "exchanged", 0, "createTime", String.valueOf(now())));
            r.msg = "赠送成功";
            return null;
        });
        on("/manGiftDepot/myGift", r -> given(r, "toId", "fromId"));
        on("/manGiftDepot/sended", r -> given(r, "fromId", "toId"));
        on("/manGiftDepot/getPrice", r -> {
            JsonObject d = depot(r.s("giftId"));
            return num(d, "price") * num(seed.getAsJsonObject("price"), "giftToMoney") / 1000;
        });
        on("/manGiftDepot/exchange", r -> {
            User me = r.me();
            JsonObject d = depot(r.s("giftId"));
            if (!str(d, "toId").equals(me.id()) || num(d, "exchanged") != 0) {
                throw new Fail(400, "该礼物已兑换");
            }
            int money = num(d, "price") * num(seed.getAsJsonObject("price"), "giftToMoney") / 1000;
            d.addProperty("exchanged", 1);
            if (me.sex() == 1) { // men get the gift's diamonds back, as MygiftListActivity tells them
                me.add("diamondNum", num(d, "price"));
                r.msg = "兑换成功";
                return null;
            }
            me.add("balance", money);
            budget(me, 5, money, users.get(str(d, "fromId")));
            r.msg = "兑换成功";
            return null;
        });
        on("/drawCash/getBalance", r -> {
            JsonObject p = copy(seed.getAsJsonObject("price"));
            p.addProperty("money", String.valueOf(num(r.me().app, "balance")));
            p.addProperty("position", p.get("money").getAsString()); // what can be drawn today
            return p;
        });
        on("/drawCash/add", r -> {
            User me = r.me();
            int money = r.i("money", 0);
            if (money < num(seed.getAsJsonObject("price"), "minDraw")) {
                throw new Fail(400, "提现金额不能低于" + num(seed.getAsJsonObject("price"), "minDraw") + "元");
            }
            if (money > num(me.app, "balance")) {
                throw new Fail(400, "余额不足");
            }
            me.add("balance", -money);
            cash.add(obj("id", nextId(), "userId", me.id(), "money", money, "name", r.s("name"), "mobile", r.s("mobile"),
                    "kind", r.s("kind"), "contentNum", r.s("contentNum"), "state", 0, "createTime", now()));
            budget(me, 4, -money, me);
            r.msg = "提现申请已提交";
            return null;
        });
        on("/backMoney/add", r -> report(r.s("backContent").isEmpty() ? r : withContent(r), "refund"));
        on("/appUser/getMyBudget", r -> {
            User me = r.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : budget) {
                if (str(b, "userId").equals(me.id())) {
                    l.add(b);
                }
            }
            return arr(page(r, l));
        });
        on("/appUser/viptime", r -> {
            User me = r.me();
            me.touch();
            return me.vipEnd <= now() ? 0 : (me.vipEnd - now() + 86399999L) / 86400000L;
        });
        on("/androidPrice/exchangeVip", r -> {
            User me = r.me();
            JsonObject p = seed.getAsJsonObject("price");
            int type = r.i("type", 0);
            String[] cost = {"", "diamondToDay2Vip", "diamondToMonthVip", "diamondToQuarterVip"};
            int[] days = {0, 2, 30, 90}, level = {0, 2, 3, 4};
            if (type < 1 || type > 3) {
                throw new Fail(400, "会员类型错误");
            }
            pay(me, num(p, cost[type]));
            me.addVip(level[type], days[type]);
            r.msg = "兑换成功";
            return null;
        });
        on("/appUserDesc/queryIsButWechat", r -> {
            User me = r.me(), o = r.other("otherId");
            return obj("isBuy", me.unlocked.contains("wx" + o.id()) ? 1 : 2, "freeTimes", num(me.app, "freeTimes"));
        });
        on("/appUserDesc/seeTaWechat2", r -> {
            User me = r.me(), o = r.other("otherId");
            if (!me.unlocked.contains("wx" + o.id())) {
                if (num(me.app, "freeTimes") > 0) {
                    me.add("freeTimes", -1);
                } else {
                    int d = num(seed.getAsJsonObject("price"), me.vip() ? "lookWechatVip" : "lookWechat");
                    pay(me, d);
                    earn(o, 3, d * num(seed.getAsJsonObject("price"), "wechatGet") / 1000, me);
                }
                me.unlocked.add("wx" + o.id());
            }
            return obj("isBuy", 1, "freeTimes", num(me.app, "freeTimes"), "wechat", str(o.app, "wechatNum"),
                    "qq", str(o.app, "qqNum"));
        });
        on("/indent/add", r -> {
            User me = r.me();
            String id = nextId();
            JsonObject o = copy(r.body);
            o.remove("token");
            o.addProperty("indentId", id);
            o.addProperty("state", 0);
            o.addProperty("createTime", now());
            orders.add(o);
            System.out.println("[stub-server] order " + id + " created for user " + me.id() + " (type " + r.s("type")
                    + ", price " + r.s("price") + "), unpaid");
            r.msg = "下单成功";
            switch (r.s("transactionType")) {
                case "1":
                    // This orderString carries only the order id and amount, with no app id and no
                    // signature. An Alipay app-payment orderString is a signed parameter string
                    // that the Alipay SDK checks before it takes payment.
                    return obj("91IndentId", id, "orderString", "indentId=" + id + "&total_amount=" + r.s("price"));
                case "2":
                    // The appid, partnerid, prepayid and sign here are fixed placeholder values,
                    // not a prepay order that WeChat Pay issued and signed with the merchant key,
                    // which is what the WeChat app checks before it takes payment.
                    return obj("91IndentId", id, "indentId", id, "appid", "wx-stub", "partnerid", "stub", "prepayid", "prepay-" + id,
                            "package", "Sign=WXPay", "noncestr", Long.toHexString(now()), "timestamp", String.valueOf(now() / 1000),
                            "sign", "stub");
                default:
                    return "6".equals(r.s("type")) ? id + "," + id + "," + r.s("albumId") : id;
            }
        });
    }

    /** The owner of what was paid for gets its share (percent of the price, 10 diamonds a yuan). */
    static void earn(User owner, int type, int money, User payer) {
        if (owner != null && money > 0) {
            owner.add("balance", money);
            budget(owner, type, money, payer);
        }
    }

    static Req withContent(Req r) {
        r.p.put("content", r.s("backContent"));
        return r;
    }

    /** Gifts given by or to the user; an exchanged gift is no longer among those received. */
    static JsonArray given(Req r, String me, String other) {
        User u = r.me();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : giftDepot) {
            if (str(d, me).equals(u.id()) && !("toId".equals(me) && num(d, "exchanged") == 1)) {
                l.add(giftView(d, str(d, other)));
            }
        }
        return arr(page(r, l));
    }

    // ------------------------------------------------------------------ albums, videos, voice, certification

    static JsonObject mediaItem(User me, String url, String bucket, String key) {
        boolean auto = num(seed.getAsJsonObject("config"), "isAutoAuth") == 1;
        return obj("id", nextId(), "userId", me.id(), "createTime", String.valueOf(now()), "photo", url, "photoBucket", bucket,
                "photoKey", key, "photoState", auto ? 1 : 0, "video", url, "videoBucket", bucket, "videoKey", key,
                "videoState", auto ? 1 : 0);
    }

    /** Records a certification upload (photo, video or voice): pending, or certified at once when isAutoAuth is on. */
    static Object certify(Req r, String auth, String prefix) {
        User me = r.me();
        if (r.s(prefix + "Addr").isEmpty()) {
            throw new Fail(400, "请先上传文件");
        }
        boolean auto = num(seed.getAsJsonObject("config"), "isAutoAuth") == 1;
        me.desc.addProperty(auth, auto ? 1 : 0);
        String url = r.s(prefix + "Addr");
        if ("video".equals(prefix)) {
            me.authVideo = url;
            me.app.addProperty("userVideoState", auto ? 1 : 0);
        } else if ("voice".equals(prefix)) {
            me.voice = url;
        } else {
            me.realPhoto = url;
        }
        r.msg = "提交成功，等待审核";
        return null;
    }

    private static void media() {
        on("/album/addAlbum", r -> {
            User me = r.me();
            JsonArray in = r.body.has("albums") ? r.body.getAsJsonArray("albums") : new JsonArray();
            for (JsonElement e : in) {
                JsonObject a = e.getAsJsonObject();
                JsonObject item = mediaItem(me, str(a, "photoAddr").isEmpty() ? str(a, "photo") : str(a, "photoAddr"),
                        str(a, "photoBucket"), str(a, "photoKey"));
                item.addProperty("type", num(a, "type") == 0 ? 1 : num(a, "type"));
                me.albums.add(item);
            }
            r.msg = "上传成功";
            return null;
        });
        on("/album/deleteAlbum", r -> {
            User me = r.me();
            if (!me.albums.removeIf(a -> str(a, "id").equals(r.s("id")))) {
                throw new Fail(404, "照片不存在");
            }
            r.msg = "删除成功";
            return null;
        });
        on("/album/getMyAlbum", r -> arr(r.me().albums));
        on("/album/getTaAlbum", r -> {
            User me = r.me(), o = r.other("otherId");
            return obj("albums", albumsFor(me, o), "isPay", me == o || me.unlocked.contains("album" + o.id()) ? 1 : 0);
        });
        on("/userVideo/addUserVideo", r -> {
            User me = r.me();
            if (r.s("video").isEmpty()) {
                throw new Fail(400, "请先上传视频");
            }
            JsonObject v = mediaItem(me, r.s("video"), r.s("videoBucket"), r.s("videoKey"));
            me.videos.add(v);
            r.msg = "上传成功";
            return str(v, "id");
        });
        on("/userVideo/deleteUserVideo", r -> {
            User me = r.me();
            if (!me.videos.removeIf(v -> str(v, "id").equals(r.s("videoId")))) {
                throw new Fail(404, "视频不存在");
            }
            r.msg = "删除成功";
            return null;
        });
        on("/userVideo/viewTaVideo", r -> {
            User me = r.me(), o = r.other("otherId");
            if (me != o && !me.unlocked.contains("video" + o.id())) {
                throw new Fail(403, "解锁后可观看TA的视频");
            }
            JsonArray a = new JsonArray();
            for (JsonObject v : o.videos) {
                JsonObject c = copy(v);
                c.addProperty("authVideo", o.authVideo);
                a.add(c);
            }
            return a;
        });
        on("/authUserVideo/addVideo", r -> certify(r, "authVideo", "video"));
        on("/authUserVoice/addVoice", r -> certify(r, "authVoice", "voice"));
        on("/authRealPhoto/addPhoto", r -> certify(r, "authRealPhoto", "photo"));
        on("/appUser/taVideo", r -> {
            User o = r.other("targetId");
            if (o.authVideo.isEmpty()) {
                throw new Fail(404, "对方还没有认证视频");
            }
            return o.authVideo;
        });
        on("/appUser/taVoice", r -> {
            User o = r.other("targetId");
            if (o.voice.isEmpty()) {
                throw new Fail(404, "对方还没有语音");
            }
            return o.voice;
        });
    }

    // ------------------------------------------------------------------ greetings and quotas

    private static void greetings() {
        on("/sayHelloAccoste/getSayHelloAccosteBySex", r -> {
            User me = r.me();
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("greetings")) {
                if (num(e.getAsJsonObject(), "sex") == me.sex()) {
                    a.add(e);
                }
            }
            return a;
        });
        on("/sayHello/getRelations", r -> {
            User me = r.me(), o = r.other("otherId");
            if (me.blacks.contains(o.id())) {
                throw new Fail(407, "对方已被您拉黑");
            }
            if (o.blacks.contains(me.id())) {
                throw new Fail(408, "您已被对方拉黑");
            }
            for (JsonObject h : hellos) {
                boolean mine = str(h, "userId").equals(me.id()) && str(h, "passiveId").equals(o.id());
                boolean theirs = str(h, "userId").equals(o.id()) && str(h, "passiveId").equals(me.id());
                if (mine || theirs && num(h, "state") == 1) {
                    return null;
                }
                if (theirs) {
                    throw new Fail(406, "对方向您打了招呼");
                }
            }
            throw new Fail(403, "需要先打招呼");
        });
        on("/sayHello/addSayHello", r -> {
            User me = r.me(), o = r.other("passiveId");
            if (o.blacks.contains(me.id())) {
                throw new Fail(408, "您已被对方拉黑");
            }
            int left = num(me.time, "sayHelloTime");
            if (!me.vip() && left <= 0) {
                throw new Fail(403, "打招呼次数不足");
            }
            if (!me.vip()) {
                me.time.addProperty("sayHelloTime", left - 1);
            }
            hellos.add(obj("id", nextId(), "userId", me.id(), "passiveId", o.id(), "content", r.s("sayHelloContent"),
                    "type", r.s("type"), "state", 0, "createTime", now()));
            r.msg = "打招呼成功";
            return null;
        });
        Function<Req, Object> reply = r -> {
            User me = r.me();
            String from = r.s("otherId").isEmpty() ? r.s("targetId") : r.s("otherId");
            boolean found = false;
            for (JsonObject h : hellos) {
                if (str(h, "passiveId").equals(me.id()) && (from.isEmpty() || str(h, "userId").equals(from))) {
                    h.addProperty("state", 1);
                    h.addProperty("answerContent", r.s("answerContent"));
                    found = true;
                }
            }
            if (!found) {
                throw new Fail(404, "没有待回复的招呼");
            }
            r.msg = "回复成功";
            return null;
        };
        on("/sayHello/replySayHello", reply);
        on("/sayHello/replySayHello2", reply);
        on("/timePrice/appGetSayHelloTimePrice", r -> seed.get("helloPrice"));
        on("/timePrice/getDatePrice", r -> seed.get("datePrice"));
        on("/sayHelloTime/userGetSayHelloTime", r -> r.me().time);
    }

    // ------------------------------------------------------------------ launch, login, register

    private static void account() {
        on("/globalConfig/get", r -> seed.get("config"));
        on("/appVersion/getLastVersion", r -> seed.get("version"));
        on("/common/getServiceTelephone", r -> seed.get("servicePhone"));

        on("/appUser/getRegisterCode", Routes::registerCode);
        on("/appUser/regCode", Routes::registerCode);
        on("/appUser/getLoginCode", Routes::accountCode);
        on("/appUser/getModifyCode", Routes::accountCode);
        on("/appUser/checkPhone", r -> {
            String phone = phoneOf(r);
            if (byPhone(phone) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            checkCode(phone, r.s("checkCode"), false);
            r.msg = "验证成功";
            return null;
        });
        on("/xj/appUser/checkForgetPasswordCode", r -> {
            checkCode(phoneOf(r), r.s("checkCode"), false);
            r.msg = "验证成功";
            return null;
        });
        on("/appUser/checkNick", r -> {
            String nick = r.s("nick").trim();
            if (nick.isEmpty()) {
                throw new Fail(400, "昵称不能为空");
            }
            for (User u : users.values()) {
                if (nick.equals(str(u.app, "nick"))) {
                    throw new Fail(400, "该昵称已被使用");
                }
            }
            r.msg = "昵称可用";
            return nick;
        });
        on("/appUser/register", Routes::register);
        on("/appUser/androidUserRegister", Routes::register);

        on("/appUser/passwordLogin", r -> {
            User u = byPhone(phoneOf(r));
            if (u == null) {
                throw new Fail(402, "该手机号未注册");
            }
            if (!u.password.equals(r.s("password"))) {
                throw new Fail(402, "账号或密码错误");
            }
            String device = r.s("equipmentId");
            if (!device.isEmpty() && !u.devices.isEmpty() && !u.devices.contains(device)) {
                throw new Fail(407, "非常用设备登录，需要短信验证");
            }
            if (!device.isEmpty()) {
                u.devices.add(device);
            }
            r.msg = "登录成功";
            return u.login();
        });
        on("/appUser/checkCodeLogin", r -> {
            String phone = phoneOf(r);
            User u = byPhone(phone);
            if (u == null) {
                throw new Fail(402, "该手机号未注册");
            }
            checkCode(phone, r.s("checkCode"), true);
            if (!r.s("equipmentId").isEmpty()) {
                u.devices.add(r.s("equipmentId"));
            }
            r.msg = "登录成功";
            return u.login();
        });
        on("/appUser/forgetPassword", r -> {
            User u = resetPassword(r, r.s("password1"), r.s("password2"));
            r.msg = "密码修改成功";
            return u.login();
        });
        on("/appUser/modifyPassword", r -> {
            String pw = r.s("password").isEmpty() ? r.s("password1") : r.s("password");
            resetPassword(r, pw, r.s("password2").isEmpty() ? pw : r.s("password2"));
            r.msg = "密码修改成功";
            return null;
        });
        on("/xj/appUser/forgetPassword", r -> {
            User u = resetPassword(r, r.s("password"), r.s("password"));
            u.login();
            r.msg = "密码修改成功";
            return obj("appUserVO", u.app, "appUserDesc", u.desc);
        });
        on("/xj/appUser/modifyPassword", r -> {
            User u = r.me();
            if (!u.password.equals(r.s("oldPassword"))) {
                throw new Fail(402, "原密码错误");
            }
            if (r.s("password1").isEmpty() || !r.s("password1").equals(r.s("password2"))) {
                throw new Fail(400, "两次密码不一致");
            }
            u.password = r.s("password1");
            r.msg = "密码修改成功";
            return null;
        });
        on("/appUser/logOff", r -> {
            User u = r.me();
            if (!u.password.equals(r.s("password"))) {
                throw new Fail(402, "密码错误");
            }
            users.remove(u.id());
            for (User o : users.values()) {
                o.follows.remove(u.id());
                o.blacks.remove(u.id());
            }
            trends.removeIf(t -> str(t, "userId").equals(u.id()));
            dates.removeIf(d -> str(d, "userId").equals(u.id()));
            r.msg = "账号已注销";
            return null;
        });
        on("/appUser/myDetail", r -> mine(r.me()));
        on("/appUser/active", r -> {
            r.me().touch();
            return null;
        });
        on("/appUserOnline/refresh", r -> {
            r.me().touch();
            return null;
        });
        on("/androidPrice/get", r -> {
            JsonObject p = copy(seed.getAsJsonObject("price"));
            User u = users.get(r.s("userId"));
            p.addProperty("money", u == null ? "0" : String.valueOf(num(u.app, "balance")));
            return p;
        });
    }

    private static Object registerCode(Req r) {
        String phone = phoneOf(r);
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (byPhone(phone) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        sendCode(phone);
        r.msg = "验证码已发送";
        return null;
    }

    private static Object accountCode(Req r) {
        String phone = phoneOf(r);
        if (byPhone(phone) == null) {
            throw new Fail(402, "该手机号未注册");
        }
        sendCode(phone);
        r.msg = "验证码已发送";
        return null;
    }

    private static Object register(Req r) {
        String phone = r.s("phoneNum");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (byPhone(phone) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        if (r.s("password").isEmpty()) {
            throw new Fail(400, "请设置密码");
        }
        for (User u : users.values()) {
            if (!r.s("nick").isEmpty() && r.s("nick").equals(str(u.app, "nick"))) {
                throw new Fail(400, "该昵称已被使用");
            }
        }
        checkCode(phone, r.s("checkCode"), true);
        JsonObject f = new JsonObject();
        for (String k : new String[]{"nick", "sex", "age", "province", "city", "cup", "userHeads", "realPhoto", "equipmentId"}) {
            f.addProperty(k, r.s(k));
        }
        User u = User.create(phone, r.s("password"), f);
        r.msg = "注册成功";
        return u.id();
    }

    private static User resetPassword(Req r, String pw, String pw2) {
        String phone = phoneOf(r);
        User u = byPhone(phone);
        if (u == null) {
            throw new Fail(402, "该手机号未注册");
        }
        if (pw.isEmpty() || !pw.equals(pw2)) {
            throw new Fail(400, "两次密码不一致");
        }
        checkCode(phone, r.s("checkCode"), true);
        u.password = pw;
        return u;
    }

    /** MineInfoBean: the profile, the quotas, and the first albums, videos and trends. */
    static JsonObject mine(User u) {
        u.touch();
        JsonObject o = obj("appUser", u.app, "userDesc", u.desc, "appUserTime", u.time);
        o.addProperty("dateTime", num(u.time, "dateTime"));
        o.addProperty("freeDateTime", num(u.time, "freeDateTime"));
        o.addProperty("money", String.valueOf(num(u.app, "balance")));
        o.addProperty("video", u.authVideo);
        o.addProperty("voice", u.voice);
        o.add("albums", arr(u.albums));
        JsonArray v = new JsonArray();
        u.videos.forEach(v::add);
        o.add("userVideos", v);
        o.add("trends", arr(trendsOf(u, u)));
        return o;
    }
}
