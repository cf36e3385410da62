/*
 * Binds each HomePersonData into a home grid card and wires its taps. bindData fills the avatar,
 * name, a sex-specific age badge, the video icon, the description and the province, then shows
 * distance or online text according to the type chosen with setType. The hello, WeChat and play
 * icons forward the bound position to their listeners, which must be set before those icons are
 * tapped because the lambdas call them without a null check. The follow checkbox calls
 * UserUtil.follow or cancel_follow depending on the item's attention flag. Each callback rewrites
 * that flag on the item and refreshes the whole list.
 */
package com.brivevel.hgsp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.HomePersonData;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

import java.util.List;

/**
 * 首页gridlayoutmanager列表适配器
 */

public class HomeDataAdapter extends BaseRecyclerAdapter<HomePersonData> {
    //1：不显示距离和在线 2：距离 3：在线
    private int type = 1;
    /**
     * Callbacks stored by the setters below; each receives the position that was passed to
     * bindData.
     */
    private GetWXClickListner wxClickListner;
    private HelloClickListner helloClickListner;
    private FollowClickListner followClickListner;
    private PlayVideoClickListner playVideoClickListner;

    public HomeDataAdapter(List<HomePersonData> mDatas) {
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
        return R.layout.item_home_data_recyclerview;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, HomePersonData itemData) {
        // The avatar uses the circular image helper inherited from BaseRecyclerAdapter.
        setItemImageCircle(holder.getView(R.id.iv_head), itemData.getUserheads());
        setItemText(holder.getView(R.id.tv_name), itemData.getNick());
        // ViewUtils.setScaleAnimator is applied to the hello icon every time a row binds, recycled
        // holders included.
        ViewUtils.setScaleAnimator(holder.getView(R.id.iv_hello));
        // Sex 1 uses the tv_age_boy badge, and every other value, including 0, uses tv_age. Both
        // views are set each time, so a recycled row never shows two badges.
        if (itemData.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemText(holder.getView(R.id.tv_age_boy), itemData.getAge() + "");
        } else {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age), itemData.getAge() + "");
        }

        // The play icon is shown only when authVideo is non-empty; both null and "" hide it.
        if (TextUtils.isEmpty(itemData.getAuthVideo())) {
            setItemViewVisible(holder.getView(R.id.iv_home_play), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.iv_home_play), View.VISIBLE);
        }
        setItemText(holder.getView(R.id.tv_descript), itemData.getPersonalized());
        setItemText(holder.getView(R.id.tv_adress), itemData.getProvince());
        // A type other than 1, 2 or 3 touches neither view, so both keep whatever the holder
        // showed before.
        switch (type) {
            case 1:
                setItemViewVisible(holder.getView(R.id.tv_distance), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_online_time), View.GONE);
                break;
            case 2:
                setItemViewVisible(holder.getView(R.id.tv_distance), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.tv_online_time), View.GONE);
                // distance arrives as text and must be a plain integer string. For "1500", the
                // value 1500 is handed to Utils.setDistance; null or "1.5" makes parseInt throw
                // NumberFormatException.
                setItemText(holder.getView(R.id.tv_distance), Utils.setDistance(Integer.parseInt(itemData.getDistance())));
                break;
            case 3:
                setItemViewVisible(holder.getView(R.id.tv_distance), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_online_time), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_online_time), itemData.getOnlineDesc());
                break;
        }
        // The checkbox is set from the bean on every bind, so the notifyDataSetChanged redraw
        // after any follow callback makes the box match the stored flag again.
        if (itemData.isAttention()) {
            ((CheckBox) holder.getView(R.id.cb_collecttion)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.cb_collecttion)).setChecked(false);
        }

        holder.getView(R.id.iv_hello).setOnClickListener(v -> {
            helloClickListner.onClick(position);
        });

        holder.getView(R.id.iv_wechar).setOnClickListener(v -> {
            wxClickListner.onClick(position);

        });


        // The flag read here is the value before the tap, and it picks the request: followed items
        // are unfollowed, all others are followed.
        holder.getView(R.id.cb_collecttion).setOnClickListener(v -> {
            if (itemData.isAttention()) {
                // mContext from the base class is cast to BaseActivity, so the adapter's context
                // must be a BaseActivity.
                UserUtil.cancel_follow((BaseActivity) mContext, itemData.getId(), new UserUtil.onSuccess() {
                    @Override
                    public void onSucess() {
                        Utils.showToast("已取消");
                        itemData.setAttention(false);
                        notifyDataSetChanged();
                    }

                    // onError puts the flag back to true, its value before the tap; onfial sets it
                    // to false, the same as success.
                    @Override
                    public void onError() {
                        itemData.setAttention(true);
                        notifyDataSetChanged();

                    }

                    @Override
                    public void onfial() {
                        itemData.setAttention(false);
                        notifyDataSetChanged();
                    }
                });
            } else {
                UserUtil.follow((BaseActivity) mContext, itemData.getId(), new UserUtil.onSuccess() {
                    @Override
                    public void onSucess() {
                        Utils.showToast("关注成功");
                        itemData.setAttention(true);
                        notifyDataSetChanged();
                    }

                    // This mirrors the unfollow branch: onError restores false, and onfial leaves
                    // the item marked as followed.
                    @Override
                    public void onError() {
                        itemData.setAttention(false);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onfial() {
                        itemData.setAttention(true);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        // Forwards to playVideoClickListner, which must be set whenever any item has an authVideo,
        // because only then is the icon visible.
        holder.getView(R.id.iv_home_play).setOnClickListener(view -> {
            playVideoClickListner.onClick(position);

        });
    }

    /**
     * The four listener interfaces share the shape onClick(int position), and the position is the
     * one captured when the row was bound.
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
