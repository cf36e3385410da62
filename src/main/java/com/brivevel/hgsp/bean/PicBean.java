package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class PicBean implements Serializable {

    private String createTime;
    private String id;
    private String photo;
    private String photoBucket;
    private String photoKey;
    private int photoState;
    private int type;
    private String userId;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoBucket(String photoBucket) {
        this.photoBucket = photoBucket;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public int getPhotoState() {
        return photoState;
    }

    public void setPhotoState(int photoState) {
        this.photoState = photoState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
