/*
 * Gson fills the fields from the reply by reflection, which is why there are no setters.
 * Serializable lets the whole order go into an Intent or Bundle as one extra.
 */
package com.brivevel.hgsp.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat order that indent/add returns; the fields feed the WeChat PayReq.
 */
public class PayWx implements Serializable {

    private String appid;
    private String indentId;
    private String noncestr;
    /**
     * The JSON key "package" is a Java keyword, so the field carries another name and this
     * annotation maps the key to it.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getIndentId() {
        return indentId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
