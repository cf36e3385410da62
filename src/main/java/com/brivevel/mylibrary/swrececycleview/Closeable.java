package com.brivevel.mylibrary.swrececycleview;

/**
 * A row whose open menu can be closed.
 */
public interface Closeable {
    void smoothCloseMenu();
}
