package com.brivevel.hgsp.myimageselecte.adapter;

import android.view.View;

/**
 * 标准holder
 * T 为实体类
 * 用于holder里面
 */
public abstract class BaseHolder<T> {
    /**
     * 绑定视图
     * @param view
     */
    public abstract void bindViews(View view);

    /**
     * 绑定数据
     * @param data
     * @param position
     */
    public abstract void bindData(T data, int position);
}
