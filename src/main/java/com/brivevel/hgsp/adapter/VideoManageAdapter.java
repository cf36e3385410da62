/*
 * Shows the user's own uploaded videos. Each row has a thumbnail that opens the player,
 * audit-status labels, and a checkbox that appears when type is not 1. Selection is single-choice.
 * Each bean's checked flag holds the state, and oldIndex remembers the last checked position.
 * Checking a row unchecks the bean at oldIndex and redraws the whole list. Checkbox events that
 * arrive during a layout pass are deferred with post.
 */
package com.brivevel.hgsp.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.ui.activity.video.PlayVideoActivity;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.MyRoundImageView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 视频列表的管理
 *
 */

public class VideoManageAdapter extends BaseRecyclerAdapter<MineInfoBean.UserVideosBean> {

    private OtherClickListner otherClickListner;
    private int type=1;
    /**
     * -1 means nothing has been checked yet. Otherwise it holds the adapter position captured when
     * the last checked row was bound.
     */
    private int oldIndex=-1;
    private BaseActivity activity;
    //当前的RecyclerView
    private RecyclerView recyclerView;
    /**
     * The RecyclerView is kept so the checkbox listener can ask whether a layout pass is running
     * before it notifies.
     */
    public VideoManageAdapter(List<MineInfoBean.UserVideosBean> mDatas, BaseActivity activity, RecyclerView recyclerView) {
        super(mDatas);
        this.activity=activity;
        this.recyclerView=recyclerView;
    }

    /**
     * A full refresh follows so every visible row rebinds and shows or hides its checkbox for the
     * new mode.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
    public interface OtherClickListner {
        public void onClick(int position);
    }

    public void setOtherClickListner(OtherClickListner otherClickListner) {
        this.otherClickListner = otherClickListner;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final MineInfoBean.UserVideosBean mData) {
        final MyRoundImageView civ = holder.getView(R.id.civ_image);
        final CheckBox view = holder.getView(R.id.cb_select);
        // The bean is tagged so the async thumbnail callback can tell whether the row still shows
        // this bean.
        civ.setTag(R.id.civ_image, mData);
        Utils.getVideThumb(activity,mData.getVideo(),1)
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // This identity check drops bitmaps for rows that were recycled to another
                        // bean before the load finished.
                        if (civ.getTag(R.id.civ_image) == mData) {
                            civ.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thumbnail failures are only logged, and the image keeps its previous
                        // content.
                        ViewUtils.showLog("thumb error==>" + throwable);
                    }
                });
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayVideoActivity.jump((BaseActivity)mContext,mData.getVideo());
            }
        });
        // Type 1 is the plain viewing mode with no checkbox. Any other value shows it.
        if (type==1){
            setItemViewVisible(holder.getView(R.id.cb_select),View.GONE);
        }else {
            setItemViewVisible(holder.getView(R.id.cb_select),View.VISIBLE);
        }

        // The listener is cleared first so the setChecked below doesn't fire the listener left by
        // this checkbox's previous bean. That listener would otherwise change another bean's
        // selection.
        view.setOnCheckedChangeListener(null);
        if (mData.isChecked()== true) {
          view.setChecked(true);
        } else {
           view.setChecked(false);
        }
        // A state outside 0 to 2 leaves both labels as the recycled row last set them.
        switch (mData.getVideoState()){
           case 0://审核中
                setItemViewVisible(holder.getView(R.id.tv_Inaudit_no),View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_Inauditing),View.VISIBLE);
               break;
            case 1://通过
                setItemViewVisible(holder.getView(R.id.tv_Inaudit_no),View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_Inauditing),View.GONE);
                break;
            case 2://审核不通过
                setItemViewVisible(holder.getView(R.id.tv_Inaudit_no),View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.tv_Inauditing),View.GONE);
                break;
        }
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ViewUtils.showLog("onclick==>" + mData.isChecked());
                // RecyclerView throws IllegalStateException if notifyDataSetChanged runs while it
                // computes layout, as happens when a rebind's setChecked triggers this. The same
                // update is posted to run after the pass.
                if (recyclerView.isComputingLayout()){
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (b) {
                                // Example: with oldIndex 2, checking row 5 unchecks bean 2, sets
                                // oldIndex to 5 and checks bean 5. The refresh then redraws both
                                // rows.
                                if (oldIndex != -1&&oldIndex != position) {
                                    mDatas.get(oldIndex).setChecked(false);
                                }
                                oldIndex = position;
                                mData.setChecked(true);
                                notifyDataSetChanged();
                            } else {
                                // Unchecking clears only this bean. oldIndex keeps pointing at it,
                                // so the next check clears it again harmlessly.
                                mData.setChecked(false);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }else {
                    if (b) {
                        if (oldIndex != -1&&oldIndex != position) {
                            if (mDatas.get(oldIndex)!=null){
                                mDatas.get(oldIndex).setChecked(false);
                            }
                        }
                        oldIndex = position;
                        mData.setChecked(true);
                        notifyDataSetChanged();
                    } else {
                        mData.setChecked(false);
                        notifyDataSetChanged();
                    }
                }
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
        return R.layout.item_video_manage;
    }
}
