/*
 * Runs the login screen, which has two modes, verification-code login and password login; the mode
 * is picked by whichever of the mRlCode and mRlPassword panels is visible. A tap on the code
 * button checks the phone number and requests a code from the API. Once the server confirms, the
 * button shows a 50-second countdown and is disabled until it ends. A tap on the login button
 * passes the typed fields to login, which checks them and calls the API for the visible mode. On
 * success, login either stores a minimal user record and opens RegisterPayActivity, or stores the
 * full record, loads the profile and opens MainActivity. initView must run in onCreateView before
 * onViewCreated attaches the click streams, since those streams read the view fields it sets.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.AppHttpCall;
import com.brivevel.hgsp.network.MLhttp;
import com.brivevel.hgsp.ui.activity.user.RegisterPayActivity;
import com.brivevel.hgsp.utils.AppUserUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.verify.VerifyChar;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginFragment extends BaseFragment {

    /**
     * Root of the inflated layout; it is replaced on every onCreateView call, so all the view
     * fields below point into the latest hierarchy.
     */
    private View mView;
    private ImageView mIvIogoView;
    private ImageView mIvPhoneNumberView;
    private TextInputEditText mEtPhoneNumberView;
    private TextInputLayout mTilPhoneNumberView;
    private ImageView mIvPasswordView;
    private TextInputEditText mEtPasswordView;
    private TextInputLayout mTilPasswordView;
    private ImageView mIvLoginView;
    private Button mIvGetVerificationCode;
    private TextInputEditText mEtVerificationCode;
    /**
     * login checks this panel's visibility before mRlCode's sibling, so if both panels are
     * visible, code login wins; if neither is visible, login does nothing after saving the
     * preferences.
     */
    private View mRlCode;
    private View mRlPassword;

    /**
     * Takes no arguments and sets no Bundle, so every instance starts in whichever mode the layout
     * declares visible.
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is built here instead of with the supplied inflater and container, so the
        // fields are ready before onViewCreated subscribes to clicks.
        initView();
        return mView;
    }

    private void initView() {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied until the fragment manager attaches the view.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_login, null);
        mIvIogoView = mView.findViewById(R.id.iv_iogo);
        mIvPhoneNumberView = mView.findViewById(R.id.iv_phone_number);
        mEtPhoneNumberView = mView.findViewById(R.id.et_phone_number);
        mTilPhoneNumberView = mView.findViewById(R.id.til_phone_number);
        mIvPasswordView = mView.findViewById(R.id.iv_password);
        mEtPasswordView = mView.findViewById(R.id.et_password);
        mTilPasswordView = mView.findViewById(R.id.til_password);
        mIvLoginView = mView.findViewById(R.id.iv_login);
        mIvGetVerificationCode = mView.findViewById(R.id.iv_get_verification_code);
        mEtVerificationCode = mView.findViewById(R.id.et_verification_code);
        mRlCode = mView.findViewById(R.id.rl_code);
        mRlPassword = mView.findViewById(R.id.rl_password);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // throttleFirst keeps the first tap and drops any tap within the next 800 ms. For example,
        // taps at 0 ms and 500 ms run the chain once, while a third tap at 900 ms runs it again.
        RxView.clicks(mIvGetVerificationCode)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The phone text is read at tap time. bindUntilEvent disposes this chain
                        // when the fragment is destroyed, which also stops a running countdown.
                        Observable.just(mEtPhoneNumberView.getText().toString())
                                .compose(LoginFragment.this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                                //验证手机是否满足规则
                                .filter(new Predicate<String>() {
                                    @Override
                                    public boolean test(@NonNull String phone) throws Exception {
                                        // If the number is empty or shorter than 11 characters,
                                        // the filter returns false and the tap ends here without
                                        // any request.
                                        return new VerifyChar()
                                                .with(phone)
                                                .required(R.string.login_phone_number_hint)
                                                .minLength(11, R.string.login_phone_number_erro_hint)
                                                .isValid();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap(new Function<String, ObservableSource<ReqInfo<String>>>() {
                                    @Override
                                    public ObservableSource<ReqInfo<String>> apply(@NonNull final String s) throws
                                            Exception {
                                        return Observable.create(new ObservableOnSubscribe<ReqInfo<String>>() {
                                            @Override
                                            public void subscribe(@NonNull final ObservableEmitter<ReqInfo<String>>
                                                                          emitter) throws Exception {
                                                // The signed value is built from the phone number
                                                // with "4" appended, and the same "4" is sent as the
                                                // second argument, so both must change together.
                                                String phoneStrSign = Utils.getPhoneStrSign(s + "4");
                                                MLhttp.getInstance().getApiService()
                                                        .loginCode(phoneStrSign, "4")
                                                        .compose(applySchedulers())
                                                        .subscribe(new AppHttpCall<ReqInfo<String>>
                                                                ((BaseActivity) getActivity(), true, true) {
                                                            @Override
                                                            public void onNext(ReqInfo<String> stringReqInfo) {
                                                                super.onNext(stringReqInfo);
                                                                // Only a successful response is forwarded
                                                                // downstream. Otherwise nothing is emitted and the
                                                                // countdown never starts, so the button stays
                                                                // enabled for another try.
                                                                if (stringReqInfo.isSuccessful()) {
                                                                    Utils.showToast(stringReqInfo.getMsg());
                                                                    emitter.onNext(stringReqInfo);
                                                                }
                                                            }
                                                        });
                                            }
                                        });
                                    }
                                })
                                .flatMap(new Function<ReqInfo<String>, ObservableSource<Long>>() {
                                    @Override
                                    public ObservableSource<Long> apply(@NonNull ReqInfo<String> stringReqInfo)
                                            throws Exception {
                                        // The button is disabled and shows "50s" before the first
                                        // tick, because interval waits one second before its first
                                        // emission.
                                        mIvGetVerificationCode.setEnabled(false);
                                        RxTextView.text(mIvGetVerificationCode).accept("50s");
                                        // interval emits 0, 1, 2 … once a second, and take(50)
                                        // stops after 50 ticks. The map turns tick n into 50 − (n
                                        // + 1), so the first tick at 1 s shows 49 and tick 49 at
                                        // 50 s yields 0.
                                        return Observable
                                                .interval(1, TimeUnit.SECONDS, Schedulers.io())
                                                .take(50)
                                                .map(new Function<Long, Long>() {
                                                    @Override
                                                    public Long apply(@NonNull Long aLong) throws Exception {
                                                        return 50 - (aLong + 1);
                                                    }
                                                })
                                                .observeOn(Schedulers.io());
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@NonNull Long aLong) throws Exception {
                                        // The value 0 arrives only on the last tick, so the button
                                        // is re-enabled and its label restored exactly once, when
                                        // the countdown ends.
                                        if (aLong == 0) {
                                            RxView.enabled(mIvGetVerificationCode).accept(true);
                                            RxTextView.text(mIvGetVerificationCode).accept("获取验证码");
                                        } else {
                                            RxTextView.text(mIvGetVerificationCode).accept(aLong + "s");
                                        }
                                    }
                                });
                    }
                });
        // Same 800 ms throttle as the code button. Taps on this button always pass false for the
        // dialog flag.
        RxView.clicks(mIvLoginView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        login(mEtPhoneNumberView.getText().toString(), mEtPasswordView.getText().toString(), false);
                    }
                });
    }

    /**
     * 登录
     */
    public void login(final String phone, final String password, final boolean isShowManRegistedFirstDialog) {
        // The phone and password are written to preferences before the null check and before any
        // validation, so they are stored even when the input is rejected or the view does not
        // exist yet.
        SharePrefenceUtils.putString(getActivity(), "REGISTER_PHONE", phone);
        SharePrefenceUtils.putString(getActivity(), "REGISTER_PASSWORD", password);
        // login is public and may be called before onCreateView has run initView. In that case the
        // fields are still null and the method stops after saving preferences.
        if (mEtPhoneNumberView == null) {
            return;
        }

        // The mode is decided by panel visibility at call time, not by the arguments.
        if (mRlCode.getVisibility() == View.VISIBLE) {
            //验证码登录
            mEtPhoneNumberView.setText(phone);
            final String code = mEtVerificationCode.getText().toString();
            // A single VerifyChar checks two values in turn: the phone must be present and at
            // least 11 characters, and the code must be present and at least 6 characters. isValid
            // is false if any rule fails.
            VerifyChar builder = new VerifyChar()
                    .with(phone)
                    .required(R.string.login_phone_number_erro_hint)
                    .minLength(11, R.string.login_phone_number_erro_hint)
                    .with(code)
                    .required(R.string.verification_code_hint)
                    .minLength(6, R.string.verification_code_erro);

            if (builder.isValid()) {
                //登录
                MLhttp.getInstance().getApiService().checkCodeLogin(phone, code, Md5Util.md5(phone + code)
                        , UserUtil.getInstance().getEquipmentId(), "2")
                        .compose(applySchedulers())
                        .subscribe(new AppHttpCall<ReqInfo<UserInfoBean>>(((BaseActivity) getActivity()), true, true) {
                            @Override
                            public void onNext(final ReqInfo<UserInfoBean> stringReqInfo) {
                                // A "402" status shows the server message and calls complete()
                                // instead of super.onNext. Neither branch returns, so the
                                // isSuccessful check below still runs afterwards.
                                if ("402".equals(stringReqInfo.getStatus())) {
                                    Utils.showToast(stringReqInfo.getMsg());
                                    complete();
                                } else {
                                    super.onNext(stringReqInfo);
                                }
                                if (stringReqInfo.isSuccessful()) {

                                    // A payment flow is entered only when data is present,
                                    // registerPay is 0 and Global.isOnline() returns 1. In every
                                    // other successful case, the full login path runs.
                                    if (stringReqInfo.getData() != null && stringReqInfo.getData().getAppUser()
                                            .getRegisterPay() == 0 && Global.isOnline() == 1) {
                                        //先登录，再判断isRegisterPay是否大于0，如果是0，再跳支付页面
                                        UserInfoBean userLoginInfo = new UserInfoBean();
                                        // Only the id and token from the response are copied into
                                        // the stored record; every other field of the returned
                                        // user is left unset.
                                        UserInfoBean.AppUserBean appUserBean = new UserInfoBean.AppUserBean();
                                        appUserBean.setId(stringReqInfo.getData().getAppUser().getId());
                                        appUserBean.setToken(stringReqInfo.getData().getAppUser().getToken());
                                        userLoginInfo.setAppUser(appUserBean);
                                        UserUtil.getInstance().setUserLoginInfo(userLoginInfo);
                                        // Re-saves the same phone and password that were already
                                        // stored at the top of login.
                                        SharePrefenceUtils.putString(getActivity(), "REGISTER_PHONE", phone);
                                        SharePrefenceUtils.putString(getActivity(), "REGISTER_PASSWORD",
                                                password);
                                        startActivity(new Intent(getActivity(), RegisterPayActivity.class));
                                        // Finishing the host activity removes the login screen
                                        // from the back stack once the payment screen is open.
                                        getActivity().finish();
                                    } else {
                                        // The full user data is stored first, and navigation waits
                                        // until loadMyUserInfo emits. If it never emits, the user
                                        // stays on this screen.
                                        UserUtil.getInstance().setUserLoginInfo(stringReqInfo.getData());
                                        AppUserUtil.loadMyUserInfo((BaseActivity) getActivity()).subscribe(new
                                                Consumer<String>() {
                                                    @Override
                                                    public void accept(@NonNull String s) throws Exception {
                                                        Utils.showToast(stringReqInfo.getMsg());
                                                        Intent intent = new Intent(getActivity(),
                                                                MainActivity.class);
                                                        // FLAG_ACTIVITY_NEW_TASK is set before starting
                                                        // MainActivity from the activity that is about to
                                                        // finish.
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        // In code login, the caller's flag is passed on
                                                        // unchanged, so a tap on the login button always
                                                        // sends false.
                                                        intent.putExtra("isShowManRegistedFirstDialog",
                                                                isShowManRegistedFirstDialog);
                                                        getActivity().startActivity(intent);
                                                        getActivity().finish();
                                                    }
                                                });
                                    }
                                }
                            }
                        });
            }

        } else if (mRlPassword.getVisibility() == View.VISIBLE) {
            //密码登录
            mEtPhoneNumberView.setText(phone);
            // Filling both fields lets an outside caller replay stored credentials so they appear
            // on screen.
            mEtPasswordView.setText(password);
            // The pattern accepts 6 to 20 ASCII letters or digits, but not all digits and not all
            // letters. For example, "abc123" passes, while "123456", "abcdef" and "ab12" (too
            // short) fail.
            VerifyChar builder = new VerifyChar()
                    .with(phone)
                    .required(R.string.login_phone_number_erro_hint)
                    .minLength(11, R.string.login_phone_number_erro_hint)
                    .with(password)
                    .required(R.string.login_password_required)
                    .matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$", R.string
                            .login_password_erro);

            if (builder.isValid()) {
                MLhttp.getInstance().getApiService()
                        .passwordLogin(phone, password,
                                Md5Util.md5(password + phone), UserUtil.getInstance().getEquipmentId(), "2")
                        .compose(applySchedulers())
                        .subscribe(new AppHttpCall<ReqInfo<UserInfoBean>>(((BaseActivity) getActivity()), true, true) {
                            @Override
                            public void onNext(final ReqInfo<UserInfoBean> stringReqInfo) {
                                if ("402".equals(stringReqInfo.getStatus())) {
                                    Utils.showToast(stringReqInfo.getMsg());
                                    complete();
                                } else if ("407".equals(stringReqInfo.getStatus())) {
                                    // 非常用设备：切换到验证码登录
                                    mRlPassword.setVisibility(View.GONE);
                                    mRlCode.setVisibility(View.VISIBLE);
                                    mEtPhoneNumberView.setEnabled(false);
                                    Utils.showToast("非常用设备登陆");
                                    complete();
                                } else {
                                    super.onNext(stringReqInfo);
                                }
                                // Runs after any of the three status branches, so success is
                                // judged only by isSuccessful and not by the status string.
                                if (stringReqInfo.isSuccessful()) {

                                    if (stringReqInfo.getData() != null && stringReqInfo.getData().getAppUser()
                                            .getRegisterPay() == 0 && Global.isOnline() == 1) {
                                        //先登录，再判断isRegisterPay是否大于0，如果是0，再跳支付页面
                                        UserInfoBean userLoginInfo = new UserInfoBean();
                                        UserInfoBean.AppUserBean appUserBean = new UserInfoBean.AppUserBean();
                                        // Unlike the code branch, the minimal record here also
                                        // gets a user description with body height 0, alongside
                                        // the id and token.
                                        UserInfoBean.UserDescBean userDescBean = new UserInfoBean.UserDescBean();
                                        userDescBean.setBodyHeight(0);
                                        appUserBean.setId(stringReqInfo.getData().getAppUser().getId());
                                        appUserBean.setToken(stringReqInfo.getData().getAppUser().getToken());
                                        userLoginInfo.setAppUser(appUserBean);
                                        userLoginInfo.setUserDesc(userDescBean);
                                        UserUtil.getInstance().setUserLoginInfo(userLoginInfo);
                                        SharePrefenceUtils.putString(getActivity(), "REGISTER_PHONE", phone);
                                        SharePrefenceUtils.putString(getActivity(), "REGISTER_PASSWORD",
                                                password);
                                        startActivity(new Intent(getActivity(), RegisterPayActivity.class));
                                        getActivity().finish();
                                    } else {
                                        UserUtil.getInstance().setUserLoginInfo(stringReqInfo.getData());
                                        AppUserUtil.loadMyUserInfo((BaseActivity) getActivity()).subscribe(new
                                                Consumer<String>() {
                                                    @Override
                                                    public void accept(@NonNull String s) throws Exception {
                                                        Utils.showToast(stringReqInfo.getMsg());
                                                        Intent intent = new Intent(getActivity(),
                                                                MainActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        //  登录次数为1且性别为1时弹窗
                                                        intent.putExtra("isShowManRegistedFirstDialog",
                                                                TextUtils.equals(stringReqInfo
                                                                        .getData().getAppUser().getLoginCont() + "",
                                                                "1") && UserUtil
                                                                        .getInstance().getSex() == 1);
                                                        getActivity().startActivity(intent);
                                                        getActivity().finish();
                                                    }
                                                });
                                    }
                                }
                            }
                        });
            }

        }


    }

}
