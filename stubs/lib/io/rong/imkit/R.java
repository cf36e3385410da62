/*
 * Stand-in for the resource ids of RongCloud IMKit (io.rong.imkit), which is not served: the id the
 * stand-in's extension bar (RongExtension) carries, so the app can find and hide it.
 */
package io.rong.imkit;

public final class R {

    public static final class id {
        public static final int rc_extension = 0x7e0b0001;
    }
}
