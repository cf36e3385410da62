package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class DatelistMode implements Serializable {

    private String ageEnd;
    private String ageStart;
    private String city;
    private String heightEnd;
    private String heightStart;
    private int page;
    private int rows;
    private String sign;
    private int star;
    private String token;
    private String userId;
    private int video;

    public void setAgeEnd(String ageEnd) {
        this.ageEnd = ageEnd;
    }

    public void setAgeStart(String ageStart) {
        this.ageStart = ageStart;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeightEnd(String heightEnd) {
        this.heightEnd = heightEnd;
    }

    public void setHeightStart(String heightStart) {
        this.heightStart = heightStart;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
