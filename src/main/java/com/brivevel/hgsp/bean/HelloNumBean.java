package com.brivevel.hgsp.bean;

import java.io.Serializable;
import java.util.List;

public class HelloNumBean implements Serializable {

    private String free;
    private List<HelloNumBean.ListBean> list;

    public String getFree() {
        return free;
    }

    public List<HelloNumBean.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private int num;
        private int price;
        private int souPrice;
        private int times;

        public String getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public int getPrice() {
            return price;
        }

        public int getSouPrice() {
            return souPrice;
        }

        public int getTimes() {
            return times;
        }
    }
}
