/*
 * Shows a gift list in which the checkbox handler keeps at most the last tapped row checked. The
 * handler unchecks the bean at oldIndex, marks the tapped bean and refreshes the whole list, so
 * the selection lives in the beans and oldIndex rather than in the views. The RecyclerView passed
 * to the constructor is used to delay that refresh while the list is computing layout.
 */
package com.brivevel.hgsp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.GiftDataBean;
import com.brivevel.hgsp.utils.ViewUtils;

import java.util.List;

public class MyGiftListDataAdapter extends BaseRecyclerAdapter<GiftDataBean> {

    private MyonItemClickListener myonItemClickListener;
    private GetWXClickListner wxClickListner;

    private int type = 1;

    private HelloClickListner helloClickListner;

    public void setType(int type) {
        this.type = type;
    }

    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public void setMyonItemClickListener(MyonItemClickListener myonItemClickListener) {
        this.myonItemClickListener = myonItemClickListener;
    }

    /**
     * Position of the last checked row, or -1 before any check. Unchecking a row does not reset
     * it.
     */
    private int oldIndex = -1;
    private RecyclerView recyclerView;

    /**
     * Must be the non-null RecyclerView showing this adapter, since the check handler calls
     * isComputingLayout and post on it.
     */
    public MyGiftListDataAdapter(List<GiftDataBean> mDatas, RecyclerView mRrecycler) {
        super(mDatas);
        recyclerView = mRrecycler;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final GiftDataBean mData) {
        setItemImage(holder.getView(R.id.iv_gift_icon), mData.getImage());
        setItemText(holder.getView(R.id.tv_gift_name), mData.getName());
        setItemText(holder.getView(R.id.tv_gift_price), mData.getPrice() + "");
        setItemViewVisible(holder.getView(R.id.cb_select), View.VISIBLE);
        CheckBox cb_select = holder.getView(R.id.cb_select);
        // The listener is removed before setChecked so that restoring this bean's state on a
        // reused row does not fire the earlier row's handler and change its data.
        cb_select.setOnCheckedChangeListener(null);
        if (mData.isCheck()) {
            cb_select.setChecked(true);
        } else {
            cb_select.setChecked(false);
        }
        // A state of 1 shows the tv_vip_gift label; any other value hides it.
        if (mData.getState() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.GONE);
        }
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                ViewUtils.showLog("onclick==>" + mData.isCheck());

                // notifyDataSetChanged is not allowed while the RecyclerView is computing layout
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isChecked) {
                                // Same selection update as the direct branch, run after the
                                // current layout pass has finished.
                                if (oldIndex != -1 && oldIndex != position && oldIndex < mDatas.size()) {
                                    mDatas.get(oldIndex).setCheck(false);
                                }
                                oldIndex = position;
                                mData.setCheck(true);
                                notifyDataSetChanged();
                            } else {
                                mData.setCheck(false);
                                notifyDataSetChanged();
                            }
                        }
                    });

                } else {
                    if (isChecked) {

                        // Clears the earlier selection only when one exists, it is another row,
                        // and its index is still inside the list. For example, with oldIndex 2,
                        // tapping row 5 unchecks bean 2 and sets oldIndex to 5.
                        if (oldIndex != -1 && oldIndex != position && oldIndex < mDatas.size()) {
                            mDatas.get(oldIndex).setCheck(false);
                        }
                        oldIndex = position;
                        mData.setCheck(true);
                        notifyDataSetChanged();
                    } else {
                        // Unchecking clears only this bean, and oldIndex still points at it.
                        mData.setCheck(false);
                        notifyDataSetChanged();
                    }
                }


            }
        });

    }

    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gift_data_recyclerview;
    }


    public interface HelloClickListner {
        void onClick(int position);
    }

    public interface MyonItemClickListener {
        void onItemClick(GiftDataBean data);
    }

    public interface GetWXClickListner {
        void onClick(int position);
    }
}
