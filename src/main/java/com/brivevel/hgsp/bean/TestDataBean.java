/*
 * Mutable Serializable holder with ten fields, each written only through its setter. The class has
 * no getters, so its values can be read back only by means outside these methods, such as
 * serializing the whole object.
 */
package com.brivevel.hgsp.bean;

import java.io.Serializable;

public class TestDataBean implements Serializable {

    private String content;
    private String describe;
    private int id;
    /**
     * Defaults to false until setIscheck is called.
     */
    private boolean ischeck;
    private String name;
    private String num;
    private String pic;
    private String time;
    private String title;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
