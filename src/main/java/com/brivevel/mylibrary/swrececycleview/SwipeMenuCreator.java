package com.brivevel.mylibrary.swrececycleview;

/**
 * Fills the menus of a row of the given view type when the row is created.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
