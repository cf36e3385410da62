/*
 * Three tests act as the man on the woman's account. The first sends a complaint: a reason is
 * chosen on the reasons screen and returned, a photo is fed in through onActivityResult with
 * request code 1, text is typed, and the test waits for the confirmation in a plain dialog. The
 * second stops the server before submitting and expects a failure toast with the shared progress
 * dialog hidden. The third blocks her from the profile's overflow popup and looks for her id in
 * his blacklist as the server returns it.
 */
package com.brivevel.hgsp.ui.activity.user;

import static com.brivevel.hgsp.StubSession.MAN;
import static com.brivevel.hgsp.StubSession.WOMAN;
import static com.brivevel.hgsp.ui.activity.user.MineSession.confirmDialog;
import static com.brivevel.hgsp.ui.activity.user.MineSession.dialogText;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.ui.activity.user.MineSession.login;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiManager;
import com.brivevel.hgsp.stub.server.StubServer;
import com.brivevel.hgsp.utils.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ReportAndBlockTest {

    @Test
    public void aReportGoesOutWithItsReasonTextAndPhoto() throws Exception {
        UserInfoBean her = signIn(WOMAN);
        login(MAN);
        Intent open = new Intent().putExtra("targeId", her.getAppUser().getId()).putExtra("targeName", "小雨");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, open).setup().get();

        tap(complaint, R.id.ll_reason);
        // Consumes the reasons-screen intent so the same intent can build that screen and later
        // receive its result.
        Intent toReasons = shadowOf(complaint).getNextStartedActivityForResult().intent;
        ComplaitReasonActivity reasons = Robolectric.buildActivity(ComplaitReasonActivity.class, toReasons).setup().get();
        tap(reasons, R.id.ll_reason1);
        // Confirming sets the screen's result, which is read from its shadow and handed back to
        // the complaint screen.
        tap(reasons, R.id.tv_right);
        shadowOf(complaint).receiveResult(toReasons, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        String reason = ((TextView) complaint.findViewById(R.id.tv_reason_type)).getText().toString();
        // Only checks a reason was filled in, not which text the first choice maps to.
        assertTrue(reason.length() > 0);

        complaint.onActivityResult(1, Activity.RESULT_OK, AlbumTest.pickedPhoto()); // the picker's answer to the add cell
        ((EditText) complaint.findViewById(R.id.tv_content)).setText("发广告");
        tap(complaint, R.id.tv_right);
        // The hint sits in the latest plain dialog, which dialogText reads and returns as empty
        // until it appears.
        idleUntil(() -> dialogText(R.id.tv_page_hint).contains("投诉已提交"));
        assertEquals("投诉已提交，请耐心等待审核结果", dialogText(R.id.tv_page_hint));
    }

    @Test
    public void aComplaintThatCannotBeSentSaysSoAndClosesItsProgressDialog() throws Exception {
        UserInfoBean her = signIn(WOMAN);
        login(MAN);
        Intent open = new Intent().putExtra("targeId", her.getAppUser().getId()).putExtra("targeName", "小雨");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, open).setup().get();
        tap(complaint, R.id.ll_reason);
        Intent toReasons = shadowOf(complaint).getNextStartedActivityForResult().intent;
        shadowOf(complaint).receiveResult(toReasons, 100, new Intent().putExtra("content", "资料作假")); // the reasons screen's answer
        ((EditText) complaint.findViewById(R.id.tv_content)).setText("发广告");
        // Stopped only after the screen loaded and the reason was set, so only the submit request
        // fails.
        StubServer.stop(); // no network
        tap(complaint, R.id.tv_right);
        // The failure reaches the screen as a toast, which the test polls for.
        idleUntil(() -> "投诉失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("投诉失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        // the app's one progress dialog (it may be one an earlier screen left up, which this screen reuses)
        assertFalse(ViewUtils.progressDialog.isShowing());
    }

    @Test
    public void blockingFromTheProfileMenu() throws Exception {
        UserInfoBean her = signIn(WOMAN);
        UserInfoBean me = login(MAN);
        Intent intent = new Intent().putExtra("targeId", her.getAppUser().getId());
        OtherInfoActivity activity = Robolectric.buildActivity(OtherInfoActivity.class, intent).setup().get();
        // Waits for the profile to load so the overflow menu acts on a known account.
        idleUntil(() -> "小雨".equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString()));

        tap(activity, R.id.iv_right);
        // The popup is read from the application shadow, which keeps the latest one shown.
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The entry tapped has the id rb_male; the block toast that follows shows it is the block
        // entry.
        menu.getContentView().findViewById(R.id.rb_male).performClick();
        confirmDialog();
        idleUntil(() -> "已将该用户拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已将该用户拉黑", ShadowToast.getTextOfLatestToast());
        String id = me.getAppUser().getId();
        // Asks for page "1" of "20" entries and serialises the answer to JSON so her id can be
        // found by substring without typing the data.
        String blocked = new com.google.gson.Gson().toJson(ApiManager.getInstance().getApiService()
                .getPersondata4("1", "20", Md5Util.md5(id), me.getAppUser().getToken(), id).blockingFirst());
        // The JSON is passed as the assertion message, so a failure prints what the server
        // returned.
        assertTrue(blocked, blocked.contains(her.getAppUser().getId()));
    }
}
