/*
 * Generic holder for one value of type T; the no-arg constructor leaves it null.
 */
package com.brivevel.hgsp.rx;

public class RxMsg<T> {
    private T t;

    public RxMsg(T t) {
        this.t = t;
    }

    public RxMsg() {
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
