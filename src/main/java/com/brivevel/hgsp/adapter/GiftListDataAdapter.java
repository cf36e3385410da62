/*
 * Renders GiftDataBean items into item_gift_data_recyclerview rows through the base class's
 * bindData hook. Each row shows the icon, name and price, plus a VIP badge when state is 1. The
 * adapter also stores a type and three optional listener types, set through setters.
 */
package com.brivevel.hgsp.adapter;

import android.view.View;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.GiftDataBean;

import java.util.List;

public class GiftListDataAdapter extends BaseRecyclerAdapter<GiftDataBean> {

    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    private  MyonItemClickListener myonItemClickListener;
    /**
     * Defaults to 1 until setType replaces it.
     */
    private int type = 1;

    public GiftListDataAdapter(List<GiftDataBean> list) {
        super(list);
    }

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

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final GiftDataBean bean) {
            setItemImage(holder.getView(R.id.iv_gift_icon), bean.getImage());
            setItemText(holder.getView(R.id.tv_gift_name), bean.getName());
            // Appending "" turns the numeric price into text, so 100 shows as "100".
            setItemText(holder.getView(R.id.tv_gift_price), bean.getPrice() + "");
            // State 1 shows tv_vip_gift and every other state hides it. Setting both branches
            // clears the badge on recycled rows.
            if (bean.getState() == 1) {
                setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.VISIBLE);
            } else {
                setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.GONE);
            }

    }

    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gift_data_recyclerview;
    }

    /**
     * Both this callback and HelloClickListner receive the row position, while
     * MyonItemClickListener receives the bean itself.
     */
    public interface GetWXClickListner {
        void onClick(int position);
    }

    public interface HelloClickListner {
        void onClick(int position);
    }

    public interface  MyonItemClickListener{
        void onItemClick(GiftDataBean bean);
    }


}
