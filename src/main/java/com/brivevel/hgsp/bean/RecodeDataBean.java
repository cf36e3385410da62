/*
 * Holds one entry's display fields: place, distance, picture, name, sex and visit time, all read
 * through getters. No setter or constructor assigns them, so they keep null, or 0 for sex, unless
 * written from outside these methods.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class RecodeDataBean implements Serializable {

    private String city;
    private String distance;
    private String headImage;
    private String id;
    private String nick;
    private String province;
    /**
     * Unlike the other fields, this is a primitive int, so a missing value reads as 0 rather than
     * null.
     */
    private int sex;
    private String visitorTime;

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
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

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    public String getVisitorTime() {
        return visitorTime;
    }
}
