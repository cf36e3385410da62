/*
 * Robolectric tests that drive the date screens against StubSession's server. They cover
 * publishing a date, quota checks, picking a place, viewing and enrolling, buying quota, and what
 * the poster and the enrollee do afterwards. setUp starts the session, grants location and storage
 * permissions and logs in both users, keeping their ids; the woman is logged in last. Server state
 * is usually set up by posting JSON through StubSession.call. An activity is then built, its views
 * are clicked and the main looper idled, and results are read both from the screen and back from
 * the server. Network answers arrive asynchronously, so most checks poll with
 * StubSession.idleUntil instead of asserting at once.
 */
package com.brivevel.hgsp.ui.activity.dates;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.alipay.sdk.app.PayTask;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.pay.PayActivity;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.dynamic.ChooseLocationActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.timmy.tdialog.TDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DatesTest {
    /**
     * Ids returned by StubSession.login in setUp, used as the userId in every JSON body these
     * tests send.
     */
    private String woman;
    private String man;

    @Before
    public void setUp() throws Exception {
        StubSession.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        man = StubSession.login(StubSession.MAN);
        woman = StubSession.login(StubSession.WOMAN);
    }

    @After
    public void tearDown() {
        // Runs any work still queued on the main looper after the test's last step.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Adds a 电影 date with timeType 1 for the user, then returns the dateId of the first entry of
     * that user's myDate list; when the user has only this date, that is the one just added. Tests
     * use the id to enroll, to open detail screens or to query enroll state.
     */
    private String post(String user) throws Exception {
        StubSession.call("/simpleDate/addDate", "{\"userId\":\"" + user + "\",\"type\":\"电影\",\"timeType\":\"1\"}");
        return StubSession.call("/simpleDate/myDate", "{\"userId\":\"" + user + "\"}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("dateId").getAsString();
    }

    /**
     * Returns the data array that a path answers for a body holding only userId, as used with
     * myDate and myEnrollDate.
     */
    private static JsonArray data(String path, String user) throws Exception {
        return StubSession.call(path, "{\"userId\":\"" + user + "\"}").getAsJsonArray("data");
    }

    /**
     * Idling after the click lets handlers and starts posted by it run before the next assertion.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits for the quota a date screen loads on resume: a tap before it answers counts as none left. */
    private static void quotaLoaded(Activity screen) throws Exception {
        // Reads the screen's private timeBean by reflection; the poll succeeds once it is
        // non-null, and the assertion fails if idleUntil gives up first.
        java.lang.reflect.Field quota = screen.getClass().getDeclaredField("timeBean");
        quota.setAccessible(true);
        assertTrue(StubSession.idleUntil(() -> {
            try {
                return quota.get(screen) != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw the checked exception, so it becomes a test failure.
                throw new AssertionError(e);
            }
        }));
    }

    /** Clicks a view of the dialog showing last that has it. */
    private static boolean clickInDialog(Activity a, int id) {
        // Walks the dialogs from last to first, so when two dialogs contain the same id the most
        // recently listed one gets the click.
        for (int i = StubSession.dialogs((androidx.fragment.app.FragmentActivity) a).size() - 1; i >= 0; i--) {
            TDialog d = StubSession.dialogs((androidx.fragment.app.FragmentActivity) a).get(i);
            // A dialog whose view is not created yet is skipped instead of dereferenced.
            View v = d.getView() == null ? null : d.getView().findViewById(id);
            if (v != null) {
                v.performClick();
                shadowOf(getMainLooper()).idle();
                return true;
            }
        }
        // False lets callers assert on it, or retry inside idleUntil, when no dialog holds the
        // view.
        return false;
    }

    private static View row(RecyclerView rv, int position, int id) {
        // A RecyclerView binds no view holders until it is measured and laid out; the fixed 1000
        // by 3000 box gives it room to bind rows, after which findViewHolderForAdapterPosition can
        // return the row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** From the home tab's "+" a woman picks a type and a time window, and the server stores her date. */
    @Test
    public void publishFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View fabu = main.findViewById(R.id.iv_fabu);
        long t = SystemClock.uptimeMillis();
        // The "+" gets a down and an up event 50 ms apart instead of performClick, and the looper
        // is then advanced 500 ms so delayed work runs before the next screen is looked up.
        fabu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        fabu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        SelectDateActivity select = StubSession.next(main, SelectDateActivity.class);
        // Types sit in nested groups: child 1's first child is 电影 here, and child 0's first child
        // is 吃饭 further down.
        ViewGroup types = select.findViewById(R.id.rl_date_select);
        ((ViewGroup) types.getChildAt(1)).getChildAt(0).performClick(); // 电影
        // The form is built from the intent the type screen started, which must carry the chosen
        // type, and the type screen must have finished itself.
        ActivityController<AddDateActivity> form = Robolectric.buildActivity(AddDateActivity.class,
                shadowOf(select).getNextStartedActivity()).setup();
        AddDateActivity add = form.get();
        assertTrue(select.isFinishing());
        assertEquals("(电影)", ((TextView) add.findViewById(R.id.tv_date_type_name)).getText().toString());

        click(add, R.id.ll_date_type); // back to the types from the form: picking returns to it
        // Picking on a type screen reopened from the form finishes it without starting another
        // form; the existing form's label is checked only after pause and resume.
        SelectDateActivity again = StubSession.next(add, SelectDateActivity.class);
        ((ViewGroup) ((ViewGroup) again.findViewById(R.id.rl_date_select)).getChildAt(0)).getChildAt(0).performClick(); // 吃饭
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        form.pause().resume();
        assertEquals("(吃饭)", ((TextView) add.findViewById(R.id.tv_date_type_name)).getText().toString());

        click(add, R.id.ll_date_time);
        // The third time option; the server record must then hold timeType 3.
        StubSession.pick(2); // 三天内
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // A submit before the quota arrives would be treated as having none left.
        quotaLoaded(add);
        click(add, R.id.tv_right);
        assertTrue(clickInDialog(add, R.id.btn_queren));
        // The form finishes only after the server answers, so this polls.
        assertTrue(StubSession.idleUntil(add::isFinishing));
        JsonObject date = data("/simpleDate/myDate", woman).get(0).getAsJsonObject();
        assertEquals("吃饭", date.get("type").getAsString());
        assertEquals(3, date.get("timeType").getAsInt());
    }

    /** With no quota left, submitting sends the user to buy more. */
    @Test
    public void noQuotaGoesToBuy() throws Exception {
        // One date is posted through the server first; the form then finds no quota left, and
        // confirming opens BuyDateNumActivity.
        post(woman);
        AddDateActivity add = Robolectric.buildActivity(AddDateActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        quotaLoaded(add);
        click(add, R.id.tv_right);
        assertTrue(clickInDialog(add, R.id.btn_queren));
        StubSession.next(add, BuyDateNumActivity.class);
    }

    /** Publishing with no type chosen is refused with the server's word. */
    @Test
    public void noTypeRefused() throws Exception {
        AddDateActivity add = Robolectric.buildActivity(AddDateActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        quotaLoaded(add);
        // No type was chosen, so after confirming, the latest toast must carry the refusal and the
        // woman's myDate list stays empty.
        click(add, R.id.tv_right);
        assertTrue(clickInDialog(add, R.id.btn_queren));
        assertTrue(StubSession.idleUntil(() -> "请选择约会类型".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, data("/simpleDate/myDate", woman).size());
    }

    /** A place picked from the POI search comes back to the form; "no place" clears it. */
    @Test
    public void pickPlace() throws Exception {
        AddDateActivity add = Robolectric.buildActivity(AddDateActivity.class).setup().get();
        click(add, R.id.ll_date_adress);
        // The place row starts ChooseLocationActivity for a result; the same intent is used to
        // build the chooser and to deliver results back to the form.
        Intent pickIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseLocationActivity choose = Robolectric.buildActivity(ChooseLocationActivity.class, pickIntent).setup().get();
        RecyclerView rv = choose.findViewById(R.id.recyclerView);
        // Waits for the POI search results to fill the list.
        assertTrue(StubSession.idleUntil(() -> rv.getAdapter().getItemCount() > 0));
        // Only lays the list out so the first row's holder exists for the click below.
        row(rv, 0, R.id.tv_name);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(choose.isFinishing());
        // The chooser's result intent is handed to the form as if the chooser had returned.
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        TextView place = add.findViewById(R.id.tv_date_adress);
        assertTrue(place.getText().length() > 0);

        // A result carrying no data empties the place label.
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, null);
        assertEquals("", place.getText().toString());
    }

    /** A man views a woman's date, its photo full size and its poster, then enrolls, spending one date. */
    @Test
    public void viewAndEnroll() throws Exception {
        // The woman gets one album photo ending in a.jpg, which the date screen must show and open
        // full size.
        StubSession.call("/album/addAlbum", "{\"userId\":\"" + woman + "\",\"albums\":[{\"photo\":\"http://127.0.0.1/a.jpg\",\"type\":1}]}");
        String dateId = post(woman);
        // The man logs in again right before the detail screen is built, so the screen is opened
        // after his login.
        StubSession.login(StubSession.MAN);
        DateInfoActivity info = Robolectric.buildActivity(DateInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DateInfoActivity.class).putExtra("dateid", dateId)).setup().get();
        TextView name = info.findViewById(R.id.tv_userName);
        // 小雨 is the name the poster's row must show once the date has loaded.
        assertTrue(StubSession.idleUntil(() -> "小雨".contentEquals(name.getText())));

        // The tap is repeated until the photo has loaded and a BigImageActivity start carrying its
        // URL appears; earlier taps may start nothing.
        assertTrue(StubSession.idleUntil(() -> {
            click(info, R.id.iv_pic1);
            Intent big = shadowOf(info).getNextStartedActivity();
            return big != null && BigImageActivity.class.getName().equals(big.getComponent().getClassName())
                    && String.valueOf(big.getStringExtra("image_url")).endsWith("a.jpg");
        }));
        // The poster's avatar opens OtherInfoActivity with her id under the targeId key.
        click(info, R.id.iv_user_header);
        Intent profile = shadowOf(info).getNextStartedActivity();
        assertEquals(OtherInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(woman, profile.getStringExtra("targeId"));

        quotaLoaded(info);
        // The enroll tap and its confirm are retried until the confirm button exists in a dialog;
        // the myEnrollDate poll then checks that the man holds exactly one enrollment.
        assertTrue(StubSession.idleUntil(() -> { click(info, R.id.btn_baoming); return clickInDialog(info, R.id.btn_dialog_sure); }));
        assertTrue(StubSession.idleUntil(() -> {
            try {
                return data("/simpleDate/myEnrollDate", man).size() == 1;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** A poster with four photos: both date screens show the first three. */
    @Test
    public void fourPhotosShowTheFirstThree() throws Exception {
        // Four album photos, a to d; the iv_pic3 check expecting c.jpg shows the third slot holds
        // the third photo.
        StubSession.call("/album/addAlbum", "{\"userId\":\"" + woman + "\",\"albums\":[{\"photo\":\"http://127.0.0.1/a.jpg\"},"
                + "{\"photo\":\"http://127.0.0.1/b.jpg\"},{\"photo\":\"http://127.0.0.1/c.jpg\"},{\"photo\":\"http://127.0.0.1/d.jpg\"}]}");
        String dateId = post(woman);
        // The man enrolls so that MineDateInfoActivity, the enrollee's view, also has a date to
        // show.
        enroll(dateId);
        StubSession.login(StubSession.MAN);
        // Both screens get the same dateid extra and the same retried tap.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(DateInfoActivity.class, MineDateInfoActivity.class)) {
            Activity info = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("dateid", dateId)).setup().get();
            assertTrue(StubSession.idleUntil(() -> {
                click(info, R.id.iv_pic3);
                Intent big = shadowOf(info).getNextStartedActivity();
                return big != null && String.valueOf(big.getStringExtra("image_url")).endsWith("c.jpg");
            }));
        }
    }

    /** Buying date quota creates an order; billing answers unpaid, so the quota stays. */
    @Test
    public void buyQuotaStaysUnpaid() throws Exception {
        BuyDateNumActivity buy = Robolectric.buildActivity(BuyDateNumActivity.class).setup().get();
        RecyclerView rv = buy.findViewById(R.id.recyclerview);
        // Four rows: a header and three prices, so position 1 is the first price.
        assertTrue(StubSession.idleUntil(() -> rv.getAdapter().getItemCount() == 4)); // header + 3 prices
        row(rv, 1, R.id.btn_buy).performClick();
        shadowOf(getMainLooper()).idle();
        // The buy button opens a dialog whose tv_item_1 leads to PayActivity.
        assertTrue(clickInDialog(buy, R.id.tv_item_1));
        PayActivity pay = StubSession.next(buy, PayActivity.class);
        assertTrue(StubSession.idleUntil(pay::isFinishing));
        JsonObject time = StubSession.call("/sayHelloTime/userGetSayHelloTime", "{\"userId\":\"" + woman + "\"}").getAsJsonObject("data");
        // With billing answering unpaid, dateTime stays 0 while PaidOrders still holds an order.
        assertEquals(0, time.get("dateTime").getAsInt());
        assertTrue(com.brivevel.hgsp.stub.server.PaidOrders.payLast() != null);
    }

    /**
     * The man enrolls in dateId directly through the server.
     */
    private void enroll(String dateId) throws Exception {
        StubSession.call("/simpleEnroll/addEnroll", "{\"userId\":\"" + man + "\",\"dateId\":\"" + dateId + "\"}");
    }

    /**
     * State of the first enrollment on the woman's date; tests expect 1 after accepting, 2 after
     * rejecting and non-zero after cancelling.
     */
    private int enrollState(String dateId) throws Exception {
        return StubSession.call("/simpleDate/getMyDateInfo", "{\"userId\":\"" + woman + "\",\"dateId\":\"" + dateId + "\"}")
                .getAsJsonObject("data").getAsJsonArray("enrollUserVOS").get(0).getAsJsonObject().get("state").getAsInt();
    }

    private static RecyclerView tabList(MyDateActivity a, int tab) {
        // The list inside the fragment at index tab; index 1 exists only after the second tab has
        // been opened.
        return a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerview);
    }

    /** My dates: the enrolled tab lists my enrollment; the published tab lists my date, which I delete. */
    @Test
    public void myDatesTabsAndDelete() throws Exception {
        String dateId = post(woman);
        enroll(dateId);

        StubSession.login(StubSession.MAN);
        MyDateActivity mine = Robolectric.buildActivity(MyDateActivity.class).setup().get();
        // Opening the second tab adds a fragment; the poll waits for it and for its list to show
        // the man's one enrollment.
        click(mine, R.id.ll_type2);
        assertTrue(StubSession.idleUntil(() -> mine.getSupportFragmentManager().getFragments().size() == 2
                && tabList(mine, 1).getAdapter() != null && tabList(mine, 1).getAdapter().getItemCount() == 1));

        StubSession.login(StubSession.WOMAN);
        MyDateActivity own = Robolectric.buildActivity(MyDateActivity.class).setup().get();
        // For the woman, findViewById reaches the first tab's list, which holds her one published
        // date.
        RecyclerView rv = own.findViewById(R.id.recyclerview);
        assertTrue(StubSession.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        row(rv, 0, R.id.iv_delete).performClick();
        // The second button of the delete dialog confirms; both the list and the server must then
        // be empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two).performClick();
        assertTrue(StubSession.idleUntil(() -> rv.getAdapter().getItemCount() == 0));
        assertEquals(0, data("/simpleDate/myDate", woman).size());
    }

    /** The poster sees who enrolled and accepts; the row then chats with the enrollee. */
    @Test
    public void acceptEnrollee() throws Exception {
        String dateId = post(woman);
        enroll(dateId);
        MyDateMessage1Activity list = Robolectric.buildActivity(MyDateMessage1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDateMessage1Activity.class).putExtra("mydateid", dateId)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        assertTrue(StubSession.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        // Accepting must set the enrollment's state to 1 on the server.
        row(rv, 0, R.id.btn_tongyi).performClick();
        assertTrue(StubSession.idleUntil(() -> {
            try {
                return enrollState(dateId) == 1;
            } catch (Exception e) {
                return false;
            }
        }));
        // then the row's 聊天 button opens the chat with the enrollee, not the reject reasons
        assertTrue(StubSession.idleUntil(() -> shadowOf(list).getNextStartedActivity() != null)); // the greeting chat
        // The greeting chat was taken off the started-activity queue above, so the peek below sees
        // the start this tap makes; its data URI's targetId must be the man.
        TextView chat = (TextView) row(rv, 0, R.id.btn_juejue);
        assertEquals("聊天", chat.getText().toString());
        chat.performClick();
        assertTrue(StubSession.idleUntil(() -> {
            Intent opened = shadowOf(list).peekNextStartedActivity();
            return opened != null && man.equals(opened.getData().getQueryParameter("targetId"));
        }));
    }

    /** The poster rejects an enrollment with a reason from the list. */
    @Test
    public void rejectEnrollee() throws Exception {
        String dateId = post(woman);
        enroll(dateId);
        MyDateMessage1Activity list = Robolectric.buildActivity(MyDateMessage1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDateMessage1Activity.class).putExtra("mydateid", dateId)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        assertTrue(StubSession.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        // Reject opens a list of reasons; pick(6) chooses one, and the state must become 2.
        row(rv, 0, R.id.btn_juejue).performClick();
        StubSession.pick(6); // 暂无空闲时间
        assertTrue(StubSession.idleUntil(() -> {
            try {
                return enrollState(dateId) == 2;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** The enrollee follows the date and cancels the enrollment. */
    @Test
    public void cancelMyEnrollment() throws Exception {
        String dateId = post(woman);
        enroll(dateId);
        StubSession.login(StubSession.MAN);
        MineDateInfoActivity info = Robolectric.buildActivity(MineDateInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineDateInfoActivity.class).putExtra("dateid", dateId)).setup().get();
        TextView state = info.findViewById(R.id.tv_date_stata);
        // The enrollee's state text must read as pending before the cancel.
        assertTrue(StubSession.idleUntil(() -> "您已报名，等待对方回应".contentEquals(state.getText())));
        // btn_tongyi is tapped until the text changes to cancelled, which covers taps made before
        // the screen has loaded.
        assertTrue(StubSession.idleUntil(() -> {
            click(info, R.id.btn_tongyi);
            return "你已取消了报名".contentEquals(state.getText());
        }));
        assertTrue(enrollState(dateId) != 0);
    }

    /** Another user's dates list opens a date's detail. */
    @Test
    public void otherUsersDates() throws Exception {
        String dateId = post(woman);
        StubSession.login(StubSession.MAN);
        // The list takes the poster's id under the targid key and must show her one date; tapping
        // its row starts DateInfoActivity with the same dateid.
        OtherDateListActivity other = Robolectric.buildActivity(OtherDateListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherDateListActivity.class).putExtra("targid", woman)).setup().get();
        RecyclerView rv = other.findViewById(R.id.recyclerview);
        assertTrue(StubSession.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        row(rv, 0, R.id.rl_mine_date_layout).performClick();
        Intent detail = shadowOf(other).getNextStartedActivity();
        assertEquals(DateInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(dateId, detail.getStringExtra("dateid"));
    }

    /** A paid purchase (test billing) is heard by the quota screen, which counts the bought dates in. */
    @Test
    public void paidPurchaseCounted() throws Exception {
        // PayTask.paidForTests makes billing answer paid; the finally block clears it, so later
        // tests again see unpaid.
        PayTask.paidForTests = true;
        try {
            ActivityController<BuyDateNumActivity> c = Robolectric.buildActivity(BuyDateNumActivity.class).setup();
            BuyDateNumActivity buy = c.get();
            RecyclerView rv = buy.findViewById(R.id.recyclerview);
            assertTrue(StubSession.idleUntil(() -> rv.getAdapter().getItemCount() == 4));
            row(rv, 2, R.id.btn_buy).performClick(); // 5 dates
            shadowOf(getMainLooper()).idle();
            assertTrue(clickInDialog(buy, R.id.tv_item_1));
            PayActivity pay = StubSession.next(buy, PayActivity.class);
            // Each poll also advances the looper 100 ms so delayed steps of the pay screen can
            // run.
            assertTrue(StubSession.idleUntil(() -> {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                return pay.isFinishing();
            }));
            // Pausing and resuming the quota screen, then idling five seconds, lets it count the
            // purchase; tv_hell_num must then read 5.
            c.pause().resume();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("5", ((TextView) buy.findViewById(R.id.tv_hell_num)).getText().toString());
        } finally {
            PayTask.paidForTests = false;
        }
    }
}
