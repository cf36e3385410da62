/*
 * Stand-in for RongCloud IM's IRongCallback (io.rong.imlib), which is not served: the send callback the
 * in-process IM stand-in (RongIMClient) reports to.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class IRongCallback {

    public interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
