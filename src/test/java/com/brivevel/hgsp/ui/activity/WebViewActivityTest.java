/*
 * Checks that the About screen's agreement entry opens WebViewActivity, and that the screen shows
 * the agreement title and loads its address.
 */
package com.brivevel.hgsp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.ui.activity.setting.AboutWeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reading the user agreement from the About screen. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void agreementOpensWithItsTitleAndAddress() {
        AboutWeActivity about = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
        about.findViewById(R.id.ll_xieyi).performClick();
        // The intent the click started is consumed here and then used to build the
        // WebViewActivity, so its extras reach that screen unchanged.
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_tab)).getText().toString());
        WebView webView = web.findViewById(R.id.webview);
        // The address is read from Robolectric's shadow WebView, which records the last loaded URL
        // without fetching anything.
        assertEquals("https://www.sample.example/share/user", shadowOf(webView).getLastLoadedUrl());
    }
}
