package com.brivevel.hgsp.ui.activity.dynamic;

import com.brivevel.hgsp.StubSession;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.DynamicDataBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.DynamicListModel;
import com.brivevel.hgsp.model.DynamicModel;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiManager;
import com.brivevel.hgsp.network.ApiService;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.utils.UserUtil;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * For the dynamics tests: the stand-in server, signing in and posting through the app's own
 * ApiService, what the server lists, list rows, and waiting on the main looper.
 */
public final class DynamicsTestSupport {
    public static final String WOMAN = StubSession.WOMAN;
    public static final String MAN = StubSession.MAN;

    private DynamicsTestSupport() {
    }

    /** Starts the stand-in server afresh; postGapHours 0 lets one user post many times. */
    public static void startServer(int postGapHours) throws Exception {
        StubSession.start();
        StubServer.seed().getAsJsonObject("quota").addProperty("trendsGapHours", postGapHours);
    }

    private static ApiService api() {
        return ApiManager.getInstance().getApiService();
    }

    /** Signs in by password and loads the profile, as the login screen does. */
    public static UserInfoBean.AppUserBean signIn(String phone) {
        ReqInfo<UserInfoBean> login = api().passwordLogin(phone, "abc123", Md5Util.md5("abc123" + phone), "test", "2").blockingFirst();
        UserUtil.getInstance().setUserLoginInfo(login.getData());
        UserInfoBean.AppUserBean u = login.getData().getAppUser();
        UserUtil.getInstance().setMyUserInfo(api().appUserMyDetail(Md5Util.md5(u.getId()), u.getId(), u.getToken()).blockingFirst().getData());
        return u;
    }

    /** A post with its photos (image1 first; "" for none). */
    public static void post(UserInfoBean.AppUserBean u, String content, String image1, String... more) {
        DynamicModel model = new DynamicModel();
        model.setToken(u.getToken());
        model.setSign(Md5Util.md5(u.getId() + image1));
        DynamicModel.TrendsBean trends = new DynamicModel.TrendsBean();
        trends.setUserId(u.getId());
        trends.setContent(content);
        trends.setImage1(image1);
        trends.setImage2(more.length > 0 ? more[0] : null);
        trends.setImage3(more.length > 1 ? more[1] : null);
        model.setTrends(trends);
        assertTrue(api().addDynamic(model).blockingFirst().getStatus() == 200);
    }

    /** The first 20 posts of the feed as the server gives them to u. */
    public static List<DynamicDataBean> feed(UserInfoBean.AppUserBean u) {
        DynamicListModel model = new DynamicListModel();
        model.setUserId(u.getId());
        model.setToken(u.getToken());
        model.setSign(Md5Util.md5(0 + u.getId()));
        model.setPage(1);
        model.setPageSize(20);
        return api().getDynamicList1(model).blockingFirst().getData();
    }

    public static List<DynamicDataBean> mine(UserInfoBean.AppUserBean u) {
        return api().getMydnamic("1", "20", Md5Util.md5(u.getId()), u.getToken(), u.getId()).blockingFirst().getData();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A tap; idling first and after, since ButterKnife drops a tap until the one before it has settled. */
    public static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    /** Idles the main looper until done holds (network answers come from other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The row at an adapter position, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        return StubSession.row(list, position);
    }

    /** The row showing a post's text, or null. */
    public static View rowWith(RecyclerView list, String content) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            TextView text = row == null ? null : row.findViewById(R.id.tv_content);
            if (text != null && content.contentEquals(text.getText())) {
                return row;
            }
        }
        return null;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
