/*
 * Tests the video and voice screens against a stub session: recording a video, the video album,
 * uploads, voice recording and playback, choosing a local video, and the player. The helpers drive
 * the main looper both by its clock and in real time. Background work such as recording and
 * uploading runs on other threads, and its results reach the UI only through posts to the main
 * looper. The server state is then checked directly through StubSession calls. Some tests replace
 * device parts: ShadowMediaPlayer supplies media durations, and the Videos provider stands in for
 * the device's video store.
 */
package com.brivevel.hgsp.ui.activity.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.stub.server.PaidOrders;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.view.RecordVoiceDialog;
import com.brivevel.hgsp.view.RecordingAudioSuccessfulDialog;
import com.brivevel.hgsp.view.RecordingVideoSuccessfulDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * The signed-in man's user id, used in the raw server calls made by the tests.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        StubSession.start();
        me = StubSession.login(StubSession.MAN);
        // ButterKnife turns clicks off until a main-looper post turns them on again; a test that
        // ends before that post runs would leave every later click ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is the target. Setting it to true clears a lock that an
        // earlier test may have left on.
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // Runs any tasks still queued on the main looper, so none of them run during the next
        // test.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper (its clock too) for up to 20 s of real time until the condition holds. */
    private static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        // The loop gives up after 400 rounds of 50 ms of looper time plus 50 ms of sleep. It
        // returns false on timeout, which fails the assertTrue around it.
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Taps the record button, lets the camera run for the given time, and taps it again to stop. */
    private static void record(TakeVideoActivity a, long millis) throws InterruptedException {
        a.findViewById(R.id.mCapture).performClick();
        // The recording happens in real time, so the wait uses the wall clock. The looper is
        // drained every 50 ms so the UI updates it receives still run.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        a.findViewById(R.id.mCapture).performClick();
    }

    @Test
    public void shootingReturnsTheFileAndItsLength() throws Exception {
        TakeVideoActivity a = Robolectric.buildActivity(TakeVideoActivity.class).setup().get();
        // 5600 ms is above the 5-second minimum, with a margin for the time the camera takes to
        // start.
        record(a, 5600);
        assertTrue(runUntil(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // The result carries the file's path, and the file must have content.
        assertTrue(new File(result.getStringExtra("path")).length() > 0);
        // timeCount is the recorded length in milliseconds and must reach the 5-second minimum.
        assertTrue(result.getLongExtra("timeCount", 0) >= 5000);
    }

    @Test
    public void aRecordingUnderFiveSecondsIsNotReturned() throws Exception {
        TakeVideoActivity a = Robolectric.buildActivity(TakeVideoActivity.class).setup().get();
        // One second is below the minimum, so the screen refuses the clip with a toast.
        record(a, 1000);
        assertTrue(runUntil(() -> "视频录制时间不能低于5秒".equals(ShadowToast.getTextOfLatestToast())));
        // A clip that is too short leaves the screen open for another try.
        assertFalse(a.isFinishing());
    }

    @Test
    public void leavingDuringARecordingEndsIt() throws Exception {
        org.robolectric.android.controller.ActivityController<TakeVideoActivity> c =
                Robolectric.buildActivity(TakeVideoActivity.class).setup();
        // The executor is taken before the activity is destroyed, so it can still be checked after
        // destroy.
        java.util.concurrent.ExecutorService worker = c.get().executorService;
        c.get().findViewById(R.id.mCapture).performClick();
        // Waits up to 5 s, in 100 steps of 50 ms, for timeCount to become nonzero, which shows
        // that recording has started.
        for (int i = 0; i < 100 && c.get().timeCount == 0; i++) {
            Thread.sleep(50);
        }
        c.pause().stop().destroy();
        // awaitTermination returns true only if the executor has been shut down and its tasks have
        // ended within 2 s, so leaving must stop the recording work.
        assertTrue(worker.awaitTermination(2, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void certificationVideoIsShotUploadedAndSubmitted() throws Exception {
        // This extra switches the recorder into certification mode, which ends with an upload
        // dialog instead of returning a file.
        Intent intent = new Intent().putExtra("type_video", "type_video");
        TakeVideoActivity a = Robolectric.buildActivity(TakeVideoActivity.class, intent).setup().get();
        record(a, 5600);
        // The dialog is added under its class's simple name, so the test looks it up by that tag.
        assertTrue(runUntil(() -> a.getSupportFragmentManager()
                .findFragmentByTag(RecordingVideoSuccessfulDialog.class.getSimpleName()) != null));
        RecordingVideoSuccessfulDialog d = (RecordingVideoSuccessfulDialog) a.getSupportFragmentManager()
                .findFragmentByTag(RecordingVideoSuccessfulDialog.class.getSimpleName());
        d.getView().findViewById(R.id.tv_send).performClick();
        assertTrue(runUntil(a::isFinishing));
        // The profile's video must now be a URL on the stub server named by the hgsp.server system
        // property, which shows that the upload reached it.
        assertTrue(mine().get("video").getAsString().startsWith(System.getProperty("hgsp.server")));
    }

    @Test
    public void albumAddsALocalVideoAndDeletesOne() throws Exception {
        // Seeds the album with one remote video before the screen opens.
        StubSession.call("/userVideo/addUserVideo", "{\"userId\":\"" + me + "\",\"video\":\"http://v.example/a.mp4\"}");
        JsonObject mine = StubSession.call("/appUser/myDetail", "{\"userId\":\"" + me + "\"}").getAsJsonObject("data");
        // The profile is turned into the bean the album screen reads from its videolist extra.
        MineInfoBean info = new Gson().fromJson(mine, MineInfoBean.class);
        VideoManagerActivity a = Robolectric.buildActivity(VideoManagerActivity.class,
                new Intent().putExtra("videolist", info)).setup().get();

        // add: menu → "上传视频" → the local list answers with a file
        a.findViewById(R.id.iv_right).performClick();
        // The popup opens on the application window, so the test reaches it through the
        // application shadow and not the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_all).performClick();
        // Item 0 of the choice dialog leads to the local video list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VideoListLoacalActivity.class.getName(), pick.getComponent().getClassName());
        // Any non-empty file will do as the picked clip, since the test never plays it.
        File video = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        }
        // 102 and video_url are the result code and extra that the local list answers with, as
        // aLocalVideoOfTheRightLengthIsPicked shows.
        shadowOf(a).receiveResult(pick, 102, new Intent().putExtra("video_url", video.getPath()));
        androidx.recyclerview.widget.RecyclerView grid = a.findViewById(R.id.recyclerview);
        // The grid shows the seeded video and the new one.
        assertTrue(runUntil(() -> grid.getAdapter().getItemCount() == 2));
        assertEquals(2, videos());

        // delete: menu → "删除视频", tick the first one, confirm
        a.findViewById(R.id.iv_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_male).performClick();
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.recyclerview);
        // Robolectric does not lay views out by itself. Without measure and layout the
        // RecyclerView has no children, and getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.cb_select)).setChecked(true);
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.tv_sure).performClick();
        shadowOf(getMainLooper()).idle();
        // The confirm button is found by its text, since the dialog's buttons are not looked up by
        // id here.
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The server is left with one video after the delete.
        assertTrue(runUntil(() -> videos() == 1));
    }

    /** Menu → "上传视频" → the local list answers with a fresh file, as in albumAddsALocalVideoAndDeletesOne. */
    private static void upload(VideoManagerActivity a) throws Exception {
        // Repeats the add steps but asserts nothing. Each call writes a new temporary file, so two
        // calls give two distinct uploads.
        a.findViewById(R.id.iv_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_all).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File video = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        }
        shadowOf(a).receiveResult(pick, 102, new Intent().putExtra("video_url", video.getPath()));
    }

    @Test
    public void aVideoUploadedToAnAlbumOpenedWithoutAListIsShown() throws Exception {
        VideoManagerActivity a = Robolectric.buildActivity(VideoManagerActivity.class).setup().get();
        upload(a);
        androidx.recyclerview.widget.RecyclerView grid = a.findViewById(R.id.recyclerview);
        // With no list passed in, the adapter may stay null until the first video arrives, so the
        // condition checks for it.
        assertTrue(runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1));
        assertEquals(1, videos());
    }

    @Test
    public void twoUploadsStartedOneAfterTheOtherBothArrive() throws Exception {
        // The current profile is passed in as the album's starting list.
        MineInfoBean info = new Gson().fromJson(mine(), MineInfoBean.class);
        VideoManagerActivity a = Robolectric.buildActivity(VideoManagerActivity.class,
                new Intent().putExtra("videolist", info)).setup().get();
        upload(a);
        upload(a);
        androidx.recyclerview.widget.RecyclerView grid = a.findViewById(R.id.recyclerview);
        assertTrue(runUntil(() -> grid.getAdapter().getItemCount() == 2 && videos() == 2));
        // Advances the looper clock by one second, so any delayed posts that hide the progress bar
        // have run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The progress bar is hidden only once both uploads have finished.
        assertEquals(View.GONE, a.findViewById(R.id.progrssbar).getVisibility());
    }

    /** My profile as the server gives it (/appUser/myDetail). */
    private JsonObject mine() throws Exception {
        return StubSession.call("/appUser/myDetail", "{\"userId\":\"" + me + "\"}").getAsJsonObject("data");
    }

    @Test
    public void voiceIsRecordedUploadedAndSubmitted() throws Exception {
        // The album screen serves only as a host for the voice dialog.
        VideoManagerActivity host = Robolectric.buildActivity(VideoManagerActivity.class).setup().get();
        RecordVoiceDialog voice = new RecordVoiceDialog();
        voice.show(host.getSupportFragmentManager(), RecordVoiceDialog.class.getSimpleName());
        shadowOf(getMainLooper()).idle();
        View button = voice.getView().findViewById(R.id.btn_start_voice);
        TextView time = voice.getView().findViewById(R.id.tv_time);
        // Pressing the button starts the voice recording, and it stops on release, so the press is
        // sent as separate down and up touch events.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Holds the press until the timer shows 6 seconds.
        assertTrue(runUntil(() -> "6s".contentEquals(time.getText())));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idle();
        // Releasing the button replaces the recorder with a success dialog, tagged with its
        // class's simple name.
        RecordingAudioSuccessfulDialog done = (RecordingAudioSuccessfulDialog) host.getSupportFragmentManager()
                .findFragmentByTag(RecordingAudioSuccessfulDialog.class.getSimpleName());
        done.getView().findViewById(R.id.tv_send).performClick();
        assertTrue(runUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // The profile's voice must now point at the stub server.
        assertTrue(mine().get("voice").getAsString().startsWith(System.getProperty("hgsp.server")));
    }

    @Test
    public void anotherUsersAlbumOpensOnceUnlocked() throws Exception {
        // Signing her in creates her account and gives her id, which is needed to add her video.
        String her = StubSession.login(StubSession.WOMAN);
        StubSession.call("/userVideo/addUserVideo", "{\"userId\":\"" + her + "\",\"video\":\"http://v.example/b.mp4\"}");
        // Switches back to him, the viewer of her album.
        StubSession.login(StubSession.MAN);
        // Creates a type 9 order for her videos, priced at 10, and the next line marks it paid,
        // which unlocks the album.
        StubSession.call("/indent/add", "{\"userId\":\"" + me + "\",\"type\":\"9\",\"videoUserId\":\"" + her + "\",\"price\":\"10\"}");
        PaidOrders.payLast();
        OtherVideoManagerActivity a = Robolectric.buildActivity(OtherVideoManagerActivity.class,
                new Intent().putExtra("otherID", her)).setup().get();
        TextView count = a.findViewById(R.id.tv_video_num);
        // The count shows one video out of three.
        assertTrue(runUntil(() -> "1/3".contentEquals(count.getText())));
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.recyclerview);
        // Lays the list out so its first row exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        // The player is started with the video's URL.
        assertEquals("http://v.example/b.mp4", play.getStringExtra("videoUrl"));
    }

    /** The device's video store: one mp4 of the given length, no thumbnails. */
    public static class Videos extends android.content.ContentProvider {
        /**
         * Both fields are static so the test can set them before Robolectric creates the provider.
         */
        static long duration;
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor uses the columns the caller asks for. addRow throws unless there are six,
            // so the row below assumes the screen asks for these six values in this order.
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            // Only video media queries get the row, and every other URI, such as the thumbnail
            // tables, gets an empty cursor.
            if (uri.getPath().contains("video/media")) {
                c.addRow(new Object[]{7, path, duration, 2048L, "clip.mp4", 0L});
            }
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aLocalVideoOfTheRightLengthIsPicked() throws Exception {
        Videos.duration = 8000;
        Videos.path = "/sdcard/DCIM/clip.mp4";
        // Registers the provider under the authority "media", the one MediaStore content URIs use,
        // so the screen's queries reach it.
        Robolectric.setupContentProvider(Videos.class, "media");
        VideoListLoacalActivity a = Robolectric.buildActivity(VideoListLoacalActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.recyclerview);
        assertTrue(runUntil(() -> list.getAdapter() != null));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Tapping the thumbnail picks the clip.
        list.getChildAt(0).findViewById(R.id.iv_video_thum).performClick();
        // The screen finishes with result code 102 and the picked file's path.
        assertEquals(102, shadowOf(a).getResultCode());
        assertEquals(Videos.path, shadowOf(a).getResultIntent().getStringExtra("video_url"));
    }

    @Test
    public void myVoicePlaysAndCountsDown() throws Exception {
        String url = "http://v.example/me.mp3";
        // Gives ShadowMediaPlayer a 6000 ms duration for this URL, which a player gets once it is
        // prepared with it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(6000, 0));
        VideoManagerActivity host = Robolectric.buildActivity(VideoManagerActivity.class).setup().get();
        // Opens the playback dialog under the tag PlayAudioSuccessfulDialog.
        com.brivevel.hgsp.utils.UserUtil.playVoice(host.getSupportFragmentManager(), url, host, me);
        shadowOf(getMainLooper()).idle();
        androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("PlayAudioSuccessfulDialog");
        TextView time = d.getView().findViewById(R.id.tv_time);
        // Before playing, the dialog shows the full length of 6 seconds.
        assertTrue(runUntil(() -> "播放：6s".contentEquals(time.getText())));
        d.getView().findViewById(R.id.btn_start_voice).performClick();
        // runUntil advances the looper clock, which drives both playback and the countdown.
        assertTrue(runUntil(() -> "播放：4s".contentEquals(time.getText())));
    }

    @Test
    public void myVoiceDurationLookupReleasesItsPlayer() throws Exception {
        DataSource voice = DataSource.toDataSource("http://v.example/me.mp3");
        ShadowMediaPlayer.addMediaInfo(voice, new ShadowMediaPlayer.MediaInfo(6000, 0));
        // The list may be appended to while the test reads it, and CopyOnWriteArrayList lets its
        // stream see a stable snapshot.
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Records the shadow of every player created from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        VideoManagerActivity host = Robolectric.buildActivity(VideoManagerActivity.class).setup().get();
        com.brivevel.hgsp.utils.UserUtil.playVoice(host.getSupportFragmentManager(), "http://v.example/me.mp3", host, me);
        shadowOf(getMainLooper()).idle();
        androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("PlayAudioSuccessfulDialog");
        TextView time = d.getView().findViewById(R.id.tv_time);
        assertTrue(runUntil(() -> "播放：6s".contentEquals(time.getText())));
        // before play is tapped, only the duration lookup's player has been given the voice
        ShadowMediaPlayer lookup = players.stream().filter(p -> voice.equals(p.getDataSource())).findFirst().get();
        // A ShadowMediaPlayer reaches the END state when it is released.
        assertTrue(runUntil(() -> lookup.getState() == ShadowMediaPlayer.State.END));
    }

    private int videos() {
        try {
            // Counts the userVideos array in the server's profile. Checked exceptions become
            // AssertionError, so this method can be called inside runUntil lambdas.
            return StubSession.call("/appUser/myDetail", "{\"userId\":\"" + me + "\"}").getAsJsonObject("data")
                    .getAsJsonArray("userVideos").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches depth-first and clicks the first TextView whose text matches exactly. If that click
     * reports no handler, the search goes on to the next match, and the method returns false if
     * nothing took the click.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void playerGoesOnToTheOwnersProfile() {
        // A plain activity serves as the context for building the player's intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, PlayVideoActivity.class).putExtra("videoUrl", "http://v.example/a.mp4")
                .putExtra("userId", "42");
        PlayVideoActivity a = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        View more = a.findViewById(R.id.tv_video_right);
        // With a userId extra, the player shows the link to the owner's profile.
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherInfoActivity.class.getName(), next.getComponent().getClassName());
        // The owner's id is passed on under the extra key targeId.
        assertEquals("42", next.getStringExtra("targeId"));
    }
}
