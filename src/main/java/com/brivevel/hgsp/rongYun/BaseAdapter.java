/*
 * Keeps its own list, filled from what callers pass in, and sizes the adapter from it. Subclasses
 * still have to create and bind the rows.
 */
package com.brivevel.hgsp.rongYun;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, with the row layout id kept for subclasses.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int layoutId;
    private final List<T> listInfo = new ArrayList<>();

    public BaseAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Returns the live list, so changes made through it show on screen only after a notify call.
     */
    public List<T> getListInfo() {
        return listInfo;
    }

    /**
     * A null list keeps the current rows but still refreshes the view.
     */
    public void setListInfo(List<T> list) {
        if (list != null) {
            listInfo.clear();
            listInfo.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list != null) {
            listInfo.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listInfo.size();
    }
}
