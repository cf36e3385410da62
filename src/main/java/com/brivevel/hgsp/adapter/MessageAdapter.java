package com.brivevel.hgsp.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.utils.AppUserUtil;
import com.brivevel.hgsp.utils.SayHelloUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;

import io.reactivex.functions.Consumer;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import java.sql.Time;
import java.util.concurrent.TimeUnit;

public class MessageAdapter extends BaseSwipeMenuAdapter<Conversation> {
    BaseActivity activity;

    public MessageAdapter(BaseActivity activity) {
        super(R.layout.item_fragment_message_2);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return getListInfo().size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(activity).inflate(R.layout.item_fragment_message_2, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }

    private BaseActivity getActivity() {
        return activity;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        Conversation model = getItem(position);
        //数据源
        final UIConversation data = UIConversation.obtain(activity, model, false);
        AppUserUtil.getRongUserHeader(activity, data.getConversationTargetId(), info -> {
            if (info == null) return;
            itemViewHolder.mTvName.setText(info.getName() == null ? "" : info.getName());
            ViewUtils.showLog("header=adapter=>" + info.getPortraitUri().toString());
            LoadImage.getInstance().loadHeadr(activity, info.getPortraitUri(), 1, itemViewHolder.mIvHeadPortrait);
        });
        if (model.getUnreadMessageCount() == 0) {
            itemViewHolder.mTvOmit.setVisibility(View.GONE);
        } else {
            if (model.getUnreadMessageCount() > 99) {
                itemViewHolder.mTvOmit.setBackground(ContextCompat.getDrawable(activity, R.mipmap.omit));
            } else {
                String unread = String.valueOf(model.getUnreadMessageCount());
                itemViewHolder.mTvOmit.setText(unread);
                itemViewHolder.mTvOmit.setBackground(ContextCompat.getDrawable(activity, R.mipmap.the_message_point));
            }
            itemViewHolder.mTvOmit.setVisibility(View.VISIBLE);

        }
        Time time = new Time(model.getReceivedTime());
        itemViewHolder.mTvTime.setText(DateFormat.format("MM月dd日 kk:mm", time));

        if (!TextUtils.isEmpty(data.getDraft()) || data.getMentionedFlag()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (data.getMentionedFlag()) {
                final SpannableString mentionContent = new SpannableString(activity.getString(R.string.rc_message_content_mentioned));
                mentionContent.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.rc_mentioned_color)), 0, mentionContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(mentionContent).append(" ").append(data.getConversationContent());
            } else {
                SpannableString draftString = new SpannableString(activity.getString(R.string.rc_message_content_draft));
                draftString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.rc_draft_color)), 0, draftString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(draftString).append(" ").append(data.getDraft());
            }
            AndroidEmoji.ensure(builder);
            itemViewHolder.mTvContent.setText(builder);
        } else {
            if (data.getConversationContent().toString().contains("[图文]")) {
                itemViewHolder.mTvContent.setText("礼物消息");
            } else {
                itemViewHolder.mTvContent.setText(data.getConversationContent());
            }
        }
        RxView.clicks(itemViewHolder.itemView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (data.getConversationTargetId().equals("系统通知")) {
                    ChartActivity.jump(getActivity(), "系统通知", "系统通知", "2", "");
                } else {
                    new SayHelloUtil(getActivity(), false).chceHello(data.getConversationTargetId(), itemViewHolder.mTvName.getText().toString());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        MyRoundImageView mIvHeadPortrait;
        TextView mTvTime;
        TextView mTvName;
        TextView mTvContent;
        View itemView;
        RelativeLayout mCvAboutThePeople;
        TextView mTvOmit;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mIvHeadPortrait = itemView.findViewById(R.id.iv_head_portrait);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvOmit = itemView.findViewById(R.id.tv_omit);
            mCvAboutThePeople = itemView.findViewById(R.id.cv_about_the_people);
        }
    }
}
