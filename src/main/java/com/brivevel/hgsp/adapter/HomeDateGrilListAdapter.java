/*
 * Binds each DateBean into a date card: header image, nick, age, end time, a video icon, a
 * subtitle chosen by type, a VIP badge chosen by vip level and an icon chosen by the date type
 * text. Taps are handled inside the adapter. The video icon opens PlayVideoActivity with the auth
 * video and the date id. Two areas of the card open DateInfoActivity with the date id in the
 * "dateid" extra. endTime, createTime and onlineTime arrive as text and are parsed with
 * Long.parseLong, so a null or non-numeric value throws NumberFormatException while binding.
 */
package com.brivevel.hgsp.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.DateBean;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.ui.activity.dates.DateInfoActivity;
import com.brivevel.hgsp.ui.activity.video.PlayVideoActivity;
import com.brivevel.hgsp.utils.Utils;

import java.util.List;

public class HomeDateGrilListAdapter extends BaseRecyclerAdapter<DateBean> {
    //1：发布时间 2：距离 3：在线
    private int type = 1;
    /**
     * Stored by the setters below; each interface takes a row position.
     */
    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;
    private PlayVideoClickListner playVideoClickListner;

    public HomeDateGrilListAdapter(List<DateBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        super.setOnItemClickListner(onItemClickListner);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    public void setType(int type) {
        this.type = type;
    }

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
        return R.layout.item_date_girllauout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, DateBean itemData) {
        setItemImage(holder.getView(R.id.civ_header), itemData.getHeadImage());
        setItemText(holder.getView(R.id.tv_userName), itemData.getNick());
        setItemText(holder.getView(R.id.tv_age), itemData.getAge() + "");
        // endTime is parsed from text as a long before it is formatted, and "前" is appended to the
        // formatted time.
        setItemText(holder.getView(R.id.tv_date_end_time), TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(itemData.getEndTime())) + "前");
        // The play icon is shown only when authVideo is non-empty. It is hidden otherwise so that
        // a recycled card does not keep it.
        if (!TextUtils.isEmpty(itemData.getAuthVideo())) {
            setItemViewVisible(holder.getView(R.id.iv_play_video), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_play_video), View.GONE);

        }
        // Each type writes its own text into tv_date_start_time. Only type 3 changes iv_dis_icon's
        // visibility and only type 2 sets its image, so types 1 and 2 leave whatever visibility
        // the holder already had. Any other type leaves the subtitle untouched.
        switch (type) {
            case 1:
                setItemText(holder.getView(R.id.tv_date_start_time), "发布于：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(itemData.getCreateTime())));
                break;
            case 2:
                setItemImageResid(holder.getView(R.id.iv_dis_icon), R.mipmap.dingwei_date);
                setItemText(holder.getView(R.id.tv_date_start_time), Utils.setDistance(itemData.getDistance()));
                break;
            case 3:
                setItemViewVisible(holder.getView(R.id.iv_dis_icon), View.GONE);
                // onlineTime is divided by 1000 with integer division and turned back into text;
                // for example "5999" becomes 5 and then "5".
                setItemText(holder.getView(R.id.tv_date_start_time), TimeUtil.getTimeRangeOnline(Long.parseLong(itemData.getOnlineTime()) / 1000 + ""));
                break;
        }

        // The badge views are shown for every vip value above 1. A value above 1 that no case
        // below matches shows them without setting an image or text.
        if (itemData.getVip() > 1) {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.GONE);

        }
        // Levels 2, 3 and 4 each get their own image, label and colour. Levels 5 and 6 reuse level
        // 4's image and colour and differ only in the label.
        switch (itemData.getVip()) {
            case 2:
                //天
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_tianhuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "天");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#ED7DE9"));
                break;
            case 3:
                //月
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_yuehuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "月");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#5ADFFC"));
                break;
            case 4:
                //季
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "季");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 5:
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "半年");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 6:
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "年");
                ((TextView) holder.getView(R.id.tv_vip_state_value)).setTextColor(Color.parseColor("#E6B32D"));
                break;
        }

        // The raw type string is shown as the label and also selects the icon below.
        setItemText(holder.getView(R.id.tv_date_type_name), itemData.getType());

        // A switch on a String throws NullPointerException when getType() returns null. A type
        // with no matching case leaves the icon the holder already had.
        switch (itemData.getType()) {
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

        // The launch casts mContext to BaseActivity, so the adapter's context must be a
        // BaseActivity.
        holder.getView(R.id.iv_play_video).setOnClickListener(view -> {
            PlayVideoActivity.jump_dateId((BaseActivity) mContext, itemData.getAuthVideo(), itemData.getDateId());

        });
        // rl_go_info and rl_tag both open the same detail screen with the same "dateid" extra.
        holder.getView(R.id.rl_go_info).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, DateInfoActivity.class)
                    .putExtra("dateid", itemData.getDateId())
            );
        });
        holder.getView(R.id.rl_tag).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, DateInfoActivity.class)
                    .putExtra("dateid", itemData.getDateId())
            );
        });
    }

    /**
     * Four listener interfaces with the same onClick(int position) shape, one for each setter
     * above.
     */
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

}
