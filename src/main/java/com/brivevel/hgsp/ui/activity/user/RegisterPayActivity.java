/*
 * Registration-fee screen. It shows the fee loaded by PriceUtils, logs in silently with the phone
 * and password saved during registration, and goes to MainActivity once the account is marked as
 * paid. Payment runs through dialogs opened by the pay button and through RxBus events. A PayMsg
 * of type 8 marks the cached user as paid and saves it. An rxPayLogin that carries a URL is loaded
 * in a WebView, which passes app URL schemes on to other activities. From the second onResume on,
 * the user's info is fetched again, so a payment finished outside this screen still leads to
 * MainActivity. Both bus subscriptions share one CompositeDisposable, which is cleared in
 * onDestroy.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.pay.PayHelpActivity;
import com.brivevel.hgsp.pay.rxPayLogin;
import com.brivevel.hgsp.rx.PayMsg;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.ui.activity.LoginSelecteActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.PermissionUtil;
import com.brivevel.hgsp.utils.PriceUtils;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;

public class RegisterPayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_paytage)
    TextView tvPaytage;
    @BindView(R.id.tv_titletag)
    TextView tvTitletag;
    @BindView(R.id.tv_register_price)
    TextView tvRegisterPrice;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Fee as returned by PriceBean, in hundredths of the displayed amount. It stays 0 until the
     * price callback runs and is passed as text to the pay dialogs.
     */
    private int register_price;
    /**
     * Current user: replaced by the login reply and read again on later resumes. getModel and the
     * PayMsg subscriber both read its app user.
     */
    private UserInfoBean userInfoBean;
    /**
     * False only until the first onResume, which follows initView's login call, so that first
     * resume does not fetch the user info again.
     */
    private boolean isFrist = false;
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Needs a cached user that has an app user; the callback fills in the price label later.
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
            @Override
            public void getPrice(PriceBean priceBean) {
                // The value is divided by 100 for display: 2000 has no remainder and shows as 20,
                // while 1990 uses floating-point division and shows as 19.9.
                tvRegisterPrice.setText("￥" + (priceBean.getRegisterMoney() % 100 == 0 ? String.valueOf(priceBean.getRegisterMoney() / 100) : String.valueOf(priceBean.getRegisterMoney() / 100.0)));
                register_price = priceBean.getRegisterMoney();
            }
        });

        // Silent login with the saved credentials; if the account is already paid it moves
        // straight on to MainActivity.
        login();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        // Each call builds a new WebView with JavaScript and DOM storage on, file access off and
        // caching disabled, then loads the URL into it.
        WebView webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);

        // onPageFinished closes the progress dialog that the rxPayLogin subscriber shows before it
        // calls this method.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ViewUtils.dismissdialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                ViewUtils.showLog("111111111111111111111111111");
                try {
                    // A WebView cannot load these app schemes, so they are passed to whatever
                    // activity handles ACTION_VIEW. If starting it throws, returning false lets
                    // the WebView try the URL itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }

                // Requests to the payment host carry the last loaded payment-host URL as Referer,
                // starting from the fixed value below, and every other URL is loaded plainly. Both
                // branches return true because the load has already been issued by hand.
                if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> header = new HashMap<>();
                    header.put("Referer", referer);
                    webView.loadUrl(url, header);
                    referer = url;
                    return true;
                } else {
                    webView.loadUrl(url);
                    return true;
                }
            }

            // Replaced after each payment-host load, so the next request to that host sends the
            // page it came from.
            private String referer = "https://www.app.example";

        });

        webView.setLongClickable(false);

        webView.setOnLongClickListener(v -> true);

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // If the login chooser activity is still registered, finishing returns to it. Otherwise
        // the register type picks a login screen: 1 and 3 open LoginSelecteActivity, 2 opens
        // NewLoginActivity, and any other value opens nothing.
        if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
            finish();
        } else {
            int loginType = Global.getGlobalConfig().getRegisterType();
            switch (loginType) {
                case 1:
                    startNewActivity(LoginSelecteActivity.class);
                    finish();
                    break;
                case 2:
                    startNewActivity(NewLoginActivity.class);
                    finish();
                    break;
                case 3:
                    startNewActivity(LoginSelecteActivity.class);
                    finish();
                    break;
            }
        }

    }

    @Override
    protected void initEvent() {
        // The first page load uses a fixed order_info value; later pages come from rxPayLogin
        // events.
        String orderInfo = "test_init";
        String url = "https://www.app.example/pay?order_info=" + orderInfo;
        initWebView(url);

        // The first map casts every bus object to RxMsg, and the filter keeps only a PayMsg of
        // type 8, the same type the pay dialogs are given.
        disposables.add(RxBus.getInstance()
                .toObservable()
                .map(new Function<Object, RxMsg>() {
                    @Override
                    public RxMsg apply(Object o) throws Exception {
                        return (RxMsg) o;
                    }
                })
                .filter(new Predicate<RxMsg>() {
                    @Override
                    public boolean test(RxMsg rxMsg) throws Exception {
                        if (rxMsg.getT() instanceof PayMsg) {
                            String type = ((PayMsg) rxMsg.getT()).getType();
                            return "8".equals(type);
                        } else {
                            return false;
                        }
                    }
                })
                .map(new Function<RxMsg, PayMsg>() {
                    @Override
                    public PayMsg apply(RxMsg rxMsg) throws Exception {
                        return (PayMsg) rxMsg.getT();
                    }
                })
                .subscribe(new Consumer<PayMsg>() {
                    @Override
                    public void accept(PayMsg payMsg) throws Exception {

                        // Marks the cached user as paid and saves it before opening MainActivity
                        // with sex set to 1, so that state is stored before this screen finishes.
                        showToast("支付成功");
                        Intent intent1 = new Intent(RegisterPayActivity.this, MainActivity.class);
                        intent1.putExtra("sex", 1);
                        userInfoBean.getAppUser().setRegisterPay(1);
                        SharePrefenceUtils.saveUserInfo(RegisterPayActivity.this, userInfoBean);
                        startActivity(intent1);
                        finish();
                    }
                }));

        // Keeps only rxPayLogin events whose URL is not empty; accept checks the URL again before
        // loading it.
        disposables.add(RxBus.getInstance()
                .toObservable()
                .map(new Function<Object, RxMsg>() {
                    @Override
                    public RxMsg apply(Object o) throws Exception {
                        return (RxMsg) o;
                    }
                })
                .filter(new Predicate<RxMsg>() {
                    @Override
                    public boolean test(RxMsg rxMsg) throws Exception {
                        if ((rxMsg.getT() instanceof rxPayLogin) && !TextUtils.isEmpty(((rxPayLogin) rxMsg.getT()).getUrl())) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).map(new Function<RxMsg, rxPayLogin>() {
            @Override
            public rxPayLogin apply(RxMsg rxMsg) throws Exception {
                return (rxPayLogin) rxMsg.getT();
            }
        }).subscribe(new Consumer<rxPayLogin>() {
            @Override
            public void accept(rxPayLogin rxPayLogin) throws Exception {
                if (!TextUtils.isEmpty(rxPayLogin.getUrl())) {
                    ViewUtils.showLog("url===>" + rxPayLogin.getUrl());
                    // This progress dialog is closed by onPageFinished in the new WebView's
                    // client.
                    ViewUtils.showprogress(RegisterPayActivity.this);
                    initWebView(rxPayLogin.getUrl());
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes both bus subscriptions, so no later event reaches this destroyed
        // activity.
        disposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as coming back from a payment app, reload the cached user and ask
        // the server for the paid flag.
        if (isFrist) {
            userInfoBean = UserUtil.getInstance().getMyUserInfo();
            getMyInfo();
        } else {
            isFrist = true;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_lianxi_women, R.id.btn_pay, R.id.tv_why_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Unlike onBackPressed, the else branch here opens a login screen without
                // finishing this one.
                if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
                    finish();
                } else {
                    int loginType = Global.getGlobalConfig().getRegisterType();
                    switch (loginType) {
                        case 1:
                            startNewActivity(LoginSelecteActivity.class);
                            break;
                        case 2:
                            startNewActivity(NewLoginActivity.class);
                            break;
                        case 3:
                            startNewActivity(LoginSelecteActivity.class);
                            break;
                    }
                }
                break;
            case R.id.tv_lianxi_women:
                startNewActivity(PayHelpActivity.class);
                break;
            case R.id.btn_pay:
                // Config values 1 and 2 choose between two dialogs that get the same arguments,
                // and any other value makes the button do nothing. The type 8 passed here matches
                // the PayMsg filter in initEvent.
                if (Global.getGlobalConfig().getIsUseH5RegPage() == 1) {
                    DialogUtils.getInstance().showDialogType4_registerpay(this, "8", "0",
                            register_price + "", "高端用户", "筛选优质用户", "0");
                } else if (Global.getGlobalConfig().getIsUseH5RegPage() == 2){
                    DialogUtils.getInstance().showDialogType4_2(this, "8", "0",
                            register_price + "", "高端用户", "筛选优质用户", "0");
                }

                break;
            case R.id.tv_why_pay:
                DialogUtils.getInstance().showDialogOneButton(RegisterPayActivity.this, getString(R.string.why_pay), "知道了");
                break;

        }
    }

    /**
     * Logs in with the phone and password saved during registration, signing the request with the
     * MD5 of password then phone. On status 200 the returned user replaces the cached one and is
     * saved, and a registerPay of 1 moves on to MainActivity.
     */
    private void login() {
        ViewUtils.showprogress(this);
        String phone = SharePrefenceUtils.getString(this, "REGISTER_PHONE");

        String password = SharePrefenceUtils.getString(this, "REGISTER_PASSWORD");
        // With no saved password, no login request is sent.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        String sign = Md5Util.md5(password + phone);
        ApiRequest.login(PermissionUtil.getAndroidID(this), password, phone, sign, new ApiCallBack() {

            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                BaseEntity1 entity = (BaseEntity1) t;
                if (entity != null && entity.getStatus() == 200) {
                    userInfoBean = (UserInfoBean) entity.getData();
                    SharePrefenceUtils.saveUserInfo(RegisterPayActivity.this, userInfoBean);
                    if (userInfoBean.getAppUser().getRegisterPay() == 1) {
                        startNewActivity(MainActivity.class);
                        showToast("支付成功");
                        finish();
                    }

                } else {
                    ViewUtils.showLog("denglu====>" + (entity != null ? entity.getMsg() : null));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

    /**
     * Builds the auth model for getMyInfo from the current user: the sign is the MD5 of the user
     * id, and the token and id are copied from the app user.
     */
    private BaseModel getModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        return baseModel;
    }


    private void getMyInfo() {
        // Skipped when there is no user or app user. On status 200 the returned info is stored in
        // UserUtil, and a registerPay of 1 opens MainActivity and finishes this screen.
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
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
                    BaseEntity1 entity = (BaseEntity1) t;
                    ViewUtils.showLog("time==>" + (entity != null ? entity.getTimestamps() : null));
                    if (entity != null && entity.getStatus() == 200) {
                        MineInfoBean mineInfoBean = (MineInfoBean) entity.getData();
                        UserUtil.getInstance().setMyUserInfo(mineInfoBean);
                        if (mineInfoBean.getAppUser().getRegisterPay() == 1) {
                            startNewActivity(MainActivity.class);
                            showToast("支付成功");
                            finish();
                        }

                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_pay;
    }

}
