package com.brivevel.hgsp.model;

import java.io.Serializable;

public class AddComplaintModel implements Serializable {

    private String complainedId;
    private String complainedName;
    private String content;
    private int device;
    private String initiatorId;
    private String initiatorName;
    private String phone;
    private String reason;
    private String sign;
    private String token;

    public void setComplainedId(String complainedId) {
        this.complainedId = complainedId;
    }

    public void setComplainedName(String complainedName) {
        this.complainedName = complainedName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
