/*
 * Holds paging and filter values for a list request: page, pageSize and an int type, plus a user
 * id, sign and token.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class DynamicListModel implements Serializable {

    /**
     * The three int fields default to 0 when unset, unlike the Strings, which default to null.
     */
    private int page;
    private int pageSize;
    private String sign;
    private String token;
    private int type;
    private String userId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
