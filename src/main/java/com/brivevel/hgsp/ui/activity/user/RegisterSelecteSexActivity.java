/*
 * When ll_next is tapped, reads the sex radio buttons and the trimmed nickname, checks them
 * locally, then asks the server through ApiRequest.checkName while a progress dialog is shown.
 * Only a reply with status 200 stores the values and moves on. Any other status shows the server
 * message, and a network failure shows the no-network view.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.register.RegisterHeaderActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.ViewUtils;

/**
 * Old-flow registration, step 2 (layout activity_select_sex): sex (1 male, 2 female) and a nickname
 * that the server accepts are stored in "REGISTER_SEX" and "REGISTER_NICK" for RegisterInfoActivity,
 * then RegisterHeaderActivity opens. RegisterInfoActivity closes this screen after login.
 */
public class RegisterSelecteSexActivity extends BaseActivity {
    private RadioButton rbMale;
    private RadioButton rbFemale;
    private EditText etNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sex;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tab)).setText("注册");
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        etNickname = findViewById(R.id.et_nickname);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_next).setOnClickListener(v -> {
            String nick = etNickname.getText().toString().trim();
            // The checks run in order, sex first, so when both are missing only the sex toast
            // appears. A nickname of spaces counts as empty after trim.
            if (!rbMale.isChecked() && !rbFemale.isChecked()) {
                showToast("请选择性别");
            } else if (TextUtils.isEmpty(nick)) {
                showToast("请输入昵称");
            } else {
                ViewUtils.showprogress(this);
                // The progress dialog shown here is dismissed from either onFailure or onComplete
                // of the request.
                checkName(nick, rbMale.isChecked() ? "1" : "2");
            }
        });
    }

    private void checkName(String nick, String sex) {
        ApiRequest.checkName(nick, new ApiCallBack() {
            @Override
            public void onFailure(Throwable error) {
                ViewUtils.showLog("error==>" + error.getMessage());
                ViewUtils.dismissdialog();
                // Closes the progress dialog here too, then shows the no-network view.
                showNoNetwork();
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                BaseEntity1 entity = (BaseEntity1) obj;
                // A null entity matches neither branch, so nothing is stored and no toast appears.
                if (entity != null && entity.getStatus() == 200) {
                    // sex and nick are the values captured when ll_next was tapped, not re-read
                    // from the views, so edits made while the request runs are not saved.
                    SharePrefenceUtils.putString(RegisterSelecteSexActivity.this, "REGISTER_SEX", sex);
                    SharePrefenceUtils.putString(RegisterSelecteSexActivity.this, "REGISTER_NICK", nick);
                    startNewActivity(RegisterHeaderActivity.class);
                } else if (entity != null) {
                    showToast(entity.getMsg() + "");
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
