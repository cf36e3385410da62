/*
 * Runs a password-reset screen in two independent click chains wired in onViewCreated over views
 * that initView looks up. The first chain validates the phone field, asks the API for a
 * verification code, and on a successful reply disables the code button and counts down 50 seconds
 * on its label. The second chain copies all four fields into the shared ModifyPassword instance,
 * validates them, and posts them to forgetPassword. On success it stores the returned user, loads
 * user info, then starts MainActivity and finishes the host activity.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.brivevel.hgsp.MainActivity;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.ModifyPassword;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.AppHttpCall;
import com.brivevel.hgsp.network.MLhttp;
import com.brivevel.hgsp.utils.AppUserUtil;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.verify.VerifyChar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Views are created in onCreateView through initView, so every field below is null until then;
 * onViewCreated depends on that order.
 */
public class ForgetPasswordFragment extends BaseFragment {
    private View mView;
    private ImageView mIvIogoView;
    private ImageView mIvPhoneNumberView;
    private TextInputEditText mEtPhoneNumberView;
    private TextInputLayout mTilPhoneNumberView;
    private ImageView mIvCodeView;
    private Button mIvGetVerificationCodeView;
    private TextInputEditText mEtCodeView;
    private TextInputLayout mTilCodeView;
    private ImageView mIvPasswordView;
    private TextInputEditText mEtPasswordView;
    private TextInputLayout mTilPasswordView;
    private ImageView mIvPasswordAffirmView;
    private TextInputEditText mEtPasswordAffirmView;
    private TextInputLayout mTilPasswordAffirmView;
    private ImageView mIvLogin;
    /**
     * Created lazily on the first reset click and reused for later clicks, with every field
     * overwritten each time.
     */
    private ModifyPassword modifyPassword;

    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    /**
     * The supplied inflater and container are not used; initView inflates the layout itself and
     * the resulting view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // throttleFirst lets the first click in each 800 ms window through and drops the rest.
        // bindToLifecycle ties this chain to the fragment's lifecycle.
        RxView.clicks(mIvGetVerificationCodeView).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .compose(this.<Object>bindToLifecycle()).flatMap(new Function<Object, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Object o) throws Exception {
                        // The phone text is read at click time, so each click validates the
                        // current field contents.
                        return Observable.just(mEtPhoneNumberView.getText().toString());
                    }
                }).filter(new Predicate<String>() {
                    @Override
                    public boolean test(String pwd) throws Exception {
                        // The value checked here is the phone number. If it is empty or shorter
                        // than 11 characters, isValid is false and this click goes no further.
                        return new VerifyChar()
                                .with(pwd)
                                .required(R.string.login_phone_number_hint)
                                .minLength(11, R.string.login_phone_number_erro_hint)
                                .isValid();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<String, ObservableSource<ReqInfo<String>>>() {
                    // Wraps the callback-style API call in an Observable so a successful reply can
                    // feed the countdown step below.
                    @Override
                    public ObservableSource<ReqInfo<String>> apply(String phone) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<ReqInfo<String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ReqInfo<String>> emitter) throws Exception {
                                // The sign input is the phone with "4" appended, and the same "4"
                                // is passed as the second argument of modifyCode.
                                String s = phone + "4";
                                String phoneStrSign = Utils.getPhoneStrSign(s);
                                MLhttp.getInstance().getApiService().modifyCode(phoneStrSign, "4").compose(applySchedulers()).subscribe(new AppHttpCall<ReqInfo<String>>((BaseActivity) getActivity(), true, true) {
                                    @Override
                                    public void onNext(ReqInfo<String> reqInfo) {
                                        super.onNext(reqInfo);
                                        // Only a successful reply is emitted. Otherwise this inner
                                        // Observable emits nothing, the countdown never starts and
                                        // the button stays enabled.
                                        if (reqInfo.isSuccessful()) {
                                            emitter.onNext(reqInfo);
                                            Utils.showToast(reqInfo.getMsg());
                                        }

                                    }

                                    // Delegates to AppHttpCall without emitting an error, so a
                                    // failed request ends nothing in the outer chain.
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                            }
                        });
                    }
                }).flatMap(new Function<ReqInfo<String>, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(ReqInfo<String> reqInfo) throws Exception {
                        // Disabled before the timer starts so the code cannot be requested again
                        // during the countdown. The label is set to "50s" at once because interval
                        // waits one second before its first value.
                        mIvGetVerificationCodeView.setEnabled(false);
                        RxTextView.text(mIvGetVerificationCodeView).accept("50s");
                        // interval emits 0, 1, 2 and so on, one per second; take(50) stops it
                        // after 50 values.
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(50).map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        // Converts the tick index into seconds left. Index 0
                                        // becomes 49 and index 49 becomes 0, so the label goes
                                        // from 49s down to 1s before the final value.
                                        return 50 - (aLong + 1);
                                    }
                                }).observeOn(Schedulers.io());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Zero is the last value of the countdown. It re-enables the button and
                        // restores its original label instead of showing "0s".
                        if (aLong == 0) {
                            RxView.enabled(mIvGetVerificationCodeView).accept(true);
                            RxTextView.text(mIvGetVerificationCodeView).accept("获取验证码");
                        } else {
                            RxTextView.text(mIvGetVerificationCodeView).accept(aLong + "s");
                        }

                    }
                });
        // Same 800 ms throttle as the code button. The map step snapshots every field at click
        // time.
        RxView.clicks(mIvLogin).throttleFirst(800L, TimeUnit.MILLISECONDS).map(new Function<Object, ModifyPassword>() {
            @Override
            public ModifyPassword apply(Object o) throws Exception {
                if (modifyPassword == null) {
                    modifyPassword = new ModifyPassword();
                }
                modifyPassword.setPhone(mEtPhoneNumberView.getText().toString());
                modifyPassword.setPassword1(mEtPasswordView.getText().toString());
                modifyPassword.setPassword2(mEtPasswordAffirmView.getText().toString());
                modifyPassword.setCheckCode(mEtCodeView.getText().toString());
                // The sign is the MD5 of the confirmation text, then the password text, then the
                // phone text, concatenated in that order. A different order would give a different
                // hash.
                modifyPassword.setSign(Md5Util.md5(mEtPasswordAffirmView.getText().toString() + mEtPasswordView.getText().toString() + mEtPhoneNumberView.getText().toString()));
                return modifyPassword;
            }
        }).filter(new Predicate<ModifyPassword>() {
            @Override
            public boolean test(ModifyPassword modifyPassword) throws Exception {
                // 6-20 letters and digits, not only digits and not only letters
                String passwordStrengthRegx = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
                // Checks run in order: phone (required, at least 11), code (required, at least 6),
                // password (required, regex), then equality with the confirmation. If isValid is
                // false, no request is sent for this click.
                return new VerifyChar()
                        .with(modifyPassword.getPhone())
                        .required(R.string.login_phone_number_hint)
                        .minLength(11, R.string.login_phone_number_erro_hint)
                        .with(modifyPassword.getCheckCode())
                        .required(R.string.verification_code_hint)
                        .minLength(6, R.string.verification_code_erro)
                        .with(modifyPassword.getPassword1())
                        .required(R.string.login_password_required)
                        .matches(passwordStrengthRegx, R.string.login_password_erro)
                        .equal(modifyPassword.getPassword2(), "两次密码不一致")
                        .isValid();
            }
        }).subscribe(new Consumer<ModifyPassword>() {
            @Override
            public void accept(ModifyPassword modifyPassword) throws Exception {
                // The request body keys must match what the forgetPassword endpoint expects; the
                // values are the fields as validated above.
                Map<String, String> params = new HashMap<>();
                params.put("phone", modifyPassword.getPhone());
                params.put("password1", modifyPassword.getPassword1());
                params.put("password2", modifyPassword.getPassword2());
                params.put("sign", modifyPassword.getSign());
                params.put("checkCode", modifyPassword.getCheckCode());
                // applySchedulers is composed before subscribing. The two true flags are passed to
                // AppHttpCall together with the host activity.
                MLhttp.getInstance().getApiService().forgetPassword(params)
                        .compose(applySchedulers()).subscribe(new AppHttpCall<ReqInfo<UserInfoBean>>((BaseActivity) getActivity(), true, true) {
                    @Override
                    public void onNext(ReqInfo<UserInfoBean> stringReqInfo) {
                        super.onNext(stringReqInfo);
                        if (stringReqInfo.isSuccessful()) {
                            // The returned user data is stored before loadMyUserInfo runs, so that
                            // load sees the new login.
                            UserUtil.getInstance().setUserLoginInfo(stringReqInfo.getData());
                            // Navigation waits for the user-info load, so MainActivity opens only
                            // after it emits.
                            AppUserUtil.loadMyUserInfo((BaseActivity) getActivity()).subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String s) throws Exception {
                                            Utils.showToast(stringReqInfo.getMsg());
                                            Intent intent = new Intent(getActivity(), MainActivity.class);
                                            // FLAG_ACTIVITY_NEW_TASK is set on the intent, and the
                                            // current activity is finished after the start, so
                                            // back does not return to this screen.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            getActivity().startActivity(intent);
                                            getActivity().finish();
                                        }
                                    }
                            );
                        }
                    }
                });
            }
        });
    }

    /**
     * Must run before onViewCreated subscribes, since both click chains use these fields.
     */
    private void initView() {
        // Inflated with a null parent, so the layout root's own layout params are not applied
        // against a container.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_forget_password, null);
        mIvPhoneNumberView = mView.findViewById(R.id.iv_phone_number);
        mEtPhoneNumberView = mView.findViewById(R.id.et_phone_number);
        mTilPhoneNumberView = mView.findViewById(R.id.til_phone_number);
        mIvCodeView = mView.findViewById(R.id.iv_code);
        mIvGetVerificationCodeView = mView.findViewById(R.id.iv_get_verification_code);
        mEtCodeView = mView.findViewById(R.id.et_code);
        mTilCodeView = mView.findViewById(R.id.til_code);
        mIvPasswordView = mView.findViewById(R.id.iv_password);
        mEtPasswordView = mView.findViewById(R.id.et_password);
        mTilPasswordView = mView.findViewById(R.id.til_password);
        mIvPasswordAffirmView = mView.findViewById(R.id.iv_password_affirm);
        mEtPasswordAffirmView = mView.findViewById(R.id.et_password_affirm);
        mTilPasswordAffirmView = mView.findViewById(R.id.til_password_affirm);
        mIvLogin = mView.findViewById(R.id.iv_login);
    }
}
