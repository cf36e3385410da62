/*
 * Robolectric tests of MainActivity's home tab, run against StubSession's stub server. Setup signs
 * in a woman, then a man, so the man is the viewer unless a test logs in again. Tests post dates
 * through the server API, build MainActivity and poll until the RecyclerView's adapter holds the
 * expected count. They then click through to the date detail, video, profile, filter and ranking
 * screens and check the intents started. Further tests cover notice pop-ups, the first-run survey
 * and privacy dialogs, cached support data and position reporting.
 */
package com.brivevel.hgsp.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.ui.activity.HomeSelecteDataActivity;
import com.brivevel.hgsp.ui.activity.RankingListActivity;
import com.brivevel.hgsp.ui.activity.WebInterface;
import com.brivevel.hgsp.ui.activity.dates.DateInfoActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.ui.activity.video.PlayVideoActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.timmy.tdialog.TDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FgHomeTest {
    private String woman;
    private String man;

    @Before
    public void setUp() throws Exception {
        StubSession.start();
        // These filter fields are static and outlive each activity. Clearing them to "" gives
        // every test the same unfiltered start that its first shows(main, 1) relies on.
        Constant.startAge = Constant.endAge = Constant.startHight = Constant.endHight = "";
        Constant.seachProvince = Constant.seachCity = "";
        woman = StubSession.login(StubSession.WOMAN);
        man = StubSession.login(StubSession.MAN);
    }

    @org.junit.After
    public void tearDown() {
        // Drains the main looper so that tasks posted during the test run now instead of being
        // left pending.
        shadowOf(getMainLooper()).idle();
    }

    private void post(String user) throws Exception {
        // Creates a date of type 吃饭 with timeType "1" for the given user id. The JSON is built by
        // concatenation, so the id is pasted in as is.
        StubSession.call("/simpleDate/addDate", "{\"userId\":\"" + user + "\",\"type\":\"吃饭\",\"timeType\":\"1\"}");
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recyclerview);
    }

    /**
     * Polls until the list has an adapter with exactly n items and is visible. A list hidden
     * behind the no-data view therefore does not count.
     */
    private static boolean shows(MainActivity main, int n) throws InterruptedException {
        return StubSession.idleUntil(() -> list(main).getAdapter() != null && list(main).getAdapter().getItemCount() == n
                && list(main).getVisibility() == View.VISIBLE);
    }

    /** A man's home tab lists the women's dates; the card opens the date's detail and the intro video, whose link opens the same date. */
    @Test
    public void manSeesWomensDates() throws Exception {
        post(woman);
        post(man);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both dates exist, but the man's home tab must list only the woman's, so n is 1.
        assertTrue(shows(main, 1));

        RecyclerView rv = list(main);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has been laid out.
        // The list is therefore measured and laid out in a 1000×2000 area first.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Tapping the card must start DateInfoActivity with a dateid extra. The play icon on the
        // same row must then start PlayVideoActivity.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_go_info).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DateInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getStringExtra("dateid"));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play_video).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());

        // The video's right-hand link must carry the same dateid. The detail screen built from
        // that intent must load the poster's name into tv_userName.
        PlayVideoActivity video = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        video.findViewById(R.id.tv_video_right).performClick();
        Intent linked = shadowOf(video).getNextStartedActivity();
        assertEquals(detail.getStringExtra("dateid"), linked.getStringExtra("dateid"));
        DateInfoActivity info = Robolectric.buildActivity(DateInfoActivity.class, linked).setup().get();
        assertTrue(StubSession.idleUntil(() -> "小雨".contentEquals(((TextView) info.findViewById(R.id.tv_userName)).getText())));
    }

    /** A woman's home tab lists the men's dates; the poster's head opens his profile. */
    @Test
    public void womanSeesMensDates() throws Exception {
        post(man);
        // Logging in as the woman again, after setUp ended with the man, makes her the viewer. The
        // man's date is then the single item.
        StubSession.login(StubSession.WOMAN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shows(main, 1));

        RecyclerView rv = list(main);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.civ_header).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent must carry the poster's id under the extra key "targeId".
        assertEquals(man, profile.getStringExtra("targeId"));
    }

    /** An age band that leaves the poster out empties the list; reset brings her date back. */
    @Test
    public void filterAndReset() throws Exception {
        post(woman);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        assertTrue(shows(main, 1));

        // On the home tab, iv_back opens the filter screen. StubSession.next returns the
        // HomeSelecteDataActivity started from main.
        main.findViewById(R.id.iv_back).performClick();
        HomeSelecteDataActivity filter = StubSession.next(main, HomeSelecteDataActivity.class);
        filter.findViewById(R.id.ll_age).performClick();
        StubSession.pick(1); // 18-20岁: she is 24
        filter.findViewById(R.id.ll_sure).performClick();
        // Pausing and resuming makes the home tab reload under the new filter. With the chosen age
        // band excluding the poster, the ll_nodata view must appear.
        c.pause().resume();
        assertTrue(StubSession.idleUntil(() -> main.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE));

        main.findViewById(R.id.iv_back).performClick();
        filter = StubSession.next(main, HomeSelecteDataActivity.class);
        // tv_right clears the choices before confirming. After the reload the date is listed
        // again.
        filter.findViewById(R.id.tv_right).performClick();
        filter.findViewById(R.id.ll_sure).performClick();
        c.pause().resume();
        assertTrue(shows(main, 1));
    }

    /** A province from city.plist narrows the list to posters there (北京 takes in a report of 北京市). */
    @Test
    public void filterByRegion() throws Exception {
        // Reporting the woman's position as 北京市 gives the region filter something to match.
        StubSession.call("/position/addPosition", "{\"userId\":\"" + woman + "\",\"province\":\"北京市\",\"city\":\"北京市\"}");
        post(woman);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        assertTrue(shows(main, 1));
        main.findViewById(R.id.iv_back).performClick();
        HomeSelecteDataActivity filter = StubSession.next(main, HomeSelecteDataActivity.class);
        filter.findViewById(R.id.ll_adress).performClick();
        // The picker takes a province index, then a city index. Choosing 河北 with 不限 shows only the
        // province in tv_adress, and the list empties.
        StubSession.pick(5, 0); // 河北, 不限
        assertEquals("河北", ((android.widget.TextView) filter.findViewById(R.id.tv_adress)).getText().toString());
        filter.findViewById(R.id.ll_sure).performClick();
        c.pause().resume();
        assertTrue(StubSession.idleUntil(() -> main.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE));

        main.findViewById(R.id.iv_back).performClick();
        filter = StubSession.next(main, HomeSelecteDataActivity.class);
        filter.findViewById(R.id.ll_adress).performClick();
        // Choosing 北京 must still match the reported 北京市, so her date comes back.
        StubSession.pick(1, 0); // 北京, 不限
        assertEquals("北京", ((android.widget.TextView) filter.findViewById(R.id.tv_adress)).getText().toString());
        filter.findViewById(R.id.ll_sure).performClick();
        c.pause().resume();
        assertTrue(shows(main, 1));
    }

    /** The ranking page's bridge opens the ranked user's profile. */
    @Test
    public void rankingOpensProfile() throws Exception {
        // The ranking screen opens from tv_right. Its page bridge, registered on the WebView as
        // "android", is called directly with a user id. That call must start OtherInfoActivity for
        // that id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_right).performClick();
        RankingListActivity ranking = StubSession.next(main, RankingListActivity.class);
        WebView web = ranking.findViewById(R.id.webview);
        ((WebInterface) shadowOf(web).getJavascriptInterface("android")).showTost(woman);
        Intent profile = shadowOf(ranking).getNextStartedActivity();
        assertEquals(OtherInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(woman, profile.getStringExtra("targeId"));
    }

    /** Notice pop-ups show on the home tab; acknowledged ones are not served again. */
    @Test
    public void noticePopsAcknowledged() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until two dialogs carrying btn_sure are showing, then confirms each one. Dialogs
        // without that button are left alone.
        assertTrue(StubSession.idleUntil(() -> countWeb(main) == 2));
        for (TDialog d : StubSession.dialogs(main)) {
            View sure = d.getView().findViewById(R.id.btn_sure);
            if (sure != null) {
                sure.performClick();
            }
        }
        // Polls the server until getPop returns empty noticePops and timingPops for the man,
        // meaning the acknowledged pop-ups are not served again.
        assertTrue(StubSession.idleUntil(() -> {
            try {
                return StubSession.call("/noticePop/getPop", "{\"userId\":\"" + man + "\"}").get("data").toString()
                        .equals("{\"noticePops\":[],\"timingPops\":[]}");
            } catch (Exception e) {
                // A failing call counts as not done yet, so polling goes on instead of the test
                // failing.
                return false;
            }
        }));
    }

    /**
     * Counts the activity's dialogs whose view contains btn_sure. Dialogs that have no view yet
     * are skipped.
     */
    private static int countWeb(MainActivity main) {
        int n = 0;
        for (TDialog d : StubSession.dialogs(main)) {
            if (d.getView() != null && d.getView().findViewById(R.id.btn_sure) != null) {
                n++;
            }
        }
        return n;
    }

    /** First run: survey and privacy dialogs once; the survey answer reaches the server. */
    @Test
    public void firstRunSurveyOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        List<TDialog> first = StubSession.dialogs(main);
        TDialog survey = null;
        for (TDialog d : first) {
            // The survey is taken to be the first dialog with an iv_dialog_close button.
            if (survey == null && d.getView() != null && d.getView().findViewById(R.id.iv_dialog_close) != null) {
                survey = d;
            }
        }
        assertNotNull(survey);
        WebView web = survey.getView().findViewById(R.id.tv_dialog_content);
        ((WebInterface) shadowOf(web).getJavascriptInterface("android")).selectSurvey("朋友推荐");
        survey.getView().findViewById(R.id.btn_dialog_sure).performClick();
        assertTrue(StubSession.idleUntil(() -> {
            try {
                return "朋友推荐".equals(StubSession.me(man).get("comeFrom").getAsString());
            } catch (Exception e) {
                return false;
            }
        }));

        // A second MainActivity in the same test must show no dialog with iv_dialog_close, so the
        // survey appears only once.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        for (TDialog d : StubSession.dialogs(again)) {
            assertTrue(d.getView() == null || d.getView().findViewById(R.id.iv_dialog_close) == null);
        }
    }

    /** Staying online: support list and phone cached, the position reported. */
    @Test
    public void onlineCachesAndReportsPosition() throws Exception {
        // Location permission is granted up front. The test then polls until the server's record
        // of the man has city 北京市.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the "Customer" and "CUSTROME_PHONE" preferences must become non-empty. Null and ""
        // both count as not cached yet.
        assertTrue(StubSession.idleUntil(() -> SharePrefenceUtils.getString(main, "Customer") != null
                && !SharePrefenceUtils.getString(main, "Customer").isEmpty()
                && SharePrefenceUtils.getString(main, "CUSTROME_PHONE") != null
                && !SharePrefenceUtils.getString(main, "CUSTROME_PHONE").isEmpty()));
        assertTrue(StubSession.idleUntil(() -> {
            try {
                return "北京市".equals(StubSession.me(man).get("city").getAsString());
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** The privacy dialog stays until its box is ticked. */
    @Test
    public void privacyNeedsConsent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        TDialog privacy = null;
        for (TDialog d : StubSession.dialogs(main)) {
            // The privacy dialog is the one holding the cb_privte checkbox. If several match, the
            // last one is used.
            if (d.getView() != null && d.getView().findViewById(R.id.cb_privte) != null) {
                privacy = d;
            }
        }
        View sure = privacy.getView().findViewById(R.id.btn_dialog_sure);
        // Confirming with the box unticked must show the toast and leave the dialog added. After
        // ticking, the same button must dismiss it.
        sure.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("必须同意隐私政策才能使用哦", ShadowToast.getTextOfLatestToast());
        assertTrue(privacy.isAdded());
        ((CheckBox) privacy.getView().findViewById(R.id.cb_privte)).setChecked(true);
        sure.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(!privacy.isAdded());
    }
}
