/*
 * Carries a greeting from userId to passiveId: its text, an int type, the token and the sign. Only
 * sign has a getter; the other fields are set here and read back only through serialization or
 * reflection.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class SayHelloModel implements Serializable {

    private String passiveId;
    private String sayHelloContent;
    private String sign;
    private String token;
    private int type;
    private String userId;

    public void setPassiveId(String passiveId) {
        this.passiveId = passiveId;
    }

    public void setSayHelloContent(String sayHelloContent) {
        this.sayHelloContent = sayHelloContent;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
