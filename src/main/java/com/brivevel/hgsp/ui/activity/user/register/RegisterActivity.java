/*
 * Runs the registration screen, where the user enters a phone number, an SMS code and a password.
 * Two text watchers re-check both fields on every edit and swap the confirm button's background.
 * Tapping send-code asks the server for a code; a status-200 reply starts a 60-second countdown on
 * that button. Tapping confirm checks the inputs, then sends the phone, the code and an MD5 sign;
 * on success it stores the code and password and moves on to sex selection. A PoolBallView of
 * image balls is pushed by the accelerometer while the screen is resumed.
 */
package com.brivevel.hgsp.ui.activity.user.register;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.pay.PayHelpActivity;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.ui.activity.user.RegisterSelecteSexActivity;
import com.brivevel.hgsp.utils.MD5Util;
import com.brivevel.hgsp.utils.MyTimeCount;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.animor.PoolBallView;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.et_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.et_code)
    TextInputEditText etCode;
    @BindView(R.id.til_pwd)
    TextInputLayout tilPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_and)
    TextView tvAnd;
    @BindView(R.id.tv_conceal)
    TextView tvConceal;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.pool_ball)
    PoolBallView poolBall;
    private ObservableBoolean observableBoolean;
    /**
     * These two validity flags are always recomputed together by both watchers. setSureState and
     * onViewClicked read them, so the click checks use the state from the last edit.
     */
    private boolean isPone = false;
    private boolean isPwd = false;
    private MyTimeCount timeCount;
    /**
     * Each entry becomes one ball, so repeated resources give duplicate balls: nine balls in
     * total.
     */
    private int [] imgs = {R.mipmap.the_lock, R.mipmap.yue001, R.mipmap.the_lock1, R.mipmap.the_lock,
            R.mipmap.the_lock1, R.mipmap.yue001, R.mipmap.yue002, R.mipmap.yue003, R.mipmap.yue004};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        etPhone.addTextChangedListener(phoneWatcher);
        etPwd.addTextChangedListener(pwdWatcher);
        // The countdown runs 60,000 ms with a 1,000 ms tick. The cast applies before the division,
        // so leftTime 42,500 shows 42 (whole seconds, truncated), and the button stays unclickable
        // while ticks arrive.
        timeCount = new MyTimeCount(60 * 1000, 1000, this,
                new MyTimeCount.onTickListesner() {
                    @Override
                    public void ontick(long leftTime) {
                        tv_send_code.setClickable(false);
                        tv_send_code.setText("重新获取(" + (int)leftTime / 1000 + ")");
                    }
                },
                new MyTimeCount.onFinishListesner() {
                    @Override
                    public void onfinish() {
                        // Re-enables the send-code button once the 60 seconds run out, so the user
                        // can request a new code.
                        tv_send_code.setClickable(true);
                        tv_send_code.setText("重新获取");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown before the field is cleared, so no further tick or finish callback
        // touches this screen's views.
        timeCount.cancel();
        timeCount = null;
    }

    @Override
    protected void initEvent() {
        // onResume registers the listener with these two fields, so they must already be set when
        // it first runs.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mDefaultSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // Adds one top-centred ImageView per resource to the pool view, tagged with circle_tag set
        // to true.
        for (int i = 0; i < imgs.length; i++){
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(imgs[i]);
            imageView.setTag(R.id.circle_tag,true);
            poolBall.addView(imageView, params);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Ball motion runs only while the activity is visible; onStop stops it again.
        poolBall.getBallView().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        poolBall.getBallView().onStop();
    }
    /**
     * Each reading is truncated to an int, and Y is doubled first. For example, x 1.7 and y 0.6
     * give ax 1 and ay 1 (0.6 × 2 = 1.2). The impulse is then applied as (-1, 1), with X reversed.
     */
    private SensorEventListener listerner = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // 只处理加速度传感器的数据
            if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
                // X轴方向的加速度大小
                int ax=(int) event.values[SensorManager.DATA_X];
                // Y轴方向的加速度大小，放大两倍以提高灵敏度
                int ay =   (int)(event.values[SensorManager.DATA_Y] * 2.0f );
                // The impulse is applied only when either truncated value differs from the
                // previous event. Readings between -1 and 1 truncate to 0, so small jitter there
                // counts as no change.
                if (lastX != ax || lastY != ay){
                    poolBall.getBallView().rockBallByImpulse(-ax,ay);
                }
                Log.e("陀螺仪 ", ax + "<----" + "陀螺仪Y: " + ay + "<-----");
                // 把本次传感器应该的X\Y值放回去，用于下次比较重绘
                lastX = ax;
                lastY = ay;
            }
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };
    private SensorManager mSensorManager;
    private Sensor mDefaultSensor;

    // 保存上次传递过来的传感器X\Y值，防止用户的方向没有变化但是一直在重绘的浪费
    private int lastX,lastY;
    @Override
    protected void onResume() {
        super.onResume();
        // 重新注册传感器监听
        mSensorManager.registerListener(listerner, mDefaultSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 解注传感器监听
        mSensorManager.unregisterListener(listerner);
    }
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        observableBoolean = new ObservableBoolean();
        observableBoolean.set(true);
    }

    /**
     * Only the background changes: the button stays clickable in both states, and onViewClicked
     * repeats the checks.
     */
    private void setSureState(){
        if (isPone && isPwd) {
            llConfirm.setBackgroundResource(R.mipmap.next_click);
        }else {
            llConfirm.setBackgroundResource(R.mipmap.next_icon_no);
        }
    }
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The password field is re-read as well, so both flags reflect the current text
            // whichever field was edited.
            isPone = Utils.isPhone(s.toString());
            isPwd = Utils.isPassWORD(etPwd.getText().toString());
            ViewUtils.showLog("isPone==>" + isPone);
            setSureState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This mirrors the phone watcher: it re-validates the phone field too before updating
            // the button.
            isPwd = Utils.isPassWORD(s.toString());
            isPone = Utils.isPhone(etPhone.getText().toString());
            ViewUtils.showLog("ispwd==>" + isPwd);
            setSureState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Dispatches by view id. Send-code needs only a valid phone. Confirm checks the phone, then a
     * non-empty code, then the password, and stops with a toast at the first failure.
     */
    @OnClick({R.id.iv_back, R.id.tv_protocol, R.id.tv_conceal, R.id.tv_send_code,
            R.id.rl_lianxiwom, R.id.ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lianxiwom:
                startNewActivity(PayHelpActivity.class);
                break;
            case R.id.iv_back:
               finish();
                break;
            case R.id.tv_protocol:
                WebViewActivity.jump(this,"用户协议", "https://www.sample-site.example/share/user");
                break;
            case R.id.tv_conceal:
                WebViewActivity.jump(this,"隐私协议", "https://www.sample-site.example/share/privacy");
                break;
            case R.id.tv_send_code:
                // An invalid phone returns before any progress dialog is shown, so there is
                // nothing to dismiss.
                if (!isPone) {
                    showToast("请填写正确的手机号");
                    return;
                } else {
                    ViewUtils.showprogress(this);
                    getCode(etPhone.getText().toString());
                }
                break;
            case R.id.ll_confirm:
                if (!isPone) {
                    showToast("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())){
                    showToast("请输入验证码");
                    return;
                }
                if (!isPwd) {
                    showToast("请填写6-20位密码，密码只能包含数字或者字母");
                    return;
                }

                ViewUtils.showprogress(this);
                // The sign is the MD5 of the phone text followed directly by the code. For
                // example, phone "123" and code "456" hash the string "123456".
                checkCode(etPhone.getText().toString(), etCode.getText().toString(), MD5Util.getMD5Code( etPhone.getText().toString() + etCode.getText().toString()));


                break;
        }

    }

    /**
     * A failure logs the error, dismisses the progress dialog and shows a network toast. A
     * status-200 reply confirms the send and starts the countdown. Any other reply shows the
     * server message, or a fallback when the entity is null. The phone number is stored under
     * REGISTER_PHONE in both success branches, and onComplete dismisses the dialog again.
     */
    private void getCode(String mobile ){
        ApiRequest.getRegisterCode(mobile, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                ViewUtils.dismissdialog();
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Object part) {
                super.onSuccess(part);
                BaseEntity1 entity = (BaseEntity1) part;
                if (entity != null && entity.getStatus() == 200){
                    showToast("验证码已发送");
                    // onDestroy sets timeCount to null, so a reply that arrives after the screen
                    // is destroyed skips starting it.
                    if (timeCount != null) {
                        timeCount.start();
                    }
                    SharePrefenceUtils.putString(RegisterActivity.this, "REGISTER_PHONE", etPhone.getText().toString());
                }else {
                    showToast(entity != null ? entity.getMsg() + "" : "请求失败");
                    SharePrefenceUtils.putString(RegisterActivity.this, "REGISTER_PHONE", etPhone.getText().toString());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }
    /**
     * Only status 200 advances. The password is read from the field when the reply arrives, not
     * when confirm was tapped. Any other reply shows the server message and leaves the user on
     * this screen.
     */
    private void checkCode(String mobile, String code, String sign){
        ApiRequest.checkRegisterCode(mobile, code, sign, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                ViewUtils.dismissdialog();
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Object part) {
                super.onSuccess(part);
                BaseEntity1 entity = (BaseEntity1) part;
                if (entity != null && entity.getStatus() == 200){
                    SharePrefenceUtils.putString(RegisterActivity.this, "REGISTER_CODE", code);
                    SharePrefenceUtils.putString(RegisterActivity.this, "REGISTER_PASSWORD", etPwd.getText().toString());
                    startNewActivity(RegisterSelecteSexActivity.class);
                    // Finishing after starting the next screen removes registration from the back
                    // stack.
                    finish();
                }else {
                    showToast(entity != null ? entity.getMsg() + "" : "请求失败");
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }
        });
    }

}
