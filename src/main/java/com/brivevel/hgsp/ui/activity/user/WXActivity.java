/*
 * Manages the user's WeChat and QQ contact details and whether others may view the WeChat number.
 * initView fills the form from the cached UserUtil user info, hides one of two panels by sex, and
 * presets both switches from wechatState. It may also show a web dialog once per user. initEvent
 * then wires both switches to setPay, which sends "1" or "0" to the server. The save button goes
 * through setWX, which posts the WeChat number and an optional QQ number. Once the listeners
 * exist, resetSwitches is the only way the code changes the switches, so a revert does not start
 * another request.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.PriceUtils;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;

public class WXActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_look_wx)
    TextView tvLookWx;
    @BindView(R.id.switch_look_btn)
    Switch switchLookBtn;
    @BindView(R.id.tv_pay_wx)
    TextView tvPayWx;
    @BindView(R.id.switch_pay_btn)
    Switch switchPayBtn;
    @BindView(R.id.v_wx_line)
    View vWxLine;
    @BindView(R.id.tv_wx_price)
    TextView tvWxPrice;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.ll_wx_boy)
    LinearLayout llWxBoy;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_qq)
    EditText etQq;
    /**
     * Loaded in initView and reused by every request for the id, token and sign, so initView must
     * run before any click or switch handler.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx;
    }

    @Override
    protected void initView() {
        tvTab.setText("联系方式");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Sex 1 hides llWxPay and keeps llWxBoy; any other value, including 0, hides llWxBoy
        // instead.
        if (userInfoBean.getAppUser().getSex() == 1) {
            llWxPay.setVisibility(View.GONE);
        } else {
            llWxBoy.setVisibility(View.GONE);
        }
        // Only wechatState 1 turns both switches on; every other value turns both off. Setting
        // them here calls no setPay as long as initEvent has not yet attached the listeners.
        if (userInfoBean.getAppUser().getWechatState() == 1) {
            switchPayBtn.setChecked(true);
            switchLookBtn.setChecked(true);
        } else {
            switchPayBtn.setChecked(false);
            switchLookBtn.setChecked(false);
        }

        if (!TextUtils.isEmpty(userInfoBean.getAppUser().getWechatNum())) {
            etWx.setText(userInfoBean.getAppUser().getWechatNum());
        }

        if (!TextUtils.isEmpty(userInfoBean.getAppUser().getQqNum())) {
            etQq.setText(userInfoBean.getAppUser().getQqNum());
        }

        // The PriceBean handed to the callback is not read; the label gets fixed text once the
        // price request answers.
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
            @Override
            public void getPrice(PriceBean priceBean) {
                tvWxPrice.setText("开启可查看后，如果被别人查看您将获得相应的收益哦！，请随时注意自己账号的余额情况哦！");
            }
        });

        showDialog();
    }

    @Override
    protected void initEvent() {
        // Both switches carry the same handler, so either one drives the same server state through
        // setPay. Turning one on does not move the other unless resetSwitches runs.
        switchLookBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Checks the field as currently typed rather than a saved value, so a number that
                // was typed but never saved still lets the switch turn on.
                if (TextUtils.isEmpty(etWx.getText().toString())) {
                    showToast("您还没有设置微信哦！");
                    // Reverting through resetSwitches instead of setChecked keeps this handler
                    // from firing again for the unchecked state. That extra call would send a "0"
                    // request.
                    resetSwitches(false);
                    return;
                }
                setPay("1");
            } else {
                setPay("0");
            }
        });

        switchPayBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (TextUtils.isEmpty(etWx.getText().toString())) {
                    showToast("您还没有设置微信哦！");
                    resetSwitches(false);
                    return;
                }
                setPay("1");
            } else {
                setPay("0");
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // Only the WeChat field is required; setWX sends an empty QQ field as an empty
                // string.
                if (TextUtils.isEmpty(etWx.getText())) {
                    showToast("请填写微信号哦");
                    return;
                }
                setWX();
                break;
        }
    }

    private void setWX() {
        ViewUtils.showprogress(this, "正在提交数据...");
        // The two branches differ only in the first argument: "" when the QQ field is empty, and
        // its text otherwise.
        if (TextUtils.isEmpty(etQq.getText())) {
            ApiRequest.setWXQQ("", Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(),
                    userInfoBean.getAppUser().getId(), etWx.getText().toString(), new ApiCallBack() {
                        @Override
                        public void onFailure(Throwable e) {
                            ViewUtils.showLog("error==>" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            BaseEntity1 loginRespBean = (BaseEntity1) o;
                            // A null response shows nothing, and a status other than 200 logs and
                            // shows the server message. onComplete closes the progress dialog on
                            // either path.
                            if (loginRespBean != null && loginRespBean.getStatus() == 200) {
                                showToast("保存成功");
                            } else if (loginRespBean != null) {
                                ViewUtils.showLog("msg===>" + loginRespBean.getMsg() + "code==>" + loginRespBean.getStatus());
                                showToast("" + loginRespBean.getMsg());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            ViewUtils.dismissdialog();
                        }
                    });
        } else {
            ApiRequest.setWXQQ(etQq.getText().toString(), Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(),
                    userInfoBean.getAppUser().getId(), etWx.getText().toString(), new ApiCallBack() {
                        @Override
                        public void onFailure(Throwable e) {
                            ViewUtils.showLog("error==>" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            BaseEntity1 loginRespBean = (BaseEntity1) o;
                            if (loginRespBean != null && loginRespBean.getStatus() == 200) {
                                showToast("保存成功");
                            } else if (loginRespBean != null) {
                                ViewUtils.showLog("msg===>" + loginRespBean.getMsg() + "code==>" + loginRespBean.getStatus());
                                showToast("" + loginRespBean.getMsg());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            ViewUtils.dismissdialog();
                        }
                    });
        }
    }

    /**
     * Shows the become-VIP dialog. The confirm button opens VipShopActivity, and both the confirm
     * and the close buttons dismiss the dialog.
     */
    private void isNoVip(int level, String mess, String tebes) {
        DialogUtils.getInstance().showBecomeVip(this, level, mess, tebes,
                (holder, view, dialog) -> {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            startActivity(new Intent(this, VipShopActivity.class));
                            dialog.dismiss();
                            break;
                        case R.id.iv_dialog_close:
                            dialog.dismiss();
                            break;
                    }
                });
    }

    /**
     * ON_or_OFF is "1" to enable and "0" to disable. On a reply other than 200, or on a failure,
     * both switches go back to the opposite of the request: a failed "1" sets both off, and a
     * failed "0" sets both on.
     */
    private void setPay(final String ON_or_OFF) {
        ViewUtils.showprogress(this);
        ApiRequest.setWXPay(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(), ON_or_OFF, new ApiCallBack<BaseEntity1>() {

                    @Override
                    public void onSuccess(BaseEntity1 model) {
                        super.onSuccess(model);
                        if (model != null && model.getStatus() == 200) {
                            if (ON_or_OFF.equals("1")) {
                                showToast("开启成功");
                            } else {
                                showToast("关闭成功");
                            }
                        } else {
                            if (model != null) {
                                showToast("" + model.getMsg());
                            }
                            resetSwitches(!ON_or_OFF.equals("1"));
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ViewUtils.dismissdialog();
                        resetSwitches(!ON_or_OFF.equals("1"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewUtils.showLog("1111" + e.getMessage());
                    }
                });
    }

    /**
     * Listeners are detached first because setChecked fires OnCheckedChangeListener when the state
     * changes; otherwise a revert would re-enter setPay or the empty-WeChat check. initEvent then
     * reattaches both handlers, so it must hold nothing that should run only once.
     */
    private void resetSwitches(boolean checked) {
        switchLookBtn.setOnCheckedChangeListener(null);
        switchPayBtn.setOnCheckedChangeListener(null);
        switchLookBtn.setChecked(checked);
        switchPayBtn.setChecked(checked);
        initEvent();
    }

    private void showDialog() {
        // In either sex branch, the web dialog appears only while the int stored under the user id
        // is 0, which is also the default when nothing is stored.
        if (userInfoBean.getAppUser().getSex() == 1) {
            boolean isShown = SharePrefenceUtils.getInt(this,
                    userInfoBean.getAppUser().getId(), 0) != 0;
            if (!isShown) {
                DialogUtils.getInstance().showDialogweb(this, "https://www.sample-app.example/share/wechat");
            }
        } else {
            boolean isShown = SharePrefenceUtils.getInt(this,
                    userInfoBean.getAppUser().getId(), 0) != 0;
            if (!isShown) {
                DialogUtils.getInstance().showDialogweb(this, "https://www.sample-app.example/share/wechat");
            }
        }
    }
}
