/*
 * Renders a history of gifts the user sent. Each row shows the gift icon, gift name, a line
 * quoting the recipient's nickname, the price and the send time. The setters store a type, three
 * listener kinds and nothing else; bindData reads none of them, and the RecyclerView passed to the
 * constructor is only kept.
 */
package com.brivevel.hgsp.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.GiftDataBean;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;

import java.util.List;

/**
 * 历史礼物的适配器
 *
 */

public class SendGiftListDataAdapter extends BaseRecyclerAdapter<GiftDataBean> {

    private int type=1;
    private int oldIndex=-1;
    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    private MyonItemClickListener myonItemClickListener;
    private RecyclerView recyclerView;
    /**
     * The RecyclerView reference is stored for the adapter's lifetime alongside the data list
     * handed to the base adapter.
     */
    public SendGiftListDataAdapter(List<GiftDataBean> mDatas, RecyclerView v) {
        super(mDatas);
        this.recyclerView=v;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface GetWXClickListner{
        public void onClick(int position);
    }

    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public interface HelloClickListner{
        public void onClick(int position);
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final GiftDataBean mData) {
        setItemImage(holder.getView(R.id.iv_gift_icon), mData.getGiftImage());
        setItemText(holder.getView(R.id.tv_send_gift_name), mData.getGiftName());
        // The nickname is wrapped in Chinese quotes inside a fixed sentence. A null nick is
        // concatenated as the text "null".
        setItemText(holder.getView(R.id.tv_send_name), "您送给“"+mData.getNick()+"”的礼物");
        // Concatenating with an empty string turns the price into text whatever its numeric type.
        setItemText(holder.getView(R.id.tv_send_gift_price), mData.getPrice()+"");
        // createTime arrives as a string of milliseconds. It is parsed to long and divided by 1000
        // before formatting, e.g. "123456000" becomes 123456 seconds. A null or non-numeric value
        // throws NumberFormatException during bind.
        setItemText(holder.getView(R.id.tv_send_gift_time), TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime())/1000)+"");
    }

    public interface MyonItemClickListener{
        public void onItemClick(GiftDataBean giftDataBean);
    }

    public void setMyonItemClickListener(MyonItemClickListener myonItemClickListener) {
        this.myonItemClickListener = myonItemClickListener;
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner mOnItemClickListner) {
        super.setOnItemClickListner(mOnItemClickListner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sendgift_layout;
    }
}
