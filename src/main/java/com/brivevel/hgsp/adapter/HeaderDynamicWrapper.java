/*
 * Feeds a RecyclerView with posts held as DynamicDataBean, adding optional header, footer and
 * empty-placeholder rows around them. getItemCount adds one slot for each extra view that is
 * present, getItemViewType maps a position to a row kind, and onBindViewHolder turns the position
 * back into a list index before filling the item layout. The click handlers created during binding
 * call UserUtil, DialogUtils or ApiRequest, change the captured bean in place, and then redraw the
 * whole list with notifyDataSetChanged. The inner ViewHolder reads the adapter's header, footer
 * and empty fields to decide whether to bind item widgets at all.
 */
package com.brivevel.hgsp.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DynamicDataBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.dynamic.DynamicInfoActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.ShareUtil;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;

import java.util.ArrayList;
import java.util.List;

public class HeaderDynamicWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shown as one extra row, and only while mDatas holds no items.
     */
    private View mEmptyView;
    private View mHeaderView;
    private View mFooterView;
    private BuyClickListener buyClickListener;
    private BaseActivity mContext;
    /**
     * The list reference itself is kept by setDatas; it must be non-null because getItemCount
     * reads its size, and it must accept addAll when addList is used.
     */
    private List<DynamicDataBean> mDatas = new ArrayList<>();
    /**
     * Row kinds returned by getItemViewType; onCreateViewHolder treats any value that is not
     * header, empty or footer as a normal post row.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_FOOTER = 2;
    private int ITEM_TYPE_EMPTY = 3;


    /**
     * The activity is used to inflate rows, load images, start activities and show dialogs and
     * toasts.
     */
    public HeaderDynamicWrapper(BaseActivity context) {
        mContext = context;
    }

    /**
     * Replaces the whole list and redraws everything, including header, footer and empty rows.
     */
    public void setDatas(List<DynamicDataBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * A null argument adds nothing, but the list is still redrawn.
     */
    public void addList(List<DynamicDataBean> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //如果当前视图类型为头部视图，返回实例化好的mHeaderView视图
        if (viewType == ITEM_TYPE_HEADER) {
            // Header, empty and footer rows each wrap the single stored view, so that view must
            // not already have a parent when the holder is created.
            return new ViewHolder(mHeaderView);
        }
        if (viewType == ITEM_TYPE_EMPTY) {
            return new ViewHolder(mEmptyView);
        }


        //如果当前视图类型为尾部视图，返回实例化好的mFooterView视图
        if (viewType == ITEM_TYPE_FOOTER) {
            return new ViewHolder(mFooterView);
        }

        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_recycle, parent, false);

        return new ViewHolder(view);
    }


    public void setBuyClickListener(BuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    /**
     * The checks run in a fixed order: header first, then footer, then empty. Example with header,
     * footer and empty view set and no data: the count is 3, so position 0 is header, 2 is footer
     * and 1 falls through to empty.
     */
    @Override
    public int getItemViewType(int position) {
        //如果头部视图存在并且当前位置为0
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;//返回视图类型为头部视图
        }
        //如果尾部视图存在并且当前位置为最后一个
        if (mFooterView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;//返回视图类型为尾部视图
        }

        // This check is only reached for positions that are neither header nor footer, so the
        // single empty slot sits between them.
        if (mEmptyView != null && mDatas.size() == 0) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;//返回视图类型为普通视图


    }

    /**
     * @param view       视图
     * @param visibility 参数  {@link View#VISIBLE}
     *                   {@link View#GONE}
     *                   {@link View#INVISIBLE}
     */
    public void setItemViewVisible(View view, int visibility) {
        // A null view is ignored, and any value other than the three visibility constants leaves
        // the view unchanged.
        if (view != null) {
            switch (visibility) {
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The guard checks the context, not the view; the view must be an ImageView or the cast
     * throws.
     */
    public void setItemImageResid(View view, int idRes) {
        if (mContext != null) {
            ((ImageView) view).setImageResource(idRes);
        }
    }

    /**
     * Views that are not TextViews are skipped silently; the follow CheckBox is a TextView, so its
     * label is set through this method too.
     */
    public void setItemText(View view, String content) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setText(content);
        }
    }


    /**
     * Loads urlPath into a MyRoundImageView through LoadImage, with an error drawable as fallback;
     * the view must be a MyRoundImageView.
     */
    public void setItemImageCircle_gidle(View view, String urlPath) {
        if (mContext != null) {
            MyRoundImageView imageView = (MyRoundImageView) view;
            LoadImage.getInstance().load(mContext, imageView, urlPath, 16, R.drawable.rc_image_error);
        }
    }

    /**
     * Same as the method above, but uses LoadImage.load11; only the single-image layout calls this
     * variant.
     */
    public void setItemImageCircle_gidle1(View view, String urlPath) {
        if (mContext != null) {
            MyRoundImageView imageView = (MyRoundImageView) view;
            LoadImage.getInstance().load11(mContext, imageView, urlPath, 16, R.drawable.rc_image_error);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The kind is worked out again from the position, so header, footer and empty rows are
        // left exactly as supplied.
        int viewType = getItemViewType(position);
        //头部视图，尾部视图，空视图都不做处理
        if (viewType == ITEM_TYPE_HEADER || viewType == ITEM_TYPE_FOOTER || viewType == ITEM_TYPE_EMPTY) {

        } else {
            // Example: with a header present, adapter position 3 becomes list index 2; the footer
            // needs no adjustment because it follows the data.
            position = getRealItemPosition(position);
            // A final copy of the list index that the lambdas can capture; it is passed to
            // DynamicInfoActivity.jump along with the image index.
            final int id = position;
            ViewHolder realholder = (ViewHolder) holder;
            // Every click handler below captures this bean and mutates it in place, and then
            // redraws the list so it is bound again.
            DynamicDataBean mData = mDatas.get(position);
            LoadImage.loadCircleHeadr(mContext, mDatas.get(position).getHeadImage(), mData.getSex(), realholder.civHeader);//头像
            setItemText(realholder.tvName, mData.getNick());//用户名称
            // Only sex 1 uses tvAgeBoy and any other value uses tvAge; both visibilities are set
            // on every bind because a recycled holder may still show the other one.
            if (mData.getSex() == 1) {//1为男性
                setItemViewVisible(realholder.tvAgeBoy, View.VISIBLE);
                setItemViewVisible(realholder.tvAge, View.GONE);
                setItemText(realholder.tvAgeBoy, "" + mData.getAge());//年龄
            } else {
                setItemViewVisible(realholder.tvAgeBoy, View.GONE);
                setItemViewVisible(realholder.tvAge, View.VISIBLE);
                setItemText(realholder.tvAge, "" + mData.getAge());//年龄
            }
            setItemText(realholder.tvContent, mData.getContent());//动态内容
            if (mData.getCreateTime() != null) {
                // The stored string is parsed as a long and divided by 1000 before formatting,
                // e.g. "1500000000123" becomes 1500000000; a value that is not numeric makes
                // parseLong throw.
                Long time = Long.parseLong(mData.getCreateTime()) / 1000;
                String s = TimeUtil.stampToYyyyMMddHHmm(time);
                setItemText(realholder.tvAddTime, "发布于：" + s);//时间
            } else {
                // Cleared explicitly so a recycled row does not keep the previous post's time.
                setItemText(realholder.tvAddTime, "");
            }


            if (TextUtils.isEmpty(mData.getSite())) {
                //隐藏
                setItemViewVisible(realholder.tvAdress, View.GONE);
            } else {
                //显示
                setItemViewVisible(realholder.tvAdress, View.VISIBLE);
                setItemText(realholder.tvAdress, mData.getSite());//地址
            }

            // The follow box is hidden on the current user's own posts; getUserId must be
            // non-null, because equals is called on it.
            if (mData.getUserId().equals(UserUtil.getInstance().getUserLoginInfo().getAppUser().getId())) {

                setItemViewVisible(realholder.cbFollow, View.GONE);

            } else {
                setItemViewVisible(realholder.cbFollow, View.VISIBLE);

            }
            // Checked state and label are set even when the box is hidden, so a recycled row never
            // shows stale follow state.
            if (mData.isAttention()) {
                realholder.cbFollow.setChecked(true);
                setItemText(realholder.cbFollow, "已关注");
            } else {
                realholder.cbFollow.setChecked(false);
                setItemText(realholder.cbFollow, "关注");
            }

            // Counts are concatenated with an empty string to turn them into the String that
            // setItemText expects.
            setItemText(realholder.tvBrowseNum, "" + mData.getBrowseCount());//浏览人数
            setItemText(realholder.tvLikeNum, "" + mData.getLaudCount());//点赞人数
            setItemText(realholder.tvNoNum, "" + mData.getStampCount());//点踩人数
            //根据实际显示图片张数确定布局
            if (!TextUtils.isEmpty(mData.getImage4())) {
                setItemViewVisible(realholder.llPicLayout1, View.GONE);
                setItemViewVisible(realholder.llPicLayout2, View.GONE);
                setItemViewVisible(realholder.llPicLayout3, View.GONE);
                setItemViewVisible(realholder.llPicLayout4, View.VISIBLE);
                setItemImageCircle_gidle(realholder.civImage41, "" + mData.getImage1());
                setItemImageCircle_gidle(realholder.civImage42, "" + mData.getImage2());
                setItemImageCircle_gidle(realholder.civImage43, "" + mData.getImage3());
                setItemImageCircle_gidle(realholder.civImage44, "" + mData.getImage4());
                // Each thumbnail opens the detail screen for this post with its 0-based image
                // index as the fourth argument.
                realholder.civImage41.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 0, false);
                });
                realholder.civImage42.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 1, false);
                });
                realholder.civImage43.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 2, false);
                });
                realholder.civImage44.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 3, false);
                });

            } else if (!TextUtils.isEmpty(mData.getImage3())) {
                setItemViewVisible(realholder.llPicLayout1, View.GONE);
                setItemViewVisible(realholder.llPicLayout2, View.GONE);
                setItemViewVisible(realholder.llPicLayout3, View.VISIBLE);
                setItemViewVisible(realholder.llPicLayout4, View.GONE);
                setItemImageCircle_gidle(realholder.civImage31, "" + mData.getImage1());
                setItemImageCircle_gidle(realholder.civImage32, "" + mData.getImage2());
                setItemImageCircle_gidle(realholder.civImage33, "" + mData.getImage3());
                realholder.civImage31.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 0, false);
                });
                realholder.civImage32.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 1, false);
                });
                realholder.civImage33.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 2, false);
                });

            } else if (!TextUtils.isEmpty(mData.getImage2())) {
                setItemViewVisible(realholder.llPicLayout1, View.GONE);
                setItemViewVisible(realholder.llPicLayout2, View.VISIBLE);
                setItemViewVisible(realholder.llPicLayout3, View.GONE);
                setItemViewVisible(realholder.llPicLayout4, View.GONE);
                setItemImageCircle_gidle(realholder.civImage21, "" + mData.getImage1());
                setItemImageCircle_gidle(realholder.civImage22, "" + mData.getImage2());
                realholder.civImage21.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 0, false);
                });
                realholder.civImage22.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 1, false);
                });

            } else if (!TextUtils.isEmpty(mData.getImage1())) {
                setItemViewVisible(realholder.llPicLayout1, View.VISIBLE);
                setItemViewVisible(realholder.llPicLayout2, View.GONE);
                setItemViewVisible(realholder.llPicLayout3, View.GONE);
                setItemViewVisible(realholder.llPicLayout4, View.GONE);
                // The one-image case uses the load11 loader and puts the click on the container,
                // not on the image.
                setItemImageCircle_gidle1(realholder.civImage1, "" + mData.getImage1());
                realholder.llPicLayout1.setOnClickListener(view -> {
                    DynamicInfoActivity.jump(mContext, mData, id, 0, false);
                });


            } else {
                //没有图片时隐藏复用视图中的图片布局
                setItemViewVisible(realholder.llPicLayout1, View.GONE);
                setItemViewVisible(realholder.llPicLayout2, View.GONE);
                setItemViewVisible(realholder.llPicLayout3, View.GONE);
                setItemViewVisible(realholder.llPicLayout4, View.GONE);
            }

            //点赞/踩
            switch (mData.getAction()) {
                case 0:
                    setItemImageResid(realholder.ivLikeIcon, R.drawable.give_a_like);//点赞
                    setItemImageResid(realholder.ivNoIcon, R.drawable.checking_in);//踩

                    break;
                case 1:
                    setItemImageResid(realholder.ivLikeIcon, R.mipmap.give_a_like2);
                    setItemImageResid(realholder.ivNoIcon, R.drawable.checking_in);//踩

                    break;
                case 2:
                    setItemImageResid(realholder.ivLikeIcon, R.drawable.give_a_like);
                    setItemImageResid(realholder.ivNoIcon, R.mipmap.checking_in2);//踩
                    break;
            }
            //点赞
            realholder.llDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mData.getAction() == 0) {
                        setItemImageResid(realholder.ivLikeIcon, R.mipmap.give_a_like2);

                        UserUtil.dianzan(mContext, mData.getId(), "1", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(1);//0为没点赞没点踩，1为点赞了，2为点踩了

                                mData.setLaudCount(mData.getLaudCount() + 1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onfial() {
                                mData.setAction(1);//0为没点赞没点踩，1为点赞了，2为点踩了

                                mData.setLaudCount(mData.getLaudCount() + 1);
                                notifyDataSetChanged();
                            }
                        });


                    } else if (mData.getAction() == 1) {
                        // Removing a like also switches the icon back at once; on completion the
                        // count is lowered but never below zero, e.g. 0 stays 0.
                        setItemImageResid(realholder.ivLikeIcon, R.drawable.give_a_like);

                        //取消点赞
                        UserUtil.canceldiancai(mContext, mData.getId(), "1", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(0);//0为没点赞没点踩，1为点赞了，2为点踩了
                                if (mData.getLaudCount() > 0) {
                                    mData.setLaudCount(mData.getLaudCount() - 1);
                                }

                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onfial() {
                                mData.setAction(0);//0为没点赞没点踩，1为点赞了，2为点踩了
                                if (mData.getLaudCount() > 0) {
                                    mData.setLaudCount(mData.getLaudCount() - 1);
                                }

                                notifyDataSetChanged();
                            }
                        });
                    } else if (mData.getAction() == 2) {
                        // A disliked post cannot be liked; the user only sees a toast, and nothing
                        // is sent.
                        Utils.showToast("已经点踩不能点赞");
                    }


                }
            });

            realholder.civHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the current user's own avatar are ignored; other users' avatars open
                    // OtherInfoActivity with the user id under the extra key "targeId".
                    if (mData.getUserId().equals(UserUtil.getInstance().getUserLoginInfo().getAppUser().getId())) {
                        //不能点击自己的头像
                        return;
                    }

                    mContext.startActivity(new Intent(mContext, OtherInfoActivity.class)
                            .putExtra("targeId", mData.getUserId()));
                }
            });
            //踩
            realholder.llDiancai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mData.getAction() == 0) {

                        UserUtil.dianzan(mContext, mData.getId(), "2", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(2);//0为没点赞没点踩，1为点赞了，2为点踩了

                                mData.setStampCount(mData.getStampCount() + 1);

                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onfial() {
                                mData.setAction(2);//0为没点赞没点踩，1为点赞了，2为点踩了

                                mData.setStampCount(mData.getStampCount() + 1);
                                notifyDataSetChanged();
                            }
                        });
                    } else if (mData.getAction() == 2) {
                        UserUtil.canceldiancai(mContext, mData.getId(), "2", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(0);//0为没点赞没点踩，1为点赞了，2为点踩了
                                // The dislike count is lowered only while positive, so it never
                                // goes below zero.
                                if (mData.getStampCount() > 0) {
                                    mData.setStampCount(mData.getStampCount() - 1);
                                }

                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onfial() {
                                mData.setAction(0);//0为没点赞没点踩，1为点赞了，2为点踩了
                                if (mData.getStampCount() > 0) {
                                    mData.setStampCount(mData.getStampCount() - 1);
                                }

                                notifyDataSetChanged();
                            }
                        });

                    } else if (mData.getAction() == 1) {

                        Utils.showToast("已经点赞不能点踩");
                    }


                }
            });
            // Tapping the CheckBox toggles its checked state by itself; every callback sets the
            // bean's attention flag and redraws, so the box and its label end up matching the bean
            // again.
            realholder.cbFollow.setOnClickListener(view -> {
                if (mData.isAttention()) {
                    //取消关注
                    UserUtil.cancel_follow(mContext, mData.getUserId(), new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {
                            mData.setAttention(false);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {
                            // On error the previous state is restored, so the redraw re-checks the
                            // box that the tap had unchecked.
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
                    //添加关注
                    UserUtil.follow(mContext, mData.getUserId(), new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {
                            mData.setAttention(true);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {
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

            // On the current user's own post the share dialog opens at once; on others' posts a
            // menu appears where choice 0 shares and choice 1 asks for confirmation before sending
            // a complaint.
            realholder.ivMoreIcon.setOnClickListener(view -> {

                if (mData.getUserId().equals(UserUtil.getInstance().getUserLoginInfo().getAppUser().getId())) {
                    // The share link is ShareUtil.SHARE_DYNAMIC_URL with the post id appended, and
                    // the first image is passed as the share picture.
                    DialogUtils.getInstance().showDialogType10(mContext,
                            "来自" + mData.getNick() + "的91约动态",
                            mData.getContent(),
                            ShareUtil.SHARE_DYNAMIC_URL + mData.getId(), mData.getImage1());

                } else {

                    ViewUtils.alertDynamic(mContext, null, (dialog, which) -> {
                        switch (which) {
                            case 0:
                                DialogUtils.getInstance().showDialogType10(mContext,
                                        "来自" + mData.getNick() + "的91约动态",
                                        mData.getContent(),
                                        ShareUtil.SHARE_DYNAMIC_URL + mData.getId(), mData.getImage1());
                                break;
                            case 1:
                                ViewUtils.showTwoButtonDialogNo(mContext, true, "提示", "您确定要投诉这条动态么？", "算了吧", "确定", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Sent only after the confirm button is pressed; the
                                        // cancel button has no listener.
                                        comaint(mData.getId());
                                    }
                                });
                                break;

                        }
                    });


                }


            });

        }

    }


    /**
     * An inner, non-static class so the constructor can compare its view with the adapter's
     * header, footer and empty views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.civ_header)
        MyRoundImageView civHeader;//头像
        @BindView(R.id.tv_name)
        TextView tvName;//姓名
        @BindView(R.id.tv_age)
        TextView tvAge;//年龄
        @BindView(R.id.tv_age_boy)
        TextView tvAgeBoy;//年龄
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;//添加时间
        @BindView(R.id.iv_more_icon)
        ImageView ivMoreIcon;//更多
        @BindView(R.id.tv_content)
        TextView tvContent;//动态内容
        @BindView(R.id.cb_follow)
        CheckBox cbFollow;//关注
        @BindView(R.id.civ_image1)
        MyRoundImageView civImage1;
        @BindView(R.id.ll_pic_layout1)
        LinearLayout llPicLayout1;
        @BindView(R.id.civ_image2_1)
        MyRoundImageView civImage21;
        @BindView(R.id.civ_image2_2)
        MyRoundImageView civImage22;
        @BindView(R.id.ll_pic_layout2)
        LinearLayout llPicLayout2;
        @BindView(R.id.civ_image3_1)
        MyRoundImageView civImage31;
        @BindView(R.id.civ_image3_2)
        MyRoundImageView civImage32;
        @BindView(R.id.civ_image3_3)
        MyRoundImageView civImage33;
        @BindView(R.id.ll_pic_layout3)
        LinearLayout llPicLayout3;
        @BindView(R.id.civ_image4_1)
        MyRoundImageView civImage41;
        @BindView(R.id.civ_image4_2)
        MyRoundImageView civImage42;
        @BindView(R.id.civ_image4_3)
        MyRoundImageView civImage43;
        @BindView(R.id.civ_image4_4)
        MyRoundImageView civImage44;
        /**
         * This container is a RelativeLayout while the other three are LinearLayouts; the field
         * type must match the view in the layout.
         */
        @BindView(R.id.ll_pic_layout4)
        RelativeLayout llPicLayout4;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.tv_browse_num)
        TextView tvBrowseNum;
        @BindView(R.id.iv_like_icon)
        ImageView ivLikeIcon;//喜欢
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.iv_no_icon)
        ImageView ivNoIcon;//不喜欢
        @BindView(R.id.tv_no_num)
        TextView tvNoNum;
        @BindView(R.id.ll_dianzan)
        LinearLayout llDianzan;//点赞
        @BindView(R.id.ll_diancai)
        LinearLayout llDiancai;//点踩

        ViewHolder(View view) {
            super(view);
            // The header, footer and empty views skip binding, because binding requires every item
            // id below to exist in the view.
            if (view == mHeaderView || view == mFooterView || view == mEmptyView) {
                return;
            }
            ButterKnife.bind(this, view);
        }
    }

    /**
     * With a GridLayoutManager the header takes a whole row, e.g. all 3 spans when the span count
     * is 3; footer, empty and post rows take one span each. Other layout managers are left
     * unchanged.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        //如果是GridView类型的布局
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                //如果是头部就占满一整行
                public int getSpanSize(int position) {
                    return getItemViewType(position) == ITEM_TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * @param position 该position 为带头部/尾部 的，需要去特殊处理才能得到真正的位置，
     */

    private int getRealItemPosition(int position) {
        // Only the header comes before the data, so it is the only row to subtract; this is only
        // called for normal rows.
        return mHeaderView != null ? position - 1 : position;
    }

    /**
     * 得到当前itemView的数量
     */
    @Override
    public int getItemCount() {
        // Example: 5 posts with header and footer give 7 rows; 0 posts with an empty view and a
        // header give 2.
        int itemCount = mDatas.size();//先得到数据的个数
        if (mEmptyView != null && itemCount == 0) {
            itemCount++;
        }

        //如果头部视图或者尾部视图存在，总数量加1
        if (mHeaderView != null) {
            itemCount++;

        }
        if (mFooterView != null) {
            itemCount++;
        }

        return itemCount;
    }


    /**
     * 投诉
     */

    final void comaint(String id) {
        // The request is signed with the MD5 of the user id followed by the post id; this method
        // reads the user from getMyUserInfo, where the rest of the class uses getUserLoginInfo.
        String userId = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        String md5 = Md5Util.md5(userId + id);
        ApiRequest.companit(md5, UserUtil.getInstance().getMyUserInfo().getAppUser().getToken(), id, userId, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                // The thank-you dialog appears only for a non-null reply with status 200; other
                // replies and failures show nothing.
                if (null != entity) {
                    if (entity.getStatus() == 200) {
                        DialogUtils.getInstance().showDialogOneButton(mContext, "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");
                    }

                }


            }

            @Override
            public void onFailure(Throwable e) {
            }


        });
    }

    public View getmHeaderView() {
        // Returns the stored header view, or null when none has been set.
        if (mHeaderView != null)
            return mHeaderView;
        return null;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // The field is set first, so the count already includes the header when the insertion at
        // position 0 is reported.
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // The last position is computed after the footer is stored, e.g. 5 posts plus header give
        // 7 rows, so position 6 is reported.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setEmptyView(View emptyView) {

        mEmptyView = emptyView;
        // A full redraw is used because whether the empty row appears depends on the data size.
        notifyDataSetChanged();
    }

    /**
     * Callback that takes a position; the adapter stores it through setBuyClickListener.
     */
    public interface BuyClickListener {
        void onBuyClick(int pos);
    }
}
