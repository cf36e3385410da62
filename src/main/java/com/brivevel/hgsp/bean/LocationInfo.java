package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    private String address;
    private String city;
    private String cityCode;
    private String latitude;
    private String longitude;
    private String province;
    private String provinceCode;
    private String sign;
    private String site;
    private String token;
    private String userId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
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
