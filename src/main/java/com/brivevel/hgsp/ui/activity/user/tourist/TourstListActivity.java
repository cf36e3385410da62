/*
 * Pages tourist profiles into a list: page 1 loads when events are set up, pull-to-refresh resets
 * to page 1 and replaces the rows, and load-more asks for the next page and appends it. The
 * pageNum field is shared between the listener and the request callbacks. It is rolled back when a
 * later page fails, so the next load-more asks for the same page again.
 */
package com.brivevel.hgsp.ui.activity.user.tourist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.TouristListDataAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.TouristDataBean;
import com.brivevel.hgsp.model.HomeDataModel;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tourist list: pages /tourist/touristGetData for the sex in extra "tourst_sex" ("1" men, "2"
 * women) into TouristListDataAdapter, whose greet, WeChat and follow buttons ask the tourist to
 * register or log in.
 */
public class TourstListActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llNodata;
    private TextView tvNodataTxt;
    private TouristListDataAdapter adapter;
    /**
     * Read once from the "tourst_sex" extra and sent unchanged with every request; a missing extra
     * leaves it null.
     */
    private String sex;
    private int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    private int dataNum = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tourstlist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        sex = getIntent().getStringExtra("tourst_sex");
        ((TextView) findViewById(R.id.tv_tab)).setText("游客");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refresh_layout);
        llNodata = findViewById(R.id.ll_nodata);
        tvNodataTxt = findViewById(R.id.tv_nodata_txt);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Built without data; the first page fills it through refresh.
        adapter = new TouristListDataAdapter(null);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNum = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        HomeDataModel model = new HomeDataModel();
        model.setSex(sex);
        model.setPage(pageNum);
        model.setPageSize(dataNum);
        ApiRequest.getTouristdata(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                // Undoes the increment from onLoadMore: e.g. a failing load of page 3 sets pageNum
                // back to 2, so the next load-more asks for 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                setOtherNodata(llNodata, tvNodataTxt, "网络中断,请检查您的网络链接");
                // Both are finished because a failure can come from either gesture.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 entity = (BaseEntity1) obj;
                if (entity != null && entity.getStatus() == 200) {
                    List<TouristDataBean> list = (List<TouristDataBean>) entity.getData();
                    // A null data list is treated as an empty page, so page 1 clears the rows and
                    // shows the empty view.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (pageNum == 1) {
                        adapter.refresh(list);
                    } else {
                        adapter.addData(list);
                    }
                    // Uses the adapter's total, so an empty later page keeps the existing rows and
                    // the empty view stays hidden.
                    llNodata.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                        // Finished here because after the rollback pageNum may be 1, and
                        // onComplete would then finish the refresh instead of the load-more; e.g.
                        // a page-2 error drops pageNum to 1.
                        refreshLayout.finishLoadMore();
                    }
                    if (entity != null) {
                        showToast(entity.getMsg() + "");
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Chooses by the current page, because a refresh always runs at page 1 and a
                // load-more runs above it.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
