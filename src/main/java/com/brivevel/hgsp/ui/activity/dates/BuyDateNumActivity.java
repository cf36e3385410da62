/*
 * Screen for buying date counts. A header shows the current count, and a list below shows the
 * prices. initEvent() loads the user, builds the list and header, fetches prices, and subscribes
 * to RxBus payment messages of type "12"; such a message only sets isChange. Prices come back
 * through the handler as message 100, which fills the adapter and the free-count text. On the next
 * onResume after a payment, message 101 animates the header count to the stored count plus
 * Constant.DATE_NUM. Pull to refresh fetches the prices again; load-more is turned off.
 */
package com.brivevel.hgsp.ui.activity.dates;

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
import com.brivevel.hgsp.adapter.DateNumAdapter;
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

import io.reactivex.functions.Consumer;

public class BuyDateNumActivity extends BaseActivity {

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

    private DateNumAdapter adapter;

    private HelloNumBean listdata;

    private UserInfoBean userInfoBean;

    private PriceBean priceBean;
    /**
     * Created in setHeaderData from the inflated header and updated by handler message 101.
     */
    private RunningTextView tv_hello_num;

    private TextView tv_zengsong_num;
    /**
     * The count read from the "SP_CALLDATE_NUM" preference when the screen starts. It is the base
     * for every animation and is never changed later; for example, oldNum 5 with DATE_NUM 3 plays
     * up to 8.
     */
    private int oldNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buydatenum;
    }

    @Override
    protected void initView() {
        tvRight.setText("客服");
        tvTab.setText("约会次数");
        // A pull fetches the price list again, and the request's onComplete ends the refresh
        // spinner.
        refreshLayout.setOnRefreshListener(refreshLayout -> getServerHelloPrice());
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // isChange is set only by the payment subscription. Clearing it here means one payment
        // triggers one animation, 200 ms after the screen comes back.
        if (isChange) {
            handler.sendEmptyMessageDelayed(101, 200);
            isChange = false;
        }
    }

    @Override
    protected void initEvent() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();

        adapter = new DateNumAdapter(this);

        // If the preference has never been written, the count is 0.
        oldNum = SharePrefenceUtils.getInt(this, "SP_CALLDATE_NUM", 0);
        //初始化recyclerview属性
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // The header is inflated with the recycler as parent but is not attached to it, so it gets
        // layout params from the recycler while the adapter adds it as a header row.
        View view = LayoutInflater.from(this).inflate(R.layout.buy_date_num_toplayout, recyclerview, false);
        // Must run after userInfoBean and oldNum are set above, because the header reads the VIP
        // state and the starting count.
        setHeaderData(view);
        adapter.addHeaderView(view);

        getServerHelloPrice();

        // Only events whose payload is a PayMsg with type "12" pass through. The consumer only
        // sets a flag, so the header updates on the next onResume and not immediately.
        RxBus.getInstance().toObservable().map(o -> (RxMsg) o).filter(rxMsg -> (rxMsg.getT() instanceof PayMsg) && "12".equals(((PayMsg) rxMsg.getT()).getType())).map(rxMsg -> (PayMsg) rxMsg.getT()).subscribe(new Consumer<PayMsg>() {
            @Override
            public void accept(PayMsg payMsg) throws Exception {
                ViewUtils.showLog("充值==》", getClass().getSimpleName() + " payMsg：");
                isChange = true;
            }
        });
    }

    /**
     * 设置头部数据
     *
     * @param view
     */
    private void setHeaderData(View view) {
        tv_hello_num = view.findViewById(R.id.tv_hell_num);
        TextView vipView = view.findViewById(R.id.tv_hello_vip);
        tv_zengsong_num = view.findViewById(R.id.tv_zengsong_num);
        tv_hello_num.setFormat("0");
        tv_hello_num.setFrames(60);
        // Shows the stored count straight away; later purchases animate up from this same value.
        tv_hello_num.playNumber(oldNum);
        // A VIP state above 1 shows the VIP text; a state of 0 or 1 hides the label completely.
        if (userInfoBean.getAppUser().getVipState() > 1) {
            vipView.setText(UserUtil.getInstance().getVipStr());
        } else {
            vipView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取约会次数价格列表
     */
    private void getServerHelloPrice() {
        // The request carries the user id, the token and an MD5 sign built from the id; see
        // getbsMode.
        ApiRequest.getdatePrice(getbsMode(), new ApiCallBack<BaseEntity1<HelloNumBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("hello_price_error==>" + e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The null check guards against the bound field having been cleared before the
                // request completes.
                if (refreshLayout != null) refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(BaseEntity1<HelloNumBean> result) {
                super.onSuccess(result);
                // Only a status of 200 is forwarded; any other status, and errors, leave the
                // current list and header as they are.
                if (result != null && result.getStatus() == 200) {
                    // The data is handed to the handler as message 100, so the adapter and header
                    // are updated inside handleMessage and not in the callback.
                    Message message = new Message();
                    message.what = 100;
                    message.obj = result.getData();
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }


    private BaseModel getbsMode() {
        BaseModel baseModel = new BaseModel();
        baseModel.setId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        // The sign is simply the MD5 of the user id, and the token is sent alongside it.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        return baseModel;
    }

    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * activity. Code 100 carries a HelloNumBean; code 101 has no payload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    listdata = (HelloNumBean) msg.obj;
                    // A null payload leaves the list and the free-count text unchanged.
                    if (listdata != null) {
                        adapter.setDatas(listdata.getList());
                        tv_zengsong_num.setText("会员每天赠送" + listdata.getFree() + "次");
                    }
                    break;
                case 101:
                    ViewUtils.showLog("chongqinale ");
                    // A DATE_NUM of -1 skips the animation; any other value, including 0, is added
                    // to oldNum.
                    if (Constant.DATE_NUM != -1) {
                        int num = oldNum + Constant.DATE_NUM;
                        tv_hello_num.playNumber(num);
                    }
                    break;
            }
        }
    };

    private boolean isChange = false;

    /**
     * Both bound click views send their clicks here: back closes the screen, and the right-hand
     * text opens ViewUtils.call.
     */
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
