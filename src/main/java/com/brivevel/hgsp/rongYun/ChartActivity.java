package com.brivevel.hgsp.rongYun;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.plugin.MyExtensionModule;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.rx.RxSendMsg;
import com.brivevel.hgsp.ui.activity.dates.MyDateUtils;
import com.brivevel.hgsp.ui.activity.user.ComplaintActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.ui.activity.user.gift.GIftMallActivity;
import com.brivevel.hgsp.utils.AppUserUtil;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.SayHelloUtil;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

/**
 * 会话界面
 */
public class ChartActivity extends BaseActivity {
    /**
     * Top-right menu icon; its click opens the profile, complaint and block choices, and initView
     * hides it for entry types "1" and "2".
     */
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    /**
     * Opens the gift mall; the gift message itself is sent from onResume when Constant.isSendgift
     * is set on return.
     */
    @BindView(R.id.ll_send_git)
    LinearLayout llSendGit;
    /**
     * Notice bar above the chat; its text and the toast shown when it is tapped (showToastStr) are
     * changed by setDateInfo and by a successful rejection.
     */
    @BindView(R.id.tv_hello_layout)
    TextView tvHelloLayout;
    /**
     * Greeting bar; initView hides it unless the entry type is "3" and Global.isOnline() is
     * non-zero, and it is hidden again once a reply is recorded.
     */
    @BindView(R.id.rl_hello_chart)
    RelativeLayout rlHelloChart;
    /**
     * While visible, a SessionRefreshMsg for this peer is taken as the peer's reply and triggers
     * rePlaydata; tapping it sends a greeting through SayHelloUtil.
     */
    @BindView(R.id.ll_say_hello)
    LinearLayout llSayHello;
    /**
     * Reject and accept buttons for the peer's enrollment in my date; setDateInfo shows them in
     * state "0", after dateInfo has been loaded, and both click handlers read dateInfo.
     */
    @BindView(R.id.btn_juejue)
    Button btn_juejue;
    @BindView(R.id.btn_tongyi)
    Button btn_tongyi;
    /**
     * Date card; its visibility also decides whether a SessionRefreshMsg reloads the date data.
     */
    @BindView(R.id.ll_chart_date_layout)
    LinearLayout ll_chart_date_layout;
    @BindView(R.id.iv_chart_date_type_icon)
    ImageView iv_chart_date_type_icon;
    @BindView(R.id.tv_date_type_name)
    TextView tv_date_type_name;
    @BindView(R.id.tv_date_type_disc)
    TextView tv_date_type_disc;
    @BindView(R.id.tv_date_time)
    TextView tv_date_time;

    /**
     * Peer id and title, taken from the conversation URI query parameters that jump builds.
     */
    private String title, targetId;
    /**
     * Logged-in user, read once in initView; every later request takes its id and token from here.
     */
    private UserInfoBean userLoginInfo;
    /**
     * Static because jump runs before any instance exists; onDestroy empties both so a later
     * screen does not send the same text again.
     */
    private static String helloMsg = "", dateMsg = "";
    /**
     * Text toasted when the notice bar is tapped. It is static and onDestroy does not reset it, so
     * a new screen starts with the last value set by setDateInfo or a rejection.
     */
    private static String showToastStr = "只需要1个小礼物就可以解锁聊天了哦！";
    /**
     * Filled by getDatedata; null until that request succeeds.
     */
    private DateInfo dateInfo;
    //聊天入口类型
    private String zhPageType = "2";
    /**
     * Holds both RxBus subscriptions; disposed in onDestroy so bus events stop reaching the views
     * of a finished screen.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    protected void initView() {
        targetId = getIntent().getData().getQueryParameter("targetId");

        // The consent dialog appears for every peer except the system notice id, each time the
        // screen opens, until consent has been stored once.
        if (!targetId.equals("系统通知")) {
            // 0 means no consent stored yet; the flag becomes 1 only when confirm is tapped with
            // the box checked.
            if (SharePrefenceUtils.getInt(this, "isfist_chart", 0) == 0) {
                DialogUtils.getInstance().showDialogChartPrivte(this, "https://www.chatapp.example/share/user", new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Confirming with the box unticked shows a toast and leaves the dialog
                        // open.
                        if (view.getId() == R.id.btn_dialog_sure) {
                            CheckBox checkBox = viewHolder.getView(R.id.cb_privte);
                            if (checkBox.isChecked()) {
                                SharePrefenceUtils.putInt(ChartActivity.this, "isfist_chart", 1);
                                tDialog.dismiss();
                            } else {
                                Utils.showToast(ChartActivity.this, "必须同意该条约才能使用哦");
                            }
                        }
                    }
                });
            }
        }
        title = getIntent().getData().getQueryParameter("title");
        // Without this parameter the default "2" stays, for example when the system conversation
        // is started directly through RongIM.startConversation.
        if (getIntent().getData().getQueryParameter("zhPageType") != null) {
            zhPageType = getIntent().getData().getQueryParameter("zhPageType");
        }
        // Shared peer id; onDestroy clears it.
        Constant.targetId = targetId;
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        ivRight.setImageResource(R.drawable.little_point);
        tvTab.setText(title);


        //去掉差异化的界面
        switch (zhPageType) {
            // Type "2": the Rong input extension bar, when this layout contains it, is hidden, so
            // the list is shown without that input area.
            case "2":
                //去除差异化的聊天页面显示
                UserUtil.SA_ZHPAGETYPE = "2";
                View extensionBar = findViewById(io.rong.imkit.R.id.rc_extension);
                if (extensionBar != null) {
                    extensionBar.setVisibility(View.GONE);
                }
                break;
            // Type "3" (greeting entry): the greeting stored by jump is sent 300 ms later as
            // Handler message 1001, and the date data is loaded.
            case "3":
                if (!TextUtils.isEmpty(helloMsg)) {
                    handler.sendEmptyMessageDelayed(1001, 300);
                }
                getDatedata();
                break;
            // Type "4" does the same with the date text and message 1002.
            case "4":
                if (!TextUtils.isEmpty(dateMsg)) {
                    handler.sendEmptyMessageDelayed(1002, 300);
                }
                getDatedata();
                break;
            // Type "5" only listens for sent-message events; see setReplay.
            case "5":
                setReplay();
                break;
        }
        // Only types "1" and "2" hide the menu icon.
        if (zhPageType.equals("2") || zhPageType.equals("1")) {
            ivRight.setVisibility(View.GONE);
        }

        //非打招呼入口或不在线时隐藏打招呼栏
        if (!zhPageType.equals("3") || Global.isOnline() == 0) {
            // The greeting bars stay only for type "3" while Global.isOnline() is non-zero; type
            // "4", for example, always hides them here, though setDateInfo may show them again
            // later.
            tvHelloLayout.setVisibility(View.GONE);
            rlHelloChart.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes to RxBus events carrying an RxSendMsg. For each one, while the entry type is "5",
     * it hides the greeting bars and records my reply with rePlaydatamy. The subscription lasts
     * until onDestroy.
     */
    private void setReplay() {
        // The cast to RxMsg assumes every object posted on the bus is an RxMsg; the filter then
        // passes only RxSendMsg payloads.
        compositeDisposable.add(RxBus.getInstance().toObservable().map(o -> (RxMsg) o).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof RxSendMsg) {
                    return true;
                } else {
                    return false;
                }
            }
        }).map(msg -> {
            return (RxSendMsg) msg.getT();
        }).subscribe(msg -> {
            ViewUtils.showLog("shoutost==>" + targetId + "receveid==>" + msg.getText());
            // tvTab is null until the views are bound, so events that arrive before that are
            // skipped; the view changes run on the main thread through runOnUiThread.
            if (tvTab != null) {
                runOnUiThread(() -> {
                    if (zhPageType.equals("5")) {
                        tvHelloLayout.setVisibility(View.GONE);
                        rlHelloChart.setVisibility(View.GONE);
                        rePlaydatamy();
                    }
                });
            }
        }));
    }

    @Override
    protected void initEvent() {
        RongIM.getInstance();
        // The click listener is static on RongIM, so each new chat screen replaces it with a
        // listener holding its own entry type.
        RongIM.setConversationClickListener(new MyConversationClickListener(zhPageType));
        // Fills the Rong user cache so the peer's name and avatar appear in the message list.
        if (!targetId.equals("系统通知")) {
            //获取头像
            AppUserUtil.getRongUserHeader(ChartActivity.this, targetId, userInfo -> {
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            });
        } else {
            //系统通知
            Resources r = getResources();
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + r.getResourcePackageName(R.mipmap.the_official_portrait)
                    + "/" + r.getResourceTypeName(R.mipmap.the_official_portrait) + "/" + r.getResourceEntryName(R.mipmap.the_official_portrait));
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, "系统通知", uri));
        }
        //获取用户头像并缓存
        AppUserUtil.getRongUserHeader(ChartActivity.this, userLoginInfo.getAppUser().getId(), userInfo -> {
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        });
        // Second bus subscription: a SessionRefreshMsg names the peer whose session changed.
        compositeDisposable.add(RxBus.getInstance().toObservable().map(o -> (RxMsg) o).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof SessionRefreshMsg) {
                    return true;
                } else {
                    return false;
                }
            }
        }).map(msg -> {
            return (SessionRefreshMsg) msg.getT();
        }).subscribe(msg -> {
            ViewUtils.showLog("shoutost==>" + targetId + "receveid==>" + msg.getTargeId());
            if (tvTab != null) {
                runOnUiThread(() -> {
                    // A refresh for this peer while the greeting bar is visible counts as the
                    // peer's reply: the bars are hidden and rePlaydata records it.
                    if (targetId.equals(msg.getTargeId())) {
                        if (llSayHello.getVisibility() == View.VISIBLE) {
                            //回复
                            tvHelloLayout.setVisibility(View.GONE);
                            rlHelloChart.setVisibility(View.GONE);
                            rePlaydata();
                        }
                    }
                    // Separately, a visible date card is reloaded so it follows the peer's latest
                    // action.
                    if (targetId.equals(msg.getTargeId())) {
                        if (ll_chart_date_layout.getVisibility() == View.VISIBLE) {
                            getDatedata();
                        }
                    }
                });

            }
        }));
    }

    /**
     * Reports that the peer replied to my greeting. userId is the peer, otherId is me, and sign is
     * the MD5 of userId followed by otherId: peer "12" and me "34" give md5("1234") and the answer
     * text "12回复了34". Failures are ignored.
     */
    private void rePlaydata() {
        BaseModel model = new BaseModel();
        model.setOtherId(userLoginInfo.getAppUser().getId());
        model.setUserId(targetId);
        model.setSign(Md5Util.md5(targetId + userLoginInfo.getAppUser().getId()));
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setAnswerContent(targetId + "回复了" + userLoginInfo.getAppUser().getId());
        ApiRequest.replySayhello(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Mirror of rePlaydata for my own reply: userId is me and otherId is the peer, so the sign
     * becomes md5(me + peer) and the call goes to replySayhello2. Results are only logged.
     */
    private void rePlaydatamy() {
        BaseModel model = new BaseModel();
        model.setUserId(userLoginInfo.getAppUser().getId());
        model.setOtherId(targetId);
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + targetId));
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setAnswerContent(userLoginInfo.getAppUser().getId() + "回复了" + targetId);
        ApiRequest.replySayhello2(model, new ApiCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("------onError-----" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ViewUtils.showLog("------success-----");
            }
        });
    }

    /**
     * 设置规则插件
     */
    public static void setMyExtensionModule(String type, String targeid) {

        // The system notice conversation keeps its modules as they are. For other peers, the first
        // DefaultExtensionModule found is unregistered, and a MyExtensionModule holding the entry
        // type and peer id is registered in its place.
        if (!"系统通知".equals(targeid)) {
            List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
            IExtensionModule defaultModule = null;
            if (moduleList != null) {

                for (IExtensionModule module : moduleList) {
                    if (module instanceof DefaultExtensionModule) {
                        defaultModule = module;
                        break;
                    }
                }
                // If the list holds no DefaultExtensionModule instance, nothing is registered and
                // the current modules stay in place.
                if (defaultModule != null) {

                    RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                    MyExtensionModule extensionModule = new MyExtensionModule();
                    extensionModule.setType(type);
                    extensionModule.setTargetId(targeid);
                    RongExtensionManager.getInstance().registerExtensionModule(extensionModule);

                }
            }
        }
    }

    /**
     * Entry point for opening a chat. type becomes the screen's zhPageType. helloMsgs is kept for
     * sending once the screen is open: it goes into helloMsg for "3" and into dateMsg for "4", and
     * is dropped for any other type. All later steps wait for RongYunUtil's connect callback.
     */
    public static void jump(Context context, String targetId, String title, String type, String helloMsgs) {
        if (type.equals("3")) {
            helloMsg = helloMsgs;
        } else if (type.equals("4")) {
            dateMsg = helloMsgs;
        }
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Thrown inside the callback, after the static message field has already been set.
                if (context == null || TextUtils.isEmpty(targetId)) {
                    throw new IllegalArgumentException();
                }
                setMyExtensionModule(type, targetId);
                // The system notice id opens a SYSTEM conversation through RongIM; any other id
                // opens a PRIVATE one through the URI below.
                if ("系统通知".equals(targetId)) {
                    RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, targetId, title);
                } else {
                    Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                            .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                            .appendQueryParameter("targetId", targetId).appendQueryParameter("zhPageType", type).appendQueryParameter("title", title).build();
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
            }
        });
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * One handler for every bound click, switched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_send_git, R.id.tv_hello_layout, R.id.ll_say_hello, R.id.btn_juejue, R.id.btn_tongyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Menu choice 0 opens the peer profile, 1 the complaint page, and 2 a confirmation
                // whose second button blocks the peer through addBlack.
                ViewUtils.alertChart(ChartActivity.this, null, (o, which) -> {
                    switch (which) {
                        case 0:
                            startActivity(new Intent(ChartActivity.this, OtherInfoActivity.class).putExtra("targeId", targetId));
                            break;
                        case 1:
                            ComplaintActivity.Jump(ChartActivity.this, targetId, title);
                            break;
                        case 2:
                            ViewUtils.showTwoButtonDialogNo(ChartActivity.this, true, "温馨提示", "拉黑后就无法看对方数据了哦！\n您确认要拉黑么？", "留着吧", "再见", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //拉黑
                                    addBlack();
                                }
                            });
                            break;
                    }
                });
                break;
            // When the screen comes back from the gift mall, onResume sends the gift message if
            // Constant.isSendgift is set.
            case R.id.ll_send_git:
                startNewActivity(GIftMallActivity.class);

                break;

            case R.id.tv_hello_layout:
                // Shows whichever text setDateInfo or a rejection stored last.
                showToast(showToastStr);
                break;
            case R.id.ll_say_hello:
                //打招呼
                SayHelloUtil helloUtil = new SayHelloUtil(this, true);
                helloUtil.setJumpChartListhener((isHasMsg) -> {
                    helloUtil.sayHellToserver(handler, targetId, isHasMsg, title);
                });
                break;
            case R.id.btn_juejue:
                //拒绝
                MyDateUtils.showJujueDialog(this, dateInfo.getEnrollId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewUtils.showLog("erro==>" + e.getMessage());
                    }

                    @Override
                    public void onTag(String tag) {
                        super.onTag(tag);
                        sendRCMessage("已拒绝  原因：" + tag, targetId);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        super.onSuccess(data);
                        // Status 200 switches the card to the rejected look, hides both buttons
                        // and replaces the notice and toast texts; any other status only toasts
                        // the server message.
                        if (data.getStatus() == 200) {
                            showToast("操作成功");
                            ll_chart_date_layout.setVisibility(View.VISIBLE);
                            tvHelloLayout.setVisibility(View.VISIBLE);
                            btn_juejue.setVisibility(View.GONE);
                            btn_tongyi.setVisibility(View.GONE);
                            iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                            tv_date_type_disc.setText("您已拒绝对方的约会邀请");
                            tvHelloLayout.setText("您已绝了对方的报名");
                            showToastStr = "您已拒绝了对方的报名";
                            tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        } else {
                            showToast("" + data.getMsg());
                        }
                    }
                });
                break;
            case R.id.btn_tongyi:
                //同意
                ViewUtils.showprogress(this, "操作中,请稍后...");
                // Accept flow: on status 200 an acceptance greeting goes to the peer, and the
                // greeting bars and the date card are hidden so the chat is open. Other statuses
                // and failures leave the screen unchanged.
                MyDateUtils.tongyiDate(dateInfo.getEnrollId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        super.onSuccess(data);
                        if (data.getStatus() == 200) {
                            sendRCMessage("hello!在么？我已同意了你的报名", targetId);
                            tvHelloLayout.setVisibility(View.GONE);
                            rlHelloChart.setVisibility(View.GONE);
                            ll_chart_date_layout.setVisibility(View.GONE);
                        }
                    }
                });
                break;
        }
    }

    ;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1005 marks a picked picture; the returned data URI is sent as an image
        // message.
        if (resultCode == 1005) {
            ViewUtils.showLog("getpic");
            if (data != null && data.getData() != null) {
                ViewUtils.showLog("pic==>" + data.getStringExtra("picpath"));
                if (data.getData() != null) {
                    sendImageMeassge(data.getData());
                }
            }
        }
    }

    /**
     * Message codes: 1001 sends the stored greeting, 1002 the stored date text, and 10010 the
     * String in obj, each to the current peer.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    ViewUtils.showLog("sendMessge");
                    sendRCMessage(helloMsg, targetId);
                    break;
                case 1002:
                    ViewUtils.showLog("sendMessge");
                    sendRCMessage(dateMsg, targetId);
                    break;
                case 10010:
                    sendRCMessage((String) msg.obj, targetId);
                    break;
            }
        }
    };


    /**
     * 发送图片
     *
     * @param imageUri
     */
    private void sendImageMeassge(Uri imageUri) {
        // The same local URI serves as both full image and thumbnail, and isFull marks the image
        // as sent in full; errors and progress are ignored.
        ImageMessage imageMessage = new ImageMessage();
        imageMessage.setIsFull(true);
        imageMessage.setLocalUri(imageUri);
        imageMessage.setThumUri(imageUri);
        RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, targetId, imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                ViewUtils.showLog("发送成功");
            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }
        });

    }

    /**
     * 通过融云通道告诉对方
     */
    private void sendRCMessage(String msg, String targetId) {
        // The text message is built and sent only when RongYunUtil's connect callback runs.
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                TextMessage textMessage = new TextMessage(msg);
                io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
                // Every text sent this way carries the extra "打招呼" and the push content "有人打招呼哦",
                // whatever the message says.
                myMessage.setExtra("打招呼");
                RongIM.getInstance().sendMessage(myMessage, "有人打招呼哦", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewUtils.showLog("send success");
                        // Only the rejection text closes the screen, and only after delivery
                        // succeeds; on error the screen stays open.
                        if (msg.contains("已拒绝  原因：")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });
    }

    /**
     * 发送礼物
     *
     * @param targetId
     */
    private void sendpicMessage(String targetId) {
        // The greeting bars are hidden at once, before the send result is known.
        tvHelloLayout.setVisibility(View.GONE);
        rlHelloChart.setVisibility(View.GONE);
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The title is the gift name with "x1" appended, so a gift name "Rose" gives
                // "Rosex1"; the name and image come from the shared Constant fields.
                RichContentMessage content = RichContentMessage.obtain(Constant.GIFT_NAME + "x1", Constant.GIFT_NAME, Constant.GIFT_IMAGE);
                io.rong.imlib.model.Message msg = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
                RongIM.getInstance().sendMessage(msg, "礼物消息", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewUtils.showLog("send success");
                        // Clearing the gift fields after success keeps a later message from
                        // reusing them; on error they keep their values.
                        Constant.GIFT_NAME = "";
                        Constant.GIFT_IMAGE = "";
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        //从礼品界面返回
        if (Constant.isSendgift) {
            //发送礼物
            sendpicMessage(targetId);
            // The flag is cleared as soon as the send starts, not when it succeeds, so a failed
            // send is not repeated on the next resume.
            Constant.isSendgift = false;
        }
    }

    @Override
    protected void onDestroy() {
        // The static texts and the shared peer id are reset so the next chat screen starts without
        // them; disposing ends both bus subscriptions.
        helloMsg = "";
        dateMsg = "";
        Constant.targetId = "";
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Each pause posts a MessageRefreshMsg on RxBus before the superclass call.
        RxMsg msg = new RxMsg();
        msg.setT(new MessageRefreshMsg());
        RxBus.getInstance().post(msg);
        super.onPause();
    }

    /**
     * MD5 of my id followed by the peer id, the same order rePlaydatamy uses; it signs the block
     * request.
     */
    private String getSign() {
        return Md5Util.md5(userLoginInfo.getAppUser().getId() + targetId);
    }

    /**
     * 拉黑对方
     */
    private void addBlack() {
        // Blocks the peer. Status 200 shows a one-button dialog whose button closes the chat; any
        // other status toasts the server message; a null body shows nothing.
        ViewUtils.showprogress(this);
        ApiRequest.addblack(getSign(), targetId, userLoginInfo.getAppUser().getToken(), userLoginInfo.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseEntity1 baseEntity1 = (BaseEntity1) data;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOneButton(ChartActivity.this, "您已将对方加入黑名单", "知道了", new DialogUtils.OnclickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                } else if (baseEntity1 != null) {
                    ViewUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    showToast(baseEntity1.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

    /**
     * 获取约会数据
     */
    private void getDatedata() {
        // Loads the date that links me and the peer. The sign here is the MD5 of my id alone,
        // unlike the two-id signs of the reply and block calls. Only status 200 with a non-null
        // body replaces dateInfo and redraws the card; anything else is logged and the current
        // card stays.
        ApiRequest.getdateData_chart(Md5Util.md5(userLoginInfo.getAppUser().getId()), targetId, userLoginInfo.getAppUser().getToken(), userLoginInfo.getAppUser().getId(), new ApiCallBack<BaseEntity1<DateInfo>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<DateInfo> data) {
                super.onSuccess(data);
                if (data.getData() != null && data.getStatus() == 200) {
                    dateInfo = data.getData();
                    ViewUtils.showLog("dateType==>" + dateInfo.getType());
                    tv_date_type_name.setText("约会内容：" + dateInfo.getType());
                    setDateInfo();
                } else {
                    ViewUtils.showLog("聊天界面获取约会数据失败：" + data.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void setDateInfo() {
        if (dateInfo != null) {
            ViewUtils.showLog("getEnrollState==>" + dateInfo.getEnrollState());
            if (dateInfo.getDateUserId().equals(targetId)) {
                switch (dateInfo.getEnrollState()) {
                    // State "0" on the peer's date: my enrollment is waiting for them, so the card
                    // and notice show, the greeting bar hides and the toast asks for patience.
                    case "0":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.GONE);
                        showToastStr = "请耐心等待，我们会尽快通知对方上线处理哦！";
                        tvHelloLayout.setText("您已成功报名他的约会，我们立即通知对方上线处理。");
                        break;
                    // State "1" hides all three bars, leaving the chat open.
                    case "1":
                        ll_chart_date_layout.setVisibility(View.GONE);
                        rlHelloChart.setVisibility(View.GONE);
                        tvHelloLayout.setVisibility(View.GONE);
                        break;
                    // States "2" to "6" each show the card, the notice and the greeting bar with
                    // the rejected icon; only the description and colour differ, and "3" also
                    // changes the notice and toast texts.
                    case "2":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("已报名约会，对方已拒绝");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                    case "3":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("您已取消报名对方的约会");
                        showToastStr = "您取消了报名，可以打招呼或者送礼物解锁聊天哦！";
                        tvHelloLayout.setText("对方回复您，或者您赠送对方一个小礼物解锁聊天！");
                        tv_date_type_disc.setTextColor(Color.parseColor("#999999"));
                        break;
                    case "4":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("对方未处理,已自动取消");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                    case "5":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("约会已到期");
                        tv_date_type_disc.setTextColor(Color.parseColor("#999999"));
                        break;
                    case "6":
                        //对方已删除
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("对方已删除了该条约会");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                }
            } else {
                //我的
                switch (dateInfo.getEnrollState()) {
                    case "0":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setText("同意约会即可聊天哦！");
                        btn_juejue.setVisibility(View.VISIBLE);
                        btn_tongyi.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.GONE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.date_tongyi_jujueicon);
                        tv_date_type_disc.setText("是否同意对方的约会");
                        tv_date_type_disc.setTextColor(Color.parseColor("#81BCC9"));
                        break;
                    // State "1" hides the card and both bars.
                    case "1":
                        ll_chart_date_layout.setVisibility(View.GONE);
                        tvHelloLayout.setVisibility(View.GONE);
                        rlHelloChart.setVisibility(View.GONE);

                        break;
                    // State "2" shows the card and the notice but leaves the greeting bar's
                    // visibility unchanged.
                    case "2":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("您已拒绝对方的约会邀请");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                    // States "3" to "6" show all three bars with the rejected icon and a
                    // description that depends on the state.
                    case "3":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("对方已取消了报名");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                    case "4":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);

                        rlHelloChart.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("由于您长时间未处理，已自动拒绝");
                        tv_date_type_disc.setTextColor(Color.parseColor("#999999"));
                        break;
                    case "5":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);

                        rlHelloChart.setVisibility(View.VISIBLE);


                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("约会已到期");
                        tv_date_type_disc.setTextColor(Color.parseColor("#999999"));

                        break;
                    case "6":
                        rlHelloChart.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        ll_chart_date_layout.setVisibility(View.VISIBLE);


                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("您已删除了该条约会");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;

                }
            }
        }
    }
}
