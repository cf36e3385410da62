/*
 * Holds thirteen String fields for an order: albumId, depict, detail, kind, type, transactionType,
 * price, mobile, userId, videoUserId and wechatUserId, plus sign and token. Every field has only a
 * setter, and the class defines no getters, equals or hashCode, so its values are read back only
 * through serialization or reflection.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class AddorderModel implements Serializable {

    private String albumId;
    private String depict;
    private String detail;
    private String kind;
    private String mobile;
    /**
     * price is text, so no number format or range is enforced; setPrice stores exactly the String
     * it receives.
     */
    private String price;
    private String sign;
    private String token;
    private String transactionType;
    private String type;
    private String userId;
    private String videoUserId;
    private String wechatUserId;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoUserId(String videoUserId) {
        this.videoUserId = videoUserId;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }
}
