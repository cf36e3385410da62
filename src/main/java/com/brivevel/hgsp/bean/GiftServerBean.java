package com.brivevel.hgsp.bean;

import java.io.Serializable;
import java.util.List;

public class GiftServerBean implements Serializable {

    private List<GiftDataBean> dataBeanList;

    public List<GiftDataBean> getDataBeanList() {
        return dataBeanList;
    }
}
