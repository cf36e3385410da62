/*
 * Serializable payment result message. The constructor fixes type, payType, an id and the success
 * flag; isSuccess has no setter, so it cannot change afterwards, while indentId and kind stay null
 * until their setters are called.
 */
package com.brivevel.hgsp.rx;

import java.io.Serializable;

public class PayMsg implements Serializable {
    private String type;
    private String payType;
    private String albumId;
    private boolean isSuccess;
    private String indentId;
    private String kind;

    public PayMsg(String type, String payType, String id, boolean isSuccess) {
        this.type = type;
        this.payType = payType;
        // The constructor's id parameter is stored as albumId and read back only through
        // getAlbumId.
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

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
