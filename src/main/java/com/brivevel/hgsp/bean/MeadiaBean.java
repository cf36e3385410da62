package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class MeadiaBean implements Serializable {

    private String displayName;
    private int duration;
    private String id;
    private String path;
    private long size;
    private String thumbPath;

    public MeadiaBean(String id, String path, String thumbPath, int duration, long size, String displayName) {
        this.id = id;
        this.path = path;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.size = size;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getThumbPath() {
        return thumbPath;
    }
}
