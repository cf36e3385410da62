/*
 * Binds each posted status entry to a RecyclerView row, covering its text, time, place, counters,
 * a grid of up to four images, and click handlers for like, dislike, share, complaint and delete.
 * The adapter-wide type chooses the mode: 1 shows the delete button and a share icon that shares
 * directly, while any other value hides delete, shows vote states and turns the share icon into a
 * menu. Click handlers keep the bound bean and position, change the bean in place after a server
 * call, and then refresh the whole list with notifyDataSetChanged. Each rebind therefore redraws
 * the row from the changed bean. The isMy field is rewritten on every bind and read later by the
 * click handlers and image taps.
 */
package com.brivevel.hgsp.adapter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DynamicDataBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.dynamic.DynamicInfoActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.ShareUtil;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

import java.util.List;

/**
 * 我的动态、状态
 */

public class MyDynameicDataAdapter extends BaseRecyclerAdapter<DynamicDataBean> {


    /**
     * Display mode shared by all rows: 1 is the owner mode set up in bindData, and any other value
     * is the viewer mode. A change only shows on the next bind.
     */
    int type = 1;
    /**
     * Set in bindData from type (true when type is 1). Handlers read it when a click fires, not
     * when they are built, so they see the value from the latest bind.
     */
    private boolean isMy = false;
    private ShareClickListner shareClickListner;
    private DeleteClickListner deleteClickListner;


    public MyDynameicDataAdapter(List<DynamicDataBean> mDatas) {
        super(mDatas);
    }

    /**
     * Does not refresh any rows by itself; call a notify method afterwards so rows rebind in the
     * new mode.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setShareClickListner(ShareClickListner shareClickListner) {
        this.shareClickListner = shareClickListner;
    }

    public void setDeleteClickListner(DeleteClickListner deleteClickListner) {
        this.deleteClickListner = deleteClickListner;
    }

    /**
     * Called for each row with the bean at position. Each branch sets both the visible and the
     * gone states, because RecyclerView rows can be reused for other beans and would otherwise
     * keep the earlier bean's state.
     */
    @Override
    protected void bindData(BaseViewHolder holder, final int position, final DynamicDataBean mData) {
        setItemText(holder.getView(R.id.tv_content), mData.getContent());
        if (mData.getCreateTime() != null) {
            // createTime holds milliseconds as a string; dividing by 1000 gives seconds for the
            // formatter, e.g. "1500000000123" becomes 1500000000. A non-numeric string makes
            // Long.parseLong throw NumberFormatException.
            String time = TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(mData.getCreateTime()) / 1000);//timstamp   秒级别的时间戳
            setItemText(holder.getView(R.id.tv_add_time), time);
        } else {
            setItemText(holder.getView(R.id.tv_add_time), "");
        }
        // An empty or null site hides the address view entirely rather than showing it blank.
        if (TextUtils.isEmpty(mData.getSite())) {
            setItemViewVisible(holder.getView(R.id.tv_adress), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_adress), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_adress), mData.getSite());
        }

        // Owner mode shows the share icon and the delete button; like and dislike handlers are
        // only attached in the else branch.
        if (type == 1) {
            setItemImageResid(holder.getView(R.id.iv_share), R.drawable.my_dynamic_sharing);
            setItemViewVisible(holder.getView(R.id.tv_delete_btn), View.VISIBLE);
            isMy = true;
        } else {
            isMy = false;
            setItemImageResid(holder.getView(R.id.iv_share), R.drawable.little_point);
            setItemViewVisible(holder.getView(R.id.tv_delete_btn), View.GONE);

            // action holds this viewer's vote as the handlers below set it: 0 none, 1 liked, 2
            // disliked. Each case picks the highlighted or plain icon for both buttons. Any other
            // value leaves the icons as the reused row had them.
            switch (mData.getAction()) {
                case 0:
                    setItemImageResid(holder.getView(R.id.iv_like_icon), R.drawable.give_a_like);
                    setItemImageResid(holder.getView(R.id.iv_no_icon), R.drawable.checking_in);
                    break;
                case 1:
                    setItemImageResid(holder.getView(R.id.iv_like_icon), R.mipmap.give_a_like2);
                    setItemImageResid(holder.getView(R.id.iv_no_icon), R.drawable.checking_in);

                    break;
                case 2:
                    setItemImageResid(holder.getView(R.id.iv_like_icon), R.drawable.give_a_like);
                    setItemImageResid(holder.getView(R.id.iv_no_icon), R.mipmap.checking_in2);
                    break;
            }

            // Like acts as a toggle. From 0 it sends vote type "1" and moves to 1 with laudCount
            // plus one. From 1 it cancels and moves back to 0. From 2 it only shows a toast, so a
            // dislike has to be cancelled first.
            holder.getView(R.id.iv_like_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMy) {
                        Utils.showToast("不能给自己点赞哦！");
                        return;
                    }
                    if (mData.getAction() == 0) {
                        // onSucess and onfial apply the same local change, so the bean updates
                        // when either is called; onError leaves the bean as it was.
                        UserUtil.dianzan(((BaseActivity) mContext), mData.getId(), "1", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(1);
                                mData.setLaudCount(mData.getLaudCount() + 1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onfial() {
                                mData.setAction(1);
                                mData.setLaudCount(mData.getLaudCount() + 1);
                                notifyDataSetChanged();
                            }
                        });

                    } else if (mData.getAction() == 1) {//点赞可取消
                        UserUtil.canceldiancai(((BaseActivity) mContext), mData.getId(), "1", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(0);
                                // Keeps laudCount from going below zero when the count is already
                                // 0.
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
            // Dislike mirrors the like handler, using vote type "2" and stampCount. Going from 0
            // to 2 adds one, going from 2 to 0 removes one with a floor of zero, and a state of 1
            // only shows a toast.
            holder.getView(R.id.iv_no_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMy) {
                        Utils.showToast("不能给自己点踩哦！");
                        return;
                    }
                    if (mData.getAction() == 0) {
                        UserUtil.dianzan(((BaseActivity) mContext), mData.getId(), "2", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(2);
                                mData.setStampCount(mData.getStampCount() + 1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onfial() {
                                mData.setAction(2);
                                mData.setStampCount(mData.getStampCount() + 1);
                                notifyDataSetChanged();
                            }
                        });

                    } else if (mData.getAction() == 2) {//点踩可取消
                        UserUtil.canceldiancai(((BaseActivity) mContext), mData.getId(), "2", new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                mData.setAction(0);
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
                                mData.setAction(0);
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
        }

        // Counters are written after the mode branch, so values changed by the vote handlers
        // appear once notifyDataSetChanged rebinds the row.
        setItemText(holder.getView(R.id.tv_browse_num), mData.getBrowseCount() + "");
        setItemText(holder.getView(R.id.tv_like_num), mData.getLaudCount() + "");
        setItemText(holder.getView(R.id.tv_no_num), mData.getStampCount() + "");
        // The grid is chosen by the highest filled image slot, checked from 4 down. For example,
        // with image3 set and image4 empty, the three-image container is shown and slots 1 to 3
        // are loaded. String concatenation turns a null slot into the text "null". Each tap opens
        // the detail screen with the tapped image index, from 0 to 3.
        if (!TextUtils.isEmpty(mData.getImage4())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.VISIBLE);
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_1), mData.getImage1() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_2), mData.getImage2() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_3), mData.getImage3() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image4_4), mData.getImage4() + "");
            holder.getView(R.id.civ_image4_1).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 0, isMy));
            holder.getView(R.id.civ_image4_2).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 1, isMy));
            holder.getView(R.id.civ_image4_3).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 2, isMy));
            holder.getView(R.id.civ_image4_4).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 3, isMy));

        } else if (!TextUtils.isEmpty(mData.getImage3())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);
            setItemImageCircle_gidle(holder.getView(R.id.civ_image3_1), mData.getImage1() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image3_2), mData.getImage2() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image3_3), mData.getImage3() + "");
            holder.getView(R.id.civ_image3_1).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 0, isMy));
            holder.getView(R.id.civ_image3_2).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 1, isMy));
            holder.getView(R.id.civ_image3_3).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 2, isMy));

        } else if (!TextUtils.isEmpty(mData.getImage2())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);
            setItemImageCircle_gidle(holder.getView(R.id.civ_image2_1), mData.getImage1() + "");
            setItemImageCircle_gidle(holder.getView(R.id.civ_image2_2), mData.getImage2() + "");
            holder.getView(R.id.civ_image2_1).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 0, isMy));
            holder.getView(R.id.civ_image2_2).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 1, isMy));

        } else if (!TextUtils.isEmpty(mData.getImage1())) {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);
            setItemImageCircle_gidle(holder.getView(R.id.civ_image1), mData.getImage1() + "");
            // With one image, the tap handler goes on the whole single-image container rather than
            // on the image view.
            holder.getView(R.id.ll_pic_layout1).setOnClickListener(view -> DynamicInfoActivity.jump(mContext, mData, position, 0, isMy));

        } else {
            // With no image at all, all four grid containers are hidden.
            setItemViewVisible(holder.getView(R.id.ll_pic_layout1), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout2), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout3), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout4), View.GONE);
        }

        // In owner mode this opens the share dialog directly, with a link made of the share base
        // URL plus the bean id. In viewer mode it shows a menu: item 0 shares the same way, and
        // item 1 asks for confirmation before filing a complaint through comaint.
        holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享逻辑
                if (type == 1) {
                    DialogUtils.getInstance().showDialogType10(((BaseActivity) mContext), "来自" + mData.getNick() + "的香蕉视频秀动态", mData.getContent(), ShareUtil.SHARE_DYNAMIC_URL + mData.getId(), mData.getImage1());
                } else {//别人
                    ViewUtils.alertDynamic(mContext, null, new com.bigkoo.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object dialog, int which) {
                            switch (which) {
                                case 0:
                                    DialogUtils.getInstance().showDialogType10(((BaseActivity) mContext), "来自" + mData.getNick() + "的香蕉视频秀动态", mData.getContent(), ShareUtil.SHARE_DYNAMIC_URL + mData.getId(), mData.getImage1());
                                    break;
                                case 1:
                                    ViewUtils.showTwoButtonDialogNo(((BaseActivity) mContext), true, "提示", "您确定要投诉这条动态么？", "算了吧", "确定", null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Runs from the confirm button's listener of the
                                            // complaint dialog.
                                            comaint(mData.getId());
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                }

            }
        });

        // Delete asks for confirmation first. The captured position is passed on so the row can be
        // removed once the server answers.
        holder.getView(R.id.tv_delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.showTwoButtonDialogNo(((BaseActivity) mContext), true, "温馨提示", "您确认要删除么？", "留着吧", "删除", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDynamic(mData.getId(), mData.getUserId(), position);
                    }
                });
            }
        });
    }

    /**
     * Sends the delete request for one entry, signed with the MD5 of id followed by userId and
     * carrying the token from the stored user info. userId is the entry owner's id taken from the
     * bean. The row is removed only when the response is non-null with status 200; any other
     * response shows no message here.
     */
    private void deleteDynamic(String id, String userId, int position) {

        // The progress dialog opens before the request, and the failure path dismisses it.
        ViewUtils.showprogress(mContext, "正在删除数据...");
        BaseModel model = new BaseModel();
        model.setUserId(userId);
        model.setSign(Md5Util.md5(id + userId));
        model.setId(id);
        model.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.deleteTrends(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null) {
                    if (baseEntity1.getStatus() == 200) {
                        Utils.showToast("删除成功");
                        // Removes the row by the position captured at bind time, which assumes the
                        // list has not shifted since that bind.
                        removeData(position);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ViewUtils.dismissdialog();
                Utils.showToast("删除失败");
            }
        });
    }


    /**
     * Files a complaint about entry id as the signed-in user. Unlike deleteDynamic, the sign puts
     * userId before id, so that order has to be kept if either request changes. Only a status 200
     * response shows the thank-you dialog; failures do nothing.
     */
    final void comaint(String id) {
        String userId = UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        String sign = Md5Util.md5(userId + id);
        ApiRequest.companit(sign, UserUtil.getInstance().getMyUserInfo().getAppUser().getToken(), id, userId, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {

                super.onSuccess(baseEntity1);
                if (baseEntity1 != null) {
                    if (baseEntity1.getStatus() == 200) {
                        DialogUtils.getInstance().showDialogOneButton(((BaseActivity) mContext), "非常感谢您的投诉，我们会尽快核实您的投诉信息", "知道了");
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @Override
    public void setOnItemClickListner(OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_mydynamic_recycle;
    }

    /**
     * Callback types stored through the adapter's setters; each receives a row position.
     */
    public interface ShareClickListner {
        void onClick(int position);
    }

    public interface DeleteClickListner {
        void onClick(int position);
    }
}
