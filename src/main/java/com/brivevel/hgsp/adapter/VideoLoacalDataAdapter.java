/*
 * Lists local videos for picking one to upload, showing thumbnail, name, size and duration.
 * Tapping a thumbnail checks the duration and size limits and shows a one-button dialog on
 * failure. On success it returns the file path to the hosting activity with result code 102 and
 * finishes that activity.
 */
package com.brivevel.hgsp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.MeadiaBean;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.Utils;

import java.util.List;

/**
 * 本地视频选择
 *
 */

public class VideoLoacalDataAdapter extends BaseRecyclerAdapter<MeadiaBean> {


    public VideoLoacalDataAdapter(List<MeadiaBean> mDatas) {
        super(mDatas);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position, final MeadiaBean mData) {
            setItemImageLoacal(holder.getView(R.id.iv_video_thum), mData.getThumbPath());
            setItemText(holder.getView(R.id.tv_name), mData.getDisplayName());
            // The size is cast to int before formatting, so values above Integer.MAX_VALUE wrap.
            setItemText(holder.getView(R.id.tv_size), "大小："+Utils.setVideoSize((int) mData.getSize()));
            setItemText(holder.getView(R.id.tv_time), "时长："+Utils.setVideoTime(mData.getDuration()));
            holder.getView(R.id.iv_video_thum).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Duration is in milliseconds, and only 5000 to 20000 inclusive passes; e.g.
                    // 4999 is rejected and 20000 is accepted.
                    if (mData.getDuration()<5*1000||mData.getDuration()>20*1000){
                        DialogUtils.getInstance().showDialogOneButton((BaseActivity) mContext,"视频长度只能在5-20s之内哦！","知道了");
                        return;
                    }
                    // The limit is 1024*100 = 102400 in whatever unit getSize returns. Anything
                    // strictly larger is rejected.
                    if (mData.getSize()>1024*100){
                        DialogUtils.getInstance().showDialogOneButton((BaseActivity) mContext,"视频大小不能超过100M","知道了");
                        return;
                    }
                    // The chosen path travels under the "video_url" extra. The picker closes right
                    // after setResult, so the caller receives it with result code 102.
                    Intent intent=new Intent();
                    intent.putExtra("video_url",mData.getPath());
                    ((Activity)mContext).setResult(102,intent);
                    ((Activity)mContext).finish();
                }
            });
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
        return R.layout.item_videolist_loacal;
    }
}
