/*
 * Shows the signed-in user's received gifts in a two-column grid with pull-to-refresh and paging,
 * and lets the user exchange a checked gift. getData asks the server for page pageNum. A
 * successful list is posted to handler 200 ms later: page 1 replaces the adapter's items and later
 * pages are appended. The exchange button opens a price dialog for each checked gift. Users with
 * sex 1 see the gift's own price in diamonds; others see a price first fetched by getGiftPrice.
 * Confirming calls duihuanGift, which removes the gift and sets isDuihuan. That flag is returned
 * to the caller with result code 10 when the user leaves through back or the back image.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.MyGiftListDataAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.GiftDataBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

public class MygiftListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_duihuan)
    Button btnDuihuan;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Read once in initView; every request below sends its user id and token, and an Md5Util hash
     * built from the id, as parameters.
     */
    private UserInfoBean userInfoBean;

    private int pageType = 1;
    /**
     * Current page, starting at 1. Load-more increments it before requesting, refresh resets it to
     * 1, and a failed later page rolls it back.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server, as the string "10".
     */
    private int dataNum = 10;

    private int sexType = 0;
    /**
     * Position in the adapter's list that duihuanGift removes after a successful exchange; it is
     * set by the loop in onViewClicked.
     */
    private int giftIdIndex = 0;
    /**
     * Stays 0 until an exchange succeeds, then 1; sent back under the "isDuihuan" extra.
     */
    private int isDuihuan = 0;
    private Intent intent;

    private MyGiftListDataAdapter adapter;
    /**
     * Created while the activity is constructed, so handleMessage runs on that thread's looper and
     * can touch the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                List<GiftDataBean> dataBeans = (List<GiftDataBean>) msg.obj;
                if (dataBeans != null && dataBeans.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    btnDuihuan.setVisibility(View.VISIBLE);
                    ViewUtils.showLog("listSize_dynamic==>" + dataBeans.size());
                    // On page 1 the adapter is created on first use and then refreshed with the
                    // same list; any other page appends.
                    if (pageNum == 1) {
                        if (adapter == null) {
                            adapter = new MyGiftListDataAdapter(dataBeans, recyclerview);
                            recyclerview.setAdapter(adapter);
                        }
                        adapter.refresh(dataBeans);
                    } else {
                        adapter.addData(dataBeans);
                    }
                } else {
                    // An empty later page changes nothing, so the items already loaded stay
                    // visible; only an empty first page shows the no-data layout.
                    if (pageNum == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                        btnDuihuan.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfigt;
    }

    @Override
    protected void onViewCreated(Bundle bundle) {

    }

    @Override
    protected void initView() {
        tvTab.setText("我的礼物");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Two columns, so a page of 10 gifts fills five rows.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; getData's callbacks lower it again if
                // that page fails.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        // First load, for page 1.
        getData();
    }


    @Override
    protected void initEvent() {
        intent = getIntent();
        ivNodataIcon.setImageResource(R.drawable.blank_figure);
        tvNodataTxt.setText("您还没有收到礼物哦");
    }


    @Override
    public void onBackPressed() {
        // Puts the flag on the intent that started this activity and returns that same intent as
        // the result data.
        intent.putExtra("isDuihuan", isDuihuan);
        setResult(10, intent);
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_duihuan, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                intent.putExtra("isDuihuan", isDuihuan);
                setResult(10, intent);
                finish();
                break;
            case R.id.btn_refresh:
                // autoRefresh triggers onRefresh in initView, which resets pageNum to 1 and
                // reloads.
                refreshLayout.autoRefresh();
                break;
            case R.id.btn_duihuan://兑换
                // No adapter means no list has ever been loaded, so there is nothing to exchange.
                if (adapter == null || adapter.getData() == null) {
                    showToast("你暂时还没有收到礼物哦");
                    return;
                }

                // Each checked gift starts its own price dialog, and giftIdIndex ends as the index
                // of the last checked one; for example, with items 0 and 2 checked, two dialogs
                // open and giftIdIndex is 2. With none checked, nothing happens.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isCheck()) {
                        giftIdIndex = i;
                        // Sex 1 needs no server price, because setGiftPricce then shows the gift's
                        // own price and ignores the empty string.
                        if (userInfoBean.getAppUser().getSex() == 1) {
                            setGiftPricce("", adapter.getData().get(i));
                        } else {
                            getGiftPrice(adapter.getData().get(i));
                        }
                    }
                }
                break;
        }
    }


    private void getData() {
        // Captures the requested page so the callbacks work with it even if pageNum changes
        // meanwhile. If page 3 fails while pageNum is still 3, pageNum goes back to 2; if a
        // refresh has already set it to 1, it is left alone.
        final int page = pageNum;
        ApiRequest.getMyGiftdata("" + pageNum, Md5Util.md5(userInfoBean.getAppUser().getId()), "" + dataNum, userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                llNodata.setVisibility(View.VISIBLE);
                btnDuihuan.setVisibility(View.GONE);
                if (page > 1 && pageNum == page) pageNum = page - 1;
                // Called directly so the refresh or load-more indicator is finished on failure
                // too.
                onComplete();
            }

            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                BaseEntity1<List<GiftDataBean>> baseEntity = (BaseEntity1<List<GiftDataBean>>) model;
                // A null body or a status other than 200 shows the server message, keeps the list
                // layout visible and rolls the page back like a failure.
                if (baseEntity == null || baseEntity.getStatus() != 200) {
                    ViewUtils.showLog("msg===>" + (baseEntity == null ? null : baseEntity.getMsg()) + "code==>" + (baseEntity == null ? null : baseEntity.getStatus()));
                    Utils.showToast(getActivity(), baseEntity == null ? "" : baseEntity.getMsg() + "");
                    llNodata.setVisibility(View.GONE);
                    btnDuihuan.setVisibility(View.VISIBLE);
                    if (page > 1 && pageNum == page) pageNum = page - 1;
                    return;
                }
                Message msg = new Message();
                msg.obj = baseEntity.getData();
                msg.what = 100;
                // The list reaches the adapter only through handler, 200 ms after this callback.
                handler.sendMessageDelayed(msg, 200);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
                // Uses the captured page to end the same gesture that started the request: refresh
                // for page 1, load-more otherwise.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void getGiftPrice(GiftDataBean dataBean) {
        // Fetches the price shown to users whose sex is not 1. The signature argument is the
        // Md5Util hash of the gift id combined with the user id.
        ApiRequest.getMyGiftprice("" + dataBean.getId(), Md5Util.md5(dataBean.getId() + userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                llNodata.setVisibility(View.VISIBLE);
                btnDuihuan.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                BaseEntity1<Object> baseEntity = (BaseEntity1<Object>) model;
                if (baseEntity == null || baseEntity.getStatus() != 200) {
                    Utils.showToast(baseEntity == null ? "" : baseEntity.getMsg() + "");
                    return;
                }
                // The server's data is turned into text with toString and shown as the value in
                // yuan.
                setGiftPricce(baseEntity.getData().toString(), dataBean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
                // Unlike getData, this checks the current pageNum, not a captured page.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    private void duihuanGift(GiftDataBean dataBean) {
        // The progress dialog shown here is dismissed in onComplete.
        ViewUtils.showprogress(getActivity());
        ApiRequest.duihuangift("" + dataBean.getId(), Md5Util.md5(dataBean.getId() + userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                llNodata.setVisibility(View.VISIBLE);
                btnDuihuan.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                BaseEntity1<Object> baseEntity = (BaseEntity1<Object>) model;
                if (baseEntity == null || baseEntity.getStatus() != 200) {
                    Utils.showToast(baseEntity == null ? "" : baseEntity.getMsg() + "");
                    return;
                }
                // Removes the position chosen in onViewClicked, marks that an exchange happened,
                // and shows the no-data layout once the list is empty.
                adapter.removeData(giftIdIndex);
                isDuihuan = 1;
                if (adapter.getData() == null || adapter.getData().size() < 1) {
                    llNodata.setVisibility(View.VISIBLE);
                    btnDuihuan.setVisibility(View.GONE);
                }
                showToast("兑换成功");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    private void setGiftPricce(String zsData, GiftDataBean dataBean) {
        String text1 = "";
        String text2 = "";


        // Sex 1 shows the gift's own price in diamonds and ignores zsData; any other value shows
        // zsData in yuan.
        if (userInfoBean.getAppUser().getSex() == 1) {
            text1 = "价值：" + dataBean.getPrice() + "钻石";
            text2 = "兑换后将自动转入你的钻石余额";
        } else {
            text1 = "价值：" + zsData + "元";
            text2 = "兑换后将自动转入你的余额";
        }


        // The sure button starts the exchange and closes the dialog; the close icon only closes
        // it.
        DialogUtils.getInstance().showGiftPriceDialog(getActivity(), dataBean, text1, text2, "确定", new OnViewClickListener() {
            @Override
            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                switch (view.getId()) {
                    case R.id.btn_dialog_sure://确定

                        duihuanGift(dataBean);
                        tDialog.dismiss();
                        break;
                    case R.id.iv_dialog_close:
                        tDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Returns this as a BaseActivity, which is the type the helper calls above are given.
     */
    private BaseActivity getActivity() {
        return this;
    }
}
