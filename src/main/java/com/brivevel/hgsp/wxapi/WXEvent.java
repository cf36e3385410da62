/*
 * Event posted on EventBus that carries a payment result code as a string.
 */
package com.brivevel.hgsp.wxapi;

public class WXEvent {
    public String tyep;

    public WXEvent(String tyep){
        this.tyep=tyep;
    }
}
