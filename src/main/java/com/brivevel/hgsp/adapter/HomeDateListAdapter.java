/*
 * Binds each DateBean of a date list to an item_date_boylauout row: avatar, nick, age, a subtitle
 * chosen by the adapter-wide type, end time, address, VIP badge and activity icon. Each bindData
 * call fills the views and also re-attaches the click listeners, so a recycled row opens the
 * screens of the item it now shows. The avatar opens OtherInfoActivity with the user id, and the
 * two row areas open DateInfoActivity with the date id. Call setType before the list is bound,
 * since bindData reads type on every bind.
 */
package com.brivevel.hgsp.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.DateBean;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.ui.activity.dates.DateInfoActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.utils.Utils;

import java.util.List;

/**
 * 约会列表的适配器
 */

public class HomeDateListAdapter extends BaseRecyclerAdapter<DateBean> {

    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;
    private PlayVideoClickListner playVideoClickListner;
    private GetWXClickListner wxClickListner;
    /**
     * Selects the subtitle branch in bindData: 1 shows the publish time, 2 the distance with a
     * location icon, 3 the online time; any other value leaves tv_date_start_time unchanged.
     */
    private int type = 1;

    /**
     * Only stores the value; rows already bound keep their old subtitle until bindData runs for
     * them again.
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

    //关注点击监听
    public interface FollowClickListner {
        void onClick(int position);
    }

    public interface PlayVideoClickListner {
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

    //关注点击方法
    public void setFollowClickListner(FollowClickListner followClickListner) {
        this.followClickListner = followClickListner;
    }

    //播放视频点击方法
    public void setPlayVideoClickListner(PlayVideoClickListner playVideoClickListner) {
        this.playVideoClickListner = playVideoClickListner;
    }

    public HomeDateListAdapter(List<DateBean> data) {
        super(data);
    }

    /**
     * Long.parseLong is applied to createTime, endTime and, for type 3, onlineTime, so a null or
     * non-numeric string in any of them throws NumberFormatException while the row binds.
     */
    @Override
    protected void bindData(BaseViewHolder holder, int position, final DateBean homePersonData) {

        //头像
        setItemImageCircle(holder.getView(R.id.civ_header), homePersonData.getHeadImage());
        // 用户名
        setItemText(holder.getView(R.id.tv_userName), homePersonData.getNick());
        //年龄
        setItemText(holder.getView(R.id.tv_age), homePersonData.getAge() + "");

        // type is adapter-wide, so every row uses the same branch. Case 2 shows iv_dis_icon and
        // case 3 hides it.
        switch (type) {
            // Case 1 sets no visibility on iv_dis_icon, so the icon stays as the layout or an
            // earlier binding of this view left it.
            case 1:
                setItemText(holder.getView(R.id.tv_date_start_time), "发布于：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getCreateTime())));
                break;
            case 2:
                setItemViewVisible(holder.getView(R.id.iv_dis_icon), View.VISIBLE);
                setItemImageResid(holder.getView(R.id.iv_dis_icon), R.mipmap.dingwei_date);
                setItemText(holder.getView(R.id.tv_date_start_time), Utils.setDistance(homePersonData.getDistance()));
                break;
            case 3:
                setItemViewVisible(holder.getView(R.id.iv_dis_icon), View.GONE);
                // Division binds tighter than string concatenation, so onlineTime is divided by
                // 1000 as a long first: "5000" gives 5, which is passed on as "5".
                setItemText(holder.getView(R.id.tv_date_start_time), TimeUtil.getTimeRangeOnline("" + Long.parseLong(homePersonData.getOnlineTime()) / 1000L));
                break;
        }
        //过期时间
        setItemText(holder.getView(R.id.tv_date_end_time), TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(homePersonData.getEndTime())) + "前");

        //地址
        if (TextUtils.isEmpty(homePersonData.getAddress()) || homePersonData.getAddress().equals("null")) {

            // An empty or null address, or the literal text "null", shows this placeholder
            // instead.
            setItemText(holder.getView(R.id.tv_date_adress), "地址待定");

        } else {
            setItemText(holder.getView(R.id.tv_date_adress), homePersonData.getAddress());
        }

        //vip状态
        int vipState = homePersonData.getVip();
        // Levels 0 and 1 hide the badge. Any level above 1 shows it, but only levels 2 to 6 set
        // its icon, text and color below, so a higher level keeps whatever the recycled views
        // held.
        if (vipState > 1) {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_vip_state), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_vip_state_value), View.GONE);
        }

        switch (vipState) {
            case 2://天会员
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_tianhuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "天");
                ((TextView) (holder.getView(R.id.tv_vip_state_value))).setTextColor(Color.parseColor("#ED7DE9"));
                break;
            case 3://月会员
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_yuehuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "月");
                ((TextView) (holder.getView(R.id.tv_vip_state_value))).setTextColor(Color.parseColor("#5ADFFC"));
                break;
            // Levels 4, 5 and 6 share the same icon and color and differ only in their text.
            case 4://季度
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "季");
                ((TextView) (holder.getView(R.id.tv_vip_state_value))).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 5://半年
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "半年");
                ((TextView) (holder.getView(R.id.tv_vip_state_value))).setTextColor(Color.parseColor("#E6B32D"));
                break;
            case 6://年
                setItemImageResid(holder.getView(R.id.iv_vip_state), R.mipmap.vip_jihuiyuan);
                setItemText(holder.getView(R.id.tv_vip_state_value), "年");
                ((TextView) (holder.getView(R.id.tv_vip_state_value))).setTextColor(Color.parseColor("#E6B32D"));
                break;
        }

        //活动类型
        setItemText(holder.getView(R.id.tv_date_type_name), homePersonData.getType());
        //活动类型头像
        switch (homePersonData.getType()) {
            // A switch on a String throws NullPointerException when getType() is null, and a type
            // that matches no case leaves iv_date_type_icon as it was.
            case "吃饭"://吃饭

                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.eat);

                break;
            case "电影"://电影

                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.movie);

                break;
            case "唱歌"://唱歌

                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.sing);

                break;
            case "喝一杯"://喝一杯

                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.glass);

                break;
            case "下午茶"://下午茶

                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.afternoon_tea);

                break;
            case "自由行"://自由行

                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.travel);

                break;
            case "运动"://运动

                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.sports);

                break;
            case "其他"://其他

                setItemImageResid(holder.getView(R.id.iv_date_type_icon), R.mipmap.xiao_no);

                break;
        }
        // homePersonData is captured on each bind, and setOnClickListener replaces the previous
        // listener, so a click uses the item bound last.
        holder.getView(R.id.civ_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, OtherInfoActivity.class)
                        .putExtra("targeId", homePersonData.getId()));
            }
        });

        // rl_go_info and rl_tag start the same DateInfoActivity with the same "dateid" extra.
        holder.getView(R.id.rl_go_info).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, DateInfoActivity.class)
                    .putExtra("dateid", homePersonData.getDateId()));
        });

        holder.getView(R.id.rl_tag).setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, DateInfoActivity.class)
                    .putExtra("dateid", homePersonData.getDateId()));
        });


    }

    /**
     * These overrides only forward to BaseRecyclerAdapter and add no behavior of their own.
     */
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
        return R.layout.item_date_boylauout;
    }
}
