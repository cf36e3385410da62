/*
 * Shows a ranking web page in a WebView with JavaScript on and the cache turned off. initView sets
 * the title text and a white back icon. initEvent configures the WebView, loads the page, exposes
 * a WebInterface built around this activity to the page as "android", and keeps every link inside
 * the same WebView. showTost starts OtherInfoActivity with the given user id under the extra key
 * "targeId".
 */
package com.brivevel.hgsp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.utils.ViewUtils;

public class RankingListActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    String url = "https://www.app.example/xiangjiaoh5/about";

    @Override
    protected void initView() {
        tvTab.setText("排行榜");
        tvTab.setTextColor(Color.parseColor("#ffffff"));
        ivBack.setImageResource(R.drawable.bai);

    }

    @Override
    protected void initEvent() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl(url);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.addJavascriptInterface(new WebInterface(this), "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ViewUtils.showLog(" url:" + url);
                view.loadUrl(url);
                return true;
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_rankinglist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }


    /**
     * Only the back button is bound, and it ends the screen without setting a result.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Methods marked this way are called from page script on a WebView background thread, not the
     * main thread, whenever the object that owns them is exposed to the page.
     */
    @JavascriptInterface
    public void showTost(String userId) {
        ViewUtils.showLog("-----------------------" + userId);

        startActivity(new Intent(RankingListActivity.this, OtherInfoActivity.class).putExtra("targeId", userId));

    }

}
