/*
 * Serializable payment result message with the same fields as PayMsg except kind. The constructor
 * fixes type, payType, an id and the success flag, which has no setter; indentId stays null until
 * setIndentId is called.
 */
package com.brivevel.hgsp.rx;

import java.io.Serializable;

public class PayMsgForAlbum implements Serializable {
    private String type;
    private String payType;
    private String albumId;
    private boolean isSuccess;
    private String indentId;

    public PayMsgForAlbum(String type, String payType, String id, boolean isSuccess) {
        this.type = type;
        this.payType = payType;
        // The id parameter is stored in albumId, and getAlbumId is the only way to read it back.
        this.albumId = id;
        this.isSuccess = isSuccess;
    }

    public String getIndentId() {
        return indentId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
