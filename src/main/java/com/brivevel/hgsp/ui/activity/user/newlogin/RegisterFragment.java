/*
 * Registration screen: it inflates its own layout and requests an SMS code through a throttled
 * button that then counts down for 50 seconds. It then validates phone, code, password and the
 * agreement tick before asking the server to check phone and code and moving to the next
 * registration screen. initView must run before onViewCreated, because the click streams built
 * there read the view fields it fills. The code request feeds the countdown only when the reply
 * reports success. Each register click fills one reused RegisterBean that is handed to the next
 * screen, and the agreement sentence is a span string whose two clickable ranges call the listener
 * fields at the bottom.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.AppHttpCall;
import com.brivevel.hgsp.network.MLhttp;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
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

import java.util.concurrent.TimeUnit;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment {
    private View mView;
    private ImageView mIvIogoView;
    private ImageView mIvPhoneNumberView;
    private TextInputEditText mEtPhoneNumberView;
    private TextInputLayout mTilPhoneNumberView;
    private ImageView mIvCodeView;
    private Button mIvGetVerificationCodeView;
    private TextInputEditText mEtVerificationCodeView;
    private TextInputLayout mTilCodeView;
    private ImageView mIvInvitationCodeHintView;
    private TextInputEditText mEtInvitationCodeView;
    private TextInputLayout mTilInvitationCodeHintView;
    private ImageView mIvPasswordView;
    private TextInputEditText mEtPasswordView;
    private TextInputLayout mTilPasswordView;
    private CheckBox mCbXieyiView;
    private TextView mTvJumXieyiView;
    private LinearLayout mLlCheckboxView;
    private ImageView mIvRegisterView;
    /**
     * Created on the first register click and overwritten field by field on each later click, so
     * the same object is the one passed to the next screen.
     */
    private RegisterBean registerInfo;//注册信息


    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    /**
     * Ignores the supplied inflater and container; initView inflates the layout itself and assigns
     * every view field before onViewCreated wires the clicks to them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initView();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // Both click streams keep only the first tap in each 800 ms window; only the
        // verification-code stream is bound to the fragment lifecycle.
        super.onViewCreated(view, bundle);
        //获取验证码
        RxView.clicks(mIvGetVerificationCodeView).throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .flatMap(new Function<Object, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Object o) throws Exception {
                        // Reads the phone field at tap time, so each tap checks whatever is typed
                        // at that moment.
                        return Observable.just(mEtPhoneNumberView.getText().toString());
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        // Needs a non-empty value of at least 11 characters; a failing value stops
                        // here, so no request is sent and the countdown never starts.
                        return new VerifyChar().with(s).required(R.string.login_phone_number_hint).minLength(11, R.string.login_phone_number_erro_hint).isValid();

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<ReqInfo<String>>>() {
                    @Override
                    public ObservableSource<ReqInfo<String>> apply(final String s) throws Exception {
                        // Wraps the callback-style request in an Observable that emits once, and
                        // only on a successful reply; it never completes or errors, so a failed
                        // request leaves the button enabled for another tap.
                        return Observable.create(new ObservableOnSubscribe<ReqInfo<String>>() {
                            @Override
                            public void subscribe(final ObservableEmitter<ReqInfo<String>> emitter) throws Exception {
                                // The request carries the signed form of the phone number with "4"
                                // appended, not the raw number.
                                String phone = Utils.getPhoneStrSign(s + "4");
                                MLhttp.getInstance().getApiService().regCode(phone)
                                        .compose(applySchedulers())
                                        .subscribe(new AppHttpCall<ReqInfo<String>>((BaseActivity) getActivity(), true, true) {
                                            @Override
                                            public void onNext(ReqInfo<String> info) {
                                                // super.onNext runs first so the shared AppHttpCall
                                                // handling sees every reply; only a successful reply
                                                // starts the countdown and shows the server message.
                                                super.onNext(info);
                                                if (info.isSuccessful()) {
                                                    emitter.onNext(info);
                                                    Utils.showToast(info.getMsg());

                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);

                                            }
                                        });

                            }
                        });


                    }
                })
                .flatMap(new Function<ReqInfo<String>, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(ReqInfo<String> info) throws Exception {
                        // Countdown length in seconds. Example: the button shows "50s" at once,
                        // interval ticks 0 to 49 map to 49 down to 0, and after 50 seconds the
                        // subscriber receives 0 and restores the button.
                        final long intCount = 50;
                        // Disabling the button here means a second code cannot be requested while
                        // the countdown runs, beyond what throttleFirst already filters.
                        mIvGetVerificationCodeView.setEnabled(false);
                        RxTextView.text(mIvGetVerificationCodeView).accept(intCount + "s");

                        // take(intCount) caps the stream at 50 ticks, so the inner Observable
                        // completes by itself; ticks run on the io scheduler and are moved to the
                        // main thread below before they touch the button.
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(intCount)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        // Turns the tick index into seconds left: tick 0 gives 49,
                                        // tick 49 gives 0.
                                        return intCount - (aLong + 1);
                                    }
                                }).observeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Zero is the last value the countdown emits and the only one that
                        // re-enables the button and restores its label.
                        if (aLong == 0) {
                            RxView.enabled(mIvGetVerificationCodeView).accept(true);
                            RxTextView.text(mIvGetVerificationCodeView).accept("获取验证码");

                        } else {
                            RxTextView.text(mIvGetVerificationCodeView).accept(aLong + "s");

                        }
                    }
                });
        //注册
        RxView.clicks(mIvRegisterView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (registerInfo == null) {
                    registerInfo = new RegisterBean();
                }
                // All three values are copied from the fields before validation, so registerInfo
                // can hold input that then fails the checks.
                registerInfo.setPhoneNum(mEtPhoneNumberView.getText().toString());
                registerInfo.setCheckCode(mEtVerificationCodeView.getText().toString());
                registerInfo.setPassword(mEtPasswordView.getText().toString());
                // Rules are chained per value in turn: the phone must be non-empty and at least 11
                // characters, the code non-empty and at least 6.
                VerifyChar vc = new VerifyChar()
                        .with(registerInfo.getPhoneNum()).required(R.string.login_phone_number_hint).minLength(11, R.string.login_phone_number_erro_hint)
                        .with(registerInfo.getCheckCode()).required(R.string.verification_code_hint).minLength(6, R.string.verification_code_erro);
                // The password must be 6 to 20 ASCII letters or digits and not all digits or all
                // letters: "abc123" passes, "123456" and "abcdef" fail. The checkbox state becomes
                // the string "true" or "false" so a string rule can require the agreement to be
                // ticked.
                vc.with(registerInfo.getPassword()).required(R.string.login_password_required).matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$", R.string.login_password_erro)
                        .with(String.valueOf(mCbXieyiView.isChecked())).equal("true", R.string.register_agreement_no_hint);
                // Nothing is stored or sent unless every rule above passed.
                if(vc.isValid()) {
                    // Phone and password are written to shared preferences under these keys before
                    // the server check, so they are kept even when that check fails.
                    SharePrefenceUtils.putString(getActivity(), "REGISTER_PHONE", mEtPhoneNumberView.getText().toString());
                    SharePrefenceUtils.putString(getActivity(), "REGISTER_PASSWORD", mEtPasswordView.getText().toString());
                    // Sends phone, code and the MD5 of phone followed by code; for phone
                    // 12345678901 and code 123456 the hashed string is "12345678901123456".
                    MLhttp.getInstance().getApiService().checkPhone(registerInfo.getPhoneNum(), registerInfo.getCheckCode(), Md5Util.md5(registerInfo.getPhoneNum() + registerInfo.getCheckCode()))
                            .compose(applySchedulers())
                            .subscribe(new AppHttpCall<ReqInfo<String>>((BaseActivity) getActivity(), true, true) {
                                @Override
                                public void onNext(ReqInfo<String> info) {
                                    super.onNext(info);
                                    if (info.isSuccessful()) {
                                        // The flow moves on only after a successful check, passing
                                        // 0 and the filled registerInfo to the next screen.
                                        SightseerChooseSexActivity.jumpSightseerChooseSexActivity(getActivity(),0, registerInfo);
                                        Utils.showToast(info.getMsg());

                                    }
                                }
                            });
                }
            }
        });
        //协议
        mTvJumXieyiView.setText(getSpan());
        //消除点击事件效果
        mTvJumXieyiView.setHighlightColor(Color.TRANSPARENT);
        //点击生效
        mTvJumXieyiView.setMovementMethod(LinkMovementMethod.getInstance());


    }


    /**
     * 初始化控件
     */
    private void initView() {
        // Inflated with a null parent, so no layout parameters from a container are applied at
        // inflate time.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_register, null);
        mIvIogoView = mView.findViewById(R.id.iv_iogo);
        //手机号
        mIvPhoneNumberView = mView.findViewById(R.id.iv_phone_number);
        mEtPhoneNumberView = mView.findViewById(R.id.et_phone_number);
        mTilPhoneNumberView = mView.findViewById(R.id.til_phone_number);
        //验证码
        mIvCodeView = mView.findViewById(R.id.iv_code);
        //获取验证码
        mIvGetVerificationCodeView = mView.findViewById(R.id.iv_get_verification_code);
        mEtVerificationCodeView = mView.findViewById(R.id.et_verification_code);
        mTilCodeView = mView.findViewById(R.id.til_code);
        //邀请码提示
        mIvInvitationCodeHintView = mView.findViewById(R.id.iv_invitation_code_hint);
        mEtInvitationCodeView = mView.findViewById(R.id.et_invitation_code);
        mTilInvitationCodeHintView = mView.findViewById(R.id.til_invitation_code_hint);
        //密码
        mIvPasswordView = mView.findViewById(R.id.iv_password);
        mEtPasswordView = mView.findViewById(R.id.et_password);
        mTilPasswordView = mView.findViewById(R.id.til_password);
        //同意协议
        mCbXieyiView = mView.findViewById(R.id.cb_xieyi);
        mTvJumXieyiView = mView.findViewById(R.id.tv_jum_xieyi);
        mLlCheckboxView = mView.findViewById(R.id.ll_checkbox);
        //注册
        mIvRegisterView = mView.findViewById(R.id.iv_register);
    }

    /**
     * Builds the agreement sentence and finds each title with indexOf; each title occurs once, so
     * each start and end pair covers exactly that title.
     */
    private SpannableString getSpan() {

        String clickString1 = "《91约用户协议》";
        String clickString2 = "《91约隐私权政策》";
        String string = "我已阅读并同意" + clickString1 + "和" + clickString2;
        SpannableString spanText = new SpannableString(string);

        int nameStart1 = string.indexOf(clickString1);
        int nameEnd1 = nameStart1 + clickString1.length();

        int nameStart2 = string.indexOf(clickString2);
        int nameEnd2 = nameStart2 + clickString2.length();


        //用户协议
        spanText.setSpan(new ClickableSpan() {
            // Keeps the default link styling from super but removes the underline, so the color
            // span below is the only visual marker.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                // Delegates to the listener field, which is assigned when the fragment is
                // constructed and so is set before any click.
                agreementListener.onClick(view);

            }
        }, nameStart1, nameEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A second span on the same range colors the title; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside both spans.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7B8F")), nameStart1, nameEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私权政策
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                privacyListener.onClick(view);

            }
        }, nameStart2, nameEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7B8F")), nameStart2, nameEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spanText;
    }

    /**
     * Opens the user agreement page in WebViewActivity; getActivity is cast to BaseActivity, so
     * the host activity must be one.
     */
    View.OnClickListener agreementListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WebViewActivity.jump((BaseActivity) getActivity(), "用户协议", "https://www.dating.example/share/user");
        }
    };
    /**
     * Same as agreementListener, but opens the privacy policy page.
     */
    View.OnClickListener privacyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WebViewActivity.jump((BaseActivity) getActivity(), "隐私权政策", "https://www.dating.example/share/privacy");
        }
    };
}
