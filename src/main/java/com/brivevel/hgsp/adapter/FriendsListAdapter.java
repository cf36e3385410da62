/*
 * Binds PersonInfoBean rows into a swipe-menu list whose behaviour is chosen by the pagetype given
 * to the constructor. onBindViewHolder takes the avatar URL and target id from different bean
 * fields for each pagetype. It also sets up the right-hand button (hidden, unfollow, follow toggle
 * or remove) and adds a throttled row click that opens a chat, shows a toast or opens a profile.
 * Results of server calls come back through callbacks, which either remove the bean from
 * getListInfo() via removeData or change its isMutual flag and call notifyDataSetChanged.
 * deleteBlack builds a signed request from the logged-in user's id and token and calls back only
 * on status 200.
 */
package com.brivevel.hgsp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.PersonInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;

import java.util.concurrent.TimeUnit;

public class FriendsListAdapter extends BaseSwipeMenuAdapter<PersonInfoBean> {
    private BaseActivity activity;
/**
 * Read on every bind and every row click. Page 1 uses userHand/userId, pages 2 to 4 use
 * headImage/id, and any other value falls to default, which leaves the avatar URL and target id
 * empty and does not touch mTvTime.
 */
private  int pagetype=1;
    public FriendsListAdapter(BaseActivity activity, int pagetype){
        super(R.layout.item_person_list);
        this.activity=activity;
        this.pagetype=pagetype;
    }

    @Override
    public int getItemCount() {
        // The count is just the size of the backing list, with no extra header or footer rows.
        return  getListInfo().size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds item views itself; parent only supplies
        // the layout params.
        return LayoutInflater.from(activity).inflate(R.layout.item_person_list, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ItemViewHolder(realContentView);
    }
private  BaseActivity getActivity(){
        return  activity;
}
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseholder, int position) {
        // This cast relies on onCompatCreateViewHolder, which only ever creates ItemViewHolder.
        ItemViewHolder holder=(ItemViewHolder)baseholder;
            PersonInfoBean personInfoBean = getItem(position);
            holder.mTvName.setText(personInfoBean.getNick());
            // Province and city are joined with a middle dot, so "A" and "B" show as "A·B".
            holder.mTvAdress.setText(personInfoBean.getProvince()+"·"+personInfoBean.getCity());
            // Sex 1 shows the boy badge and any other value shows the other badge. Both branches
            // set both views, so a recycled row never keeps a stale badge.
            if(personInfoBean.getSex()==1){
                holder.mTvBoy.setVisibility(View.VISIBLE);
                holder.mTvgril.setVisibility(View.GONE);
            }else {
                holder.mTvBoy.setVisibility(View.GONE);
                holder.mTvgril.setVisibility(View.VISIBLE);
            }
        // These hold the avatar URL and target id chosen by the switch. They stay "" for an
        // unknown pagetype and then feed the image load and the row click.
        String str="";
        String targetid="";
        switch (pagetype) {

            case  1:
                str=personInfoBean.getUserHand();
                targetid=personInfoBean.getUserId();
                // Page 1 has no right-hand action button.
                holder.mTvTime.setVisibility(View.GONE);
            break ;
            case 2:
                str=personInfoBean.getHeadImage();
                targetid=personInfoBean.getId();
                holder.mTvTime.setVisibility(View.VISIBLE);
                // isMutual 1 gets the mutual-follow label and background. Any other value gets the
                // plain following label.
                if(personInfoBean.getIsMutual()==1){
                    holder.mTvTime.setText("互相关注");
                    holder. mTvTime.setBackgroundResource(R.drawable.shape_follow_bg);
                }else {
                    holder.mTvTime.setText("已关注");
                    holder. mTvTime.setBackgroundResource(R.drawable.shape_each_follow_bg);
                }
                // Each bind subscribes to clicks on mTvTime. throttleFirst keeps only the first
                // click in each 800 ms window, so a fast double tap sends one cancel_follow call.
                RxView.clicks(holder.mTvTime).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
                    UserUtil.cancel_follow(activity, personInfoBean.getId(), new UserUtil.onSuccess() {
                        @Override
                        public void onSucess() {
                            // The bean is looked up again when the callback runs instead of
                            // reusing the bound position, because the list may have shifted
                            // meanwhile. An index of -1 means it is already gone and is skipped.
                            int index = getListInfo().indexOf(personInfoBean);
                            if (index >= 0) {
                                removeData(index);
                            }
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onfial() {
                            // onfial also removes the row, the same as onSucess.
                            int index = getListInfo().indexOf(personInfoBean);
                            if (index >= 0) {
                                removeData(index);
                            }
                        }
                    });

                });
                break;

            case 3:
                str=personInfoBean.getHeadImage();
                targetid=personInfoBean.getId();
                holder.mTvTime.setVisibility(View.VISIBLE);
                if(personInfoBean.getIsMutual()==1){
                    holder.mTvTime.setText("互相关注");
                    holder. mTvTime.setBackgroundResource(R.drawable.shape_follow_bg);
                }else {
                    holder.mTvTime.setText("关注");
                    holder. mTvTime.setBackgroundResource(R.drawable.shape_pink1_bg);
                }
                RxView.clicks(holder.mTvTime).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
                    // isMutual is read at click time, so the same button toggles: a mutual row
                    // calls cancel_follow and any other row calls follow.
                    if(personInfoBean.getIsMutual()==1){
                        UserUtil.cancel_follow(activity, personInfoBean.getId(), new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                 // Each callback writes isMutual and then calls
                                 // notifyDataSetChanged. The rebind redraws the label from the new
                                 // value, and onError puts back the value the click started from.
                                 personInfoBean.setIsMutual(0);
                                 notifyDataSetChanged();

                            }

                            @Override
                            public void onError() {
                                personInfoBean.setIsMutual(1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onfial() {
                                personInfoBean.setIsMutual(0);
                                notifyDataSetChanged();
                            }
                        });
                    }else {
                        UserUtil.follow(activity, personInfoBean.getId(), new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                              personInfoBean.setIsMutual(1);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {
                                personInfoBean.setIsMutual(0);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onfial() {
                                personInfoBean.setIsMutual(1);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                break ;

            case 4:
                str=personInfoBean.getHeadImage();
                targetid=personInfoBean.getId();
                holder.mTvTime.setVisibility(View.VISIBLE);
                holder.mTvTime.setText("移除");
                holder.mTvTime.setBackgroundResource(R.drawable.shape_violet5_bg);
                // A plain listener replaces any earlier one on this recycled view, so only the
                // latest bound bean is removed.
                holder.mTvTime.setOnClickListener(v -> {
                    deleteBlack(personInfoBean.getId(), new deleteListhener() {
                        @Override
                        public void deleteSuccess() {
                            int index = getListInfo().indexOf(personInfoBean);
                            if (index >= 0) {
                                removeData(index);
                            }
                        }
                    });
                });
                break ;
            default:

                break ;
        }
        // Loads whichever avatar URL the switch picked, passing R.mipmap.zhanweitu as the fallback
        // resource.
        LoadImage.getInstance().load(activity,holder.mIvHeadPortrait,str,20,R.mipmap.zhanweitu);

        // Copied into a final local because the lambda below cannot capture targetid, which the
        // switch reassigns.
        String finalTargetid = targetid;
        RxView.clicks(holder.itemView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
            switch (pagetype) {
                case  1:
                    // Chat opens only when the row's sex differs from the logged-in user's sex.
                    // When they are equal, a one-button dialog is shown instead.
                    if(personInfoBean.getSex()==UserUtil.getInstance().getUserLoginInfo().getAppUser().getSex()){

                        DialogUtils.getInstance().showDialogOneButton(activity, "只有异性才能聊天哦，赶快去发现你的那个TA哦", "知道了");
                    }else {
                        ChartActivity.jump(activity, finalTargetid, personInfoBean.getNick(),"0","") ;
                    }
                    break ;
                // Page 4 only shows a toast, so a blocked user's profile is not opened.
                case 4:
                    Utils.showToast("该用户已被你拉黑！无法查看Ta的个人信息哦");
                    break;
                // Pages 2 and 3 and any unknown pagetype open OtherInfoActivity, with the id under
                // the extra key "targeId".
                default:
                    activity.startActivity(new Intent(getActivity(), OtherInfoActivity.class).putExtra("targeId", finalTargetid));
                    break ;
            }



        });
    }
    /**
     * Shows a progress indicator, then asks the server to drop targeId from the current user's
     * list. listhener fires only on status 200. onFailure hides the indicator and tells the user.
     */
    private  void deleteBlack(String targeId, deleteListhener listhener){

        ViewUtils.showprogress(activity,"正在提交数据");
        BaseModel baseModel=new BaseModel();
        String myUserId= UserUtil.getInstance().getMyUserInfo().getAppUser().getId();
        // The sign is the MD5 of the caller's id followed directly by the target id. For example,
        // ids "12" and "34" are hashed as "1234".
        baseModel.setSign(Md5Util.md5(myUserId+targeId));
        baseModel.setId(myUserId);
        baseModel.setTargetId(targeId);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        ApiRequest.deleteBlack(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                // A null body or any status other than 200 shows the server message (or an empty
                // toast for null) and skips the listener.
                if(baseEntity1!=null&&baseEntity1.getStatus()==200){
                    Utils.showToast("移除成功");
                    listhener.deleteSuccess();
                }else {
                    Utils.showToast(""+(baseEntity1==null?"":baseEntity1.getMsg()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ViewUtils.dismissdialog();
                Utils.showToast("移除失败");
            }
        });
    }
    /**
     * Callback for deleteBlack. deleteSuccess runs only after a status-200 reply.
     */
    interface  deleteListhener{
        void  deleteSuccess();
    }
    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all rows share one holder layout.
        return  1;
    }

    /**
     * Looks up each row's views once per inflated layout. mTvTime holds tv_right_dis, which
     * onBindViewHolder reuses as the action button.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        MyRoundImageView mIvHeadPortrait;
        TextView mTvName;
        TextView mTvAdress;
        TextView mTvBoy;
        TextView mTvgril;
        TextView mTvTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            mIvHeadPortrait = itemView.findViewById(R.id.civ_header);
            mTvTime=itemView.findViewById(R.id.tv_right_dis);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAdress = itemView.findViewById(R.id.tv_adress);
            mTvBoy = itemView.findViewById(R.id.tv_age_boy);
            mTvgril = itemView.findViewById(R.id.tv_age);

        }
    }

}
