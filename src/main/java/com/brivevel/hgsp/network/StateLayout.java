/*
 * A FrameLayout that stacks a loading page, an error page, an empty page and an optional content
 * view supplied by the caller, and switches between them. Each show method first calls hideAll and
 * then makes only its own view visible. Clicks on the error page's retry image and on the built-in
 * empty page are throttled and forwarded to the reload listener. Content is attached later with
 * bindSuccessView, and a custom empty page can replace the built-in one through bindEmptyView.
 */
package com.brivevel.hgsp.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 描述:自定状态布局装载器
 */

public class StateLayout extends FrameLayout {
    private View loadingView;//正在加载
    private View errorView;//加载错误 包含无网络
    private View emptyView;//空页面
    private View successView;//即将展现的数据
    /**
     * This is read when a click arrives, not when the click handler is wired, so it may be set
     * after construction; while it is null, clicks do nothing.
     */
    private OnReloadListener listener;

    public StateLayout(Context context) {
        super(context);
        initView();
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * FrameLayout draws later children on top, so the fixed pages sit under any view added later
     * by bindSuccessView or bindEmptyView. hideAll must come last so that nothing shows until a
     * show method is called.
     */
    private void initView() {
        addLoadingView();
        addErrorView();
        addEmptyView();
        hideAll();
    }

    private void addLoadingView() {
        loadingView = View.inflate(getContext(), R.layout.progressbar_layout, null);
        addView(loadingView);
    }

    private void addErrorView() {
        errorView = View.inflate(getContext(), R.layout.network404_layout, null);
        ImageView imgView = errorView.findViewById(R.id.click_again);
        // throttleFirst passes the first click in each 800 ms window and drops the rest, so a
        // quick double tap triggers only one onReload.
        RxView.clicks(imgView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)//单位时间内只处理第一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null)
                            listener.onReload();
                    }
                });
        addView(errorView);
    }

    private void addEmptyView() {
        emptyView = View.inflate(getContext(), R.layout.empty_view, null);
        RxView.clicks(emptyView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)//单位时间内只处理第一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null)
                            listener.onReload();
                    }
                });
        addView(emptyView);
    }

    //绑定自定义空状态页
    public void bindEmptyView(View emptyView, OnBindViewListener listener) {
        // The replacement does not get the reload click handler that addEmptyView wires, so the
        // OnBindView callback is where the caller attaches its own behaviour. The callback runs
        // before the view is added.
        if (this.emptyView != null) removeView(this.emptyView);
        this.emptyView = emptyView;
        listener.OnBindView(this.emptyView);
        addView(this.emptyView);
        hideAll();
    }

    //绑定成功的View
    public void bindSuccessView(View successView) {
        // The view starts INVISIBLE so it stays hidden until showSuccessView is called; passing
        // null leaves the layout with no content view.
        this.successView = successView;
        if (this.successView != null) {
            this.successView.setVisibility(INVISIBLE);
            addView(this.successView);
        }
    }

    //展现成功
    public void showSuccessView() {
        hideAll();
        if (successView != null && successView.getVisibility() != VISIBLE)
            successView.setVisibility(VISIBLE);
    }

    //展现空白
    public void showEmptyView() {
        hideAll();
        emptyView.setVisibility(VISIBLE);
    }

    //展现错误
    public void showErrorView() {
        hideAll();
        errorView.setVisibility(VISIBLE);
    }

    //展现加载中
    public void showLoadingView() {
        // Once content is showing, a later loading request leaves it in place instead of replacing
        // it with the spinner.
        if ((successView != null) && (successView.getVisibility() == VISIBLE)) return;
        hideAll();
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * successView is checked for null because initView calls this before any content is bound.
     */
    public void hideAll() {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        if (successView != null) successView.setVisibility(GONE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }

    public interface OnReloadListener {
        void onReload();
    }

    public interface OnBindViewListener {
        void OnBindView(View view);
    }
}
