package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class IncomeBean implements Serializable {

    private int contentType;
    private String createTime;
    private String nick;
    private int price;
    private String userheads;

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNick() {
        return nick;
    }

    public int getPrice() {
        return price;
    }

    public String getUserheads() {
        return userheads;
    }
}
