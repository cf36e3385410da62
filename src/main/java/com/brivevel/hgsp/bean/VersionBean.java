/*
 * Read-only update info, with no setters: an int flag, a URL string and a version string.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

    private int isUpdate;
    private String url;
    private String version;

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
