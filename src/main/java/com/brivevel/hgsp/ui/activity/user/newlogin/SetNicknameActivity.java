/*
 * Lets the user edit a nickname passed in through the intent, checks it locally, asks the server
 * to accept it, and returns it to the caller as the "nickName" result extra. initEvent uses the
 * views and the name that initView stores, so initView has to run first. The finish button drives
 * a throttled map, filter and subscribe chain; the delete icon clears the field; and a text
 * watcher shows that icon only while the field has text.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.network.AppHttpCall;
import com.brivevel.hgsp.network.MLhttp;
import com.brivevel.hgsp.utils.verify.VerifyChar;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class SetNicknameActivity extends BaseActivity {
    private EditText mEtNickname;
    private View mIvDelete;
    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvFinish;
    String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nickname_new;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Null when the caller sends no "nickName" extra; the field then starts empty.
        nickName = getIntent().getStringExtra("nickName");
        mEtNickname = findViewById(R.id.et_nickname);
        mIvDelete = findViewById(R.id.iv_delete);
        tvTitle = findViewById(R.id.tv_tab);
        tvFinish = findViewById(R.id.tv_right);
        ivBack = findViewById(R.id.iv_back);
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("设定昵称");
        mEtNickname.setText(nickName);
        tvFinish.setText("完成");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //完成、保存
        RxView.clicks(tvFinish).throttleFirst(800, TimeUnit.MILLISECONDS)
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        return mEtNickname.getText().toString();
                    }
                }).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                // Each check runs only if the previous ones passed, so at most one message is
                // shown per tap.
                boolean falg = true;
                falg = new VerifyChar().with(s).required("请输入昵称").isValid();
                if (falg) {
                    // Digits are removed before the script check, so digits may be mixed with
                    // either script: "abc12" leaves "abc" and passes, "ab中" fails, and an
                    // all-digit name leaves an empty string that matches neither pattern and is
                    // rejected.
                    String nickName = s.replaceAll("\\d+", "");
                    if (!Pattern.matches("^[\\u4e00-\\u9fa5]+$", nickName) && !Pattern.matches("^[A-Za-z]+$", nickName)) {
                        showToast("昵称限八个字，不能中英文混合使用");
                        falg = false;
                    }

                }
                if (falg) {
                    if (s.length() != s.replaceAll(" ", "").length()) {
                        showToast("昵称不能含有空格");
                        falg = false;

                    }
                }
                return falg;
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The server checks the validated text, but the result below re-reads the field,
                // so it returns whatever the field holds when the reply arrives.
                MLhttp.getInstance().getApiService().checkNick(s).compose(applySchedulers()).subscribe(new AppHttpCall<ReqInfo<String>>(SetNicknameActivity.this, true, true) {
                    @Override
                    public void onNext(ReqInfo<String> info) {
                        super.onNext(info);
                        if (info.isSuccessful()) {
                            showToast(info.getMsg());
                            Intent intent = new Intent();
                            intent.putExtra("nickName", mEtNickname.getText().toString());
                            // This is the only place a result is set; leaving by the back button
                            // or after a failed check gives the caller the default cancelled
                            // result.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        });

        //删除
        RxView.clicks(mIvDelete).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mEtNickname.setText("");
            }
        });
        //设置监听事件
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mEtNickname.getText().length() > 0) {
                    //输入长度大于0。显示，否则隐藏
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
