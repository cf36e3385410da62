/*
 * Entry screen that offers register, login and guest paths, and checks for a newer app version.
 * initView starts an animation on three decorative images. initEvent sends the version request,
 * whose reply arrives later through a callback. Register and login go ahead only while the
 * agreement checkbox is ticked; guest entry and the two agreement links do not check it. When the
 * reply reports a different version with isUpdate equal to 0, a two-button dialog either closes
 * this screen or starts a download of the given URL.
 */
package com.brivevel.hgsp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.VersionBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.login.LoginActivity;
import com.brivevel.hgsp.ui.activity.user.register.RegisterActivity;
import com.brivevel.hgsp.ui.activity.user.tourist.TouristSelectSexActivity;
import com.brivevel.hgsp.update.UpdateDialog;
import com.brivevel.hgsp.utils.AnimaUtils;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.MD5Util;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

public class LoginSelecteActivity extends BaseActivity {
    /**
     * These fields are filled by LoginSelecteActivity_ViewBinding and are null before binding and
     * after unbind.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_loginselect_bg)
    ImageView iv_loginselect_bg;
    @BindView(R.id.iv_image1_anmor)
    ImageView iv_image1_anmor;
    @BindView(R.id.iv_image2_anmor)
    ImageView iv_image2_anmor;
    @BindView(R.id.iv_image3_anmor)
    ImageView iv_image3_anmor;
    @BindView(R.id.tv_register_btn)
    TextView tvRegisterBtn;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.rl_tourist_btn)
    LinearLayout rlTouristBtn;
    @BindView(R.id.cb_xuanzhong)
    CheckBox cbXuanzhong;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_and)
    TextView tvAnd;
    @BindView(R.id.tv_conceal)
    TextView tvConceal;

    @Override
    protected void initView() {
        // All three images get the same animation helper, so changing it changes all three
        // together.
        AnimaUtils.srartRotaLogin(iv_image1_anmor);
        AnimaUtils.srartRotaLogin(iv_image2_anmor);
        AnimaUtils.srartRotaLogin(iv_image3_anmor);
    }

    @Override
    protected void initEvent() {
        // The check runs each time initEvent runs, and nothing here stops a second request while
        // one is still pending.
        getLastVersion(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginselect;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }


    /**
     * One handler serves five ids, and it tells them apart by the id of the clicked view. A new
     * clickable id needs an entry in this annotation and a case below.
     */
    @OnClick({R.id.tv_register_btn, R.id.tv_login_btn, R.id.rl_tourist_btn, R.id.tv_protocol, R.id.tv_conceal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_btn:
                // The checkbox is read at tap time, so ticking it after a refused tap lets the
                // next tap through.
                if (cbXuanzhong.isChecked()) {
                    startNewActivity(RegisterActivity.class);
                } else {
                    // The last argument is null, so the dialog's single button only closes it.
                    ViewUtils.showOneButtonDialog(LoginSelecteActivity.this, true, "温馨提示", "必须同意用户协议才能使用哦！", "知道了", null);
                }
                break;
            case R.id.tv_login_btn:
                if (cbXuanzhong.isChecked()) {
                    startNewActivity(LoginActivity.class);
                } else {
                    ViewUtils.showOneButtonDialog(LoginSelecteActivity.this, true, "温馨提示", "必须同意用户协议才能使用哦！", "知道了", null);
                }
                break;
            // The guest path skips the checkbox and starts even when the box is unticked.
            case R.id.rl_tourist_btn:
                startNewActivity(TouristSelectSexActivity.class);
                break;
            case R.id.tv_protocol:
                // Each agreement link opens in WebViewActivity with its own title and page
                // address.
                WebViewActivity.jump( LoginSelecteActivity.this,"用户协议","https://www.app.example/share/user");
                break;
            case R.id.tv_conceal:
                WebViewActivity.jump( LoginSelecteActivity.this,"隐私协议","https://www.app.example/share/privacy");

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only delegates to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The request model carries a user id, a token, system number "2" and a sign derived from
     * them.
     */
    private void getLastVersion(BaseActivity baseActivity) {
        BaseModel activityModel = new BaseModel();
        activityModel.setUserId("8886661");
        activityModel.setToken("YOUR_API_TOKEN");
        activityModel.setSysNum("2");
        // sign is the MD5 of user id followed by token
        activityModel.setSign(MD5Util.getMD5Code("8886661YOUR_API_TOKEN"));
        // onFailure is empty, so a failed request leaves the screen as it is, with no prompt.
        ApiRequest.getVerson(activityModel, new ApiCallBack<BaseEntity1<VersionBean>>() {
            @Override
            public void onSuccess(BaseEntity1<VersionBean> data) {
                super.onSuccess(data);
                ViewUtils.showLog("11111111111" + data.getStatus());
                // Both conditions guard the getData() calls below, and the status must be exactly
                // 200.
                if (data.getData() != null && data.getStatus() == 200) {
                    // The comparison is on strings: the integer version code becomes text through
                    // + "". Local 12 matches a server value of "12" but not "12.0" or "13". Any
                    // mismatch counts as a new version, whether it is higher or lower.
                    if (!TextUtils.equals(Utils.getVersionCode(LoginSelecteActivity.this) + "", data.getData().getVersion())) {
                        // Only isUpdate == 0 shows the prompt; any other value shows nothing on
                        // this path.
                        if (data.getData().getIsUpdate() == 0) {
                            DialogUtils.getInstance().showDialogType3(LoginSelecteActivity.this, false, new OnBindViewListener() {
                                @Override
                                public void bindView(BindViewHolder viewHolder) {
                                    viewHolder.setText(R.id.tv_page_hint, "有新版本是否选择更新？");
                                    viewHolder.setText(R.id.tv_left, "关闭");
                                    viewHolder.setText(R.id.tv_right, "确定");
                                }
                            }, new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        // Choosing close declines the update and also finishes
                                        // this screen.
                                        case R.id.tv_left:
                                            tDialog.dismiss();
                                            finish();
                                            break;
                                        case R.id.tv_right:
                                            tDialog.dismiss();
                                            // With an empty URL the dialog still closes, but no
                                            // download starts and no progress is shown.
                                            if (!TextUtils.isEmpty(data.getData().getUrl())) {
                                                ViewUtils.showLog("url==>", data.getData().getUrl());
                                                UpdateDialog.goToDownload(LoginSelecteActivity.this, data.getData().getUrl());
                                                // The progress dialog opens after the download is
                                                // started, and nothing in this class dismisses it.
                                                ViewUtils.showprogress(LoginSelecteActivity.this, "版本更新中,请稍后...");
                                            }
                                            break;
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
