package com.brivevel.hgsp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.timmy.tdialog.TDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test support: the backend stand-in, a signed-in account, and a bounded wait on the main looper. */
public final class StubSession {
    public static final String WOMAN = "13800000001";
    public static final String MAN = "13800000002";

    private StubSession() {
    }

    /** (Re)starts the stand-in with its seed and points the app at it. */
    public static void start() throws Exception {
        // ButterKnife drops clicks until a runnable it posts turns them back on; a test that ends
        // before the looper runs it would leave clicks off for the tests after it.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        StubServer.stop();
        System.setProperty("hgsp.server", StubServer.start(0));
        notificationSound();
    }

    /** Gives the host a default notification sound, as a phone has: the setting, and media its player can open. */
    private static void notificationSound() {
        Context app = RuntimeEnvironment.getApplication();
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION, Uri.parse("content://media/internal/audio/media/1"));
        // the ringtone's player is handed the default's settings URI
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Calls the stand-in as the app would (JSON body) and returns the answer's data. */
    public static JsonObject call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hgsp.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** Signs the account in and stores its profile where the screens read it; returns the user id. */
    public static String login(String phone) throws Exception {
        JsonObject login = call("/appUser/passwordLogin", "{\"phone\":\"" + phone + "\",\"password\":\"abc123\"}");
        String id = login.getAsJsonObject("data").getAsJsonObject("appUser").get("id").getAsString();
        JsonObject mine = call("/appUser/myDetail", "{\"userId\":\"" + id + "\"}").getAsJsonObject("data");
        MineInfoBean info = new Gson().fromJson(mine, MineInfoBean.class);
        UserUtil.getInstance().setUserLoginInfo(info);
        UserUtil.getInstance().setMyUserInfo(info);
        return id;
    }

    /** Runs the main looper until the condition holds (at most about 30 s). */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The user's own record on the server (appUser of /appUser/myDetail). */
    public static JsonObject me(String id) throws Exception {
        return call("/appUser/myDetail", "{\"userId\":\"" + id + "\"}").getAsJsonObject("data").getAsJsonObject("appUser");
    }

    /** Builds and shows the activity the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The TDialogs showing in the activity (and its fragments), oldest first. */
    public static List<TDialog> dialogs(FragmentActivity activity) {
        List<TDialog> l = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), l);
        return l;
    }

    private static void collect(List<Fragment> fragments, List<TDialog> out) {
        for (Fragment f : fragments) {
            if (f instanceof TDialog && f.isAdded()) {
                out.add((TDialog) f);
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    /** The row at an adapter position, laid out as on screen, or null. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Turns the wheels of the picker showing last to these indexes and confirms. */
    public static void pick(int... indexes) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        flatten(d.getWindow().getDecorView(), views);
        int w = 0;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(indexes[w]);
                NumberPicker.OnValueChangeListener l = shadowOf((NumberPicker) v).getOnValueChangeListener();
                if (l != null) {
                    l.onValueChange((NumberPicker) v, 0, indexes[w]);
                }
                w++;
            }
        }
        for (View v : views) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
    }

    private static void flatten(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                flatten(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
