package com.brivevel.hgsp.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.brivevel.hgsp.stub.server.StubServer.*;

/**
 * Test code only: confirms orders of the backend stand-in as the payment services would. The app has
 * no way to mark an order paid; orders it creates stay unpaid unless a test calls pay or payLast.
 */
public final class PaidOrders {

    private PaidOrders() {
    }

    /** The newest order (its fields as the app sent them, plus indentId and state), or null. */
    public static JsonObject last() {
        synchronized (StubServer.class) {
            return orders.isEmpty() ? null : orders.get(orders.size() - 1).deepCopy();
        }
    }

    /** Marks the newest order paid (see pay); returns its id, or null if there is none. */
    public static String payLast() {
        JsonObject o = last();
        if (o == null) {
            return null;
        }
        pay(str(o, "indentId"));
        return str(o, "indentId");
    }

    private static int r(String price) {
        try {
            return (int) Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Marks an order (its 91IndentId) paid and gives what it bought. */
    public static void pay(String indentId) {
        synchronized (StubServer.class) {
            payOrder(indentId);
        }
    }

    private static void payOrder(String indentId) {
        for (JsonObject o : orders) {
            if (!str(o, "indentId").equals(indentId) || num(o, "state") != 0) {
                continue;
            }
            o.addProperty("state", 1);
            User u = users.get(str(o, "userId"));
            String price = str(o, "price");
            JsonObject p = seed.getAsJsonObject("price");
            switch (str(o, "type")) {
                case "1": // VIP: the price tells which term was bought
                    String[] terms = {"day2Vip", "monthVip", "quarterVip", "halfYearVip", "yearVip"};
                    int[] days = {2, 30, 90, 180, 365};
                    for (int i = 0; i < terms.length; i++) {
                        if (price.equals(str(p, terms[i]))) {
                            u.addVip(i + 2, days[i]);
                        }
                    }
                    break;
                case "2":
                    for (JsonElement e : seed.getAsJsonArray("diamonds")) {
                        if (price.equals(str(e.getAsJsonObject(), "price"))) {
                            u.add("diamondNum", num(e.getAsJsonObject(), "diamondNum") + num(e.getAsJsonObject(), "giveNum"));
                        }
                    }
                    break;
                case "8":
                    u.app.addProperty("registerPay", 1);
                    break;
                case "11":
                case "12":
                    String key = "11".equals(str(o, "type")) ? "helloPrice" : "datePrice";
                    for (JsonElement e : seed.getAsJsonObject(key).getAsJsonArray("list")) {
                        if (price.equals(str(e.getAsJsonObject(), "price"))) {
                            String f = "11".equals(str(o, "type")) ? "sayHelloTime" : "dateTime";
                            u.time.addProperty(f, num(u.time, f) + num(e.getAsJsonObject(), "times"));
                        }
                    }
                    break;
                case "6":
                    u.unlocked.add("album" + str(o, "albumId"));
                    Routes.earn(users.get(str(o, "albumId")), 1, r(price) * num(p, "albumGet") / 100, u);
                    break;
                case "9":
                    u.unlocked.add("video" + str(o, "videoUserId"));
                    Routes.earn(users.get(str(o, "videoUserId")), 2, r(price) * num(p, "videoGet") / 100, u);
                    break;
                default:
                    u.unlocked.add("wx" + str(o, "wechatUserId"));
                    Routes.earn(users.get(str(o, "wechatUserId")), 3, r(price) * num(p, "wechatGet") / 100, u);
            }
        }
    }
}
