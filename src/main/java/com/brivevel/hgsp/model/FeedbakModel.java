/*
 * Holds a feedback submission: content, up to six image strings, the initiator's id and name, a
 * phone, and sign and token values. Only image1 and sign have getters; every other field is
 * write-only within the class and stays null until its setter runs.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class FeedbakModel implements Serializable {

    private String content;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String initiatorId;
    private String initiatorName;
    private String phone;
    private String sign;
    private String token;

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads back only the first image slot; images 2 to 6 have setters but no getters.
     */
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

    /**
     * Image setters store any String, including null, without checking its format.
     */
    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }
}
