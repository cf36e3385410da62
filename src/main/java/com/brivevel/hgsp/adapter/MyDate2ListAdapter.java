/*
 * Binds DateInfo rows to item_mydate2_layout through BaseRecyclerAdapter, showing only the date
 * itself: deadline, posting time, place and type icon. The type field (1 by default, changed by
 * setType) picks the mode. Mode 3 hides the delete button and opens DateInfoActivity. Any other
 * mode opens MyDateMessage1Activity and lets the delete button run a confirm dialog, then a
 * deleteDate request, then removal of the row on status 200.
 */
package com.brivevel.hgsp.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.myimageselecte.utils.TimeUtil;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.dates.DateInfoActivity;
import com.brivevel.hgsp.ui.activity.dates.MyDateMessage1Activity;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

import java.util.List;

public class MyDate2ListAdapter extends BaseRecyclerAdapter<DateInfo> {
    /**
     * The value 3 is the only one that changes behaviour. The click handlers read this field when
     * tapped, not when bound, so setType changes where taps go on rows already shown.
     */
    private int type = 1;

    public MyDate2ListAdapter(List<DateInfo> data) {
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
        return R.layout.item_mydate2_layout;
    }


    @Override
    protected void bindData(final BaseViewHolder holder, final int position, final DateInfo getInfo) {
        // Both time getters must return digit strings, since Long.parseLong throws
        // NumberFormatException on null or non-numeric text.
        setItemText(holder.getView(R.id.tv_date_end_time), TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(getInfo.getOutTime())) + "前");
        setItemText(holder.getView(R.id.tv_date_start_time), "发布于：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(getInfo.getCreateTime())));
        // An empty place or the literal text null shows the placeholder 地址待定 instead.
        if (!TextUtils.isEmpty(getInfo.getPlace()) && !getInfo.getPlace().equals("null")) {
            setItemText(holder.getView(R.id.tv_date_adress), getInfo.getPlace());
        } else {
            setItemText(holder.getView(R.id.tv_date_adress), "地址待定");
        }
        setItemText(holder.getView(R.id.tv_date_type_name), getInfo.getType());
        // A null type would throw here. A type outside the eight cases leaves the icon from the
        // holder's previous row.
        switch (getInfo.getType()) {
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
        // Both tap areas route on type and pass getId. Mode 3 goes to DateInfoActivity, and every
        // other mode goes to MyDateMessage1Activity.
        holder.getView(R.id.rl_mine_date_layout).setOnClickListener(view -> {
            if (type == 3) {
                DateInfoActivity.Jump(mContext, getInfo.getId());
            } else {
                MyDateMessage1Activity.Jump(mContext, getInfo.getId());
            }
        });
        holder.getView(R.id.rl_date_tag).setOnClickListener(view -> {
            if (type == 3) {
                DateInfoActivity.Jump(mContext, getInfo.getId());
            } else {
                MyDateMessage1Activity.Jump(mContext, getInfo.getId());
            }

        });
        // Only mode 3 touches visibility here. No branch sets the button VISIBLE, so in other
        // modes it keeps the layout's own visibility.
        if (type == 3) {
            setItemViewVisible(holder.getView(R.id.iv_delete), View.GONE);
        }
        //删除点击
        holder.getView(R.id.iv_delete).setOnClickListener(view -> {
            // The mode is checked again at tap time, so mode 3 never opens the dialog. mContext
            // must be a BaseActivity or the cast throws ClassCastException. null is passed as the
            // cancel action, so only the confirm button sends the request.
            if (type != 3)
                ViewUtils.showTwoButtonDialogNo(((BaseActivity) mContext), true, "温馨提示", "删除约会将丢失报名的用户哦！", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sign is Md5Util.md5 applied to the date id + the current user's id,
                        // evaluated with Java's + on those two values. The date id, token and user
                        // id go into the same model. getMyUserInfo().getAppUser() must be non-null
                        // when the user confirms.
                        BaseModel baseModel = new BaseModel();
                        baseModel.setSign(Md5Util.md5(getInfo.getId() + UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
                        baseModel.setDateId(getInfo.getId());
                        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
                        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
                        ApiRequest.deleteDate(baseModel, new ApiCallBack<BaseEntity1>() {
                            @Override
                            public void onSuccess(BaseEntity1 model) {
                                super.onSuccess(model);
                                // Only status 200 counts as deleted; any other status shows the
                                // server's msg and keeps the row. On success, removeData uses the
                                // position captured when this row was bound, and
                                // notifyDataSetChanged then rebinds every row.
                                if (model.getStatus() == 200) {
                                    Utils.showToast("删除成功");
                                    removeData(position);
                                    notifyDataSetChanged();
                                } else {
                                    Utils.showToast(model.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // A failed request shows a fixed message and leaves the list
                                // unchanged.
                                Utils.showToast("删除失败");
                            }
                        });
                    }
                });
        });
    }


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
