/*
 * Read-only profile holder with eight getters and no setter or constructor. Each field keeps its
 * default, null or 0 for age and sex, unless written from outside these methods.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class TouristDataBean implements Serializable {

    private int age;
    private String nick;
    private String onlineDesc;
    private String personalized;
    private String province;
    private int sex;
    private String userheads;
    private String video;

    public int getAge() {
        return age;
    }

    public String getNick() {
        return nick;
    }

    public String getOnlineDesc() {
        return onlineDesc;
    }

    public String getPersonalized() {
        return personalized;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The field is spelled all lower case, unlike userHeads in RegisterBean, and its getter name
     * follows that spelling.
     */
    public String getUserheads() {
        return userheads;
    }

    public String getVideo() {
        return video;
    }
}
