package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class DateBean implements Serializable {

    private String address;
    private int age;
    private String authVideo;
    private String createTime;
    private String dateId;
    private String distance;
    private String endTime;
    private String headImage;
    private String id;
    private String nick;
    private String onlineTime;
    private String type;
    private int vip;

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getAuthVideo() {
        return authVideo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDateId() {
        return dateId;
    }

    public String getDistance() {
        return distance;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getType() {
        return type;
    }

    public int getVip() {
        return vip;
    }
}
