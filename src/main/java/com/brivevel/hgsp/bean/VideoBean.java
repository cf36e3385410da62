/*
 * Holds one video record as plain serializable data: eight private fields, each read and written
 * through a matching getter and setter that stores or returns the value unchanged, with no checks
 * or derived values.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

/**
 * Because the class is Serializable and declares no serialVersionUID, the JVM computes one from
 * the class shape, so adding or removing a field stops previously serialized instances from being
 * read back.
 */
public class VideoBean implements Serializable {
    private String video;
    private String authVideo;
    private String createTime;
    private String id;
    private String userId;
    private String videoBucket;
    private String videoKey;
    /**
     * Unlike the other fields, videoState is a primitive int, so it reads as 0 rather than null
     * until set.
     */
    private int videoState;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAuthVideo() {
        return authVideo;
    }

    public void setAuthVideo(String authVideo) {
        this.authVideo = authVideo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public void setVideoBucket(String videoBucket) {
        this.videoBucket = videoBucket;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }
}
