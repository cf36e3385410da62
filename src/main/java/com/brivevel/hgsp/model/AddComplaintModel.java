/*
 * Holds the parts of a complaint: the ids and names of the complained party and of the initiator,
 * content, reason, a phone, up to three image strings, an int device, and sign and token values.
 * Each field has a setter and none has a getter, so values leave the object only through Java
 * serialization or reflection.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class AddComplaintModel implements Serializable {

    private String complainedId;
    private String complainedName;
    private String content;
    /**
     * The only numeric field. If setDevice is never called it stays 0, whereas unset String fields
     * stay null.
     */
    private int device;
    private String image1;
    private String image2;
    private String image3;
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

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }
}
