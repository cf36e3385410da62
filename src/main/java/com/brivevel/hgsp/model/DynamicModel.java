/*
 * Wraps one TrendsBean post (text content with a location and up to four image slots) together
 * with an int mobile, sign and token. trends stays null until setTrends is called. Because
 * getTrends returns the held object itself, a caller can fill or change the bean after attaching
 * it, and the model sees the change. Each image slot is a triple of value, bucket and key, and
 * only slot 1 can be read back.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class DynamicModel implements Serializable {

    /**
     * An int, so it is 0 until setMobile is called.
     */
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

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the held reference, not a copy, or null before setTrends is called.
     */
    public DynamicModel.TrendsBean getTrends() {
        return trends;
    }

    public void setTrends(DynamicModel.TrendsBean trends) {
        this.trends = trends;
    }

    /**
     * Also implements Serializable because Java serialization of a DynamicModel with a non-null
     * trends field would throw NotSerializableException if this nested type did not.
     */
    public static class TrendsBean implements Serializable {
        private String city;
        private String content;
        private String image1;
        private String image1Bucket;
        private String image1Key;
        private String image2;
        private String image2Bucket;
        private String image2Key;
        private String image3;
        private String image3Bucket;
        private String image3Key;
        private String image4;
        private String image4Bucket;
        private String image4Key;
        /**
         * Coordinates are kept as text, with no parsing or range check here.
         */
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

        /**
         * Slot 1 is the only image slot with getters; slots 2 to 4 are write-only in this class.
         */
        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getImage1Bucket() {
            return image1Bucket;
        }

        public void setImage1Bucket(String image1Bucket) {
            this.image1Bucket = image1Bucket;
        }

        public String getImage1Key() {
            return image1Key;
        }

        public void setImage1Key(String image1Key) {
            this.image1Key = image1Key;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public void setImage2Bucket(String image2Bucket) {
            this.image2Bucket = image2Bucket;
        }

        public void setImage2Key(String image2Key) {
            this.image2Key = image2Key;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public void setImage3Bucket(String image3Bucket) {
            this.image3Bucket = image3Bucket;
        }

        public void setImage3Key(String image3Key) {
            this.image3Key = image3Key;
        }

        public void setImage4(String image4) {
            this.image4 = image4;
        }

        public void setImage4Bucket(String image4Bucket) {
            this.image4Bucket = image4Bucket;
        }

        public void setImage4Key(String image4Key) {
            this.image4Key = image4Key;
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
