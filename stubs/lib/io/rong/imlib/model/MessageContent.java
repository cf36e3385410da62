/*
 * Stand-in for RongCloud IM's MessageContent (io.rong.imlib.model), which is not served: the body of a
 * message. getSummary is the stand-in's own: the one-line text a conversation row shows for it.
 */
package io.rong.imlib.model;

public abstract class MessageContent {

    public abstract String getSummary();
}
