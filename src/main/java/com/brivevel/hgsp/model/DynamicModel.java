package com.brivevel.hgsp.model;

import java.io.Serializable;

public class DynamicModel implements Serializable {

    private int mobile;
    private String sign;
    private String token;
    private DynamicModel.TrendsBean trends;

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public String getSign() {
        return sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DynamicModel.TrendsBean getTrends() {
        return trends;
    }

    public void setTrends(DynamicModel.TrendsBean trends) {
        this.trends = trends;
    }

    public static class TrendsBean implements Serializable {
        private String city;
        private String content;
        private String image1;
        private String image1Bucket;
        private String image1Key;
        private String latitude;
        private String longitude;
        private String province;
        private String site;
        private String userId;

        public void setCity(String city) {
            this.city = city;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage1Bucket() {
            return image1Bucket;
        }

        public String getImage1Key() {
            return image1Key;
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

        public void setSite(String site) {
            this.site = site;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
