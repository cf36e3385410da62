/*
 * Typed server reply: payload, message and status, all read-only here.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;

public class ReqInfo<T> implements Serializable {

    private T data;
    private String msg;
    private String status;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only a status of exactly "200" succeeds; null or "201" fails.
     */
    public boolean isSuccessful() {
        return "200".equals(status);
    }
}
