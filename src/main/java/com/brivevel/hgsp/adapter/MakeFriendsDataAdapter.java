/*
 * Binds each MakeFriendsDataBean to an item_makefriend_data_recyclerview row and handles its
 * follow checkbox and video button. The adapter-wide type chooses the subtitle: the join time for
 * 4, the distance otherwise. Tapping the checkbox calls UserUtil to follow or unfollow based on
 * the bean's current isAttention. Each callback writes isAttention and calls notifyDataSetChanged,
 * so the rebind resets the checkbox from the bean rather than from the tap. Both click handlers
 * cast mContext to BaseActivity, so the list must live inside a BaseActivity or the cast throws
 * ClassCastException.
 */
package com.brivevel.hgsp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.MakeFriendsDataBean;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.ui.activity.video.PlayVideoActivity;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;

import java.util.List;

/**
 * 找朋友的Adapter
 */

public class MakeFriendsDataAdapter extends BaseRecyclerAdapter<MakeFriendsDataBean> {

    private HelloClickListner helloClickListner;
    /**
     * The default 4 selects the join time in bindData; any other value shows the distance instead.
     */
    private int type = 4;
    private GetWXClickListner wxClickListner;

    /**
     * Only stores the value; bound rows change when they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    //微信点击监听
    public interface GetWXClickListner {
        void onClick(int position);
    }

    //打招呼点击监听
    public interface HelloClickListner {
        void onClick(int position);
    }


    //微信点击方法
    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    //打招呼点击方法
    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public MakeFriendsDataAdapter(List<MakeFriendsDataBean> data) {
        super(data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, final MakeFriendsDataBean mData) {
        //用户头像
        setItemImageCircle_Header(holder.getView(R.id.iv_head), mData.getUserheads(), mData.getSex());

        //名字
        setItemText(holder.getView(R.id.tv_name), mData.getNick());
        //年龄
        if (mData.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemText(holder.getView(R.id.tv_age_boy), mData.getAge() + "");
        } else {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age), mData.getAge() + "");
        }
        //加入时间
        if (type == 4) {
            // Division runs before concatenation, so joinDate is divided by 1000 as a long first:
            // "5000" gives 5, which is passed on as "5".
            String time = TimeUtil.getTimeRange("" + Long.parseLong(mData.getJoinDate()) / 1000L) + "加入";
            setItemText(holder.getView(R.id.tv_jojin_time), time);
        }else {
            String dis = Utils.setDistance(mData.getDistance());
            setItemText(holder.getView(R.id.tv_jojin_time), dis);
        }
        //视频播放按钮，
        if (TextUtils.isEmpty(mData.getAuthVideo())) {
            setItemViewVisible(holder.getView(R.id.iv_play), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_play), View.VISIBLE);
        }
        //是否已经收藏对方
        if (mData.isAttention()) {
            ((CheckBox) holder.getView(R.id.cb_collecttion)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.cb_collecttion)).setChecked(false);
        }
        //视频播放按钮，
        holder.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bound row's video path and user id.
                PlayVideoActivity.jump_userId((BaseActivity) mContext, mData.getAuthVideo(), mData.getId());
            }
        });
        //关注的点击事件
        holder.getView(R.id.cb_collecttion).setOnClickListener(view -> {
            // The branch is chosen from the bean, not from the checkbox, because the CheckBox has
            // already toggled its own checked state by the time this listener runs.
            if (mData.isAttention()) {//如果已经关注了，就取消关注
                UserUtil.cancel_follow((BaseActivity) mContext, mData.getId(), new UserUtil.onSuccess() {
                    @Override
                    public void onSucess() {
                        Utils.showToast("已取消");
                        //更新数据
                        mData.setAttention(false);
                        // notifyDataSetChanged rebinds the whole list rather than only this row,
                        // because the position is not used here.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {
                        // onError restores the state from before the tap, and the rebind that
                        // follows makes the checkbox match the bean again.
                        mData.setAttention(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onfial() {
                        mData.setAttention(false);
                        notifyDataSetChanged();
                    }
                });
            } else {
                UserUtil.follow((BaseActivity) mContext, mData.getId(), new UserUtil.onSuccess() {
                    @Override
                    public void onSucess() {
                        Utils.showToast("关注成功");
                        //更新数据
                        mData.setAttention(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {
                        mData.setAttention(false);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onfial() {
                        mData.setAttention(true);
                        notifyDataSetChanged();
                    }
                });
            }
        });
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
        return R.layout.item_makefriend_data_recyclerview;
    }
}
