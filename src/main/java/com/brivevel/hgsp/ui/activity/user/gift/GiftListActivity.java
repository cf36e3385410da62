/*
 * Shows a gift-box screen: a two-column grid of diamond items under a header that holds the
 * diamond count, cash balance, rate text and links to other gift screens. Network callbacks hand
 * results to the main-thread handler by message code: 1 for the diamond list, 2 to add
 * Constant.DIAMND_NUM to the shown count, and 101 for a re-read user profile. A bus subscription
 * for pay messages of type "2" sets isChange, and later resumes then schedule code 2. Header setup
 * reads userInfoBean, which initView assigns, so initView has to run first. getBalance writes into
 * tv_cash, which is only assigned in setHeaderData.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.HeaderAndFooterWrapper;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.Diamand;
import com.brivevel.hgsp.bean.MineInfoBean;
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
import com.brivevel.hgsp.utils.PriceUtils;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.RunningTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物盒
 */

public class GiftListActivity extends BaseActivity {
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
     * Replaced wholesale by handler code 1 with the list the server returned.
     */
    private List<Diamand> listdata;
    private UserInfoBean userInfoBean;
    /**
     * Animated diamond counter in the header; codes 2 and 101 both write to it.
     */
    private RunningTextView tv_diamand_num;
    /**
     * Set by the pay-message subscription; while it is true, each onResume schedules handler code
     * 2.
     */
    private boolean isChange = false;
    private boolean  isFirst= false;
    /**
     * Kept so onDestroy can dispose the bus subscription and stop it from calling into a finished
     * activity.
     */
    private Disposable payDisposable;

    @Override
    protected void initView() {
        tvTab.setText("礼物盒");
        tvRight.setText("客服");
        listdata = new ArrayList<>();
        userInfoBean=UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isChange){
            // Code 2 is delivered 200 ms later on the handler, not run inline.
            handler.sendEmptyMessageDelayed(2,200);
        }
        // Runs on every resume, the first included, so the cash balance is read again whenever the
        // screen comes back to the front.
        getBalance();
    }

    @Override
    protected void onDestroy() {
        // Null when setHeaderData returned early and no subscription was made.
        if (payDisposable != null) {
            payDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        adapter = new HeaderAndFooterWrapper(GiftListActivity.this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setAdapter(adapter);
        // Inflated against recyclerview for layout params, but not attached, because the wrapper
        // adds it as a header row.
        View topView = LayoutInflater.from(GiftListActivity.this).inflate(R.layout.gits_top_layout, recyclerview, false);
        // Fills and wires the header before the wrapper gets it.
        setHeaderData(topView);
        adapter.addHeaderView(topView);
        // The diamond list is fetched once here, not on each resume.
        getDiamandData();
    }

    /**
     * Looks up the header's views, fills them from the cached user info and async price data,
     * hooks click targets to other screens, and opens the pay-message subscription. A null header
     * does nothing, which also leaves tv_diamand_num, tv_cash and payDisposable unset.
     */
    private void setHeaderData(View headerview) {
        if (headerview == null) {
            return;
        }
        tv_diamand_num = headerview.findViewById(R.id.tv_diamond_num);
        tv_diamand_num.setFormat("0");
        tv_cash = headerview.findViewById(R.id.tv_my_balance);
        TextView tv_min_cash_num = headerview.findViewById(R.id.tv_min_cash_num);
        TextView tv_gift_phone = headerview.findViewById(R.id.tv_gift_phone);
        TextView tv_discount_txt = headerview.findViewById(R.id.tv_discount_txt);
        TextView tv_discount_time = headerview.findViewById(R.id.tv_discount_time);
        TextView btn_cash = headerview.findViewById(R.id.btn_cash);
        TextView tv_my_gift = headerview.findViewById(R.id.tv_my_gift);
        TextView tv_send_gift = headerview.findViewById(R.id.tv_send_gift);
        TextView tv_income = headerview.findViewById(R.id.tv_income);
        LinearLayout ll_gift_income = headerview.findViewById(R.id.ll_gift_income);
        RelativeLayout rl_cash_layout  = headerview.findViewById(R.id.rl_cash_layout);
        // When sex is 1, the income row and cash block are hidden. getBalance still writes the
        // balance text, but it stays out of sight.
        if (userInfoBean.getAppUser().getSex()==1){
            ll_gift_income.setVisibility(View.GONE);
            rl_cash_layout.setVisibility(View.GONE);
        }

        // Request code 20 is the one onActivityResult checks for an exchange result.
        tv_my_gift.setOnClickListener(v-> startActivityForResult(new Intent(this,MygiftListActivity.class),20));
        tv_send_gift.setOnClickListener(v-> startNewActivity(SendGiftListActivity.class));
        tv_income.setOnClickListener(v-> startNewActivity(IncomDetailsActivity.class));
        btn_cash.setOnClickListener(v-> startNewActivity(CashActivity.class));
        // Uses the diamond count from the user info cached at initView time.
        tv_diamand_num.setText(ViewUtils.notNull(""+userInfoBean.getAppUser().getDiamondNum()));
        tv_gift_phone.setText("客服电话："+ SharePrefenceUtils.getString(this,"CUSTROME_PHONE"));
        // Price data comes back asynchronously. The callback keeps priceBean and builds the rate
        // sentence from its global scale.
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(),priceBean -> {
            this.priceBean=priceBean;
            tv_discount_txt.setText("钻石："+"每个钻石约等于"+PriceUtils.getDiamandCashR(priceBean.getGlobalScale())+"人民币，钻石可用于送礼物或兑换相应价格的会员。");
        });
        // Casts each bus event to RxMsg, keeps only those whose payload is a PayMsg of type "2",
        // unwraps that PayMsg, and flags isChange for the next resume.
        payDisposable = RxBus.getInstance().toObservable().map(new Function<Object, RxMsg>() {
            @Override
            public RxMsg apply(Object o) throws Exception {
                return (RxMsg) o;
            }
        }).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof PayMsg) {
                    if ("2".equals(((PayMsg) rxMsg.getT()).getType()))
                        return true;
                }
                return false;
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
                isChange=true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the gift list closes without a result Intent, and then nothing is
        // refreshed.
        if (20==requestCode&&data!=null){
           int isDuihuan =  data.getIntExtra("isDuihuan",0);
           // The extra defaults to 0 when absent; only 1 triggers a profile re-read.
           if (isDuihuan==1){
               refreshData();
           }
        }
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

    private HeaderAndFooterWrapper adapter;
    /**
     * Created with no Looper argument during activity construction, so it runs on the main thread
     * and can touch views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    listdata = (List<Diamand>) msg.obj;
                    // A null list leaves the adapter showing what it had.
                    if (listdata != null) {
                        ViewUtils.showLog("diamand size==>" + listdata.size());
                        adapter.setDatas(listdata);
                    }
                    break;
                case 2:
                    ViewUtils.showLog("chongqinale ");
                    // -1 means no pending amount. Otherwise it is added to the cached count: 50
                    // cached plus 30 pending shows 80 and animates the counter to 80.
                    if (Constant.DIAMND_NUM != -1) {
                        int sumNum = userInfoBean.getAppUser().getDiamondNum()+ Constant.DIAMND_NUM;
                        tv_diamand_num.setText("" + sumNum);
                        tv_diamand_num.playNumber(sumNum);
                    }
                    break;
                    case 101:
                        // Code 101 shows the fresh diamond count and stores the new profile
                        // through UserUtil. The userInfoBean field still holds the old snapshot.
                        if (msg!=null&&msg.obj!=null){
                            MineInfoBean  bean= (MineInfoBean) msg.obj;
                            tv_diamand_num.setText(""+ bean.getAppUser().getDiamondNum());
                            UserUtil.getInstance().setMyUserInfo(bean);
                        }
                    break;
            }
        }
    };
    TextView tv_cash;
    private  PriceBean  priceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gifts;
    }

    /**
     * Shows the progress dialog and asks for the diamond items. A 200 status posts the list as
     * handler code 1; any other status shows the server message as a toast, and a failure is only
     * logged.
     */
    private void getDiamandData() {
        ViewUtils.showprogress(this);
        ApiRequest.getDiamand(new ApiCallBack<BaseEntity1<List<Diamand>>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<Diamand>> listBaseEntity1) {
                super.onSuccess(listBaseEntity1);
                // Only status 200 counts as success; the body message is shown otherwise.
                if (listBaseEntity1.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = listBaseEntity1.getData();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else {
                    showToast("" + listBaseEntity1.getMsg());
                }
            }

        });
    }

    /**
     * Reads the cash balance with an MD5 of the user id as sign, plus the token and the id, and
     * writes it into tv_cash on success.
     */
    private void getBalance() {
        ViewUtils.showprogress(this);
        ApiRequest.getBalance(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack<BaseEntity1<PriceBean>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());

            }

            @Override
            public void onSuccess(BaseEntity1<PriceBean> listBaseEntity1) {
                super.onSuccess(listBaseEntity1);
                if (listBaseEntity1.getStatus() == 200) {
                    PriceBean  bean  = listBaseEntity1.getData();
                    // A missing body or money value shows a balance of 0, not an empty label.
                    if (bean!=null&&bean.getMoney()!=null){
                        ViewUtils.showLog("我的余额==>"+bean.getMoney());
                        tv_cash.setText("现金余额："+bean.getMoney());
                    }else {
                        tv_cash.setText("现金余额："+"0");
                    }
                } else {
                    showToast("" + listBaseEntity1.getMsg());
                }
            }

        });
    }

    /**
     * Builds the signed request model: an MD5 of the user id, the token and the id, the same three
     * values getBalance passes.
     */
    private BaseModel getModel() {
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setUserId(userInfoBean.getAppUser().getId());
        return model;
    }

    /**
     * Re-reads the user profile after an exchange. Success posts code 101 with a 200 ms delay;
     * completion dismisses the progress dialog and ends any refresh or load-more animation.
     */
    private void refreshData() {
        ApiRequest.getMyInfo(getModel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("getMyInfoerror==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                // The callback is raw, so the result is cast to the expected entity type here.
                BaseEntity1<MineInfoBean> entity = (BaseEntity1<MineInfoBean>) t;
                if (entity != null && entity.getStatus() == 200) {
                    Message msg = new Message();
                    msg.obj = entity.getData();
                    msg.what = 101;
                    handler.sendMessageDelayed(msg,200);
                } else if (entity != null) {
                    ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(GiftListActivity.this, entity.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
