/*
 * Shows purchasable greeting-count packages in a RecyclerView, optionally wrapped by a header
 * view, a footer view and an empty-state view. getItemCount adds one slot for each of these views
 * that is set, with the empty slot counted only while the data list is empty. getItemViewType maps
 * a position to one of those slots or to a data row. onBindViewHolder fills only data rows,
 * shifting the position back by one when a header exists. A buy tap stores the package's num in
 * Constant.HELLO_NUM, opens the purchase dialog and then reports the row to the BuyClickListener,
 * unless the current user's vipState is above 1.
 */
package com.brivevel.hgsp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.HelloNumBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打招呼数量
 */

public class HelloNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps its own list: setDatas copies into it, so later changes to the caller's
     * list are not shown until setDatas is called again.
     */
    private List<HelloNumBean.ListBean> mDatas = new ArrayList<>();
    private BuyClickListener buyClickListener;
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView; //当列表为空的情况
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder,
     * onBindViewHolder and the span lookup; the four values must stay distinct.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private int ITEM_TYPE_EMPTY = 3;
    private BaseActivity mContext;

    public HelloNumAdapter(BaseActivity context) {
        mContext = context;
    }

    /**
     * Replaces the whole list and redraws every row. A null argument makes addAll throw
     * NullPointerException, and an empty list leaves only the header, footer and empty slots.
     */
    public void setDatas(List<HelloNumBean.ListBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The extra slots wrap the View passed to the matching setter instead of inflating a
        // layout; only data rows inflate item_hello_num.
        if (viewType == ITEM_TYPE_HEADER) return new ViewHolder(mHeaderView);
        if (viewType == ITEM_TYPE_EMPTY) return new ViewHolder(mEmptyView);
        if (viewType == ITEM_TYPE_FOOTER) return new ViewHolder(mFooterView);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hello_num, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hell_price;
        TextView tv_meici_price;
        TextView tv_hello_num;
        Button btn_buy;
        TextView tv_phone;

        ViewHolder(View itemView) {
            super(itemView);
            tv_hell_price = itemView.findViewById(R.id.tv_num_price);
            tv_hello_num = itemView.findViewById(R.id.tv_hello_num_item);
            tv_phone = itemView.findViewById(R.id.tv_hello_num_phone);
            btn_buy = itemView.findViewById(R.id.btn_buy);
            tv_meici_price = itemView.findViewById(R.id.tv_meici_price);

        }
    }


    public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in priority order: header at 0, footer at the last index, then the empty
        // slot. Example with header, footer and 3 data rows: the count is 5, position 0 is the
        // header, 4 is the footer and 1 to 3 are data rows.
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }

        if (mFooterView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }

        // While the list is empty, every position not taken by the header or footer is the empty
        // slot; with all three views set, that is position 1 of 3.
        if (mEmptyView != null && mDatas.size() == 0) return ITEM_TYPE_EMPTY;

        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        // Header, footer and empty slots have no bound content, so binding returns before the
        // position is mapped into mDatas.
        int ItemViewType = getItemViewType(pos);
        if (ItemViewType == ITEM_TYPE_HEADER) {
            return;
        } else if (ItemViewType == ITEM_TYPE_FOOTER) {
            return;
        } else if (ItemViewType == ITEM_TYPE_EMPTY) {
            return;
        }
        // Converts to a data index; for example, with a header, adapter position 3 reads mDatas
        // index 2.
        int position = getRealItemPosition(pos);

        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.tv_hello_num.setText(mDatas.get(position).getTimes() + "次");
        itemHolder.tv_hell_price.setText( Utils.setPrice(mDatas.get(position).getPrice()));
        itemHolder.tv_meici_price.setText(Utils.getPriceNum(mDatas.get(position).getPrice(),mDatas.get(position).getTimes()) + "元/次");

        // The phone line appears only on the last package row and is hidden on every other row,
        // since recycled holders keep their previous visibility.
        if (position == mDatas.size() - 1) {
            itemHolder.tv_phone.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tv_phone.setVisibility(View.GONE);
        }
        // vipState is read from the shared user info on every bind and again inside the click
        // handler, so a change made after binding still applies at tap time.
        if (UserUtil.getInstance().getMyUserInfo().getAppUser().getVipState() > 1) {
            itemHolder.btn_buy.setBackgroundResource(R.drawable.grey999_28);
        }

        itemHolder.btn_buy.setOnClickListener(view -> {
            if (UserUtil.getInstance().getMyUserInfo().getAppUser().getVipState() > 1) {
                return;
            }


            // The chosen package's num is written to the shared static before the dialog is shown,
            // and it stays there until the next buy tap overwrites it.
            Constant.HELLO_NUM =  mDatas.get(position).getNum();
            DialogUtils.getInstance().showDialogType4_2(mContext,
                    "11",
                    mDatas.get(position).getId(),
                    mDatas.get(position).getPrice() +"",
                    "购买打招呼次数" + mDatas.get(position).getNum() + "次",
                    "购买打招呼次数","0");

            // The listener is optional and is called after the dialog has been requested; it
            // receives the mDatas index, not the adapter position.
            if (buyClickListener != null) {
                buyClickListener.onBuyClick(position);
            }
        });
    }

    public View getmHeaderView() {
        if (mHeaderView != null) {
            return mHeaderView;
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Only a GridLayoutManager needs a span lookup. With it, the header fills the full row and
        // every other slot, footer and empty view included, takes one column.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == ITEM_TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Footer and empty slots never reach this mapping, because onBindViewHolder returns for them
     * first.
     */
    private int getRealItemPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // The count starts from the data size. Example: no data, with empty view, header and
        // footer set, gives 0 + 1 + 1 + 1 = 3.
        int itemCount = mDatas.size();

        if (mEmptyView != null && itemCount == 0) itemCount++;
        //如果有头部，则item数目加1
        if (mHeaderView != null)
            itemCount++;
        //如果有尾部，则item数目加1
        if (mFooterView != null)
            itemCount++;

        return itemCount;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // The header becomes position 0, so every other slot shifts down by one.
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // mFooterView is assigned first, so getItemCount already includes it and the inserted
        // index is the new last position.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // A full refresh is used because the empty slot counts only while the list is empty, and
        // adding it can shift several positions at once.
        notifyDataSetChanged();
    }


    public interface BuyClickListener {
        void onBuyClick(int position);
    }
}
