package com.brivevel.hgsp.model;

import java.io.Serializable;

public class FeedbakModel implements Serializable {

    private String content;
    private String image1;
    private String initiatorId;
    private String initiatorName;
    private String phone;
    private String sign;
    private String token;

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage1() {
        return image1;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
