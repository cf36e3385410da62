package com.brivevel.hgsp.bean;

import java.io.Serializable;
import java.util.List;

public class OtherInfoBean implements Serializable {

    private List<PicBean> albums;
    private UserInfoBean.AppUserBean appUser;
    private int hasAttention;
    private int isPay;
    private List<DynamicDataBean> trends;
    private UserInfoBean.UserDescBean userDesc;
    private List<VideoBean> userVideos;

    public List<PicBean> getAlbums() {
        return albums;
    }

    public UserInfoBean.AppUserBean getAppUser() {
        return appUser;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public int getIsPay() {
        return isPay;
    }

    public List<DynamicDataBean> getTrends() {
        return trends;
    }

    public UserInfoBean.UserDescBean getUserDesc() {
        return userDesc;
    }

    public List<VideoBean> getUserVideos() {
        return userVideos;
    }
}
