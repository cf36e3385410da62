package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class HelloDataBean implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
