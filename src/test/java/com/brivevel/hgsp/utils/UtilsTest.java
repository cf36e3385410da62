/*
 * Pins the input checks in Utils and VerifyChar with accepted and rejected examples. It also fixes
 * the phone sign for one input and checks which action the photo sheet emits when its album row is
 * picked.
 */
package com.brivevel.hgsp.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.ui.activity.user.ComplaitReasonActivity;
import com.brivevel.hgsp.utils.verify.VerifyChar;
import com.timmy.tdialog.TDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The checks the registration and password screens run before they send anything, and the photo action sheet. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(Utils.isPhone("13800000000"));
        // Rejected: a second digit of 2, ten digits, and twelve digits.
        assertFalse(Utils.isPhone("12800000000"));
        assertFalse(Utils.isPhone("1380000000"));
        assertFalse(Utils.isPhone("138000000001"));
    }

    @Test
    public void passwordMixesLettersAndDigitsSixToTwenty() {
        assertTrue(Utils.isPassWORD("abc123"));
        // Digits only, letters only, four characters, a symbol, and 22 characters are all
        // rejected.
        assertFalse(Utils.isPassWORD("123456"));
        assertFalse(Utils.isPassWORD("abcdef"));
        assertFalse(Utils.isPassWORD("ab12"));
        assertFalse(Utils.isPassWORD("abc123!"));
        assertFalse(Utils.isPassWORD("abc1234567890123456789"));
    }

    @Test
    public void phoneSignIsBase64OfPhoneAndSysNum() {
        // The input is the phone with 4 appended; the expected sign is fixed for it.
        assertEquals("MTM4MDAwMDAwMDA0", Utils.getPhoneStrSign("13800000000" + "4"));
    }

    @Test
    public void thePhotoSheetsAlbumChoiceIsActionThree() {
        // Camera and storage are granted, so the sheet opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseActivity host = Robolectric.buildActivity(ComplaitReasonActivity.class).setup().get();
        List<String> actions = new ArrayList<>();
        // Each choice the sheet emits is collected by its action string.
        DialogUtils.getInstance().showDialogType4(host, null, 1).subscribe(choice -> actions.add(choice.getAction()));
        shadowOf(getMainLooper()).idle();
        // Once the looper has idled, the sheet is a TDialog added to the host under the tag
        // DialogType4.
        TDialog sheet = (TDialog) host.getSupportFragmentManager().findFragmentByTag("DialogType4");
        sheet.getView().findViewById(R.id.tv_photo_album).performClick();
        assertEquals(Collections.singletonList("3"), actions);
    }

    @Test
    public void aValueTakenWithItsSpacesKeptPassesRequired() {
        // A non-empty phone given with the false flag satisfies required, so isValid is true.
        assertTrue(new VerifyChar().with("13800000001", false).required("请输入手机号").isValid());
    }
}
