/*
 * Runs the dynamics tab of MainActivity end to end. Each test seeds posts through the server as
 * the woman; openFeed then signs in as the man, builds MainActivity, switches to the tab and waits
 * for rows. shown() finds whichever FgDynamicData child is visible, and rows() counts posts minus
 * the notice header. The checks compare what the rows show with what feed(me) reads back from the
 * server. Two tests skip MainActivity and mount an adapter in a bare activity through the
 * shown(adapter, columns) overload. A server starts before and stops after every test, so seeding
 * must come before openFeed.
 */
package com.brivevel.hgsp.ui.fragment.dynamic;

import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.MAN;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.WOMAN;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.click;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.feed;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.idle;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.post;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.row;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.rowWith;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.signIn;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.startServer;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.text;
import static com.brivevel.hgsp.ui.activity.dynamic.DynamicsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.BaseRecyclerAdapter;
import com.brivevel.hgsp.adapter.DynameicDataAdapter;
import com.brivevel.hgsp.adapter.MakeFriendsDataAdapter;
import com.brivevel.hgsp.bean.MakeFriendsDataBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.ui.activity.dynamic.DynamicInfoActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.ui.fragment.FgDynamic;
import com.brivevel.hgsp.utils.ShareUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * The dynamics tab of MainActivity against the stand-in server: the feed, notices, likes, follows,
 * photos, sharing and reports.
 */
@RunWith(RobolectricTestRunner.class)
public class FgDynamicDataTest {
    /**
     * The woman's account, signed in during setUp and used as the author of seeded posts.
     */
    private UserInfoBean.AppUserBean her;
    /**
     * Set only by openFeed; tests that never call it leave me and main null.
     */
    private UserInfoBean.AppUserBean me;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        startServer(0);
        her = signIn(WOMAN);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Signs in as the man and opens the dynamics tab; returns its visible list. */
    private RecyclerView openFeed() throws Exception {
        // Signs in as the man after her posts are made, so feed(me) reads the feed as him.
        me = signIn(MAN);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_dynamic));
        // Lets the tab switch's fragment transaction run before the fragment is looked up.
        idle();
        RecyclerView list = shown().getView().findViewById(R.id.recyclerview);
        // Waits for at least one post, so callers can look rows up at once.
        waitFor(() -> rows(list) > 0);
        return list;
    }

    private FgDynamicData shown() {
        // Several FgDynamicData children can sit under FgDynamic; only one that is not hidden is
        // returned, and null when there is no FgDynamic or no visible child.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FgDynamic) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof FgDynamicData && !f.isHidden()) {
                        return (FgDynamicData) f;
                    }
                }
            }
        }
        return null;
    }

    /** Posts in the list, the notices header left out. */
    private static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        // View type 1 at position 0 marks the notice header, so it is taken off: a header plus 10
        // posts gives 11 − 1 = 10. A missing adapter counts as 0.
        return a == null ? 0 : a.getItemCount() - (a.getItemViewType(0) == 1 ? 1 : 0);
    }

    @Test
    public void feedLoadsMoreAndFiltersBySex() throws Exception {
        // Eleven posts by her plus one by him make 12; the first page shows 10, and one load-more
        // brings the other 2.
        for (int i = 1; i <= 11; i++) {
            post(her, "她的动态" + i, "");
        }
        post(signIn(MAN), "他的动态", "");
        RecyclerView list = openFeed();
        waitFor(() -> rows(list) == 10);
        ((SmartRefreshLayout) shown().getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> rows(list) == 12);

        click(main.findViewById(R.id.ll_type3));
        // The sex filter lives in a popup window; picking male leaves only his post, so there is
        // one row.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_male).performClick();
        waitFor(() -> rows(list) == 1);
        assertNotNull(rowWith(list, "他的动态"));

        click(main.findViewById(R.id.ll_type2));
        idle();
        // ll_type2 shows a different FgDynamicData, so its list is looked up anew through shown().
        RecyclerView near = shown().getView().findViewById(R.id.recyclerview);
        waitFor(() -> rows(near) == 10);
    }

    @Test
    public void aFailedLoadMoreLoadsThatPageNextTime() throws Exception {
        for (int i = 1; i <= 11; i++) {
            post(her, "她的动态" + i, "");
        }
        RecyclerView list = openFeed();
        // Also waits for the header, so the first load is fully shown before the failing load-more
        // starts.
        waitFor(() -> rows(list) == 10 && list.getAdapter().getItemViewType(0) == 1);
        SmartRefreshLayout refresh = shown().getView().findViewById(R.id.refresh_layout);
        String server = System.getProperty("hgsp.server");
        // Points the client at port 1 on loopback, where the load-more request is expected to
        // fail; the old value is put back once the failure shows.
        System.setProperty("hgsp.server", "http://127.0.0.1:1");
        refresh.autoLoadMore();
        // The failed load-more shows the no-data view.
        waitFor(() -> shown().getView().findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        System.setProperty("hgsp.server", server);
        // autoLoadMore returning true shows that load-more is still allowed; the eleventh post
        // then arrives, so the failed page was not skipped.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows(list) == 11);
    }

    /** Picks one of the shown tab's sex filters from its menu. */
    private void filter(int choice) {
        // Opens the filter popup from ll_type3 and clicks the given radio button in it; it does
        // not wait for the reload.
        click(main.findViewById(R.id.ll_type3));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    @Test
    public void aFilterWithNoPostsShowsOnlyTheNoDataView() throws Exception {
        post(her, "她的动态", "");
        RecyclerView list = openFeed();
        View nodata = shown().getView().findViewById(R.id.ll_nodata);
        // each step waits for what it shows: a filter picked while a refresh runs is dropped
        filter(R.id.rb_male);
        waitFor(() -> nodata.getVisibility() == View.VISIBLE);
        idle();
        // A list with no visible rectangle on screen is hidden or covered, so only the no-data
        // view remains.
        assertFalse(list.getGlobalVisibleRect(new Rect()));

        filter(R.id.rb_female);
        // Picking female brings her post back, with the no-data view gone and the list visible
        // again.
        waitFor(() -> nodata.getVisibility() == View.GONE && list.getGlobalVisibleRect(new Rect()));
        assertNotNull(rowWith(list, "她的动态"));

        filter(R.id.rb_all);
        waitFor(() -> nodata.getVisibility() == View.GONE && rowWith(list, "她的动态") != null);
    }

    @Test
    public void noticeOpensItsPage() throws Exception {
        post(her, "她的动态", "");
        RecyclerView list = openFeed();
        waitFor(() -> list.getAdapter().getItemViewType(0) == 1);
        View header = row(list, 0);
        // Finds the notice pager inside the header row; its first page opens the notice in
        // WebViewActivity.
        ViewPager pager = find(header, ViewPager.class);
        click(pager.getChildAt(0));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.app.example/notice/1.html", page.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void likeAndDislikeFollowTheServer() throws Exception {
        post(her, "她的动态", "");
        RecyclerView list = openFeed();
        click(rowWith(list, "她的动态").findViewById(R.id.ll_dianzan));
        waitFor(() -> "1".equals(text(rowWith(list, "她的动态"), R.id.tv_like_num)));
        // The server's laud count must agree with the row after each toggle.
        assertEquals(1, feed(me).get(0).getLaudCount());
        // A second click on the same button undoes the like.
        click(rowWith(list, "她的动态").findViewById(R.id.ll_dianzan));
        waitFor(() -> "0".equals(text(rowWith(list, "她的动态"), R.id.tv_like_num)));
        assertEquals(0, feed(me).get(0).getLaudCount());

        click(rowWith(list, "她的动态").findViewById(R.id.ll_diancai));
        waitFor(() -> "1".equals(text(rowWith(list, "她的动态"), R.id.tv_no_num)));
        // After a dislike the server reports action 2 for the post; the second click brings the
        // stamp count back to 0.
        assertEquals(2, feed(me).get(0).getAction());
        click(rowWith(list, "她的动态").findViewById(R.id.ll_diancai));
        waitFor(() -> "0".equals(text(rowWith(list, "她的动态"), R.id.tv_no_num)));
        assertEquals(0, feed(me).get(0).getStampCount());
    }

    @Test
    public void followUnfollowAndOpenProfile() throws Exception {
        post(her, "她的动态", "");
        RecyclerView list = openFeed();
        click(rowWith(list, "她的动态").findViewById(R.id.cb_follow));
        // The follow button's label flips between 已关注 and 关注 as the server's attention flag flips.
        waitFor(() -> "已关注".equals(text(rowWith(list, "她的动态"), R.id.cb_follow)));
        assertTrue(feed(me).get(0).isAttention());
        click(rowWith(list, "她的动态").findViewById(R.id.cb_follow));
        waitFor(() -> "关注".equals(text(rowWith(list, "她的动态"), R.id.cb_follow)));
        assertFalse(feed(me).get(0).isAttention());

        click(rowWith(list, "她的动态").findViewById(R.id.civ_header));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened with the author's id under the extra key targeId.
        assertEquals(her.getId(), profile.getStringExtra("targeId"));
    }

    @Test
    public void photoViewIsRecorded() throws Exception {
        // In this test feed(me) lists the newest post first, so index 1 is the earlier post, the
        // one that gets clicked.
        post(her, "较早的动态", "https://www.app.example/a.png");
        post(her, "最新的动态", "https://www.app.example/b.png");
        RecyclerView list = openFeed();
        click(rowWith(list, "较早的动态").findViewById(R.id.ll_pic_layout1));
        Intent photos = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicInfoActivity.class.getName(), photos.getComponent().getClassName());
        // Starting DynamicInfoActivity does not count a view yet; the count only rises once that
        // activity is built from the intent below.
        assertEquals(0, feed(me).get(1).getBrowseCount());

        DynamicInfoActivity info = Robolectric.buildActivity(DynamicInfoActivity.class, photos).setup().get();
        assertEquals("较早的动态", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        waitFor(() -> feed(me).get(1).getBrowseCount() == 1);
    }

    /** Opens the share sheet from another user's post menu. */
    private View share(RecyclerView list) throws Exception {
        click(rowWith(list, "她的动态").findViewById(R.id.iv_more_icon));
        // Item 0 of the post's menu opens the share sheet, a dialog fragment tagged DialogType10.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogType10");
        // Returns the decor view so share targets can be found by id; callers reopen the sheet
        // before each target.
        return sheet.getDialog().getWindow().getDecorView();
    }

    @Test
    public void shareToWeChatQqAndCopyLink() throws Exception {
        post(her, "她的动态", "");
        RecyclerView list = openFeed();
        // The link each share target is expected to carry: SHARE_DYNAMIC_URL followed by the post
        // id.
        String link = ShareUtil.SHARE_DYNAMIC_URL + feed(me).get(0).getId();

        click(share(list).findViewById(R.id.wechat));
        // The app this target needs is not present here, so only a toast is shown.
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));

        click(share(list).findViewById(R.id.qq_friends));
        Intent qq = shadowOf(main).getNextStartedActivity();
        // This target starts an activity aimed at one package, with the link inside EXTRA_TEXT.
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        click(share(list).findViewById(R.id.copy_the_link));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the bare link on the clipboard.
        assertEquals(link, clipboard.getText().toString());
    }

    @Test
    public void reportIsThanked() throws Exception {
        post(her, "她的动态", "");
        RecyclerView list = openFeed();
        click(rowWith(list, "她的动态").findViewById(R.id.iv_more_icon));
        // Item 1 of the menu is the report; confirming it with the second dialog button sends it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_two_button_btn_two));
        // The thanks appears in a dialog fragment of main, so shownText searches those.
        waitFor(() -> shownText("非常感谢您的投诉，我们会尽快核实您的投诉信息"));
    }

    /** The adapter in a short list (150 px, so it shows part of its rows) of the given columns, in an activity of its own. */
    private static RecyclerView shown(BaseRecyclerAdapter<?> adapter, int columns) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        // A grid with the given column count; with 1 column it lays out as a plain list.
        list.setLayoutManager(new GridLayoutManager(host, columns));
        list.setAdapter(adapter);
        // The 150 px height means only the first rows are laid out, so later positions need a
        // scroll before they get view holders.
        host.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        return list;
    }

    /** In a post list of DynameicDataAdapter, the avatar opens the post's author. */
    @Test
    public void postAvatarOpensItsAuthor() throws Exception {
        post(her, "她的动态", "");
        // The adapter is used on its own here, built with a null argument and fed one post as read
        // by the man.
        DynameicDataAdapter adapter = new DynameicDataAdapter(null);
        RecyclerView list = shown(adapter, 1);
        adapter.refresh(Collections.singletonList(feed(signIn(MAN)).get(0)));
        click(row(list, 0).findViewById(R.id.civ_header));
        // The list's context is the host activity, which is where the profile start is recorded.
        Intent profile = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(OtherInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(her.getId(), profile.getStringExtra("targeId"));
    }

    /** In the find-friends grid (FgMakeFriendsData's adapter), a next page that lands while the list is dragged up is scrolled into. */
    @Test
    public void aNextPageOfPeopleIsScrolledIntoAsItLands() throws Exception {
        // %<s reuses the id, so format(card, 3) gives id 3 and nick 用户3.
        String card = "{\"id\":\"%s\",\"nick\":\"用户%<s\",\"sex\":2,\"age\":22,\"joinDate\":\"1700000000000\"}";
        Gson gson = new Gson();
        MakeFriendsDataAdapter adapter = new MakeFriendsDataAdapter(null);
        RecyclerView list = shown(adapter, 2);
        // Two cards in two columns fill one row.
        adapter.refresh(Arrays.asList(gson.fromJson("[" + String.format(card, 1) + "," + String.format(card, 2) + "]", MakeFriendsDataBean[].class)));
        idle();
        adapter.addDataWithoutAnim(Arrays.asList(gson.fromJson("[" + String.format(card, 3) + "," + String.format(card, 4) + "]", MakeFriendsDataBean[].class)));
        list.scrollBy(0, 1000); // the drag goes on before the next layout pass
        // The second page, at positions 2 and 3, must be scrollable into before any extra layout
        // pass, so a holder for position 3 exists.
        assertNotNull(list.findViewHolderForAdapterPosition(3));
    }

    /** Whether a shown dialog fragment holds the text. */
    private boolean shownText(String wanted) {
        // Looks only at fragments of main's own manager whose dialog has been created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && hasText(((DialogFragment) f).getDialog().getWindow().getDecorView(), wanted)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasText(View v, String wanted) {
        // contentEquals compares the characters of any CharSequence, styled or not; the search
        // walks children depth-first and stops at the first match.
        if (v instanceof TextView && wanted.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T> T find(View v, Class<T> type) {
        // Returns the first view of the type in depth-first order, the root included, or null when
        // none matches.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
