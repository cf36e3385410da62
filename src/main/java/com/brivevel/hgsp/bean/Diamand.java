package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class Diamand implements Serializable {

    private int diamondNum;
    private int giveNum;
    private String id;
    private String image;
    private int price;

    public int getDiamondNum() {
        return diamondNum;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPrice() {
        return price;
    }
}
