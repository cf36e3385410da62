/*
 * Lists Diamand recharge packages with an optional header, footer and empty view. Positions run
 * as: header at 0 if set, then data rows, then the empty view when there is no data, then the
 * footer last. getItemCount, getItemViewType and getRealItemPosition must agree on this layout.
 * onBindViewHolder fills only normal rows; a tap on the buy text or the image stores the diamond
 * total in Constant.DIAMND_NUM, opens the payment dialog and then notifies BuyClickListener.
 */
package com.brivevel.hgsp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.Diamand;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.mylibrary.image.LoadImage;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //头部
    private View mHeaderView;
    //尾部
    private View mFooterView;
    //无数据
    private View mEmptyView;
    private BuyClickListener buyClickListener;
    private BaseActivity mContext;
    private List<Diamand> mDatas = new ArrayList<>();
    /**
     * Distinct view-type codes that onCreateViewHolder compares against to pick which view to
     * wrap.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private int ITEM_TYPE_EMPTY = 3;

    public HeaderAndFooterWrapper(BaseActivity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws everything, since the row count may change.
     */
    public void setDatas(List<Diamand> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Header, empty and footer holders wrap the exact View instances passed in; only normal
        // rows inflate a fresh layout.
        if (viewType == ITEM_TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ViewHolder(mEmptyView);
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        }
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_diamand_list_loacal, viewGroup, false);
        ViewHolder holder = new ViewHolder(layout);
        return holder;
    }
   public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    /**
     * Looks up the fields in every wrapped view, including header, footer and empty views, but
     * only normal rows read them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_buy;
        TextView tv_diamand_num;
        TextView tv_price;
        TextView tv_give_diamand_num;
        ImageView iv_diamand_image;

        ViewHolder(View view) {
            super(view);
            tv_buy = view.findViewById(R.id.tv_buy);
            tv_diamand_num =  view.findViewById(R.id.tv_diamand_num);
            tv_give_diamand_num = view.findViewById(R.id.tv_give_diamand);
            tv_price = view.findViewById(R.id.tv_price);
            iv_diamand_image = view.findViewById(R.id.tv_diamand_image);

        }
    }

    /**
     * 点击购买时回调
     */
    public interface BuyClickListener {
        void onBuyClick(int position);
    }
   @Override
    public int getItemViewType(int position) {
        // The checks run in order. With header, footer and empty view set and no data, the count
        // is 3: position 0 is the header, 2 is the footer and 1 is the empty view.
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
       }
        if (mEmptyView != null && mDatas.size() == 0) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the position so that header, footer and empty rows return
        // before any data access.
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_HEADER) {
            return;
       }
        if (viewType == ITEM_TYPE_FOOTER) {
            return;
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return;
        }

        // With a header and two packages, positions 1 and 2 map to data indexes 0 and 1.
        final int realItemPosition = getRealItemPosition(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_diamand_num.setText(mDatas.get(realItemPosition).getDiamondNum() + "钻石");
        holder.tv_price.setText((Utils.setPrice(mDatas.get(realItemPosition).getPrice())));
         // A giveNum of 0 hides the bonus line; otherwise it reads as "赠送" plus the number plus
         // "钻石".
         if (mDatas.get(realItemPosition).getGiveNum() == 0) {
            holder.tv_give_diamand_num.setVisibility(View.GONE);
         } else {
            holder.tv_give_diamand_num.setVisibility(View.VISIBLE);
            holder.tv_give_diamand_num.setText("赠送" + mDatas.get(realItemPosition).getGiveNum() + "钻石");
         }
          LoadImage.getInstance().load(mContext, holder.iv_diamand_image,mDatas.get(realItemPosition).getImage());
         holder.tv_buy.setOnClickListener(v -> {
             // Stores purchased plus bonus diamonds (100 + 20 gives 120) in the shared static
             // before the dialog opens.
             Constant.DIAMND_NUM = mDatas.get(realItemPosition).getDiamondNum() + mDatas.get(realItemPosition).getGiveNum();
             // Passes the package id, its price as a string and a title built from the diamond
             // count.
             DialogUtils.getInstance().showDialogType4_2(mContext, "2",mDatas.get(realItemPosition).getId(), "" + mDatas.get(realItemPosition).getPrice(), "充值" + mDatas.get(realItemPosition).getDiamondNum() + "钻石", "钻石充值","0");
             if (buyClickListener != null) {
                 buyClickListener.onBuyClick(realItemPosition);
              }
        });
        // A tap on the package image does exactly the same as a tap on the buy text.
        holder.iv_diamand_image.setOnClickListener(view -> {
            Constant.DIAMND_NUM = mDatas.get(realItemPosition).getDiamondNum() + mDatas.get(realItemPosition).getGiveNum();
            DialogUtils.getInstance().showDialogType4_2(mContext, "2",mDatas.get(realItemPosition).getId(), "" + mDatas.get(realItemPosition).getPrice(), "充值" + mDatas.get(realItemPosition).getDiamondNum() + "钻石", "钻石充值","0");
            if (buyClickListener != null) {
                buyClickListener.onBuyClick(realItemPosition);
            }
        });

    }

    /**
     * 获得顶部视图
     */
    public View getmHeaderView() {
        // Returns the header view, or null if none was added.
        if (null != mHeaderView) {
            return mHeaderView;
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a grid the header spans the full row, while every other row, including
                    // the footer and empty view, takes one column.
                    return (getItemViewType(position) == ITEM_TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Only the header shifts indexes. The footer sits after the data, and the empty view only
     * appears when there is no data.
     */
    private int getRealItemPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        int itemCount = mDatas.size();
        // The empty view adds a row only when the list has no data.
        if (mEmptyView != null && itemCount == 0) {
            itemCount++;
        }
        if (mHeaderView != null) {
            itemCount++;
        }
        if (mFooterView != null) {
            itemCount++;
        }
        return itemCount;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // The header becomes position 0, pushing every other row down by one.
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // mFooterView is set first, so getItemCount already includes the footer and the last index
        // is its position.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // Redraws everything, because adding an empty view can change the row count.
        notifyDataSetChanged();
    }

}
