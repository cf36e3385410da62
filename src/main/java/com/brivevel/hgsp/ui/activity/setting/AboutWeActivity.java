/*
 * Shows an about screen. The title gets its label, and the version line shows the app's version
 * name with a "v" prefix. Taps on the back icon and the two list rows all go to one click handler,
 * which either closes the screen or opens an in-app web page.
 */
package com.brivevel.hgsp.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.utils.Utils;

//关于我们
public class AboutWeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.ll_yinsi)
    LinearLayout llYinsi;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvTab.setText("关于");
    }

    @Override
    protected void initEvent() {
        String versionName = Utils.getVersionName(AboutWeActivity.this);
        // The label is the version name with a "v" prefix, so a version name of 1.2.0 is shown as
        // v1.2.0.
        tvVersion.setText("v" + versionName);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutwe;
    }

    /**
     * Only these three ids are wired to this method. The switch picks the action by the clicked
     * view's id, and any other id does nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_xieyi, R.id.ll_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_xieyi:
                // Both rows open the same web view screen with a title and an address. Only those
                // two arguments differ between the rows.
                WebViewActivity.jump(this, "用户协议", "https://www.sample.example/share/user");
                break;
            case R.id.ll_yinsi:
                WebViewActivity.jump(this, "隐私权益", "https://www.sample.example/share/privacy");
                break;

        }
    }
}
