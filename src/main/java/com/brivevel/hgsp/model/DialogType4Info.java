package com.brivevel.hgsp.model;

/**
 * The choice made in a photo/video action sheet, e.g. "1" delete, "2" shoot, "3" album.
 */
public class DialogType4Info {
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
