/*
 * Checks the update download end to end. A local HTTP server serves fixed bytes,
 * UpdateDialog.goToDownload fetches them, and the test polls the main looper until an install
 * intent starts. It then compares the saved file with the served bytes. The Before hook first
 * clears FileProvider's static root cache, and the After hook stops the server.
 */
package com.brivevel.hgsp.update;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new version is downloaded, saved and handed to the package installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private HttpServer apkHost;

    @After
    public void stop() {
        if (apkHost != null) {
            apkHost.stop(0);
        }
    }

    /** FileProvider keeps the folder roots of an earlier test's sandbox in a static cache. */
    @Before
    public void freshFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field reached by reflection; clearing it makes the roots
        // get rebuilt for this test's sandbox.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void downloadedApkGoesToTheInstaller() throws Exception {
        byte[] apk = "not really an apk".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        apkHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        apkHost.createContext("/app.apk", exchange -> {
            // The exact body length is sent, so the client receives all the bytes.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        apkHost.start();
        String url = "http://127.0.0.1:" + apkHost.getAddress().getPort() + "/app.apk";

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog.goToDownload(activity, url);
        Intent install = null;
        // The download completes asynchronously: up to 100 polls of 50 ms, about 5 s, each idling
        // the main looper so a posted install start can run.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is expected under Download in external storage, with UpdateDialog's file name
        // and the served bytes unchanged.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + UpdateDialog.APK_NAME);
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }
}
