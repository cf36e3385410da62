package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class DynamicDataBean implements Serializable {

    private int action;
    private int age;
    private boolean attention;
    private int browseCount;
    private String content;
    private String createTime;
    private String headImage;
    private String id;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private int laudCount;
    private String nick;
    private int sex;
    private String site;
    private int stampCount;
    private String userId;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAge() {
        return age;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public String getNick() {
        return nick;
    }

    public int getSex() {
        return sex;
    }

    public String getSite() {
        return site;
    }

    public int getStampCount() {
        return stampCount;
    }

    public void setStampCount(int stampCount) {
        this.stampCount = stampCount;
    }

    public String getUserId() {
        return userId;
    }
}
