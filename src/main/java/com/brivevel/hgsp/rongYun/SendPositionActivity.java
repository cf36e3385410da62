/*
 * Builds the title bar by hand in initView. initEvent starts an AMap location client whose
 * listener keeps the latest good fix in location and shows its address, and send() turns that fix
 * into a RongIM location message. The client is stopped and released in onDestroy.
 */
package com.brivevel.hgsp.rongYun;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.utils.ViewUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * Opened by the chat's location plugin: locates the user once, shows the address, and tv_right
 * sends it as a location message to the open chat (Constant.targetId), then closes with RESULT_OK.
 */
public class SendPositionActivity extends BaseActivity {
    private TextView tvAddress;
    /**
     * Last successful fix. It stays null until the first one arrives, which send() checks.
     */
    private AMapLocation location;
    private AMapLocationClient client;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_position;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tab)).setText("发送位置");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("发送");
        tvRight.setOnClickListener(v -> send());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvAddress = findViewById(R.id.tv_address);
        tvAddress.setText("正在定位...");
    }

    @Override
    protected void initEvent() {
        client = new AMapLocationClient(this);
        client.setLocationListener(amapLocation -> {
            // Error code 0 means the fix succeeded. A failed callback changes only the text, so an
            // earlier fix stays in location and can still be sent.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                location = amapLocation;
                tvAddress.setText(amapLocation.getAddress());
            } else {
                tvAddress.setText("定位失败");
            }
        });
        client.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and destroyed before super.onDestroy, so no further fix reaches
        // this screen. The null check covers a destroy before initEvent ran.
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
        super.onDestroy();
    }

    private void send() {
        // A missing fix and an empty chat id both give the same toast.
        if (location == null || TextUtils.isEmpty(Constant.targetId)) {
            showToast("还没有定位到您的位置");
            return;
        }
        // The null argument leaves the message without a map image.
        LocationMessage content = LocationMessage.obtain(location.getLatitude(), location.getLongitude(), location.getAddress(), null);
        Message message = Message.obtain(Constant.targetId, Conversation.ConversationType.PRIVATE, content);
        // "位置消息" is the push text and null is the push data. The screen closes only in onSuccess,
        // so after an error the user stays and can send again.
        RongIM.getInstance().sendMessage(message, "位置消息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ViewUtils.showLog("location send error==>" + errorCode);
                showToast("发送失败");
            }
        });
    }
}
