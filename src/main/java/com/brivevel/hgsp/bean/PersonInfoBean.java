/*
 * Holds another person record with its own set of fields, including both userId and id, city and
 * province, and headImage alongside userHand. Each field has a plain getter and setter with no
 * checks. It implements Serializable, and all fields are primitives or Strings.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {

    private int age;
    private String city;
    /**
     * connect and isMutual are plain ints with no range check, so a setter stores whatever value
     * it is given.
     */
    private int connect;
    private int isMutual;
    private String nick;
    private String province;
    private int sex;
    private String userHand;
    private String userId;
    /**
     * bodyHeight is kept as a String here, while UserDescBean in UserInfoBean stores it as an int,
     * so copying between the two needs a conversion.
     */
    private String bodyHeight;
    private String headImage;
    private String minuteAgo;
    private String id;

    public int getConnect() {
        return connect;
    }

    public void setConnect(int connect) {
        this.connect = connect;
    }

    /**
     * getIsMutual is separated from setIsMutual by the id accessors, but the pair still forms the
     * JavaBeans property isMutual.
     */
    public int getIsMutual() {
        return isMutual;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMutual(int isMutual) {
        this.isMutual = isMutual;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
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

    public String getUserHand() {
        return userHand;
    }

    public void setUserHand(String userHand) {
        this.userHand = userHand;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBodyHeight() {
        return bodyHeight;
    }

    public void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMinuteAgo() {
        return minuteAgo;
    }

    public void setMinuteAgo(String minuteAgo) {
        this.minuteAgo = minuteAgo;
    }
}
