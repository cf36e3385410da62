/*
 * Stand-in for RongCloud push's PushType (io.rong.push), which is not served: the channel a notification
 * came through. Here only the IM stand-in's own channel delivers.
 */
package io.rong.push;

public enum PushType {
    RONG
}
