package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    private String address;
    private String city;
    private String province;
    private String provinceCode;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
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
}
