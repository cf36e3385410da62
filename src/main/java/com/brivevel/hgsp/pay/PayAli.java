/*
 * Holds the server's Alipay reply: the order ID and the order string run by PayTask.
 */
package com.brivevel.hgsp.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayAli implements Serializable {
    @SerializedName("91IndentId")
    public String indentId;

    public String orderString;
}
