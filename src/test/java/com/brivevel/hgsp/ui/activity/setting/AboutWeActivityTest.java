/*
 * Walks from the settings screen to the about screen and on to the privacy page, checking the
 * titles, the version text and the URL the web view was asked to load. After each tap, next
 * returns the started screen of the expected class so the walk can continue from it.
 */
package com.brivevel.hgsp.ui.activity.setting;

import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.StubSession.next;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static com.brivevel.hgsp.ui.activity.user.MineSession.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.ui.activity.user.UserSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutWeActivityTest {

    @Test
    public void aboutFromSettingsShowsTheVersionAndOpensThePrivacyPage() throws Exception {
        signIn(WOMAN);
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        tap(settings, R.id.cl_about);
        AboutWeActivity about = next(settings, AboutWeActivity.class);
        assertEquals("关于", text(about, R.id.tv_tab));
        // The version label must read exactly "v1.2.0", including the leading v.
        assertEquals("v1.2.0", text(about, R.id.tv_version));

        tap(about, R.id.ll_yinsi);
        WebViewActivity page = next(about, WebViewActivity.class);
        // The web page is opened with "隐私权益" as its title.
        assertEquals("隐私权益", text(page, R.id.tv_tab));
        WebView web = page.findViewById(R.id.webview);
        // shadowOf(web) reports the URL passed to the last load call; the page content itself is
        // not checked.
        assertEquals("https://www.sample.example/share/privacy", shadowOf(web).getLastLoadedUrl());
    }
}
