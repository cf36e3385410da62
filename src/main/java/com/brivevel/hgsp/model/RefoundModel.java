/*
 * Holds a refund or feedback request: the sender's name, mobile, user id and token, a text with
 * its number, an amount, two int codes, up to three payment image fields and a sign. Every field
 * has a getter and a setter, and none of them checks or converts its value.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class RefoundModel implements Serializable {

    private String backContent;
    private String contentNum;
    /**
     * kind and type are plain ints that stay 0 when not set; what each value means is up to the
     * code that fills them.
     */
    private int kind;
    private String mobile;
    /**
     * The amount is kept as text, so any format or decimal check has to happen before it is set.
     */
    private String money;
    private String name;
    /**
     * Three fixed image slots rather than a list; a slot that is never set stays null.
     */
    private String payImage1;
    private String payImage2;
    private String payImage3;
    private String sign;
    private String token;
    private int type;
    private String userId;

    public String getBackContent() {
        return backContent;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent;
    }

    public String getContentNum() {
        return contentNum;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayImage1() {
        return payImage1;
    }

    public String getPayImage2() {
        return payImage2;
    }

    public String getPayImage3() {
        return payImage3;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPayImage1(String payImage1) {
        this.payImage1 = payImage1;
    }

    public void setPayImage2(String payImage2) {
        this.payImage2 = payImage2;
    }

    public void setPayImage3(String payImage3) {
        this.payImage3 = payImage3;
    }
}
