package com.brivevel.hgsp.rongYun;

/**
 * Posted on the RxBus when messages arrive or a chat closes; num is the count left to receive.
 */
public class MessageRefreshMsg {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
