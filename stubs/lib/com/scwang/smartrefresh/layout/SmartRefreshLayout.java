/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a FrameLayout around one content view
 * with a header shown while refreshing and a footer shown while loading more. A refresh starts from
 * autoRefresh() or a downward drag released while the content is at its top; loading more starts from
 * autoLoadMore() or an upward drag released while the content is at its bottom. Headers and footers
 * come from the static creators (ClassicsHeader/ClassicsFooter when none is set).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean pureScroll;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        header.getView().setVisibility(GONE);
        footer.getView().setVisibility(GONE);
        applyColors();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the inflated content came after the header and footer: keep those drawn on top
        header.getView().bringToFront();
        footer.getView().bringToFront();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) return child;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            float trigger = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
            View content = content();
            if (dy > trigger && (content == null || !content.canScrollVertically(-1))) {
                startRefresh();
            } else if (-dy > trigger && (content == null || !content.canScrollVertically(1))) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean startRefresh() {
        if (refreshing || loading || pureScroll) return false;
        refreshing = true;
        header.getView().setVisibility(VISIBLE);
        header.setRunning(true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private boolean startLoadMore() {
        if (refreshing || loading || pureScroll || !enableLoadMore || loadMoreListener == null) return false;
        loading = true;
        footer.getView().setVisibility(VISIBLE);
        footer.setRunning(true);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** Starts a refresh on the main looper's next turn, as a pull would; false when one can't start now. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || pureScroll) return false;
        handler.post(this::startRefresh);
        return true;
    }

    /** Starts loading more on the main looper's next turn; false when load-more is off or busy. */
    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading || pureScroll || !enableLoadMore || loadMoreListener == null) return false;
        handler.post(this::startLoadMore);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setRunning(false);
        header.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        footer.setRunning(false);
        footer.getView().setVisibility(GONE);
        return this;
    }

    /** Ends loading more; the footer hides whether or not the load succeeded. */
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** Pure scroll mode: neither refresh nor load-more starts. */
    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        pureScroll = enabled;
        return this;
    }

    /** Over-scroll dragging is a visual effect this stand-in does not draw; accepted and ignored. */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        applyColors();
        return this;
    }

    private void applyColors() {
        if (primaryColors == null) return;
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
    }
}
