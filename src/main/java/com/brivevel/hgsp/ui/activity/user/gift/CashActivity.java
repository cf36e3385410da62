/*
 * Withdrawal form: the user enters a name, an amount, and either an Alipay or a bank card account.
 * getBalance fills bili, vipbili and the hint text from balance and price data, but skips this for
 * users whose sex is 1. Submitting first requires video authentication, then checks the fields,
 * then shows a confirmation dialog with the amount left after the fee. Confirming calls
 * cashToSever, which sends the fields with an MD5 sign built from them. Handler message 100 closes
 * MoneyPackageActivity and GiftListActivity when the user leaves to authenticate.
 */
package com.brivevel.hgsp.ui.activity.user.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.MoneyPackageActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.PriceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

public class CashActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_cash_num)
    EditText tvCashNum;
    @BindView(R.id.cb_ali_tag)
    CheckBox cbAliTag;
    @BindView(R.id.tv_aliNum)
    EditText tvAliNum;
    @BindView(R.id.cb_card_tag)
    CheckBox cbCardTag;
    @BindView(R.id.tv_cardNum)
    EditText tvCardNum;
    @BindView(R.id.btn_cash)
    Button btnCash;

    @BindView(R.id.tv_tixian_bili)
    TextView tv_tixian_bili;
    private UserInfoBean userInfoBean;

    @Override
    protected void initView() {
        tvTab.setText("提现");
        tvRight.setText("客服");
    }

    /**
     * Sent to the server as the payment kind. It keeps its last value between submissions.
     */
    private int kind = 1; // 1 支付宝  2 银行卡

    /**
     * Both rates are percentages. They stay 0 until the price callback sets them, in which case
     * the dialog shows no fee deducted.
     */
    private int bili = 0; //提现比例
    private int vipbili = 0; //VIP提现比例


    @Override
    protected void initEvent() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        getBalance();
    }


    private void getBalance() {
        // For sex 1 the method returns early, so both rates stay 0 and the hint text is never set.
        if (userInfoBean.getAppUser().getSex() == 1) {
            return;
        }
        // The sign passed here is the MD5 of the user id.
        ApiRequest.getBalance(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack<BaseEntity1<PriceBean>>() {
            @Override
            public void onSuccess(BaseEntity1<PriceBean> priceBeanBaseEntity1) {
                super.onSuccess(priceBeanBaseEntity1);
                if (priceBeanBaseEntity1.getStatus() == 200) {
                    // The price lookup runs only after a status 200 balance reply. The hint
                    // combines minDraw and the fee rates from the price data with getPosition from
                    // the balance reply.
                    PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
                        @Override
                        public void getPrice(PriceBean priceBean) {
                            bili = priceBean.getWomenDrawRmb();
                            vipbili = priceBean.getVipWomenDrawRmb();
                            tv_tixian_bili.setText("提示：最低提现额度为"+priceBean.getMinDraw()+"元，您今日还可以提现"+priceBeanBaseEntity1.getData().getPosition()+"元，普通用户提现的提现收取"+priceBean.getWomenDrawRmb()+"%的手续费，VIP用户提现收取"+priceBean.getVipWomenDrawRmb()+"%的手续费。");

                        }
                    });

                }
            }

            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.cb_ali_tag, R.id.cb_card_tag, R.id.btn_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ViewUtils.call(this);
                break;
            case R.id.cb_ali_tag:
                // Each click checks one box and unchecks the other, so at most one account type is
                // checked after any click.
                cbAliTag.setChecked(true);
                cbCardTag.setChecked(false);
                break;
            case R.id.cb_card_tag:
                cbAliTag.setChecked(false);
                cbCardTag.setChecked(true);
                break;
            case R.id.btn_cash:

                // An authVideo value other than 1 blocks the withdrawal. The dialog's confirm
                // button finishes this activity and posts message 100.
                if (userInfoBean.getUserDesc().getAuthVideo() != 1) {

                    ViewUtils.showTwoButtonDialogNo(CashActivity.this, true, "温馨提示", "通过视频认证后才能提现哦，是否前往视频认证。", "取消", "前往", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                            handler.sendEmptyMessage(100);
                        }
                    });

                    return;
                }


                // The amount must hold text that Integer.parseInt accepts, because the fee line
                // below parses it.
                if (TextUtils.isEmpty(tvCashNum.getText())) {
                    showToast("请输入提现金额");
                    return;
                }
                if (TextUtils.isEmpty(tvName.getText())) {
                    showToast("请输入姓名");
                    return;
                }
                // If neither box is checked, num, numSever and kind keep their earlier values
                // (null, null and 1 on first use).
                if (cbAliTag.isChecked()) {
                    if (TextUtils.isEmpty(tvAliNum.getText().toString())) {
                        showToast("请填写支付宝账号！");
                        return;
                    }
                    // num is the label shown in the dialog; numSever is the raw account sent to
                    // the server.
                    num = "支付宝：" + tvAliNum.getText().toString();
                    numSever = tvAliNum.getText().toString();
                    kind = 1;
                }

                if (cbCardTag.isChecked()) {
                    if (TextUtils.isEmpty(tvCardNum.getText().toString())) {
                        showToast("请填写银行卡账号！");
                        return;
                    }
                    num = "银行卡：" + tvCardNum.getText().toString();
                    numSever = tvCardNum.getText().toString();
                    kind = 2;
                }
                String chashget = "";
                // Integer arithmetic, truncating the fee. Example: an amount of 99 at a rate of 5
                // gives 99 - 495/100 = 99 - 4 = 95.
                if (userInfoBean.getAppUser().getVipState() > 1) {
                    chashget = "扣除手续费后到账" + (Integer.parseInt(tvCashNum.getText().toString()) - (Integer.parseInt(tvCashNum.getText().toString()) * vipbili / 100));
                } else {
                    chashget = "扣除手续费后到账" + (Integer.parseInt(tvCashNum.getText().toString()) - (Integer.parseInt(tvCashNum.getText().toString()) * bili / 100));
                }
                DialogUtils.getInstance().showDialogType_cash(CashActivity.this, "姓名：" + tvName.getText().toString(), chashget, num, new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {

                        switch (view.getId()) {
                            case R.id.iv_dialog_close:
                                tDialog.dismiss();
                                break;
                            case R.id.btn_dialog_sure:
                                // Runs before dismiss; it reads the form fields, num and numSever
                                // as they are at this moment.
                                cashToSever();
                                tDialog.dismiss();
                                break;
                        }
                    }
                });
                break;
        }
    }


    private void cashToSever() {
        // The fields are joined with no separators, ending with a literal 2, and the MD5 of the
        // result is sent as the sign. Example: name "A", id 7, kind 1, account "x", amount "100"
        // gives "A71x1002".
        String sign = tvName.getText().toString() + userInfoBean.getAppUser().getId() + kind + numSever + tvCashNum.getText().toString() + 2;
        ApiRequest.addCash(Md5Util.md5(sign), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), numSever, kind + "", tvCashNum.getText().toString(), tvName.getText().toString(), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOneButton(CashActivity.this, "提现成功，现金在3-7个工作日内到账", "知道了");

                } else {
                    // Any non-200 reply shows the server's message as a toast.
                    showToast("" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("cash error==>" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures show a generic retry toast; onError only logs.
                showToast("提现失败，请稍后重试");
            }

        });
    }


    /**
     * Both are set by the submit click and read by the dialog and cashToSever.
     */
    private String num;
    private String numSever;


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Activities are looked up by simple class name through MyApplication, and each is
                // finished only if it is found.
                if (MyApplication.getActivity(MoneyPackageActivity.class.getSimpleName()) != null)
                    MyApplication.getActivity(MoneyPackageActivity.class.getSimpleName()).finish();
                if (MyApplication.getActivity(GiftListActivity.class.getSimpleName()) != null)
                    MyApplication.getActivity(GiftListActivity.class.getSimpleName()).finish();

            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending message 100 is removed, then the handler is nulled, after super.onDestroy.
        if (handler != null) {
            handler.removeMessages(100);
            handler = null;
        }
    }
}
