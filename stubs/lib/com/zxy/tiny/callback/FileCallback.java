/*
 * Stand-in for Tiny's FileCallback: the result of a file compression (the written file's path on success).
 */
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
