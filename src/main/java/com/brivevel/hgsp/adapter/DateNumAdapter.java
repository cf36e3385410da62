/*
 * Shows purchasable date-count packages in a RecyclerView, with an optional header, footer and
 * empty-state view around the data rows. getItemViewType and getItemCount together decide which
 * slot is which, and getRealItemPosition shifts adapter positions past the header to index mDatas.
 * Each data row shows the count, the current and struck-through original price, and a buy button.
 * The buy button stores the package number in Constant.DATE_NUM, opens the purchase dialog and
 * then notifies the optional buy listener.
 */
package com.brivevel.hgsp.adapter;

import android.graphics.Paint;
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
import com.brivevel.hgsp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 约会次数适配器
 */
public class DateNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HelloNumBean.ListBean> mDatas = new ArrayList<>();
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private int ITEM_TYPE_EMPTY = 3;
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    private BaseActivity mContext;

    public void setDatas(List<HelloNumBean.ListBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public DateNumAdapter(BaseActivity context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header, footer and empty rows reuse the views supplied earlier, so each can be shown
        // only once and must not already have a parent.
        if (viewType == ITEM_TYPE_HEADER) {
            return new ViewHolder(mHeaderView);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ViewHolder(mEmptyView);
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_date_num, parent, false);
        return new ViewHolder(view);
    }

    public interface BuyClickListener {
        void onBuyClick(int position);
    }

    public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    private BuyClickListener buyClickListener;

    @Override
    public int getItemViewType(int position) {
        // The checks run in order: header at 0, footer at the last slot, then the empty view when
        // there is no data. For example, with a header, a footer and 3 items the count is 5,
        // position 0 is the header, 4 is the footer, and 1 to 3 are data rows.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Only data rows are bound; the supplied header, footer and empty views keep their own
        // content.
        if (type != ITEM_TYPE_HEADER && type != ITEM_TYPE_FOOTER && type != ITEM_TYPE_EMPTY) {
            int realPosition = getRealItemPosition(position);
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.tv_hello_num.setText(mDatas.get(realPosition).getTimes() + "次");
            itemHolder.btn_buy.setText(Utils.setPrice(mDatas.get(realPosition).getPrice()));
            //原价
            itemHolder.tv_meici_price.setText("原价" + Utils.setPrice(mDatas.get(realPosition).getSouPrice()));
            itemHolder.tv_meici_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The phone notice appears only under the last package in the list.
            if (realPosition == mDatas.size() - 1) {
                itemHolder.tv_phone.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_phone.setVisibility(View.GONE);
            }
            itemHolder.btn_buy.setOnClickListener(view -> {
                // The global count is set before the dialog opens so that code run from the dialog
                // can read the chosen package.
                Constant.DATE_NUM = mDatas.get(realPosition).getNum();
                DialogUtils.getInstance().showDialogType4_2(mContext, "12", mDatas.get(realPosition).getId(), (mDatas.get(realPosition).getPrice() + ""), "购买约会次数" + mDatas.get(realPosition).getNum() + "次", "购买约会次数", "0");

                if (buyClickListener != null) {
                    buyClickListener.onBuyClick(realPosition);
                }
            });
        }

    }

    public View getmHeaderView() {
        if (mHeaderView != null) {
            return mHeaderView;
        } else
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
                    // The header fills a whole grid row; footer, empty and data rows take one span
                    // each. For example, with 3 spans the header is 3 wide and each package cell
                    // is 1.
                    return (getItemViewType(position) == ITEM_TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }

    }

    private int getRealItemPosition(int position) {
        if (mHeaderView == null) {
            return position;
        } else {
            // Subtracts the header slot; for example, adapter position 1 maps to data index 0 when
            // a header exists.
            return position - 1;
        }
    }

    @Override
    public int getItemCount() {
        int count = (mDatas.size());
        // The empty row is counted only when there is no data; for example, a header, the empty
        // view and a footer with no items give 3 rows.
        if (mEmptyView != null && count == 0) {
            count++;
        }
        if (mHeaderView != null) {
            count++;
        }
        if (mFooterView != null) {
            count++;
        }
        return count;
    }

    /**
     * The same holder class wraps header, footer and empty views too; its fields are read only for
     * data rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hell_price;
        TextView tv_hello_num;
        TextView tv_phone;
        Button btn_buy;
        TextView tv_meici_price;

        ViewHolder(View itemView) {
            super(itemView);
            tv_hell_price = itemView.findViewById(R.id.tv_num_price);
            tv_hello_num = itemView.findViewById(R.id.tv_hello_num_item);
            tv_phone = itemView.findViewById(R.id.tv_hello_num_phone);
            btn_buy = itemView.findViewById(R.id.btn_buy);
            tv_meici_price = itemView.findViewById(R.id.tv_meici_price);
        }
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // The footer is set first, so the count already includes it and the inserted index is the
        // new last slot; for example, a header plus 2 items gives a count of 4 and an insert at 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // A full refresh is used because the empty row may appear or disappear depending on
        // whether there is data.
        notifyDataSetChanged();
    }
}
