/*
 * Stand-in for ConvenientBanner's Holder: wraps one page view; initView finds its parts once and
 * updateUI shows one data item.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
