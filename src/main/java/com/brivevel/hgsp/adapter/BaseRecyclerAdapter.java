/*
 * Abstract RecyclerView adapter that keeps one item list, inflates one subclass-supplied layout
 * per row, and hands each row to the subclass through bindData with its item. Row clicks go to an
 * optional listener with the row's current layout position. The context is captured from the
 * parent in onCreateViewHolder and shared by the image setters, which return early until a holder
 * has been created. BaseViewHolder caches child lookups by id so that repeated binds skip
 * findViewById.
 */
package com.brivevel.hgsp.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.utils.ImageLoaderUtlis;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    protected Context mContext;
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    protected List<T> mDatas = new ArrayList<>();
    protected OnItemClickListner onItemClickListner;


    public BaseRecyclerAdapter(List<T> datas) {
    }

    /**
     * Called from onBindViewHolder with the item already read from mDatas at the same position.
     */
    protected abstract void bindData(BaseViewHolder holder, int position, T item);

    /**
     * Layout resource inflated for every row; each view type gets this layout.
     */
    protected abstract int getLayoutId();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the context of the RecyclerView's parent so that the setItemImage helpers can tell
        // whether any holder has been created yet.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListner != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // after removeData shifts rows the listener gets the row's current index.
                    onItemClickListner.onItemClickListner(v, baseViewHolder.getLayoutPosition());
                }
            }
        });
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder position indexes mDatas directly because this adapter adds no header rows.
        bindData(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the contents of the existing list instead of swapping the reference, so a list
     * returned earlier by getData sees the new items.
     */
    public void refresh(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeData(int postion) {
        ViewUtils.showLog("delete position==>" + postion);
        // A position at or past the end returns without changing anything; for example, removing
        // position 5 from 5 items does nothing.
        if (postion >= mDatas.size()) {
            return;
        }
        mDatas.remove(postion);
        notifyItemRemoved(postion);
        // Rebinds the one row that moved into the removed slot, so that position-based content is
        // refreshed.
        notifyItemRangeChanged(postion, 1);
    }

    public List<T> getData() {
        // Returns the live backing list, so outside changes skip the adapter's notify calls.
        return mDatas;
    }

    public void addData(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addDataWithoutAnim(List<T> datas) {
        if (datas == null) {
            return;
        }
        // The old size is the index of the first new row; for example, 5 existing items plus 3 new
        // ones notify inserts at 5 with count 3.
        int previousSize = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(previousSize, datas.size());
    }


    public void setItemText(View view, String text) {
        // Views that are not TextViews are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }


    public void setItemImage(View view, String url) {
        if (mContext == null) {
            return;
        }
        ImageView imageView = (ImageView) view;
        ImageLoader.getInstance().displayImage(url, imageView);

    }

    /**
     * @param view
     * @param url  本地文件路径，加载时会加上 file:// 前缀
     */
    public void setItemImageLoacal(View view, String url) {
        if (mContext == null) {
            return;
        }
        ImageView imageView = (ImageView) view;
        String path = "file://" + url;
        ImageLoader.getInstance().displayImage(path, imageView);
    }

    public void setItemImageCircle(View view, String url) {
        if (mContext == null) {
            return;
        }
        MyRoundImageView imageView = (MyRoundImageView) view;
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public void setItemImageResid(View view, int url) {
        if (mContext == null) {
            return;
        }
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(url);
    }


    public void setItemImageCircle_gidle(View view, String url) {
        if (mContext == null) {
            return;
        }
        MyRoundImageView imageView = (MyRoundImageView) view;
        // The captured context is cast to Activity for the loader, so it must come from an
        // Activity-hosted list.
        LoadImage.getInstance().load((Activity) mContext, imageView, url, 30, R.drawable.rc_image_error);
    }


    /**
     * 加载图片 分男女
     *
     * @param view
     * @param url
     * @param sex
     */
    public void setItemImageCircle_Header(View view, String url, int sex) {
        if (mContext == null) {
            return;
        }
        MyRoundImageView imageView = (MyRoundImageView) view;
        // Both branches pass boy_header as the fourth argument; only the last drawable depends on
        // the sex value, and any value other than 1 takes girl_header.
        if (sex == 1) {
            LoadImage.getInstance().load((Activity) mContext, imageView, url, 15, R.drawable.boy_header, R.drawable.boy_header);
        } else {
            LoadImage.getInstance().load((Activity) mContext, imageView, url, 15, R.drawable.boy_header, R.drawable.girl_header);
        }
    }


    public void setItemImageCircle1(View view, String url) {
        if (mContext == null) {
            return;
        }
        MyRoundImageView imageView = (MyRoundImageView) view;
        ImageLoaderUtlis.disPlayCircle(url, imageView);
    }


    public void setItemViewVisible(View view, int visibility) {
        if (view == null) {
            return;
        }
        // Only GONE, INVISIBLE and VISIBLE are applied; any other int leaves the view unchanged.
        switch (visibility) {
            case View.GONE:
                view.setVisibility(View.GONE);
                break;
            case View.INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
            case View.VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }


    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }


    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cache of child views keyed by view id, filled lazily by getView.
         */
        private SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public <T extends View> T getView(int viewId) {
            // A null result from findViewById is also stored, but because get then returns null
            // again, the next call retries the lookup.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: the caller's type must match the actual view, or a
            // ClassCastException occurs at the assignment site.
            return (T) view;
        }

        public View getRootView() {
            return itemView;
        }
    }

    public interface OnItemClickListner {
        void onItemClickListner(View view, int position);
    }
}
