/*
 * Binds each DynamicDataBean to one item_dynamic_recycle row: avatar, nickname, an age badge
 * picked by sex, content, post time, location, counters and a picture grid sized by the highest
 * filled image slot. The like icon, the second reaction icon and the follow checkbox call UserUtil
 * request methods. Their callbacks change the bean and call notifyDataSetChanged, so bindData
 * redraws every row from the updated model. The bean's action value is the shared state behind
 * both reaction icons: 0 is none, 1 is liked, 2 is the second reaction, and each excludes the
 * other. Tapping the avatar opens OtherInfoActivity, and the more icon hands the row position to
 * the caller's OtherClickListner.
 */
package com.brivevel.hgsp.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.DynamicDataBean;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;

import java.util.List;

/**
 * Rows are recycled, so bindData sets both states of every toggled view (visibility, checked
 * state, icons) on each bind; if a branch set only one state, a reused holder would keep a value
 * left over from the previous row.
 */
public class DynameicDataAdapter extends BaseRecyclerAdapter<DynamicDataBean> {


    private int type = 1;
    private View mHeaderView;

    public void setType(int type) {
        this.type = type;
    }

    private LikeClickListner likeClickListner;
    private NoLikeClickListner noLikeClickListner;
    private FollowClickListner followClickListner;
    private OtherClickListner otherClickListner;

    public void setLikeClickListner(LikeClickListner likeClickListner) {
        this.likeClickListner = likeClickListner;
    }

    public void setNoLikeClickListner(NoLikeClickListner noLikeClickListner) {
        this.noLikeClickListner = noLikeClickListner;
    }

    public void setFollowClickListner(FollowClickListner followClickListner) {
        this.followClickListner = followClickListner;
    }

    public void setOtherClickListner(OtherClickListner otherClickListner) {
        this.otherClickListner = otherClickListner;
    }


    public DynameicDataAdapter(List<DynamicDataBean> mDatas) {
        super(mDatas);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_dynamic_recycle;
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position, DynamicDataBean mData) {


        // Sex 1 shows the tv_age_boy badge, and any other value, including 0, shows tv_age. Both
        // get the same age text.
        setItemImageCircle1(holder.getView(R.id.civ_header), mData.getHeadImage());
        setItemText(holder.getView(R.id.tv_name), mData.getNick());
        if (mData.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemText(holder.getView(R.id.tv_age_boy), mData.getAge() + "");
        } else {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age), mData.getAge() + "");
        }

        setItemText(holder.getView(R.id.tv_content), mData.getContent());

        // The stored time must be a decimal integer string, or Long.parseLong throws
        // NumberFormatException. It is divided by 1000 before formatting, so "5000" is passed as
        // 5. A null time shows an empty label rather than the prefix alone.
        if (mData.getCreateTime() != null) {
            long string2Long = Long.parseLong(mData.getCreateTime());
            String addTime = TimeUtil.stampToYyyyMMddHHmm(string2Long / 1000);

            setItemText(holder.getView(R.id.tv_add_time), "发布于：" + addTime);
        } else {
            setItemText(holder.getView(R.id.tv_add_time), "");
        }


        if (TextUtils.isEmpty(mData.getSite())) {
            setItemViewVisible(holder.getView(R.id.tv_adress), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_adress), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_adress), mData.getSite());
        }

        // The follow box is hidden on the logged-in user's own posts. equals is called on the
        // post's user id, so that id must not be null.
        if (mData.getUserId().equals(UserUtil.getInstance().getUserLoginInfo().getAppUser().getId())) {
            setItemViewVisible(holder.getView(R.id.cb_follow), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.cb_follow), View.VISIBLE);
        }

        // The checkbox's checked state and label are both driven by isAttention, so a rebind
        // undoes the box's own toggle and shows only what the model says.
        if (mData.isAttention()) {
            ((CheckBox) holder.getView(R.id.cb_follow)).setChecked(true);
            setItemText(holder.getView(R.id.cb_follow), "已关注");
        } else {
            ((CheckBox) holder.getView(R.id.cb_follow)).setChecked(false);
            setItemText(holder.getView(R.id.cb_follow), "关注");
        }

        setItemText(holder.getView(R.id.tv_browse_num), mData.getBrowseCount() + "");
        setItemText(holder.getView(R.id.tv_like_num), mData.getLaudCount() + "");
        setItemText(holder.getView(R.id.tv_no_num), mData.getStampCount() + "");
        // The grid is chosen by the highest non-empty slot, checked from image4 down. For example,
        // image3 set and image4 empty selects the three-picture layout and fills it from image1 to
        // image3, whether or not image1 and image2 are filled. Every branch hides the other three
        // layouts.
        if (!TextUtils.isEmpty(mData.getImage4())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.VISIBLE);
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_1), mData.getImage1() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_2), mData.getImage2() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_3), mData.getImage3() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_4), mData.getImage4() + "");
        } else if (!TextUtils.isEmpty(mData.getImage3())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);
            setItemImageCircle_gidle(holder.getView(R.id.civ_image3_1), mData.getImage1() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image3_2), mData.getImage2() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image3_3), mData.getImage3() + "");


        } else if (!TextUtils.isEmpty(mData.getImage2())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);
            setItemImageCircle_gidle(holder.getView(R.id.civ_image2_1), mData.getImage1() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image2_2), mData.getImage2() + "");


        } else if (!TextUtils.isEmpty(mData.getImage1())) {

            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);

            setItemImageCircle_gidle(holder.getView(R.id.civ_image1), mData.getImage1() + "");
        } else {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);
        }
        // Picks the icon pair from action. An action outside 0 to 2 matches no case and leaves
        // whatever icons the recycled view last showed.
        int action = mData.getAction();
        //默认是没任何操作
        switch (action) {
            case 0:
                setItemImageResid(holder.getView(R.id.iv_like_icon), R.drawable.give_a_like);
                setItemImageResid(holder.getView(R.id.iv_no_icon), R.drawable.checking_in);
                break;
            //赞
            case 1:
                setItemImageResid(holder.getView(R.id.iv_like_icon), R.mipmap.give_a_like2);
                setItemImageResid(holder.getView(R.id.iv_no_icon), R.drawable.checking_in);
                break;
            case 2:
                setItemImageResid(holder.getView(R.id.iv_like_icon), R.drawable.give_a_like);
                setItemImageResid(holder.getView(R.id.iv_no_icon), R.mipmap.checking_in2);
                break;
        }


        // Pressing like with no reaction sends "1" through dianzan. Pressing it when already liked
        // sends "1" through canceldiancai. When the second reaction is set, it only shows a toast.
        // The handler reads mData.getAction() at click time, not at bind time, so it follows
        // changes made by earlier callbacks.
        holder.getView(R.id.iv_like_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData.getAction() == 0) {
                    // mContext must be a BaseActivity or this cast throws ClassCastException. The
                    // same holds for every UserUtil call below.
                    UserUtil.dianzan((BaseActivity) mContext, mData.getId(), "1", new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {


                            // Sets action to 1 and raises the like count, for example 4 to 5, then
                            // redraws all rows so the filled icon and the new count appear.
                            mData.setAction(1);
                            mData.setLaudCount(mData.getLaudCount() + 1);
                            notifyDataSetChanged();

                        }

                        @Override
                        public void onError() {
                            // Puts action back to 0 and redraws, so the icon stays unfilled.
                            mData.setAction(0);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onfial() {
                            mData.setAction(1);
                            mData.setLaudCount(mData.getLaudCount() + 1);
                            notifyDataSetChanged();
                        }
                    });
                } else if (mData.getAction() == 1) {
                    UserUtil.canceldiancai((BaseActivity) mContext, mData.getId(), "1", new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {

                            mData.setAction(0);
                            // The count only drops while positive, so 0 stays 0 rather than going
                            // to -1.
                            if (mData.getLaudCount() > 0) {
                                mData.setLaudCount(mData.getLaudCount() - 1);
                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onfial() {
                            mData.setAction(0);
                            if (mData.getLaudCount() > 0) {
                                mData.setLaudCount(mData.getLaudCount() - 1);
                            }
                            notifyDataSetChanged();
                        }
                    });
                } else if (mData.getAction() == 2) {
                    Utils.showToast("已经点踩不能点赞");
                }
            }
        });

        holder.getView(R.id.civ_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra carries the author's id, mData.getUserId(), under the key "targeId".
                // The receiver must read that exact string.
                mContext.startActivity(new Intent(mContext, OtherInfoActivity.class).putExtra("targeId", mData.getUserId()));
            }
        });
        // Mirrors the like handler with "2". From no reaction it calls dianzan, which sets action
        // to 2 and adds one to the stamp count. From action 2 it calls canceldiancai, which
        // returns to 0. When already liked, it only shows a toast.
        holder.getView(R.id.iv_no_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData.getAction() == 0) {
                    UserUtil.dianzan((BaseActivity) mContext, mData.getId(), "2", new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {

                            mData.setAction(2);
                            // Stamp count 0 becomes 1, and after the rebind the second icon shows
                            // its filled drawable.
                            mData.setStampCount(mData.getStampCount() + 1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onfial() {
                            mData.setAction(2);
                            mData.setStampCount(mData.getStampCount() + 1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else if (mData.getAction() == 2) {
                    UserUtil.canceldiancai((BaseActivity) mContext, mData.getId(), "2", new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {

                            mData.setAction(0);

                            // As with likes, the stamp count is never lowered below zero.
                            if (mData.getStampCount() > 0) {
                                mData.setStampCount(mData.getStampCount() - 1);
                            }

                            notifyDataSetChanged();
                        }

                        @Override
                        public void onfial() {

                            mData.setAction(0);
                            if (mData.getStampCount() > 0) {
                                mData.setStampCount(mData.getStampCount() - 1);
                            }

                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else if (mData.getAction() == 1) {
                    Utils.showToast("已经点赞不能点踩");
                }

            }
        });


        // The branch follows the model's isAttention, not the checkbox's toggled state. Following
        // calls follow, and a following user calls cancel_follow. Each callback writes attention
        // back and rebinds, so the box and its label match the model again.
        holder.getView(R.id.cb_follow).setOnClickListener(view -> {
            if (mData.isAttention()) {
                UserUtil.cancel_follow((BaseActivity) mContext, mData.getUserId(), new UserUtil.onSuccess() {
                    @Override
                    public void onSucess() {
                        // Unfollow took effect: attention is cleared and the rebind unchecks the
                        // box and resets its label.
                        mData.setAttention(false);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {
                        // Restores attention to true so the rebind re-checks the box that the
                        // click had unchecked.
                        mData.setAttention(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onfial() {
                        mData.setAttention(false);
                        notifyDataSetChanged();
                    }
                });
            } else {
                UserUtil.follow((BaseActivity) mContext, mData.getUserId(), new UserUtil.onSuccess() {
                    @Override
                    public void onSucess() {
                        mData.setAttention(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError() {
                        // Restores attention to false so the rebind unchecks the box that the
                        // click had checked.
                        mData.setAttention(false);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onfial() {
                        mData.setAttention(true);
                        notifyDataSetChanged();
                    }
                });
            }


        });


        // Passes the position captured when this row was bound. The caller must have set
        // otherClickListner through setOtherClickListner first, because onClick is called on it
        // directly.
        holder.getView(R.id.iv_more_icon).setOnClickListener(view -> {
            otherClickListner.onClick(position);
        });


    }

    /**
     * Only forwards to the base adapter. Item clicks are kept and handled there.
     */
    @Override
    public void setOnItemClickListner(OnItemClickListner listener) {
        super.setOnItemClickListner(listener);
    }

    /**
     * Returns whatever the base adapter gives for this position.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Callback that receives a row position. Every interface here has the same single-method
     * shape, differing only in which setter installs it.
     */
    public interface LikeClickListner {
        void onClick(int position);
    }

    public interface NoLikeClickListner {
        void onClick(int position);
    }

    public interface FollowClickListner {
        void onClick(int position);
    }

    public interface OtherClickListner {
        void onClick(int position);
    }


}
