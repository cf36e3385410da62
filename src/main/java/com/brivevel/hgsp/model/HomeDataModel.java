/*
 * Holds filter and paging values for a list query: age and height ranges, province, city and sex,
 * page and pageSize, plus user id, sign and token. Only sign and userId can be read back through
 * getters.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class HomeDataModel implements Serializable {

    /**
     * Range bounds are Strings with no check that start is at most end, so ageStart "30" with
     * ageEnd "20" is stored as given.
     */
    private String ageEnd;
    private String ageStart;
    private String city;
    private String heightEnd;
    private String heightStart;
    /**
     * page and pageSize default to 0 when their setters are not called.
     */
    private int page;
    private int pageSize;
    private String province;
    private String sex;
    private String sign;
    private String token;
    private String userId;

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

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
