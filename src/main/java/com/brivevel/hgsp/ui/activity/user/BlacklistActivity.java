/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more. pageNum is the
 * shared state: refresh, the empty-state button and the first load set it to 1, and load-more
 * increments it. Every response reads pageNum to decide whether to replace or append rows and
 * which indicator to stop. getdata() sends the page request with a signed user id and token. A
 * successful reply goes to the handler as message 100, which passes the list to
 * setRecyclerviewData.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.FriendsListAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.PersonInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.RecycleViewDivider;
import com.brivevel.mylibrary.swrececycleview.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BlacklistActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page index. The page size dataNum of 10 is sent alongside it as text.
     */
    private int pageNum = 1;
    private int dataNum = 10;
    private FriendsListAdapter adapter;
    private View mView;
    /**
     * getdata() dereferences this for the id, sign and token, so it must be loaded before any
     * request is made.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void initView() {
        tvTab.setText("黑名单");
        userInfoBean=UserUtil.getInstance().getMyUserInfo();

        // Both callbacks set pageNum before fetching, so the response handling knows which kind of
        // load it answers. For example, a load-more from page 1 requests page 2 and its rows are
        // appended.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getdata();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getdata();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.color_gray_4)));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new FriendsListAdapter(this, 4);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        getdata();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @OnClick({R.id.iv_back, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                pageNum = 1;
                getdata();
                break;
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    private void getdata() {
        ViewUtils.showprogress(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        // For this request the sign is the MD5 of the user id alone.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        // Page number and size are sent as strings. The callback is untyped, so onSuccess receives
        // an Object and casts it to BaseEntity1.
        ApiRequest.gerPersonData4(pageNum + "", dataNum + "", baseModel.getSign(), baseModel.getToken(), baseModel.getUserId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                // Guards against the bound layout field having been cleared before a late failure
                // arrives.
                if(refreshLayout==null){
                    return;
                }
                // pageNum still holds the value this request was made for, so page 1 stops the
                // refresh header and later pages stop the load-more footer.
                if(pageNum==1){
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(refreshLayout==null){
                    return;
                }
                if(pageNum==1){
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity != null && baseEntity.getStatus() == 200) {

                    // The data list is passed through the handler as message 100 instead of being
                    // applied inside the callback.
                    Message msg=new Message();
                    msg.obj=baseEntity.getData();
                    msg.what=100;
                    handler.sendMessage(msg);
                } else if (baseEntity != null) {
                    ViewUtils.showLog("msg===>"+baseEntity.getMsg()+"code==>"+baseEntity.getStatus());
                    Utils.showToast(BlacklistActivity.this, "" + baseEntity.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the progress dialog shown at the start of getdata(), then stops the
                // indicator that matches pageNum.
                ViewUtils.dismissdialog();
                if(pageNum==1){
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==100){
                // Unchecked cast: the object is taken to be the data list from the success reply.
                List<PersonInfoBean> list= (List<PersonInfoBean>) msg.obj;
                setRecyclerviewData(list);
            }
        }
    };

    private void setRecyclerviewData(List<PersonInfoBean> list) {
        // A null list means no data. On page 1 the empty-state view is shown, and on later pages a
        // toast says everything is loaded. A non-null list, even an empty one, hides the
        // empty-state view.
        if (list != null) {
            llNodata.setVisibility(View.GONE);
            if (pageNum == 1) {
                adapter.replaceList(list);
            } else {
                adapter.addList(list);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum == 1) {
                llNodata.setVisibility(View.VISIBLE);
            } else {
                Utils.showToast("已加载全部数据");
            }

        }

    }
}
