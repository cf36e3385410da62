/*
 * Describes an uploaded avatar image for a user: its address, bucket and key, with user id, token
 * and sign, each a plain getter/setter pair.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class UploadHeader implements Serializable {

    /**
     * The three image fields are separate strings and nothing here ties the address to the bucket
     * and key, so the caller must set all three for the same image.
     */
    private String imageAddr;
    private String imageBucket;
    private String imageKey;
    private String sign;
    private String token;
    private String userId;

    public String getImageAddr() {
        return imageAddr;
    }

    public void setImageAddr(String imageAddr) {
        this.imageAddr = imageAddr;
    }

    public String getImageBucket() {
        return imageBucket;
    }

    public void setImageBucket(String imageBucket) {
        this.imageBucket = imageBucket;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
