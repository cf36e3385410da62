/*
 * Serializable event object pairing a DynamicDataBean with an int index; both are set through
 * setters, so until then the bean is null and the index 0.
 */
package com.brivevel.hgsp.rx;

import com.brivevel.hgsp.bean.DynamicDataBean;

import java.io.Serializable;

public class EventDynamicAllMsg implements Serializable {
    private DynamicDataBean selectTrend;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DynamicDataBean getSelectTrend() {
        return selectTrend;
    }

    public void setSelectTrend(DynamicDataBean selectTrend) {
        this.selectTrend = selectTrend;
    }
}
