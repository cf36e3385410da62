/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the view shown above the content while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** colors[0] is the background, colors[1] (if given) the text. */
    void setPrimaryColors(int... colors);

    /** Called with true when a refresh starts and false when it ends. */
    void setRunning(boolean running);
}
