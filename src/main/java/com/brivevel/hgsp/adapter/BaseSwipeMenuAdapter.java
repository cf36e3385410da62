/*
 * Swipe-menu adapter base that holds a layout id and a growing list of items and reports the list
 * size as its item count. Items can be appended with or without a notify call, replaced wholesale,
 * or removed singly with an item-removed animation.
 */
package com.brivevel.hgsp.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.mylibrary.swrececycleview.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSwipeMenuAdapter<T> extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    private int layoutId;
    private List<T> listInfo;

    public int getLayoutId() {
        return layoutId;
    }

    public BaseSwipeMenuAdapter(int layoutId) {
        this.layoutId = layoutId;
        listInfo = new ArrayList<>();
    }

    public List<T> getListInfo() {
        return listInfo;
    }

    /**
     * Appends instead of replacing and sends no notify call, so it suits filling the list before
     * it is shown; null is ignored.
     */
    public void setListInfo(List<T> listInfo) {
        if (listInfo != null) {
            this.listInfo.addAll(listInfo);
        }
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside the list.
        return listInfo.get(position);
    }

    public void addList(List<T> listInfo) {
        if (listInfo != null) {
            this.listInfo.addAll(listInfo);
        }
        notifyDataSetChanged();
    }

    public void removeData(int postion) {
        // A position at or past the size returns without changing anything.
        if (postion >= listInfo.size()) {
            return;
        }
        listInfo.remove(postion);
        notifyItemRemoved(postion);
    }

    public void replaceList(List<T> listInfo) {
        // Clears first, so passing null leaves an empty list and still refreshes the view.
        this.listInfo.clear();
        if (listInfo != null) {
            this.listInfo.addAll(listInfo);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listInfo.size();
    }
}
