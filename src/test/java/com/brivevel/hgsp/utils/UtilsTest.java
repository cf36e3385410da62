package com.brivevel.hgsp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivevel.hgsp.utils.verify.VerifyChar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the registration and password screens run before they send anything. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(Utils.isPhone("13800000000"));
        assertFalse(Utils.isPhone("12800000000"));
        assertFalse(Utils.isPhone("1380000000"));
        assertFalse(Utils.isPhone("138000000001"));
    }

    @Test
    public void passwordMixesLettersAndDigitsSixToTwenty() {
        assertTrue(Utils.isPassWORD("abc123"));
        assertFalse(Utils.isPassWORD("123456"));
        assertFalse(Utils.isPassWORD("abcdef"));
        assertFalse(Utils.isPassWORD("ab12"));
        assertFalse(Utils.isPassWORD("abc123!"));
        assertFalse(Utils.isPassWORD("abc1234567890123456789"));
    }

    @Test
    public void phoneSignIsBase64OfPhoneAndSysNum() {
        assertEquals("MTM4MDAwMDAwMDA0", Utils.getPhoneStrSign("13800000000" + "4"));
    }

    @Test
    public void aValueTakenWithItsSpacesKeptPassesRequired() {
        assertTrue(new VerifyChar().with("13800000001", false).required("请输入手机号").isValid());
    }
}
