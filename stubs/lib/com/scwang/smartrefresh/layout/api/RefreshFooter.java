/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view shown below the content while more loads.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** colors[0] is the background, colors[1] (if given) the text. */
    void setPrimaryColors(int... colors);

    /** Called with true when loading starts and false when it ends. */
    void setRunning(boolean running);
}
