package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class MakeFriendsDataBean implements Serializable {

    private int age;
    private boolean attention;
    private String authVideo;
    private String distance;
    private String id;
    private String joinDate;
    private String nick;
    private int sex;
    private String userheads;

    public int getAge() {
        return age;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getAuthVideo() {
        return authVideo;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getNick() {
        return nick;
    }

    public int getSex() {
        return sex;
    }

    public String getUserheads() {
        return userheads;
    }
}
