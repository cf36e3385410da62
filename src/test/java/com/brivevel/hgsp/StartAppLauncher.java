/*
 * Each loop turn advances the main looper, records the current screen, then takes the next
 * activity the application started and builds it. The walk ends after five screens or as soon as
 * no new activity was started. show collects the visible texts and renders the whole window to a
 * 720×1280 PNG.
 */
package com.brivevel.hgsp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): starts the backend stand-in, points the app at it, launches StartActivity under
 * Robolectric and follows the screens the app opens by itself, printing each one and saving its PNG
 * under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppLauncher {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void run() throws Exception {
        StubSession.start();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The cap of five screens keeps screens that keep opening each other from looping forever.
        for (int screen = 1; screen <= 5 && activity != null; screen++) {
            // Advances three seconds of looper time, so delayed posts such as splash timers fire
            // before the screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            show(screen, activity);
            // Reading the intent consumes it, so each turn sees only what the current screen
            // started.
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            // The class is resolved from the intent's component name, and setup runs it through
            // create, start and resume before the next turn.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("screen " + screen + ": " + activity.getClass().getName() + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Measures and lays out at an exact 720×1280, so the drawing fills the bitmap created
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The file is named after the screen number and the activity's simple name, e.g.
        // "1-StartActivity.png".
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Invisible and gone subtrees are skipped entirely, so only text a user could see is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
