/*
 * Binds a list of VideoBean items into the item_video_manage row layout. Each row shows its
 * video's thumbnail, blurred, inside a round image, and hides both audit-status labels. The
 * thumbnail is fetched asynchronously on every bind, and a view tag guards the callback against
 * recycled rows. The type and click-listener setters only store values; bindData does not read
 * them.
 */
package com.brivevel.hgsp.adapter;

import android.view.View;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.VideoBean;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;

import java.util.List;

/**
 * 长连页面视频列表
 *
 */

public class OtherVideoManageAdapter extends BaseRecyclerAdapter<VideoBean> {

    private OtherClickListner otherClickListner;
    private int type=1;
    private BaseActivity activity;

    public OtherVideoManageAdapter(List<VideoBean> mDatas, BaseActivity activity) {
        super(mDatas);
        this.activity=activity;
    }

    public void setType(int type) {
        this.type = type;
    }
    public interface OtherClickListner {
        public void onClick(int position);
    }

    public void setOtherClickListner(OtherClickListner otherClickListner) {
        this.otherClickListner = otherClickListner;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final VideoBean mData) {
        final MyRoundImageView civ = holder.getView(R.id.civ_image);
        // Each bind starts a new thumbnail load for this item's video. When the bitmap arrives it
        // is drawn blurred into the round image, unless the row was bound to another item since.
        civ.setTag(R.id.civ_image, mData);
        // The error consumer is empty, so a failed thumbnail load leaves whatever image the row
        // already held.
        Utils.getVideThumb(activity,mData.getVideo(),1)
                .doOnNext(bitmap -> {
                    // This is an identity comparison against the bean tagged at bind time. A
                    // recycled row that was rebound to another bean fails it, so the late bitmap
                    // is dropped.
                    if (civ.getTag(R.id.civ_image) == mData) {
                        LoadImage.getInstance()
                                .loadBlurbitmap(activity, civ, bitmap);
                    }
                })
                .subscribe(bitmap -> {
                }, throwable -> {
                });
        // Both audit labels stay hidden because this list shows no review state, unlike
        // VideoManageAdapter, which shares the same layout.
        setItemViewVisible(holder.getView(R.id.tv_Inaudit_no),View.GONE);
        setItemViewVisible(holder.getView(R.id.tv_Inauditing),View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_manage;
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner mOnItemClickListner) {
        super.setOnItemClickListner(mOnItemClickListner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
