/*
 * A base adapter that decides for each row whether to wrap the content in a swipe row.
 * onCreateViewHolder gets the content from the subclass. If SwipeMenuRecyclerView handed over a
 * creator, the creator fills left and right menus for the view type. Only the right menu is built,
 * as buttons placed to the right of the content inside a horizontally scrolling SwipeMenuLayout. A
 * button tap sends the row, the holder's current adapter position, the button index and
 * RIGHT_DIRECTION to the listener. Creator and listener are read only when holders are created.
 */
package com.brivevel.mylibrary.swrececycleview;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for SwipeMenuRecyclerView. Subclasses make the row's content view and its holder; when
 * the list has a SwipeMenuCreator whose menu for the row's view type has buttons, the content is
 * put in a row that swipes left to show them, and the holder is made on that row.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Both fields are set by SwipeMenuRecyclerView.setAdapter through the package-private setters
     * below.
     */
    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    /**
     * Returns only the row's content; any swipe wrapper is added by this class.
     */
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /**
     * Receives either the bare content or the SwipeMenuLayout wrapping it, so views should be
     * found inside whichever view is passed.
     */
    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (swipeMenuCreator == null) {
            return onCompatCreateViewHolder(content, viewType);
        }
        // Fresh menus are built for each holder created.
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
        // A row with no right-menu items stays unwrapped, even if the left menu has items.
        if (!rightMenu.hasMenuItems()) {
            return onCompatCreateViewHolder(content, viewType);
        }
        SwipeMenuLayout row = new SwipeMenuLayout(parent.getContext(), content);
        // The holder is made on the whole row so that RecyclerView recycles the row together with
        // its buttons.
        VH holder = onCompatCreateViewHolder(row, viewType);
        List<SwipeMenuItem> items = rightMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int menuPosition = i;
            View button = row.addMenuButton(items.get(i));
            button.setOnClickListener(v -> {
                if (swipeMenuItemClickListener != null) {
                    // The position is read at click time, so it follows rows that were rebound to
                    // other items.
                    swipeMenuItemClickListener.onItemClick(row, holder.getAdapterPosition(), menuPosition,
                            SwipeMenuRecyclerView.RIGHT_DIRECTION);
                }
            });
        }
        return holder;
    }

    /**
     * A row that scrolls sideways: the content fills the row's width and the menu buttons sit to
     * its right. Let go past half the menu and it opens, otherwise it closes.
     */
    static class SwipeMenuLayout extends HorizontalScrollView implements Closeable {
        /**
         * The strip holds the content first and then the buttons.
         */
        private final LinearLayout strip;
        private final View content;
        private float downX, downY;

        SwipeMenuLayout(Context context, View content) {
            super(context);
            this.content = content;
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            // The row fills the list's width, and its height follows the content's height param,
            // or wrap content when the content has none.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    contentParams == null ? ViewGroup.LayoutParams.WRAP_CONTENT : contentParams.height));
            strip = new LinearLayout(context);
            strip.setOrientation(LinearLayout.HORIZONTAL);
            int height = contentParams == null ? LinearLayout.LayoutParams.WRAP_CONTENT : contentParams.height;
            // The width of 0 is a placeholder that onMeasure replaces with the row's width.
            strip.addView(content, new LinearLayout.LayoutParams(0, height));
            // The strip wraps its children, so it is wider than the row by the menu's width, and
            // that difference is the scroll range.
            addView(strip, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        View addMenuButton(SwipeMenuItem item) {
            TextView button = new TextView(getContext());
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setBackgroundColor(item.getBackgroundColor());
            button.setGravity(Gravity.CENTER);
            strip.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            return button;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The content is sized to the row's width so the buttons start just off-screen to the
            // right; the params are reset only when the width changed.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (params.width != width) {
                params.width = width;
                content.setLayoutParams(params);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A tap is an ACTION_UP within 10px of the down point on both axes.
                    boolean tap = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(ev.getX() - downX) < 10 && Math.abs(ev.getY() - downY) < 10;
                    // The scroll view handles dragging and flinging first.
                    super.onTouchEvent(ev);
                    // A tap on a closed row becomes a row click; any other release snaps the row
                    // to whichever state is nearer.
                    if (tap && getScrollX() == 0) {
                        performClick();
                    } else {
                        // If the strip is 1280 wide and the content 1080, the menu is 200 wide; a
                        // release at scrollX 120 (more than 100) opens to 200, and a release at 80
                        // closes to 0.
                        int menuWidth = strip.getWidth() - content.getWidth();
                        smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                    }
                    return true;
            }
            return super.onTouchEvent(ev);
        }

        @Override
        public void smoothCloseMenu() {
            smoothScrollTo(0, 0);
        }
    }
}
