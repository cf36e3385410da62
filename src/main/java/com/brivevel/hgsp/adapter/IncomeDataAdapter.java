/*
 * Binds each IncomeBean to an item_income_details row showing the avatar, nick, a description
 * picked by content type, a colored amount and the creation time. Binding only fills views and
 * sets no click handling here.
 */
package com.brivevel.hgsp.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.IncomeBean;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;

import java.util.List;

/**
 * 收益的适配器
 */

public class IncomeDataAdapter extends BaseRecyclerAdapter<IncomeBean> {


    public IncomeDataAdapter(List<IncomeBean> data) {
        super(data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, IncomeBean mData) {
        //头像
        setItemImageCircle1(holder.getView(R.id.civ_header), mData.getUserheads());


        //名字
        setItemText(holder.getView(R.id.tv_name), mData.getNick());

        //收益详情
        switch (mData.getContentType()) {
            // Content types 1 to 6 map to fixed descriptions; any other value leaves tv_details
            // with the text the recycled row already had.
            case 1:
                setItemText(holder.getView(R.id.tv_details), "查看了您的相册");
                break;
            case 2:
                setItemText(holder.getView(R.id.tv_details), "查看了您的视频");
                break;
            case 3:
                setItemText(holder.getView(R.id.tv_details), "查看了您的微信");
                break;
            case 4:
                setItemText(holder.getView(R.id.tv_details), "申请了提现");
                break;
            case 5:
                setItemText(holder.getView(R.id.tv_details), "使用礼物兑换了现金");
                break;
            case 6:
                setItemText(holder.getView(R.id.tv_details), "与您达成约会");
                break;
        }

        //价格
        if (mData.getPrice() > 0) {
            ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#4CCADC"));
            // Only the color depends on the sign: a positive price gets one color, and zero or a
            // negative price gets the other. Both branches print the number followed by 元.
            setItemText(holder.getView(R.id.tv_money), mData.getPrice() + "元");
        } else {
            ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#E22B60"));
            setItemText(holder.getView(R.id.tv_money), mData.getPrice() + "元");
        }
        //时间
        setItemText(holder.getView(R.id.tv_time), "" + TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime()) / 1000));
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner itemClickListner) {
        super.setOnItemClickListner(itemClickListner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_income_details;
    }
}
