package com.brivevel.hgsp.rongYun;

/**
 * Posted on the RxBus when a message from targeId arrives.
 */
public class SessionRefreshMsg {
    private String targeId;

    public String getTargeId() {
        return targeId;
    }

    public void setTargeId(String targeId) {
        this.targeId = targeId;
    }
}
