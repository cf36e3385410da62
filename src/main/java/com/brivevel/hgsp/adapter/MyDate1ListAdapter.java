/*
 * Binds each DateInfo to one row of item_mydate_layout, using the holder and the setItem* helpers
 * from BaseRecyclerAdapter. bindData fills in the poster's avatar, nickname and age badge, the
 * deadline and posting times, the place, the VIP badge and the date-type icon. It then wires the
 * taps: the avatar opens OtherInfoActivity for the poster, and both the row body and the tag area
 * open MineDateInfoActivity for the date id.
 */
package com.brivevel.hgsp.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.ui.activity.dates.MineDateInfoActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;

import java.util.List;

public class MyDate1ListAdapter extends BaseRecyclerAdapter<DateInfo> {
    private int type = 1;

    public MyDate1ListAdapter(List<DateInfo> data) {
        super(data);
    }

    public void setType(int type) {
        this.type = type;
    }

    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;
    private PlayVideoClickListner playVideoClickListner;


    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public void setFollowClickListner(FollowClickListner followClickListner) {
        this.followClickListner = followClickListner;
    }

    public void setPlayVideoClickListner(PlayVideoClickListner playVideoClickListner) {
        this.playVideoClickListner = playVideoClickListner;
    }

    @Override
    protected int getLayoutId() {
        // Every R.id looked up in bindData has to exist in this row layout, or the holder lookups
        // have no view to return.
        return R.layout.item_mydate_layout;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position, final DateInfo homePersonData) {
        //用户头像
        setItemImage(holder.getView(R.id.iv_user_header), homePersonData.getUserheads());
        //用户昵称
        setItemText(holder.getView(R.id.tv_userName), homePersonData.getNick());
        //这里应该获取生日年月日，计算周岁
        if(homePersonData.getSex() == 1){
            // Sex 1 shows the age in tv_age_boy and hides tv_age, and any other value, 0 included,
            // does the reverse. Both branches set both visibilities because RecyclerView reuses
            // holders, which keep the last row's state. Example: an age of 25 becomes the text
            // "25" by joining it with an empty string.
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age_boy), homePersonData.getAge() + "");
        }else {
            setItemText(holder.getView(R.id.tv_age), homePersonData.getAge() + "");
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
        }
        // getOutTime and getCreateTime must hold digit strings; Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text, and that stops this bind. The
        // deadline gets the suffix 前 and the posting time gets the prefix 发布于：.
        setItemText(holder.getView(R.id.tv_date_end_time), TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getOutTime())) + "前");
        setItemText(holder.getView(R.id.tv_date_start_time), "发布于：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getCreateTime())));
        // An empty place and the literal four-character text null both fall back to 地址待定, so the
        // word null is never shown as an address.
        if (!TextUtils.isEmpty(homePersonData.getPlace()) && !homePersonData.getPlace().equals("null")) {
            setItemText(holder.getView(R.id.tv_date_adress), homePersonData.getPlace());
        } else {
            setItemText(holder.getView(R.id.tv_date_adress), "地址待定");
        }
        // Values 2 to 6 are the tiers handled by the switch below. Values of 1 or less hide both
        // the icon and the label.
        if (homePersonData.getVipState() > 1) {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.GONE);
        }
        // Each tier sets an icon, a short label and a text colour. Tiers 4, 5 and 6 share
        // vip_jihuiyuan and the same colour and differ only in their label. A value not listed
        // here leaves both views with whatever content they last had.
        switch (homePersonData.getVipState()) {
            case 2://天
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_tianhuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "天");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#ED7DE9"));
                break;
            case 3://月
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_yuehuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "月");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#5ADFFC"));
                break;
            case 4://季黄色
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "季");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 5://半年
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "半年");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 6://年
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "年");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
        }
        // getType must not be null, because a switch on a null String throws NullPointerException.
        // The raw type text is shown as the label, and a type outside the eight cases keeps the
        // icon view's previous image.
        setItemText(holder.getView(R.id.tv_date_type_name), homePersonData.getType());
        switch (homePersonData.getType()) {
            case "吃饭":
                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.eat);
                break;
            case "电影":
                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.movie);
                break;
            case "喝一杯":
                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.glass);
                break;
            case "唱歌":
                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.sing);
                break;
            case "运动":
                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.sports);
                break;
            case "自由行":
                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.travel);
                break;
            case "下午茶":
                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.afternoon_tea);
                break;
            case "其他":
                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.xiao_no);
                break;
        }
        //用户头像跳转
        holder.getView(R.id.iv_user_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The poster's user id travels in an extra keyed exactly "targeId"; extras are
                // matched by exact key, so this spelling matters.
                mContext.startActivity(new Intent(mContext, OtherInfoActivity.class).putExtra("targeId", homePersonData.getUserId()));
            }
        });
        // The body and rl_date_tag open the same detail screen. The listeners are set again on
        // every bind, so the lambdas capture this row's DateInfo and not the one a reused holder
        // showed before.
        holder.getView(R.id.rl_mine_date_layout).setOnClickListener(view -> {
            MineDateInfoActivity.Jump(mContext, homePersonData.getDateId());
        });
        holder.getView(R.id.rl_date_tag).setOnClickListener(view -> {
            MineDateInfoActivity.Jump(mContext, homePersonData.getDateId());
        });
    }


    /**
     * Delegates straight to the base class setter without changing its behaviour.
     */
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    public interface GetWXClickListner {
        void onClick(int position);
    }

    public interface HelloClickListner {
        void onClick(int position);
    }

    public interface FollowClickListner {
        void onClick(int position);
    }

    public interface PlayVideoClickListner {
        void onClick(int position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
