/*
 * Lets the signed-in user view and edit a personalized signature. initEvent reads the cached user
 * info from UserUtil and fills in the text field. The right-hand title text works as a submit
 * button: onViewClicked checks the field, then upLoadSign sends it with the user's id, token and
 * an Md5Util-derived sign. A 200 status closes the screen; any other reply shows the server
 * message and leaves the screen open for another try.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;

public class UserSignActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_content)
    EditText tvContent;
    /**
     * Set in initEvent and read by upLoadSign, so a submit depends on initEvent having run first.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usersign;
    }

    @Override
    protected void initView() {
        tvTab.setText("个性签名");
        tvRight.setText("提交");
    }

    @Override
    protected void initEvent() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // A null or empty stored signature leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(userInfoBean.getAppUser().getPersonalized())) {
            tvContent.setText(userInfoBean.getAppUser().getPersonalized());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Only a zero-length field is rejected; text made only of spaces passes and is
                // submitted.
                if (TextUtils.isEmpty(tvContent.getText())) {
                    showToast("不能为空哦！");
                    return;
                }
                upLoadSign();
                break;
        }
    }

    /**
     * 修改个性签名
     */
    private void upLoadSign() {
        ViewUtils.showprogress(this, "正在提交数据...");
        BaseModel model = new BaseModel();
        // The sign is the Md5Util digest of the user id alone, so it is the same for every request
        // by this user.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setPersonalized(tvContent.getText().toString());
        ApiRequest.updateSign(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseEntity1 baseModel) {
                super.onSuccess(baseModel);
                // A null body or any status other than 200 counts as failure; a null body produces
                // an empty toast.
                if (baseModel != null && baseModel.getStatus() == 200) {
                    showToast("修改成功");
                    finish();
                } else {
                    showToast("" + (baseModel != null ? baseModel.getMsg() : ""));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
}
