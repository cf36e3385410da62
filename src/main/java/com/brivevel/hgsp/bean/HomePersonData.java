/*
 * Holds one person's summary: mostly String fields, plus an int age, an int sex and a boolean
 * attention, each with a plain getter and setter and no checks. It implements Serializable, and
 * all fields are primitives or Strings. Values such as distance, onlineTime and joinDate are kept
 * as Strings, so any number or date parsing happens outside this class.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class HomePersonData implements Serializable{

    private int age;
    /**
     * Because this is a boolean, its getter is isAttention rather than getAttention, following the
     * JavaBeans boolean rule. AppUserBean in UserInfoBean keeps a field of the same name as an
     * int.
     */
    private boolean attention;
    private String authVideo;
    private String id;
    private String joinDate;
    private String nick;
    private String personalized;
    private String province;
    private int sex;
    private String userheads;
    /**
     * distance, onlineDesc and onlineTime default to null until set, so callers that read them for
     * display must handle null.
     */
    private String distance;
    private String onlineDesc;
    private String onlineTime;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public void setAuthVideo(String authVideo) {
        this.authVideo = authVideo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPersonalized() {
        return personalized;
    }

    public void setPersonalized(String personalized) {
        this.personalized = personalized;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserheads() {
        return userheads;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOnlineDesc() {
        return onlineDesc;
    }
    public void setOnlineDesc(String onlineDesc) {
        this.onlineDesc = onlineDesc;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
