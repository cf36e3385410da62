package com.brivevel.hgsp.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
            if (!r.s("equipmentId").isEmpty() && !u.devices.isEmpty() && !u.devices.contains(r.s("equipmentId"))) {
                throw new Fail(407, "非常用设备登录，需要短信验证");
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
        for (String k : new String[]{"nick", "sex", "age", "province", "city", "userHeads", "realPhoto", "equipmentId"}) {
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
        o.add("albums", u.albumsFor(u));
        JsonArray v = new JsonArray();
        u.videos.forEach(v::add);
        o.add("userVideos", v);
        JsonArray t = new JsonArray();
        for (JsonObject tr : trends) {
            if (str(tr, "userId").equals(u.id())) {
                t.add(tr);
            }
        }
        o.add("trends", t);
        return o;
    }
}
