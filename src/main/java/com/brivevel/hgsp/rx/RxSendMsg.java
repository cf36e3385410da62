package com.brivevel.hgsp.rx;

/**
 * A chat message that was sent; ChartActivity reacts to it.
 */
public class RxSendMsg {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
