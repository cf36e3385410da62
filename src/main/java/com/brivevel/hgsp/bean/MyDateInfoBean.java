package com.brivevel.hgsp.bean;

import java.io.Serializable;
import java.util.List;

public class MyDateInfoBean implements Serializable {

    private List<MyDateInfoBean.EnrollUserVOSBean> enrollUserVOS;
    private MyDateInfoBean.SimpleDateBean simpleDate;

    public List<MyDateInfoBean.EnrollUserVOSBean> getEnrollUserVOS() {
        return enrollUserVOS;
    }

    public MyDateInfoBean.SimpleDateBean getSimpleDate() {
        return simpleDate;
    }

    public static class EnrollUserVOSBean implements Serializable {
        private int age;
        private String createTime;
        private String enrollId;
        private String nick;
        private int sex;
        private int state;
        private String userId;
        private String userheads;
        private int vipState;

        public int getAge() {
            return age;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEnrollId() {
            return enrollId;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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
    }

    public static class SimpleDateBean implements Serializable {
        private String createTime;
        private String outTime;
        private String place;
        private String type;

        public String getCreateTime() {
            return createTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getPlace() {
            return place;
        }

        public String getType() {
            return type;
        }
    }
}
