package com.brivevel.mylibrary.swrececycleview;

/**
 * Told when a swipe-menu button is tapped: the row's adapter position, the button's index in its
 * menu, and SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION.
 */
public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
