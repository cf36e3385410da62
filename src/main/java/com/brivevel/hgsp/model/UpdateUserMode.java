/*
 * Carries a profile update for the user id: age, height, weight, city and province, constellation,
 * education, label and nick, plus token and sign. All values are strings set one by one; only sign
 * can be read back, so the rest leave the object through serialization or reflection.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class UpdateUserMode implements Serializable {

    /**
     * Age, height and weight are strings, so numeric ranges are not checked here; unset fields
     * stay null.
     */
    private String age;
    private String bodyHeight;
    private String bodyWeight;
    private String city;
    private String constellation;
    private String education;
    private String id;
    private String label;
    private String nick;
    private String province;
    private String sign;
    private String token;

    public void setAge(String age) {
        this.age = age;
    }

    public void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public void setBodyWeight(String bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setProvince(String province) {
        this.province = province;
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
