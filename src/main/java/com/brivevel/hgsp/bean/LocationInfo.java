package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    private String address;
    private String cityCode;
    private String latitude;
    private String longitude;
    private String sign;
    private String site;
    private String token;
    private String userId;

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
