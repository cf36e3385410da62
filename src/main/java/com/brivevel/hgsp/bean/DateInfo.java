package com.brivevel.hgsp.bean;

import java.io.Serializable;
import java.util.List;

public class DateInfo implements Serializable {

    private int age;
    private List<PicBean> albums;
    private String createTime;
    private String dateId;
    private String dateUserId;
    private String endTime;
    private String enrollId;
    private String enrollState;
    private String id;
    private List<DateInfo.MyEnrollBean> myEnroll;
    private String nick;
    private String outTime;
    private String place;
    private int sex;
    private String type;
    private String userId;
    private String userheads;
    private int vipState;

    public int getAge() {
        return age;
    }

    public List<PicBean> getAlbums() {
        return albums;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDateId() {
        return dateId;
    }

    public String getDateUserId() {
        return dateUserId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public String getEnrollState() {
        return enrollState;
    }

    public String getId() {
        return id;
    }

    public List<DateInfo.MyEnrollBean> getMyEnroll() {
        return myEnroll;
    }

    public String getNick() {
        return nick;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getPlace() {
        return place;
    }

    public int getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserheads() {
        return userheads;
    }

    public int getVipState() {
        return vipState;
    }

    public static class MyEnrollBean implements Serializable {
        private String createTime;
        private String id;
        private int state;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }
    }
}
