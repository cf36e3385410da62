/*
 * Shows a help screen whose title is set in initView. Its back icon closes the page, and its
 * feedback button opens WebViewActivity with a contact page. The @BindView fields and the @OnClick
 * handler are wired by PayHelpActivity_ViewBinding; onViewCreated and initEvent do nothing here.
 */
package com.brivevel.hgsp.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.ui.activity.WebViewActivity;

public class PayHelpActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.btn_backf)
    Button btnBackf;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payhelp;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }
    @Override
    protected void initView() {
        tvTab.setText("帮助");
    }

    @Override
    protected void initEvent() {

    }



    /**
     * Both clickable IDs reach this one handler, which chooses the action by the id of the clicked
     * view.
     */
    @OnClick({R.id.iv_back, R.id.btn_backf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_backf:
                // The title string is passed along with the page address, so the web view is
                // labelled as feedback.
                WebViewActivity.jump(PayHelpActivity.this,"问题反馈","http://www.shop.example/xiangjiaoh5/Contact");
                break;
        }
    }
}
