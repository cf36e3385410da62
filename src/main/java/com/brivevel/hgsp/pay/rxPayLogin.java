package com.brivevel.hgsp.pay;

/**
 * RxBus message from PayActivity (payType 6): the H5 pay page url that RegisterPayActivity loads.
 */
public class rxPayLogin {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
