/*
 * Drives the visitor home list, where every social action asks the user to register or log in.
 * Each row shows avatar, name, a gender-specific age badge, a play icon when a video exists,
 * description and province. The type field chooses among recommended (1), nearby (2) and online
 * (3) variants of the distance and online-time labels. The avatar opens a full-size image, and the
 * play icon opens the video player.
 */
package com.brivevel.hgsp.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.TouristDataBean;
import com.brivevel.hgsp.ui.activity.dates.BigImageActivity;
import com.brivevel.hgsp.ui.activity.video.PlayVideoActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.ViewUtils;

import java.util.List;

/**
 * 主页的recyclerview
 *
 */

public class TouristListDataAdapter extends BaseRecyclerAdapter<TouristDataBean> {


    private int type=3;//默认是在线列表

    public TouristListDataAdapter(List<TouristDataBean> mDatas) {
        super(mDatas);
    }

    /**
     * This only stores the value. Rows already on screen keep the old variant until the caller
     * notifies the adapter.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final TouristDataBean mData) {
        setItemImageCircle(holder.getView(R.id.iv_head), mData.getUserheads());
        // mContext is cast to Activity here and to BaseActivity below, so the adapter's context
        // must be a BaseActivity or these clicks throw ClassCastException.
        holder.getView(R.id.iv_head).setOnClickListener(view -> BigImageActivity.jump((Activity) mContext,mData.getUserheads(),holder.getView(R.id.iv_head)));
        setItemText(holder.getView(R.id.tv_name), mData.getNick());
        ViewUtils.setScaleAnimator(holder.getView(R.id.iv_hello));
        // Only sex 1 uses the boy badge. Every other value, including 0, shows the tv_age badge,
        // and the unused badge is hidden so recycled rows don't show both.
        if (mData.getSex()==1){
            setItemViewVisible(holder.getView(R.id.tv_age_boy),View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age),View.GONE);
            setItemText(holder.getView(R.id.tv_age_boy), ""+mData.getAge());
        }else {
            setItemViewVisible(holder.getView(R.id.tv_age_boy),View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age),View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age), ""+mData.getAge());
        }
        // Both a null and an empty video string hide the play icon. Its click listener below is
        // still attached but cannot be tapped while the icon is gone.
        if (TextUtils.isEmpty(mData.getVideo())){
            setItemViewVisible(holder.getView(R.id.iv_home_play),View.GONE);
        }else {
            setItemViewVisible(holder.getView(R.id.iv_home_play),View.VISIBLE);
        }
        // tv_descript is written only when the text is non-empty. Otherwise it is cleared.
        if (!TextUtils.isEmpty(mData.getPersonalized())){
            setItemText(holder.getView(R.id.tv_descript), mData.getPersonalized());
        }else {
            setItemText(holder.getView(R.id.tv_descript), "");
        }
        setItemText(holder.getView(R.id.tv_adress), mData.getProvince());
        // Any type outside 1 to 3 leaves the distance and online-time views as a recycled row last
        // set them.
        switch (type){
            case 1://推荐
                setItemViewVisible(holder.getView(R.id.tv_distance),View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_online_time),View.GONE);
                break;
            case 2://附近
                setItemViewVisible(holder.getView(R.id.tv_distance),View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.tv_online_time),View.GONE);
                break;
            case 3://在线
                setItemViewVisible(holder.getView(R.id.tv_distance),View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_online_time),View.VISIBLE);
                // Positions 0 to 8 always show the fixed online label with the shape_online2_bg
                // background. From position 9 on, the server's onlineDesc is shown on
                // shape_online_bg; e.g. position 8 shows the fixed text and position 9 shows
                // onlineDesc.
                if (position>8){
                    setItemText(holder.getView(R.id.tv_online_time), mData.getOnlineDesc());
                    holder.getView(R.id.tv_online_time).setBackgroundResource(R.drawable.shape_online_bg);
                }else {
                    setItemText(holder.getView(R.id.tv_online_time), "在线");
                    holder.getView(R.id.tv_online_time).setBackgroundResource(R.drawable.shape_online2_bg);
                }
                break;
        }
        // The hello, wechat and collect controls all open the same register/login dialog instead
        // of acting.
        holder.getView(R.id.iv_hello).setOnClickListener(view -> DialogUtils.getInstance().showDialogRegisterLogin((BaseActivity) mContext));
        holder.getView(R.id.iv_wechar).setOnClickListener(view -> DialogUtils.getInstance().showDialogRegisterLogin((BaseActivity) mContext));
        holder.getView(R.id.cb_collecttion).setOnClickListener(view -> DialogUtils.getInstance().showDialogRegisterLogin((BaseActivity) mContext));
        holder.getView(R.id.iv_home_play).setOnClickListener(view -> PlayVideoActivity.jump((Activity) mContext,mData.getVideo()));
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
        return R.layout.item_home_data_recyclerview;
    }
}
