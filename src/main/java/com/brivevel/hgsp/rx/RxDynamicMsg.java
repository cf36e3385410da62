package com.brivevel.hgsp.rx;

/**
 * The dynamics filter picked in FgDynamic: 0 all, 1 men, 2 women.
 */
public class RxDynamicMsg {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
