package com.brivevel.hgsp.stub.server;

import com.google.gson.JsonObject;

import static com.brivevel.hgsp.stub.server.StubServer.*;

/** Test code only: what the backend stand-in was sent, and a user's free WeChat views used up. */
public final class ServerState {

    private ServerState() {
    }

    /** The newest report, feedback or refund request as the server keeps it, or null. */
    public static JsonObject lastReport() {
        synchronized (StubServer.class) {
            return reports.isEmpty() ? null : reports.get(reports.size() - 1).deepCopy();
        }
    }

    /** Leaves the user no free WeChat views, as looking at other users' WeChat would. */
    public static void useUpFreeViews(String userId) {
        synchronized (StubServer.class) {
            users.get(userId).app.addProperty("freeTimes", 0);
        }
    }
}
