/*
 * Stores a login through UserUtil, drops the singleton by reflection, and checks that a new
 * instance returns the same id and token.
 */
package com.brivevel.hgsp.utils;

import static org.junit.Assert.assertEquals;

import com.brivevel.hgsp.bean.UserInfoBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user survives a restart of the process (a fresh UserUtil reads it back). */
@RunWith(RobolectricTestRunner.class)
public class UserUtilTest {

    @Test
    public void loginIsKeptAcrossRestart() throws Exception {
        UserInfoBean info = new UserInfoBean();
        UserInfoBean.AppUserBean user = new UserInfoBean.AppUserBean();
        user.setId("42");
        user.setToken("token-42");
        info.setAppUser(user);
        UserUtil.getInstance().setUserLoginInfo(info);

        Field instance = UserUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the private static instance to null forces getInstance to build a new UserUtil,
        // which can only answer from what setUserLoginInfo persisted.
        instance.set(null, null);

        UserInfoBean restored = UserUtil.getInstance().getUserLoginInfo();
        assertEquals("42", restored.getAppUser().getId());
        assertEquals("token-42", restored.getAppUser().getToken());
    }
}
