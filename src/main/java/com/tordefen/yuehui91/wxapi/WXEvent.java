/*
 * Event carrying a WeChat pay result code, posted through EventBus.
 */
package com.tordefen.yuehui91.wxapi;

/**
 * 类描述：微信支付回调返回的实体
 */

public class WXEvent {
    public String tyep;//2.支付成功 099.支付失败

    public WXEvent(String tyep) {
        this.tyep = tyep;
    }
}
