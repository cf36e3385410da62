/*
 * Binds a list to a ListView or GridView with view holders. Each row is inflated once from
 * getLayoutResource, and a new holder from getHolder finds its views and is stored in the view's
 * tag. Recycled rows reuse that holder, so only bindData runs again for them.
 */
package com.brivevel.hgsp.myimageselecte.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List/grid adapter: subclasses give the row layout and a BaseHolder that binds it.
 */
public abstract class BaseSimpleAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list = new ArrayList<>();

    public BaseSimpleAdapter(Context context) {
        this.context = context;
    }

    protected abstract BaseHolder<T> getHolder();

    protected abstract int getLayoutResource();

    /**
     * Shows this list; the adapter keeps the same list object, so later changes to it show on the
     * next notifyDataSetChanged.
     */
    public void setData(List<T> data) {
        // A null list becomes an empty one, so getCount never meets null.
        list = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Positions out of range are ignored. The adapter is not notified, so the caller must call
     * notifyDataSetChanged.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder<T> holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutResource(), parent, false);
            holder = getHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            // The tag is the holder set when this row was inflated; the cast relies on every
            // convertView having been built by this adapter.
            holder = (BaseHolder<T>) convertView.getTag();
        }
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
