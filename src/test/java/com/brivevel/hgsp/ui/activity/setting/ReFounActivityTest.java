/*
 * Follows a refund request from the feedback screen to the server. The form's EditText fields are
 * set directly, a generated JPEG is delivered as the picker's result, and the confirmation dialog
 * must be accepted before anything is sent. The test then reads the last report the server
 * received and downloads the uploaded screenshot from its URL to compare its bytes with the local
 * file.
 */
package com.brivevel.hgsp.ui.activity.setting;

import static com.brivevel.hgsp.StubSession.MAN;
import static com.brivevel.hgsp.StubSession.dialogs;
import static com.brivevel.hgsp.StubSession.idleUntil;
import static com.brivevel.hgsp.StubSession.next;
import static com.brivevel.hgsp.ui.activity.user.MineSession.signIn;
import static com.brivevel.hgsp.ui.activity.user.MineSession.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.myimageselecte.TakePhotoActivity;
import com.brivevel.hgsp.stub.server.ServerState;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ReFounActivityTest {

    /**
     * Sets a field's text directly, without simulating keystrokes.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aRefundRequestReachesTheServerWithItsScreenshot() throws Exception {
        String me = signIn(MAN).getAppUser().getId();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // tv_right on the feedback screen leads to the refund form.
        tap(feedback, R.id.tv_right);
        ReFounActivity refund = next(feedback, ReFounActivity.class);

        // Tapping ll_vip_money chooses the refund kind, and the sent report is expected to carry
        // type "3".
        tap(refund, R.id.ll_vip_money);
        type(refund, R.id.tv_cash_num, "30");
        type(refund, R.id.tv_content, "误开了会员");
        type(refund, R.id.tv_name, "阿杰");
        type(refund, R.id.tv_aliNum, "ajie@pay.example");
        File shot = File.createTempFile("pay", ".jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // Request code 1 with a path under TakePhotoActivity.DATA_PATH attaches the screenshot as
        // the picker would.
        refund.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra(TakePhotoActivity.DATA_PATH, shot.getPath()));
        tap(refund, R.id.btn_sure);
        // The first dialog shown after btn_sure repeats the account, prefixed with "支付宝：".
        assertEquals("支付宝：ajie@pay.example", ((TextView) dialogs(refund).get(0).getView()
                .findViewById(R.id.tv_cash_card_num)).getText().toString());
        dialogs(refund).get(0).getView().findViewById(R.id.btn_dialog_sure).performClick();
        // The activity finishing marks the submission as complete, so the server's last report is
        // read only after this point.
        idleUntil(refund::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // lastReport holds the fields of the most recent report, and each assertion checks one of
        // the form's values.
        JsonObject sent = ServerState.lastReport();
        assertEquals("refund", sent.get("record").getAsString());
        assertEquals(me, sent.get("userid").getAsString());
        assertEquals("3", sent.get("type").getAsString());
        assertEquals("30", sent.get("money").getAsString());
        assertEquals("ajie@pay.example", sent.get("contentnum").getAsString());
        String url = sent.get("payimage1").getAsString();
        // The URL must start with RENZHEN_DNAME; passing url as the message shows the actual value
        // on failure.
        assertTrue(url, url.startsWith(QinNiuYunUtil.RENZHEN_DNAME));
        // Downloads the upload and compares every byte, so a re-encoded or truncated file fails;
        // try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(shot.toPath()), in.readAllBytes());
        }
    }
}
