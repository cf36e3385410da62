/*
 * Shows footprint records in a swipe-menu list. Each row has an avatar, nickname, province and
 * city, a formatted distance and a gender badge. Data comes from the base adapter's getListInfo
 * and getItem. Tapping a row opens OtherInfoActivity with the record's id under the "targeId"
 * extra, and repeated taps are throttled.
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
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 足迹列表的显示
 */
public class VisitDataAdapter extends BaseSwipeMenuAdapter<RecodeDataBean> {


    BaseActivity activity;
    public VisitDataAdapter(BaseActivity activity) {
        super(R.layout.item_vister_list);
        this.activity=activity;
    }



    @Override
    public int getItemCount() {
        // The count follows the base list directly, so that list must be non-null before the
        // RecyclerView asks.
        return getListInfo().size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // The row is inflated with the activity's inflater and not attached to the parent, so the
        // parent's layout params still apply when RecyclerView adds it.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_vister_list, parent, false);
        return inflate;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ItemViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        RecodeDataBean recodeDataBean = getItem(position);
        holder.mTvName.setText(recodeDataBean.getNick());
        // Province and city are joined with a middle dot, e.g. "A" and "B" become "A·B".
        holder.mTvAdress.setText(recodeDataBean.getProvince()+"·"+recodeDataBean.getCity());
        // mTvTime is bound to tv_right_dis and shows the distance formatted by Utils.setDistance.
        holder.mTvTime.setText(Utils.setDistance(recodeDataBean.getDistance()));
        // Sex 1 shows the boy badge. Every other value shows tv_age, and the other badge is hidden
        // for recycled rows.
        if (recodeDataBean.getSex()==1){
            holder.mTvBoy.setVisibility(View.VISIBLE);
            holder.mTvgril.setVisibility(View.GONE);
        }else {
            holder.mTvBoy.setVisibility(View.GONE);
            holder.mTvgril.setVisibility(View.VISIBLE);
        }
        LoadImage.getInstance()
                .load(activity,holder.mIvHeadPortrait,recodeDataBean.getHeadImage(),20,R.mipmap.zhanweitu);
        // throttleFirst passes the first click and drops any further clicks within 800 ms, so a
        // double tap opens the profile only once.
        RxView.clicks(holder.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        activity.startActivity(new Intent(getActivity(), OtherInfoActivity.class)
                                .putExtra("targeId",recodeDataBean.getId()));
                    }
                });
    }

    private BaseActivity getActivity() {
        return activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1, so all rows share one view pool.
        return 1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        MyRoundImageView mIvHeadPortrait;
        TextView mTvName,mTvTime, mTvAdress, mTvgril,mTvBoy;
        /**
         * This field shadows RecyclerView.ViewHolder's own itemView and is assigned the same view.
         */
        View itemView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mIvHeadPortrait = itemView.findViewById(R.id.civ_header);
            mTvTime = itemView.findViewById(R.id.tv_right_dis);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAdress = itemView.findViewById(R.id.tv_adress);
            mTvBoy = itemView.findViewById(R.id.tv_age_boy);
            mTvgril = itemView.findViewById(R.id.tv_age);
        }
    }

}
