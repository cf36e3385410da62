/*
 * Shows the user's income records as a paged list with pull-to-refresh and load-more. Refresh
 * resets pageNum to 1 and load-more raises it. getData sends pageNum and a page size of 10 with
 * the signed user fields, and a 200 response goes to the handler as code 12. The handler fills or
 * replaces the list on page 1 and appends on later pages. A failed or non-200 load-more lowers
 * pageNum again, so the same page is asked for next time. An empty first page or a failed first
 * page shows the no-data block.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.IncomeDataAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.IncomeBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class IncomDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @Override
    protected void initView() {
        tvTab.setText("收入明细");
        ivNodataIcon.setImageResource(R.drawable.blank_figure);
        tvNodataTxt.setText("您目前还没有收入信息哦");
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {
        // Read before autoRefresh, because getData reads this snapshot for its sign, token and id.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lines_color)));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request and lowered again in the callbacks if that page fails.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again from the first page.
                pageNum = 1;
                getData();
            }
        });
        // Starts the first load by running the refresh listener, so page 1 is requested.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back,R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                // The no-data retry button runs the same refresh path as a pull.
                refreshLayout.autoRefresh();
                break;
        }
    }


    /**
     * One-based page index sent as page. On page 1 the handler replaces the list; on later pages
     * it appends.
     */
    private int pageNum = 1;
    /**
     * Page size sent as rows.
     */
    private int dataCunt = 10;
    private IncomeDataAdapter adapter;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12:
                    if (msg.obj != null) {
                        List<IncomeBean> listdata = (List<IncomeBean>) msg.obj;
                        if (listdata != null && listdata.size() > 0) {
                            llNodata.setVisibility(View.GONE);
                            // The adapter is made lazily on the first non-empty page 1, then given
                            // the same list through refresh.
                            if (pageNum == 1) {
                                if (adapter == null) {
                                    adapter = new IncomeDataAdapter(listdata);
                                    recyclerview.setAdapter(adapter);
                                }
                                adapter.refresh(listdata);
                            } else {
                                adapter.addData(listdata);
                            }
                        }else {
                            // An empty later page keeps the rows already loaded and does not show
                            // the empty state.
                            if (pageNum==1){
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }else {
                        if (pageNum==1){
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };
    private UserInfoBean userInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendgiftlist;
    }


    /**
     * Builds the paged, signed request for pageNum and posts a 200 response to the handler as code
     * 12.
     */
    private void getData() {
        BaseModel model = new BaseModel();
        model.setPage("" + pageNum);
        model.setRows("" + dataCunt);
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getIncome(model, new ApiCallBack<BaseEntity1<List<IncomeBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<IncomeBean>> listBaseEntity1) {
                super.onSuccess(listBaseEntity1);
                if (listBaseEntity1 != null && listBaseEntity1.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = listBaseEntity1.getData();
                    msg.what = 12;
                    handler.sendMessage(msg);
                } else if (listBaseEntity1 != null) {
                    // Undoes the load-more step: a rejected page 2 sets pageNum back to 1, so the
                    // next load-more asks for page 2 again.
                    if (pageNum > 1) pageNum--;
                    showToast("" + listBaseEntity1.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed load-more undoes its page step; a failed first page shows the no-data
                // block.
                if (pageNum > 1) {
                    pageNum--;
                } else if (llNodata != null) {
                    llNodata.setVisibility(View.VISIBLE);
                }
                showToast("网络错误，请稍后重试");
                // Ends the refresh and load-more animations on failure as well.
                onComplete();
            }

        });
    }
}
