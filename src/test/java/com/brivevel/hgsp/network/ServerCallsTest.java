package com.brivevel.hgsp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.GlobalConfigEntity;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.stub.server.StubServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch and login calls through ApiRequest and MLhttp, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    private static final String PHONE = "13900000077";

    @Before
    public void startServer() throws Exception {
        // Restarting before each test gives every test the seed data afresh.
        StubSession.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** What an ApiRequest call hands its callback, as the screens' callbacks receive it. */
    private static class Answer extends ApiCallBack<Object> {
        /**
         * Set from the callbacks and read in the polling loop, so both fields are volatile.
         */
        volatile Object value;
        volatile Throwable error;

        @Override
        public void onSuccess(Object o) {
            value = o;
        }

        @Override
        public void onFailure(Throwable e) {
            error = e;
        }

        Object await() throws InterruptedException {
            // idleUntil gives up after about 30 s; assertTrue turns that into a failure rather
            // than a silent null.
            assertTrue(StubSession.idleUntil(() -> value != null || error != null));
            // The error is checked before returning, so a failed call reports its throwable
            // instead of a null value.
            assertNull(error);
            return value;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void registerThenPasswordLogin() throws Exception {
        Answer code = new Answer();
        ApiRequest.getRegisterCode(PHONE, code);
        assertEquals(200, ((BaseEntity1) code.await()).getStatus());

        RegisterBean bean = new RegisterBean();
        bean.setPhoneNum(PHONE);
        bean.setPassword("abc123");
        bean.setCheckCode(StubServer.lastSms(PHONE));
        bean.setEquipmentId("device-1");
        bean.setNick("新人");
        bean.setSex(2);
        bean.setAge(24);
        bean.setProvince("北京");
        bean.setCity("北京");
        Answer register = new Answer();
        ApiRequest.rgister(bean, register);
        BaseEntity1 registered = (BaseEntity1) register.await();
        assertEquals(200, registered.getStatus());

        Answer login = new Answer();
        // The last argument is the MD5 of the password followed by the phone.
        ApiRequest.login("device-1", "abc123", PHONE, Md5Util.md5("abc123" + PHONE), login);
        BaseEntity1<UserInfoBean> in = (BaseEntity1<UserInfoBean>) login.await();
        assertEquals(200, in.getStatus());
        // Registration answers with the new user's id, which the login must return as the same
        // user.
        assertEquals(registered.getData(), in.getData().getAppUser().getId());
        assertEquals(PHONE, in.getData().getAppUser().getPhoneNum());
        assertFalse(in.getData().getAppUser().getToken().isEmpty());
    }

    @Test
    public void wrongPasswordAnswers402() throws Exception {
        AtomicReference<ReqInfo<UserInfoBean>> answer = new AtomicReference<>();
        // Calls the service directly instead of going through ApiRequest, so the test sees the raw
        // status of the failed login.
        MLhttp.getInstance().getApiService()
                .passwordLogin(StubSession.WOMAN, "wrong1", Md5Util.md5("wrong1" + StubSession.WOMAN), "device-1", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppHttpCall<ReqInfo<UserInfoBean>>(null, false, false) {
                    @Override
                    public void onNext(ReqInfo<UserInfoBean> info) {
                        answer.set(info);
                    }
                });
        assertTrue(StubSession.idleUntil(() -> answer.get() != null));
        // In ReqInfo the status is a string, unlike the integer status of BaseEntity1.
        assertEquals("402", answer.get().getStatus());
        assertFalse(answer.get().isSuccessful());
        assertNull(answer.get().getData());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void globalConfig() throws Exception {
        Answer answer = new Answer();
        ApiRequest.getGlobalData(answer);
        BaseEntity1<GlobalConfigEntity> config = (BaseEntity1<GlobalConfigEntity>) answer.await();
        assertEquals(200, config.getStatus());
        assertEquals(StubServer.seed().getAsJsonObject("config").get("registerType").getAsInt(),
                config.getData().getRegisterType());
    }
}
