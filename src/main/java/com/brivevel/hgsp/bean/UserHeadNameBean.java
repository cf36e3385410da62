/*
 * Read-only pair of picture and name strings with no setters, so both default to null.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class UserHeadNameBean implements Serializable {

    private String headImage;
    private String nick;

    public String getHeadImage() {
        return headImage;
    }

    public String getNick() {
        return nick;
    }
}
