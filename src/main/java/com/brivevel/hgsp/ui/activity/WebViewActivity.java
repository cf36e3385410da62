/*
 * jump() puts the title and URL into the Intent. initView sets the title from it, and initEvent
 * turns on JavaScript and DOM storage, adds a WebInterface under the name "android" and loads the
 * URL. Web links on the page stay in the view when they share the start URL's scheme and host, and
 * go to another app otherwise. The back key and back icon step back through the page history
 * before closing.
 */
package com.brivevel.hgsp.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;

/**
 * Shows a web page (agreements, notices, the support form) under a title bar.
 */
public class WebViewActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.webview)
    WebView webview;

    public static void jump(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        tvTab.setText(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    protected void initEvent() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.addJavascriptInterface(new WebInterface(this), "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // "http" also matches "https". A link of any other scheme returns false, and the
                // WebView handles it itself.
                if (url.startsWith("http")) {
                    if (isSameSite(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // no app can open this link
                        }
                    }
                    // Returning true in both http branches means the WebView never loads such a
                    // link on its own; same-site links are loaded by the loadUrl call above.
                    return true;
                }
                return false;
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL extra the page stays blank.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // canGoBack is false on the first page, so back then closes the activity.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Host and scheme compare without regard to case, while path and port are ignored. E.g. a
     * start of https on host h and a link of HTTPS on host H match. A start URL without a host
     * never matches.
     */
    private boolean isSameSite(String url) {
        String startUrl = getIntent().getStringExtra(EXTRA_URL);
        if (startUrl == null) {
            return false;
        }
        Uri start = Uri.parse(startUrl);
        Uri target = Uri.parse(url);
        return start.getHost() != null && start.getHost().equalsIgnoreCase(target.getHost())
                && start.getScheme() != null && start.getScheme().equalsIgnoreCase(target.getScheme());
    }
}
