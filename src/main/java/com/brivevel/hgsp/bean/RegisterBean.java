/*
 * Carries sign-up form values in a mutable Serializable holder. Every field is written through a
 * setter, but only eleven of the eighteen can be read back. comeFrom, cup, headBucket, headKey,
 * photoBucket, photoKey and sign have setters only, so code holding the bean cannot read them
 * through its methods. No serialVersionUID is declared, so Java derives one from the class shape,
 * and adding or removing fields changes it.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class RegisterBean implements Serializable {

    /**
     * This is a primitive int, so an age that was never set reads as 0. Callers cannot tell "not
     * given" apart from zero.
     */
    private int age;
    private String checkCode;
    private String city;
    /**
     * Can only be written through this class; the value stays 0 until setComeFrom runs.
     */
    private int comeFrom;
    private String cup;
    private String equipmentId;
    /**
     * The bucket and key fields come in pairs, headBucket/headKey and photoBucket/photoKey. Each
     * setter writes one half on its own, and nothing here keeps a pair in step.
     */
    private String headBucket;
    private String headKey;
    private String nick;
    private String password;
    private String phoneNum;
    private String photoBucket;
    private String photoKey;
    private String province;
    private String realPhoto;
    /**
     * Like age, this is an int and defaults to 0 when unset.
     */
    private int sex;
    private String sign;
    private String userHeads;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setCup(String cup) {
        this.cup = cup;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setHeadBucket(String headBucket) {
        this.headBucket = headBucket;
    }

    public void setHeadKey(String headKey) {
        this.headKey = headKey;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPhotoBucket(String photoBucket) {
        this.photoBucket = photoBucket;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRealPhoto() {
        return realPhoto;
    }

    public void setRealPhoto(String realPhoto) {
        this.realPhoto = realPhoto;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserHeads() {
        return userHeads;
    }

    public void setUserHeads(String userHeads) {
        this.userHeads = userHeads;
    }
}
