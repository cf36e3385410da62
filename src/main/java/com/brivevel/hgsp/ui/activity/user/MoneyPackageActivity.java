/*
 * Shows the signed-in user's wallet: two animated counters for the balance and the withdrawable
 * amount, a fee notice, and a paged income list with pull-to-refresh and load-more. Each resume
 * re-syncs the notification checkbox, re-fetches the balance and rebuilds the fee text from price
 * data. Income pages are requested by getData, and successful results are handed to the handler as
 * message 12. The handler either replaces or appends rows depending on pageNum, which is shared by
 * the refresh listener, the network callbacks and the handler. Several methods read userInfoBean,
 * which initEvent loads.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.dates.MyDateUtils;
import com.brivevel.hgsp.ui.activity.user.gift.CashActivity;
import com.brivevel.hgsp.utils.PriceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.RecycleViewDivider;
import com.brivevel.hgsp.view.RunningTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MoneyPackageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_tixian_bili)
    TextView tvTixianBili;
    @BindView(R.id.tv_yue)
    RunningTextView tvYue;
    @BindView(R.id.tv_ketixian)
    RunningTextView tvKetixian;
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_tongzhi)
    CheckBox cbTongzhi;
    /**
     * Page number requested next; 1 means a full reload, and a failed load-more rolls it back.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page, sent as the rows parameter.
     */
    private int dataCunt = 10;
    private IncomeDataAdapter adapter;
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mone_pakege;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvTab.setText("钱包");
        tvNodataTxt.setText("您还没有任何余额操作，快去发布约会、上传照片、视频设置微信都可以给你带来收益哦");
        ivNodataIcon.setImageResource(R.mipmap.blank_pages_in_figure);
        btnRefresh.setText("去看看");
        // Both counters start at format "0" and animate over 60 frames when playNumber is later
        // called with a new value.
        tvYue.setFormat("0");
        tvYue.setFrames(60);
        tvKetixian.setFormat("0");
        tvKetixian.setFrames(60);

    }

    @Override
    protected void initEvent() {
        // onResume, getData and getBalance all dereference this user, so it must be loaded here
        // before any of them runs.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.lines_color)));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; for example, after pages 1 and 2 have loaded,
                // pageNum becomes 3.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, so the handler replaces the list instead
                // of appending to it.
                pageNum = 1;
                getData();
            }
        });
        // Triggers onRefresh once, which performs the first page load without user interaction.
        refreshLayout.autoRefresh();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The checkbox is re-synced on every resume, so it reflects a change the user made in
        // system settings while away.
        if (!MyDateUtils.checkNotifySetting(this))
            cbTongzhi.setChecked(false);
        else cbTongzhi.setChecked(true);

        getBalance();
        // The fee notice is rebuilt from the two percentages in the returned PriceBean each time
        // the screen resumes.
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
            @Override
            public void getPrice(PriceBean bean) {
                tvTixianBili.setText("每当有人付费查看您的联系方式、相册，报名您的约会，所得收益都会进入这里。普通用户提现将收取" + bean.getWomenDrawRmb() + "%手续费，会员用户收取" + bean.getVipWomenDrawRmb() + "%手续费。");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_tixian, R.id.ll_isopenprimiss, R.id.btn_refresh, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_isopenprimiss:
                // When notifications are already enabled, tapping the row does nothing; otherwise
                // the permission flow is opened.
                if (MyDateUtils.checkNotifySetting(this)) return;
                MyDateUtils.openPrimiss(this);
                break;
            case R.id.ll_tixian:
                startNewActivity(CashActivity.class);
                break;
            case R.id.btn_refresh:
                startActivity(new Intent(this, PicListActivity.class));
                break;
        }
    }

    private void getData() {
        BaseModel baseModel = new BaseModel();
        baseModel.setPage(pageNum + "");
        baseModel.setRows(dataCunt + "");
        // The request signature is the MD5 of the user id, sent along with the token and id.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getIncome(baseModel, new ApiCallBack<BaseEntity1<List<IncomeBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("erro==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<IncomeBean>> bean) {
                super.onSuccess(bean);
                // A null body or any status other than 200 counts as failure; a toast shows the
                // server message, or an empty string when the body is null.
                if (bean == null || !(bean.getStatus() == 200)) {
                    // Rolling back keeps the next load-more on the same page: a failed page 3
                    // resets pageNum to 2, so the next load-more asks for 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    showToast(bean == null ? "" : bean.getMsg() + "");
                    return;
                }
                // The data goes through the handler under what = 12, which is the only case
                // handleMessage acts on.
                Message msg = new Message();
                msg.obj = bean.getData();
                msg.what = 12;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The null check covers the callback arriving after the bound views have been
                // cleared; both spinners are stopped because either refresh or load-more may have
                // started the request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }
        });

    }

    /**
     * pageNum is read here when the message is handled, not when the request was sent, so it
     * decides between replace and append.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12:
                    if (msg.obj != null) {
                        List<IncomeBean> list = (List<IncomeBean>) msg.obj;
                        if (list != null && list.size() > 0) {
                            llNodata.setVisibility(View.GONE);
                            // Page 1 creates the adapter on the first load and then replaces its
                            // rows; later pages append to the adapter that page 1 created.
                            if (pageNum == 1) {
                                if (adapter == null) {
                                    adapter = new IncomeDataAdapter(list);
                                    recyclerview.setAdapter(adapter);
                                }
                                adapter.refresh(list);
                            } else {
                                adapter.addData(list);
                            }
                        } else {
                            // An empty or null result shows the no-data panel only on page 1; on
                            // later pages the rows already shown stay, with no panel.
                            if (pageNum == 1) {
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (pageNum == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
            }
        }
    };

    /**
     * Converts a money string to a whole number for the counters by truncating toward zero:
     * "12.75" gives 12 and "-3.5" gives -3. Null, blank or unparsable input gives 0.
     */
    private int parseAmount(String value) {
        if (value == null || value.trim().isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //获取余额
    private void getBalance() {
        // Users whose sex field equals 1 skip the balance request entirely, so their counters stay
        // at their initial value.
        if (userInfoBean.getAppUser().getSex() == 1) return;
        ApiRequest.getBalance(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack<BaseEntity1<PriceBean>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<PriceBean> bean) {
                super.onSuccess(bean);
                if (bean.getStatus() == 200) {
                    PriceBean priceBean = bean.getData();
                    // With no data or no money value, the balance reads "0元" and the withdrawable
                    // counter is left unchanged.
                    if (priceBean == null || priceBean.getMoney() == null) {
                        tvYue.setText("0元");
                    } else {
                        tvYue.playNumber(parseAmount(priceBean.getMoney()));
                        // The withdrawable amount comes from the position field of the same
                        // PriceBean.
                        tvKetixian.playNumber(parseAmount(priceBean.getPosition()));
                    }
                }
            }
        });
    }

}
