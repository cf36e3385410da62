/*
 * Collects the values of a video record (userId, video, videoBucket, videoKey and videoId)
 * together with sign and token. Setters store each value unchanged, and every field except videoId
 * also has a getter.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class AddVideoModel implements Serializable {

    private String sign;
    private String token;
    private String userId;
    private String video;
    private String videoBucket;
    /**
     * Has a setter but no getter, so a value set here cannot be read back through this class;
     * unset, it stays null.
     */
    private String videoId;
    private String videoKey;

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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public void setVideoBucket(String videoBucket) {
        this.videoBucket = videoBucket;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }
}
