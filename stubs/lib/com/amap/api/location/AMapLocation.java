/*
 * Stand-in for AMap location's AMapLocation: a fix with its address parts, or an error (errorCode != 0).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** The SDK's code for a missing location permission. */
    static final int ERROR_NO_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String adCode = "";
    private String address = "";

    AMapLocation(double latitude, double longitude, String province, String city, String cityCode, String adCode, String address) {
        // Each fix here reports provider "lbs", even where the AMap SDK would report "gps" for a
        // satellite fix.
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.address = address;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
