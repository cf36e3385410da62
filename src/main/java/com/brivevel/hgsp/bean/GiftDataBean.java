package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class GiftDataBean implements Serializable {

    private boolean check;
    private String createTime;
    private String giftImage;
    private String giftName;
    private String id;
    private String image;
    private String name;
    private String nick;
    private int price;
    private int state;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public int getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }
}
