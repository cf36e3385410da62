/*
 * Lets the user edit a nickname passed in the "nickName" extra and returns it to the caller once
 * it passes local checks and a server check. initView fills the field and the bar labels.
 * initEvent sends throttled clicks on the right bar text through validation and then into
 * checkName, which calls ApiRequest.checkName. On status 200 it sets RESULT_OK with the nickname
 * under the same "nickName" key and finishes. The delete icon clears the field, and a text watcher
 * shows that icon only while the field holds text.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.verify.VerifyChar;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class CheckNameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initView() {
        // May be null when the caller passes no extra; TextView.setText(null) then leaves the
        // field empty.
        String nickname = getIntent().getStringExtra("nickName");
        etNickname.setText(nickname);
        tvTab.setText("修改昵称");
        tvRight.setText("完成");
    }

    @Override
    protected void initEvent() {
        // throttleFirst keeps the first click in each 800 ms window and drops the rest, so a quick
        // double tap does not start two checks; map reads the field's text at click time.
        RxView.clicks(tvRight)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .map(o -> etNickname.getText().toString())
                .filter(s->{
                    boolean pass = true;
                    // Names that fail VerifyChar's required check stop here, before the script
                    // test runs.
                    if (!new VerifyChar().with(s).required("请输入昵称").isValid()){
                        pass = false;
                    }else {
                        // Digits are stripped before the script test, so digits may mix with
                        // either script. "abc123" becomes "abc" and passes the Latin pattern. A
                        // name mixing Latin letters with a Chinese character matches neither
                        // pattern and is rejected. An all-digit name strips to an empty string,
                        // which neither pattern accepts, since both need at least one character.
                        String nameStr = s.replaceAll("\\d+","");
                        if (!Pattern.matches("^[\\u4e00-\\u9fa5]+$", nameStr) && !Pattern.matches("^[A-Za-z]+$", nameStr)) {
                            showToast("昵称限八个字，不能中英文混合使用");
                            pass = false;
                        }

                    }

                    if(pass){
                        // Compares the length with and without spaces; any difference means the
                        // text held at least one space.
                        if (s.length()!= s.replaceAll(" ","").length()){
                            showToast("昵称不能含有空格");
                            pass = false;
                        }
                    }

                    return pass;
                })
                .subscribe(s -> {
                    // checkName rereads the field rather than taking s, so it sends whatever the
                    // field holds when it runs.
                    checkName();
                });

        RxView.clicks(ivDelete)
                .throttleFirst(800,TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        etNickname.setText("");
                    }
                });

        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etNickname.getText().length()>0){
                    ivDelete.setVisibility(View.VISIBLE);
                }else{
                    ivDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 检测昵称
     */
    private void checkName(){
        // The progress dialog is dismissed on failure and on a non-200 reply; on a 200 reply the
        // activity finishes instead.
        ViewUtils.showprogress(this);
        ApiRequest.checkName(etNickname.getText().toString(), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>"+e.getMessage());
                ViewUtils.dismissdialog();
            }

            @Override
            public void onSuccess(BaseEntity1 data) {
                super.onSuccess(data);
                if (data!=null&&data.getStatus()==200){
                    showToast("昵称可用");
                    Intent intent = new Intent();
                    intent.putExtra("nickName",etNickname.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    // Shows the server's message, or an empty toast when data is null.
                    showToast(""+(data != null ? data.getMsg() : ""));
                    ViewUtils.dismissdialog();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
