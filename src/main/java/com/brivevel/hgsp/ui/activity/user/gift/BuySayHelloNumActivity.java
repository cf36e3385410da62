/*
 * Shows the packages for buying greeting counts, with a header that displays the user's current
 * count and animates it after a payment event. initEvent loads the user, builds the adapter and
 * header, requests the price list and subscribes to RxBus for pay messages. The price callback
 * passes the list to the handler as message 100, which feeds the adapter. A matching pay message
 * only sets isChange. The next onResume then posts message 101, which animates the header counter
 * to the new total. Pull-to-refresh requests the price list again, and load-more is turned off.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.HelloNumAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.HelloNumBean;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rx.PayMsg;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.RunningTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class BuySayHelloNumActivity extends BaseActivity {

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
    /**
     * Last list delivered through handler message 100; it is replaced on each successful fetch.
     */
    private List<HelloNumBean.ListBean> listdata;
    private HelloNumAdapter adapter;
    /**
     * Animated counter found in the header by setHeaderData; handler message 101 relies on it
     * having been set.
     */
    private RunningTextView tv_hello_num;
    /**
     * Read once in initEvent from the "SP_SAYHELLO_NUM" preference (default 0) and not changed
     * afterwards, so every message 101 adds to this same base.
     */
    private int oldNum = 0;

    private UserInfoBean userInfoBean;
    private PriceBean priceBean;
    /**
     * Set by the pay subscriber, then read and cleared in onResume, so one payment triggers at
     * most one counter animation.
     */
    private boolean isChange = false;
    /**
     * Kept so onDestroy can end the RxBus subscription.
     */
    private Disposable payDisposable;

    @Override
    protected void initView() {
        tvRight.setText("客服");
        tvTab.setText("打招呼次数");
        // A refresh only requests the price list again; the spinner is stopped in the request's
        // onComplete.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            getServerHelloPrice();
        });
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isChange) {
            // Example: oldNum 5 and Constant.HELLO_NUM 10 make message 101 animate the counter to
            // 15 after 200 ms.
            handler.sendEmptyMessageDelayed(101, 200);
            isChange = false;
        }
    }

    @Override
    protected void initEvent() {
        // Must be loaded before setHeaderData and getbsMode, because both read the app user from
        // it.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        adapter = new HelloNumAdapter(this);
        // Read before setHeaderData, because the header plays this value as its starting count.
        oldNum = SharePrefenceUtils.getInt(this, "SP_SAYHELLO_NUM", 0);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Inflated against the list without attaching, so the adapter can add it as its header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.buy_hello_num_toplayout, recyclerview, false);
        setHeaderData(headerView);
        adapter.addHeaderView(headerView);
        getServerHelloPrice();
        //监听支付回调
        payDisposable = RxBus.getInstance().toObservable()
                .map(o -> (RxMsg) o)
                .filter(new Predicate<RxMsg>() {
                    @Override
                    public boolean test(RxMsg rxMsg) throws Exception {
                        // Only PayMsg payloads whose type is "11" pass; every other bus message is
                        // dropped. The earlier map casts every bus object to RxMsg.
                        return rxMsg.getT() instanceof PayMsg && "11".equals(((PayMsg) rxMsg.getT()).getType());
                    }
                }).map(new Function<RxMsg, PayMsg>() {
            @Override
            public PayMsg apply(RxMsg rxMsg) throws Exception {

                return (PayMsg) rxMsg.getT();
            }
        }).subscribe(new Consumer<PayMsg>() {
            @Override
            public void accept(PayMsg payMsg) throws Exception {
                ViewUtils.showLog("充值==》", getClass().getSimpleName() + " payMsg：");
                // Only a flag; the visible update is deferred to onResume.
                isChange = true;

            }
        });

    }

    private void setHeaderData(View view) {
        tv_hello_num = view.findViewById(R.id.tv_hell_num);

 // A vipState above 1 shows the fixed "无限" text. Otherwise the counter is set up with format "0"
 // and 60 frames and plays oldNum.
 if (userInfoBean.getAppUser().getVipState() > 1) {
            tv_hello_num.setText("无限");
        } else {
            tv_hello_num.setFormat("0");
      tv_hello_num.setFrames(60);
      tv_hello_num.playNumber(oldNum);

    }
      // The VIP label is shown only for vipState above 1; otherwise it is hidden with GONE.
      TextView tv_hello_vip = view.findViewById(R.id.tv_hello_vip);
        if (userInfoBean.getAppUser().getVipState() > 1) {
            tv_hello_vip.setText(UserUtil.getInstance().getVipStr());
        } else {
            tv_hello_vip.setVisibility(View.GONE);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // msg.obj is cast to the list. A null list is skipped, so the adapter keeps
                    // its previous data.
                    listdata = (List<HelloNumBean.ListBean>) msg.obj;

                    if (listdata != null) {
                        ViewUtils.showLog("diamand size==>" + listdata.size());
                        adapter.setDatas(listdata);
                    }
                    break;
                case 101:
                    ViewUtils.showLog("chongqinale ");
                    // A HELLO_NUM of -1 skips the animation entirely.
                    if (Constant.HELLO_NUM != -1) {
                        int count = oldNum + Constant.HELLO_NUM;
                        tv_hello_num.playNumber(count);
                    }
            }
        }
    };

    private void getServerHelloPrice() {
        // onFailure does nothing here; errors are only logged in onError. onComplete always stops
        // the refresh.
        ApiRequest.gethelloPrice(getbsMode(), new ApiCallBack<BaseEntity1<HelloNumBean>>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Null-checked because unbinding sets refreshLayout to null.
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(BaseEntity1<HelloNumBean> helloNumBeanBaseEntity) {
                super.onSuccess(helloNumBeanBaseEntity);
                // Only status 200 posts data. getData() is then dereferenced without a null check.
                if (helloNumBeanBaseEntity != null && helloNumBeanBaseEntity.getStatus() == 200) {
                    // The list reaches the adapter through the handler, so adapter updates run on
                    // the handler's looper, not in the network callback.
                    Message message = new Message();
                    message.what = 100;
                    message.obj = helloNumBeanBaseEntity.getData().getList();
                    ViewUtils.showLog("data==>" + helloNumBeanBaseEntity.getData().toString());
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("hello_price_error==>" + e.getMessage());

            }
        });
    }


 /**
  * Request body: user id, token, and an MD5 of the id as the sign.
  */
 private BaseModel getbsMode() {
        BaseModel model = new BaseModel();
        model.setId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        return model;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_buysayhellonum;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so that pay events stop reaching this activity.
        if (payDisposable != null && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ViewUtils.call(this);
                break;
        }
    }
}
