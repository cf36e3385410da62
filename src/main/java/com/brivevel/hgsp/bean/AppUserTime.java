/*
 * Holds six values for one record (a String id, a String update time and four ints), each with a
 * plain getter and setter, plus a toString that prints them all. It implements Serializable, and
 * every field is a primitive or a String, so the whole object can go through Java serialization.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class AppUserTime implements Serializable{

    private int dateTime;
    private int freeDateTime;
    private String id;
    private int sayHelloTime;
    private String updateTime;
    private int vipState;

    public int getDateTime() {
        return dateTime;
    }

    public void setDateTime(int dateTime) {
        this.dateTime = dateTime;
    }

    public int getFreeDateTime() {
        return freeDateTime;
    }

    public void setFreeDateTime(int freeDateTime) {
        this.freeDateTime = freeDateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSayHelloTime() {
        return sayHelloTime;
    }

    public void setSayHelloTime(int sayHelloTime) {
        this.sayHelloTime = sayHelloTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    /**
     * Builds a one-line dump in declaration order. String fields are wrapped in single quotes, so
     * a null id prints as id='null', and an unset int prints as 0.
     */
    @Override
    public String toString() {
        return "AppUserTime{" +
                "dateTime=" + dateTime +
                ", freeDateTime=" + freeDateTime +
                ", id='" + id + '\'' +
                ", sayHelloTime=" + sayHelloTime +
                ", updateTime='" + updateTime + '\'' +
                ", vipState=" + vipState +
                '}';
    }
}
