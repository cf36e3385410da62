package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class DynamicNoticeBean implements Serializable {

    private String img;
    private String noticeUrl;

    public String getImg() {
        return img;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }
}
