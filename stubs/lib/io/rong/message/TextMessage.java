/*
 * Stand-in for RongCloud IM's TextMessage (io.rong.message), which is not served: a plain text message.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getSummary() {
        return content;
    }
}
