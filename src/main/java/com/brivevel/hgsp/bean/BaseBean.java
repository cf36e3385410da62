package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private int freeTimes;
    private int isBuy;
    private String wechat;

    public int getFreeTimes() {
        return freeTimes;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public String getWechat() {
        return wechat;
    }
}
