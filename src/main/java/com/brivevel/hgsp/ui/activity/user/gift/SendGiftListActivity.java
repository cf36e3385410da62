/*
 * Loads the signed-in user's sent gifts one page of ten at a time and shows them in a RecyclerView
 * inside a SmartRefreshLayout. Pull to refresh and the btn_refresh button reset pageNum to 1, load
 * more increments it, and each getData call sends the current page with the user's id, its MD5 and
 * the token. Page 1 replaces the adapter's list, or shows the no-data view when empty, and later
 * pages append. A failed later page steps pageNum back so the same page is requested again.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.SendGiftListDataAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.GiftDataBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The gifts I sent (GiftListActivity tv_send_gift): /manGiftDepot/sended paged into a list.
 */
public class SendGiftListActivity extends BaseActivity {
    private RecyclerView recyclerview;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llNodata;
    private SendGiftListDataAdapter adapter;
    private UserInfoBean userInfoBean;
    /**
     * The 1-based page of the latest request; dataNum is the page size sent as rows.
     */
    private int pageNum = 1;
    private int dataNum = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendgiftlist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tab)).setText("我送出的礼物");
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_nodata_txt)).setText("您还没有送出礼物哦");
        llNodata = findViewById(R.id.ll_nodata);
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; getData's callbacks undo it if that page fails.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        findViewById(R.id.btn_refresh).setOnClickListener(v -> {
            pageNum = 1;
            getData();
        });
    }

    @Override
    protected void initEvent() {
        // getData reads the id and token from this bean, so it is loaded before the first request.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        getData();
    }

    private void getData() {
        // Snapshot of the requested page. pageNum may change while the request runs, so the
        // callbacks use page to pick which indicator to stop and roll back only if no newer
        // request has moved pageNum. For example, load more from page 2 asks for page 3; if that
        // fails while pageNum is still 3, it returns to 2, so the next load more asks for 3 again.
        final int page = pageNum;
        // getSendGiftdata hands its arguments on as page, rows, sign, token, userId.
        ApiRequest.getSendGiftdata("" + pageNum, "" + dataNum, Md5Util.md5(userInfoBean.getAppUser().getId()),
                userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onSuccess(Object model) {
                        super.onSuccess(model);
                        BaseEntity1<List<GiftDataBean>> entity = (BaseEntity1<List<GiftDataBean>>) model;
                        // A null or non-200 reply shows the server message, or an empty toast for
                        // null, and undoes the page step as on network failure.
                        if (entity == null || entity.getStatus() != 200) {
                            Utils.showToast(entity == null ? "" : entity.getMsg() + "");
                            if (page > 1 && pageNum == page) pageNum = page - 1;
                            return;
                        }
                        List<GiftDataBean> list = entity.getData();
                        if (list != null && list.size() > 0) {
                            llNodata.setVisibility(View.GONE);
                            // The adapter is created on the first non-empty page. Page 1 then
                            // replaces its list and later pages append, as decided by the current
                            // pageNum.
                            if (adapter == null) {
                                adapter = new SendGiftListDataAdapter(list, recyclerview);
                                recyclerview.setAdapter(adapter);
                            }
                            if (pageNum == 1) {
                                adapter.refresh(list);
                            } else {
                                adapter.addData(list);
                            }
                        } else if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ViewUtils.showLog("error==>" + e.getMessage());
                        if (page > 1 && pageNum == page) pageNum = page - 1;
                        setOtherNodata(llNodata, (TextView) findViewById(R.id.tv_nodata_txt), "网络中断,请检查您的网络链接");
                        // onComplete is called directly here so the refresh or load-more indicator
                        // also stops on failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the indicator that matches the page this request asked for, not
                        // the current pageNum.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
