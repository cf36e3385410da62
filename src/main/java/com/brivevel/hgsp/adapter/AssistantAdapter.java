package com.brivevel.hgsp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.PersonInfoBean;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.mylibrary.image.LoadImage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class AssistantAdapter extends BaseSwipeMenuAdapter<PersonInfoBean> {

    private BaseActivity activity;

    public AssistantAdapter(BaseActivity activity) {
        super(R.layout.item_asstentlist);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return getListInfo().size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(activity).inflate(R.layout.item_asstentlist, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ItemViewHolder(realContentView);
    }


    private BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) parent;
        PersonInfoBean infoBean = getItem(position);
        ViewUtils.showLog("path==>" + infoBean.getHeadImage());
        LoadImage.loadCircleHeadr(activity, infoBean.getHeadImage(), infoBean.getSex(), itemViewHolder.mIvHeadPortrait);
        itemViewHolder.mTvName.setText(infoBean.getNick());
        RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, infoBean.getId(), new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer > 0) {
                    itemViewHolder.mTvMsgNum.setVisibility(View.VISIBLE);
                    itemViewHolder.mTvMsgNum.setText(integer.toString());
                } else {
                    itemViewHolder.mTvMsgNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        if (infoBean.getConnect() > 9) {  //繁忙
            itemViewHolder.mTvState.setText("繁忙");
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.getInstance().showDialogOneButton(activity, "当前客服繁忙，请换其他客服人员咨询", "知道了");
                }
            });
        } else {  //空闲
            itemViewHolder.mTvState.setText("空闲");
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChartActivity.jump(activity, infoBean.getId(), infoBean.getNick(), "1", "");
                }
            });
        }

    }

    /**
     * 获取Item类型
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHeadPortrait;
        TextView mTvState;
        TextView mTvName;
        TextView mTvMsgNum;
        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mIvHeadPortrait = itemView.findViewById(R.id.iv_header);
            mTvState = itemView.findViewById(R.id.tv_state);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvMsgNum = itemView.findViewById(R.id.tv_msg_num);
        }
    }

}
