/*
 * Shows the VIP shop: cash plans priced in cents and plans bought with diamonds, plus the user's
 * remaining VIP days. initView loads the user's avatar and fetches prices to fill the diamond
 * labels. initEvent fetches the prices again and posts them as handler message 100, which fills
 * the cash price rows. It also subscribes to RxBus, where a PayMsg of type "1" sets isPay. The
 * next onResume then posts message 102, which refreshes the remaining days and stores the last
 * clicked plan code as the user's VIP state. Diamond plans go through duihuan, which asks for
 * confirmation and then sends the exchange request.
 */
package com.brivevel.hgsp.ui.activity.vip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rx.PayMsg;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.PriceUtils;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;

import java.text.DecimalFormat;

public class VipShopActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    MyRoundImageView ivHead;
    @BindView(R.id.tv_day301)
    TextView tvDay301;
    @BindView(R.id.tv_price301)
    TextView tvPrice301;
    @BindView(R.id.iv_day301)
    ImageView ivDay301;
    @BindView(R.id.ll_duihuan)
    LinearLayout llDuihuan;
    @BindView(R.id.iv_day90)
    ImageView ivDay90;
    @BindView(R.id.tv_day90)
    TextView tvDay90;
    @BindView(R.id.tv_price90)
    TextView tvPrice90;
    @BindView(R.id.iv_day365)
    ImageView ivDay365;
    @BindView(R.id.tv_day365)
    TextView tvDay365;
    @BindView(R.id.tv_price365)
    TextView tvPrice365;
    @BindView(R.id.tv_month_6)
    TextView tvMonth6;
    @BindView(R.id.iv_day180)
    ImageView ivDay180;
    @BindView(R.id.tv_day180)
    TextView tvDay180;
    @BindView(R.id.tv_price180)
    TextView tvPrice180;
    @BindView(R.id.tv_month_12)
    TextView tvMonth12;
    @BindView(R.id.tv_price30)
    TextView tvPrice30;
    @BindView(R.id.tv_month_3)
    TextView tvMonth3;
    @BindView(R.id.iv_day30)
    ImageView ivDay30;
    @BindView(R.id.tv_day30)
    TextView tvDay30;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_day21)
    TextView tvDay21;
    @BindView(R.id.iv_day21)
    ImageView ivDay21;
    @BindView(R.id.tv_price21)
    TextView tvPrice21;
    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.tv_day901)
    TextView tvDay901;
    @BindView(R.id.tv_price901)
    TextView tvPrice901;
    @BindView(R.id.iv_day901)
    ImageView ivDay901;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.iv_buy_vip)
    ImageView ivBuyVip;
    private UserInfoBean userInfoBean;
    /**
     * Plan code set by a cash-plan click just before its payment dialog opens: 2 two-day, 3 month,
     * 4 quarter, 5 half-year, 6 year. Message 102 writes it into the user's VIP state, and it
     * stays 1 if no cash plan was clicked.
     */
    private int vipKind=1;
    /**
     * Set by the RxBus subscription when a payment message arrives, and cleared again in onResume.
     */
    private boolean isPay=false;
    /**
     * Null until the price fetch in initView returns a non-null bean; cash-plan clicks do nothing
     * while it is null.
     */
    private PriceBean pricedata;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipshop;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }
    @Override
    protected void initView() {
        // Every later request takes its user id and token from this cached user info.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        LoadImage.loadCircleHeadr(VipShopActivity.this, userInfoBean.getAppUser().getUserheads(), userInfoBean.getAppUser().getSex(),ivHead);
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), contactBean -> {
            // A null price result leaves the diamond labels at their layout defaults.
            if(contactBean==null){
                return;
            }
            pricedata=contactBean;
            tvDay21.setText(pricedata.getDiamondToDay2Vip() + "钻石");
            tvDay301.setText(pricedata.getDiamondToMonthVip() + "钻石");
            tvDay901.setText(pricedata.getDiamondToQuarterVip() + "钻石");
        });
        tvType.setText(UserUtil.getInstance().getVipStr());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared here, so only the first resume after a payment does the delayed
        // refresh; any other resume just queries the remaining days.
        if(isPay&&tvDay2!=null){
            // Message 102 reaches getVipTime 300 ms later, and saves the VIP state as well.
            handler.sendEmptyMessageDelayed(102,300);
            isPay=false;
        }else {
            getVipTime();
        }
    }

    @Override
    protected void initEvent() {
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), contactBean -> {
            if(contactBean==null){
                return;
            }
            // The result goes through the handler so that setPrice runs on the looper of the
            // thread that built the activity.
            Message message = new Message();
            message.obj = contactBean;
            message.what = 100;
            handler.sendMessage(message);
        });
        // The subscription keeps only PayMsg payloads of type "1", and bindUntilEvent ends it when
        // the activity is destroyed.
        RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(rxMsg -> rxMsg.getT() instanceof PayMsg && "1".equals(((PayMsg) rxMsg.getT()).getType()))
                .map(rxMsg -> rxMsg.getT())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> isPay = true);
    }
    // 100: prices loaded; 102: refresh VIP state after a payment
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    PriceBean priceBean = (PriceBean) msg.obj;
                    setPrice(priceBean);
                    break;
                case 102:
                    getVipTime();
                    // Stores the plan code from the last cash-plan click, then persists the whole
                    // user info object.
                    userInfoBean.getAppUser().setVipState(vipKind);
                    SharePrefenceUtils.saveUserInfo(VipShopActivity.this, userInfoBean);
                    break;
            }
        }
    };
    @OnClick({R.id.iv_back,R.id.tv_price2, R.id.tv_price301, R.id.tv_price90, R.id.tv_price365,R.id.tv_price21,R.id.tv_price30,R.id.tv_price901,R.id.tv_price180, R.id.tv_look, R.id.tv_customer,R.id.tv_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:{
                finish();
            }
            break;
            case R.id.tv_price2:{
                // The second dialog argument is "1" for every cash plan; the third runs "1" to "5"
                // from two-day to year, and the amount is passed as a string in cents.
                if(pricedata==null) break;
                vipKind=2;
                DialogUtils.getInstance().showDialogType4_2(this, "1", "1",pricedata.getDay2Vip()+"", "开通2天会员", "91约会员充值","0");
            }
            break;
            // Diamond plans need no loaded prices; they pass exchange types 1, 2 and 3 to duihuan.
            case R.id.tv_price21://钻石2天会员
                duihuan(1);
                break;
            case R.id.tv_price30:{
                if(pricedata==null) break;
                vipKind=3;
                DialogUtils.getInstance().showDialogType4_2(this, "1", "2",pricedata.getMonthVip()+"", "开通月会员", "91约会员充值","0");
            }
            break;

            case R.id.tv_price301://钻石月会员
                duihuan(2);
                break;
            case R.id.tv_price901://钻石季会员
                duihuan(3);
                break;
            case R.id.tv_price90:{
                if(pricedata==null) break;
                vipKind=4;
                DialogUtils.getInstance().showDialogType4_2(this, "1", "3", pricedata.getQuarterVip()+"", "开通季会员", "91约会员充值","0");
            }
            break;
            case R.id.tv_price180:{
                if(pricedata==null) break;
                vipKind=5;
                DialogUtils.getInstance().showDialogType4_2(this, "1", "4", pricedata.getHalfYearVip()+"", "开通半年会员", "91约会员充值","0");
            }
            break;
            case R.id.tv_price365:{
                if(pricedata==null) break;
                vipKind=6;
                DialogUtils.getInstance().showDialogType4_2(this, "1", "5", pricedata.getYearVip()+"", "开通年会员", "91约会员充值","0");
            }
            break;
            case R.id.tv_look:{
                WebViewActivity.jump(VipShopActivity.this, "会员特权", "https://www.vipshop.example/share/privilege");
            }
            break;
            case R.id.tv_1:{
                WebViewActivity.jump(VipShopActivity.this, "会员协议", "https://www.vipshop.example/share/member");
            }
            break;
            case R.id.tv_customer:{
                ViewUtils.call(VipShopActivity.this);
            }
            break;
        }
    }
    /**
     * Builds a request with the user id, token and an MD5 sign of the id. On status 200 the data
     * is parsed as a double and truncated, so "12.7" shows as 12 days. Failures are ignored and
     * the label keeps its text.
     */
    private void getVipTime() {

        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getVipTime(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 responseEntity) {
                super.onSuccess(responseEntity);
                if (responseEntity.getStatus() == 200) {
                    int restTime = (int) Double.parseDouble(responseEntity.getData().toString());
                    tvType.setText(UserUtil.getInstance().getVipStr() + "：剩余" + restTime + "天");
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }
    /**
     * Types 1, 2 and 3 pick the prompt; any other value leaves the prompt empty but still sends
     * the request. The request is built up front and sent only when "确定" is tapped. Success shows
     * a dialog and refreshes the remaining days; any other status toasts the server message.
     */
    private  void duihuan(int tpye){
        String typeStr="";
        switch (tpye){
            case 1:
                typeStr="您确定要兑换2天会员么？";
                break;
            case 2:
                typeStr="您确定要兑换月会员么？";
                break;
            case 3:
                typeStr="您确定要兑换季会员么？";
                break;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setType(tpye+"");
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ViewUtils.showTwoButtonDialogNo(VipShopActivity.this, true, "温馨提示", typeStr, "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.showprogress(VipShopActivity.this,"VIP兑换中...");
                ApiRequest.duihuanVip(baseModel, new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 responseEntity) {
                        super.onSuccess(responseEntity);
                        if (responseEntity.getStatus() == 200) {
                            DialogUtils.getInstance().showDialogOneButton(VipShopActivity.this,"恭喜您成为VIP用户,快去体验特权功能吧！","知道了");
                            getVipTime();
                        }else {
                            showToast(responseEntity.getMsg()+"");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        });
    }
    /**
     * Fills the total and per-day text for all five cash plans. The half-year and year rows are
     * made visible only when their price is above 0, and nothing here hides them again.
     */
    private void setPrice(PriceBean priceBean) {
        tvPrice2.setText(priceStr(priceBean.getDay2Vip()));
        tvPrice30.setText(priceStr(priceBean.getMonthVip()));
        tvPrice90.setText(priceStr(priceBean.getQuarterVip()));
        tvPrice180.setText(priceStr(priceBean.getHalfYearVip()));
        tvPrice365.setText(priceStr(priceBean.getYearVip()));
        tvDay2.setText(priceDayStr(priceBean.getDay2Vip(), 2));
        tvDay30.setText(priceDayStr(priceBean.getMonthVip(), 30));
        tvDay90.setText(priceDayStr(priceBean.getQuarterVip(), 90));
        tvDay180.setText(priceDayStr(priceBean.getHalfYearVip(), 180));
        tvDay365.setText(priceDayStr(priceBean.getYearVip(), 365));
        if(priceBean.getHalfYearVip()>0){
            ivDay180.setVisibility(View.VISIBLE);
            tvDay180.setVisibility(View.VISIBLE);
            tvMonth6.setVisibility(View.VISIBLE);
            tvPrice180.setVisibility(View.VISIBLE);
        }
        if(priceBean.getYearVip()>0){
            ivDay365.setVisibility(View.VISIBLE);
            tvDay365.setVisibility(View.VISIBLE);
            tvMonth12.setVisibility(View.VISIBLE);
            tvPrice365.setVisibility(View.VISIBLE);
        }
    }

    //分转成元
    private String priceStr(int price365) {
        if (price365 < 1) {
            return "￥0";
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double b = (double) price365 / 100;
        return "￥" + decimalFormat.format(b);
    }

    //每天的价格（元），保留两位小数
    private String priceDayStr(int price, int day) {
        if (price < 1) {
            return "0元/天";
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double b = (double) price / day;
        b = b / 100;
        return decimalFormat.format(b) + "元/天";
    }
}
