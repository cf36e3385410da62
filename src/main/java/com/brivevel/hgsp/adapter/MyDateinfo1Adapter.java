/*
 * Fills each row of a list of sign-ups for a date with the applicant's avatar, nickname, age,
 * sign-up time and membership badge, and picks the buttons and status line from the entry's state.
 * Approve and reject taps go through MyDateUtils with an ApiCallBack. On a 200 status the callback
 * writes the new state into the bean and restyles the views that were captured for that row, and
 * an approval also opens a chat. The bean's state is read again on every tap, so once it reaches 1
 * the same buttons open a chat instead of approving or rejecting.
 */
package com.brivevel.hgsp.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.MyDateInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.ui.activity.dates.MyDateUtils;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

import java.util.List;

/**
 * Row adapter for MyDateInfoBean.EnrollUserVOSBean entries. Each bindData call sets the row's
 * views and installs fresh click handlers that close over that row's bean and views.
 */
public class MyDateinfo1Adapter extends BaseRecyclerAdapter<MyDateInfoBean.EnrollUserVOSBean> {

    public MyDateinfo1Adapter(List<MyDateInfoBean.EnrollUserVOSBean> info) {
        super(info);
    }

    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        super.setOnItemClickListner(onItemClickListner);
    }


    private GetWXClickListner wxClickListner;

    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public interface GetWXClickListner {
        void onClick(int position);
    }

    private HelloClickListner helloClickListner;

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public interface HelloClickListner {
        void onClick(int position);
    }

    private FollowClickListner followClickListner;

    public void setFollowClickListner(FollowClickListner followClickListner) {
        this.followClickListner = followClickListner;
    }

    public interface FollowClickListner {
        void onClick(int position);
    }

    private PlayVideoClickListner playVideoClickListner;

    public void setPlayVideoClickListner(PlayVideoClickListner playVideoClickListner) {
        this.playVideoClickListner = playVideoClickListner;
    }

    public interface PlayVideoClickListner {
        void onClick(int position);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position, MyDateInfoBean.EnrollUserVOSBean homePersonData) {
        setItemImage(holder.getView(R.id.iv_user_header), homePersonData.getUserheads());
        setItemText(holder.getView(R.id.tv_userName), homePersonData.getNick());
        // Only sex 1 uses tv_age_boy; every other value, 0 included, uses tv_age. Both views get
        // an explicit visibility on each bind, so neither keeps the visibility set by an earlier
        // entry bound to the same holder.
        if (homePersonData.getSex() == 1) {
            //男性
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age_boy), homePersonData.getAge() + "");
        } else {
            setItemText(holder.getView(R.id.tv_age), homePersonData.getAge() + "");
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
        }
        // createTime is a string, and Long.parseLong throws NumberFormatException if it is null or
        // not a plain integer, so bad data fails the bind here.
        setItemText(holder.getView(R.id.tv_date_start_time), "报名时间：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getCreateTime())));

        //vipState  表情1正常，2：天会员，3：月会员，/4：季会员，5：半年会员，6 :年会员。
        if (homePersonData.getVipState() > 1) {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.GONE);
        }

        // Only values 2 to 6 change the badge image, text and colour. For example, vipState 3
        // shows both views with the monthly image, the text 月 and colour #5ADFFC. Cases 4, 5 and 6
        // share one image and one colour and differ only in their text.
        switch (homePersonData.getVipState()) {
            case 2:
                //天会员
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_tianhuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "天");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#ED7DE9"));
                break;
            case 3:
                //月会员
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_yuehuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "月");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#5ADFFC"));
                break;
            case 4:
                //季会员
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "季");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 5:
                //半年会员
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "半年");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 6:
                //年会员
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "年");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
        }

        // These three views are looked up once and then captured by the click handlers below, so
        // the success callbacks restyle exactly this row's buttons and status text.
        Button btn_tongyi = holder.getView(R.id.btn_tongyi);
        Button btn_juejue = holder.getView(R.id.btn_juejue);
        TextView tv_date_statau = holder.getView(R.id.tv_date_stata);

        // A state outside 0 to 5 matches no case and leaves the buttons and status text as they
        // were.
        switch (homePersonData.getState()) {
            case 0:
                //未处理
                btn_tongyi.setText("同意");
                btn_tongyi.setTextColor(Color.WHITE);
                btn_tongyi.setBackgroundResource(R.drawable.shape_dateinfo_tongyi);
                btn_juejue.setText("拒绝");
                btn_juejue.setTextColor(Color.parseColor("#7768F6"));
                btn_juejue.setBackgroundResource(R.drawable.shape_dateinfo_jujue);
                btn_tongyi.setVisibility(View.VISIBLE);
                btn_juejue.setVisibility(View.VISIBLE);
                tv_date_statau.setText("请尽快处理以免过期哦！");
                break;
            // In this state the reject button carries the chat label, and its click handler checks
            // for state 1 first, so a tap on it opens the chat.
            case 1:
                //以同意
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setText("聊天");
                btn_juejue.setTextColor(Color.WHITE);
                btn_juejue.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                btn_tongyi.setVisibility(View.VISIBLE);
                btn_juejue.setVisibility(View.VISIBLE);
                tv_date_statau.setText("赶紧去与TA聊聊吧！");
                break;
            // States 2 to 5 all hide both buttons and differ only in their status text. Cases 3 to
            // 5 also make the status text visible, while cases 0 to 2 leave its visibility
            // unchanged.
            case 2:
                //拒绝
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setVisibility(View.GONE);
                tv_date_statau.setText("您已拒绝了该用户的报名！");
                break;
            case 3:
                //取消
                tv_date_statau.setText("该用户已经取消了报名");
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setVisibility(View.GONE);
                tv_date_statau.setVisibility(View.VISIBLE);
                break;
            case 4:
                //系统自动拒绝
                tv_date_statau.setText("长时间未处理已自动拒绝");
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setVisibility(View.GONE);
                tv_date_statau.setVisibility(View.VISIBLE);
                break;
            case 5:
                //系统自动取消报名  到期了
                tv_date_statau.setText("约会已到期报名系统已自动取消");
                btn_tongyi.setVisibility(View.GONE);
                btn_juejue.setVisibility(View.GONE);
                tv_date_statau.setVisibility(View.VISIBLE);
                break;
        }

        // Tapping the avatar opens OtherInfoActivity and passes the entry's userId under the extra
        // key "targeId".
        holder.getView(R.id.iv_user_header).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, OtherInfoActivity.class).putExtra("targeId", homePersonData.getUserId())));

        holder.getView(R.id.btn_tongyi).setOnClickListener(view -> {
            // The state is read from the bean when the tap happens, not when the row was bound, so
            // a success that has already set state 1 changes what this button does.
            if (homePersonData.getState() == 0) {
                ViewUtils.showprogress(mContext, "操作中，请稍后...");

                // The approval request is keyed by the entry's enrollId, not its userId; the
                // userId is used only to open the chat.
                MyDateUtils.tongyiDate(homePersonData.getEnrollId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 baseEntity) {
                        super.onSuccess(baseEntity);
                        // Status 200 means the approval went through. The row then takes state 1
                        // and is redrawn like it, and a chat opens with a preset greeting. Any
                        // other status shows the server message.
                        if (baseEntity.getStatus() == 200) {
                            Utils.showToast("操作成功");
                            homePersonData.setState(1);
                            btn_tongyi.setVisibility(View.GONE);
                            btn_juejue.setText("聊天");
                            btn_juejue.setTextColor(Color.WHITE);
                            btn_juejue.setBackgroundResource(R.drawable.shape_dateinfo_liaotian);
                            btn_tongyi.setVisibility(View.VISIBLE);
                            btn_juejue.setVisibility(View.VISIBLE);
                            tv_date_statau.setText("赶紧去与TA聊聊吧！");
                            ChartActivity.jump(mContext, homePersonData.getUserId(), homePersonData.getNick(), "4", "hello！在么？我已同意了你的报名");
                        } else {
                            Utils.showToast(baseEntity.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
            // For an approved entry the chat opens with mode "0" and an empty message. The
            // greeting call above passes "4" and a text instead.
            if (homePersonData.getState() == 1) {
                ChartActivity.jump(mContext, homePersonData.getUserId(), homePersonData.getNick(), "0", "");
            }
        });
        // The checks run in order: state 1 opens the chat and returns, every other state except 0
        // returns, and only a pending entry reaches the reject dialog.
        holder.getView(R.id.btn_juejue).setOnClickListener(view -> {
            if (homePersonData.getState() == 1) {
                ChartActivity.jump(mContext, homePersonData.getUserId(), homePersonData.getNick(), "0", "");
                return;
            }
            if (homePersonData.getState() != 0) {
                return;
            }
            // MyDateUtils.showJujueDialog receives the context, the entry's enrollId and this
            // callback, so the result arrives in onSuccess below.
            MyDateUtils.showJujueDialog(mContext, homePersonData.getEnrollId(), new ApiCallBack<BaseEntity1>() {
                @Override
                public void onSuccess(BaseEntity1 baseEntity) {
                    super.onSuccess(baseEntity);
                    if (baseEntity.getStatus() == 200) {
                        Utils.showToast("操作成功");
                        // After state 2 is stored, later reject taps stop at the state check
                        // above, and approve taps match neither 0 nor 1, so both buttons stop
                        // acting.
                        homePersonData.setState(2);
                        btn_tongyi.setVisibility(View.GONE);
                        // This in-place look (greyed label on white, status text hidden) is not
                        // what bindData draws for state 2. When the row is bound again it shows
                        // both buttons hidden and the rejection text instead.
                        btn_juejue.setText("已拒绝");
                        btn_juejue.setTextColor(Color.parseColor("#999999"));
                        btn_juejue.setBackgroundColor(Color.WHITE);
                        btn_juejue.setVisibility(View.VISIBLE);
                        tv_date_statau.setVisibility(View.GONE);
                        tv_date_statau.setText("您已拒绝了该用户的报名！");
                    } else {
                        Utils.showToast(baseEntity.getMsg() + "");
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        });

    }

    /**
     * This is the layout whose ids bindData looks up for every row. Each id used above must exist
     * in item_mydateinfo_1.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_mydateinfo_1;
    }
}
