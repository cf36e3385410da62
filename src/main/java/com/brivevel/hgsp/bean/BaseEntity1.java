package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class BaseEntity1<T> implements Serializable {

    private T data;
    private String msg;
    private int status;
    private long timestamps;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamps() {
        return timestamps;
    }
}
