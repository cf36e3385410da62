package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class DateItemBean implements Serializable {

    private int color;
    private int icon;
    private int icon_bg;
    private String name;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon_bg() {
        return icon_bg;
    }

    public void setIcon_bg(int icon_bg) {
        this.icon_bg = icon_bg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
