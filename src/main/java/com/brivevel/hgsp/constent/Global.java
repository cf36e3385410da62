/*
 * Offers static helpers used across the app: reading and saving a GlobalConfigEntity through
 * SharePrefenceUtils, sending a private text message through the io.rong IM client, and posting an
 * IMsg to RxBus. The config accessors are synchronized on the Global class, so a save and a read
 * through them never overlap; isOnline builds on getGlobalConfig.
 */
package com.brivevel.hgsp.constent;

import com.brivevel.hgsp.bean.GlobalConfigEntity;
import com.brivevel.hgsp.model.IMsg;
import com.brivevel.hgsp.rongYun.RongYunUtil;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.utils.SharePrefenceUtils;

import io.reactivex.functions.Consumer;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class Global {


    public static String LOG_TAG = "AppLog";
    public static String sendGiftMsg = "我向你送出一个礼物。";
    public static String accepteGiftMsg = "我接受了你的礼物。";
    public static String refuseGiftMsg = "我拒绝了你的礼物。";
    public static String finishDateMsg = "我已经确认完成了约会。";
    public static String inviteMsg = "我已经邀约了你去约会消息里查看吧。";

    public static synchronized void setGlobalConfig(GlobalConfigEntity globalConfig) {
        SharePrefenceUtils.saveGlobalInfo(globalConfig);

    }

    public static synchronized GlobalConfigEntity getGlobalConfig() {
        GlobalConfigEntity entity = SharePrefenceUtils.getGlobalInfo();
        return entity;
    }

    /**
     * Returns at once; the message is only built and sent inside the Consumer that
     * RongYunUtil.connect invokes, and the three send callbacks do nothing, so no delivery result
     * reaches the caller.
     */
    public static void sendMessage(final String msg, final String targetId) {


        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                TextMessage textMessage = new TextMessage(msg);
                RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, textMessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });
    }


    /**
     * Wraps the model in a new RxMsg via setT and posts it to the RxBus singleton; subscribers
     * receive the wrapper, not the IMsg directly.
     */
    public static void sendRXMsg(IMsg msgModel) {
        RxMsg msg = new RxMsg();
        msg.setT(msgModel);
        RxBus.getInstance().post(msg);
    }
    /**
     * Returns 1 when no config is stored, otherwise the config's getYingYongBao value; each
     * getGlobalConfig call reads through SharePrefenceUtils again.
     */
    public static int isOnline() {
        if(Global.getGlobalConfig() ==null){
            return 1;
        }else {
            return Global.getGlobalConfig().getYingYongBao();
        }
    }
}
