package com.brivevel.hgsp.rongYun;

import io.rong.imlib.model.UserInfo;

/**
 * Error that still carries the fallback user info built when the server lookup failed.
 */
public class InfoException extends Exception {
    private final UserInfo info;

    public InfoException(UserInfo info) {
        super("user info not loaded");
        this.info = info;
    }

    public UserInfo getInfo() {
        return info;
    }
}
