/*
 * Binds visitor records to rows of a swipe-menu list and opens the visitor's profile on tap. The
 * adapter inflates item_vister_list with the host activity's inflater, and ItemViewHolder looks up
 * the row's views once. onBindViewHolder then fills in the nickname, "province·city", a relative
 * visit time, a gender badge and the avatar. A tap starts OtherInfoActivity for that visitor.
 */
package com.brivevel.hgsp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.RecodeDataBean;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;

import java.util.concurrent.TimeUnit;

public class VisitDataNewAdapter extends BaseSwipeMenuAdapter<RecodeDataBean> {

    /**
     * The host activity; it inflates rows, loads avatars and starts the profile screen.
     */
    BaseActivity activity;

    public VisitDataNewAdapter(BaseActivity activity) {
        super(R.layout.item_vister_list);
        this.activity = activity;
    }
    @Override
    public int getItemCount() {
        return getListInfo().size();
    }
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_vister_list, parent, false);
        return inflate;
    }
    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {

        return new ItemViewHolder(view);
    }
    private BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ItemViewHolder holder = (ItemViewHolder)viewHolder;
        final RecodeDataBean bean = getItem(i);
        holder.mTvName.setText(bean.getNick());
        holder.mTvAdress.setText(bean.getProvince() + "·" + bean.getCity());
        // visitorTime is taken as a millisecond count and cut to whole seconds before TimeUtil
        // formats it, e.g. "90500" becomes 90 and then "90". A null or non-numeric value makes
        // parseLong throw NumberFormatException during binding.
        holder.mTvTime.setText(TimeUtil.getTimeRange(Long.parseLong(bean.getVisitorTime()) / 1000 + ""));
        // Only sex 1 shows the boy badge; every other value, including 0, shows the tv_age badge
        // instead.
        if (bean.getSex() == 1) {
            //男
            holder.mTvBoy.setVisibility(View.VISIBLE);
            holder.mTvgril.setVisibility(View.GONE);
        } else {
            holder.mTvBoy.setVisibility(View.GONE);
            holder.mTvgril.setVisibility(View.VISIBLE);
        }

        LoadImage.getInstance().load(activity, holder.mIvHeadPortrait, bean.getHeadImage(), 20, R.mipmap.zhanweitu);
        // throttleFirst keeps the first click in each 800 ms window, so a double tap starts
        // OtherInfoActivity once; the visitor id goes under the extra key "targeId".
        RxView.clicks(holder.itemView).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(o -> activity.startActivity(new Intent(getActivity(), OtherInfoActivity.class)
                        .putExtra("targeId", bean.getId())));

    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1, so each row uses the same content layout and holder.
        return 1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        MyRoundImageView mIvHeadPortrait;
        TextView mTvTime;
        TextView mTvgril;
        TextView mTvBoy;
        TextView mTvAdress;
        TextView mTvName;
        View itemView;

        public ItemViewHolder(View view) {
            super(view);
            this.itemView = view;
            mIvHeadPortrait = view.findViewById(R.id.civ_header);
            mTvTime = view.findViewById(R.id.tv_right_dis);
            mTvName = view.findViewById(R.id.tv_name);
            mTvAdress = view.findViewById(R.id.tv_adress);
            mTvBoy = view.findViewById(R.id.tv_age_boy);
            mTvgril = view.findViewById(R.id.tv_age);
           }

    }
}
