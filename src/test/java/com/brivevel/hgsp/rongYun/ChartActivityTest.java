package com.brivevel.hgsp.rongYun;

import static com.brivevel.hgsp.rongYun.MsgSession.idleUntil;
import static com.brivevel.hgsp.rongYun.MsgSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.StubSession;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.model.SayHelloModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.plugin.TakingPicturesActivity;
import com.brivevel.hgsp.ui.activity.user.ComplaintActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.ui.activity.user.gift.GIftMallActivity;
import com.brivevel.hgsp.view.MyTextView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
    /**
     * Clears the gift flag after every test, since giftBoughtInTheMallIsSentOnReturn sets
     * Constant.isSendgift and a later test's chat would act on it when it resumes.
     */
    @After
    public void tearDown() throws Exception {
        MsgSession.reset();
    }

    /**
     * man is only the other side of each chat; woman signs in second, so the app acts as her.
     */
    private UserInfoBean man, woman;
    private String manId;

    @Before
    public void setUp() throws Exception {
        // startServer runs before any login, because it also empties the IM store that last()
        // reads.
        MsgSession.startServer();
        man = MsgSession.login(MsgSession.MAN);
        manId = man.getAppUser().getId();
        // The order matters: whoever signs in last is the user UserUtil holds, so this line must
        // stay after the man's login.
        woman = MsgSession.login(MsgSession.WOMAN);
    }

    /** Opens the chat as the app does: ChartActivity.jump from a screen, then the rong:// intent it starts. */
    private ActivityController<ChartActivity> chatController(String type) {
        // A bare host activity calls jump, so the test receives the exact intent
        // ChartActivity.jump builds instead of one written by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChartActivity.jump(host, manId, "对方", type, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // setup runs create, start and resume; the controller is returned so a test can pause and
        // resume the chat later.
        return Robolectric.buildActivity(ChartActivity.class, intent).setup();
    }

    private ChartActivity openChat(String type) {
        return chatController(type).get();
    }

    private MessageContent last() {
        // Reads the private conversation with manId straight from the client, not from the screen.
        List<Message> list = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, manId);
        // The list's final element is taken as the newest; an empty store gives null, which the
        // blank-text and no-quota tests assert.
        return list.isEmpty() ? null : list.get(list.size() - 1).getContent();
    }

    private static View bar(ChartActivity chat) {
        // The IM kit's extension bar holds the text input, the send button and the "+" plugin
        // button.
        return chat.findViewById(io.rong.imkit.R.id.rc_extension);
    }

    private static void type(ChartActivity chat, String text) {
        View bar = bar(chat);
        // The input is found by position (first child of the bar's first child), so a different
        // bar layout breaks this cast.
        EditText input = (EditText) ((ViewGroup) ((ViewGroup) bar).getChildAt(0)).getChildAt(0);
        input.setText(text);
        // withText returns only views that are VISIBLE, so if the button labelled 发送 is hidden it
        // gives null and performClick throws.
        withText(bar, "发送").performClick();
    }

    private static void plugin(ChartActivity chat, String title) {
        // The plugin panel is opened first because its entries are not found by withText until
        // they are shown.
        withText(bar(chat), "+").performClick();
        withText(bar(chat), title).performClick();
    }

    @Test
    public void sentTextShowsInTheChat() {
        ChartActivity chat = openChat("0");
        type(chat, "你好");
        // Sending reaches the store only after the looper runs, so the test waits until the newest
        // message is a TextMessage.
        idleUntil(() -> last() instanceof TextMessage);
        assertEquals("你好", ((TextMessage) last()).getContent());
        // The message list is taken as the first child of the bar's parent, another position-based
        // lookup.
        ListView list = (ListView) ((ViewGroup) bar(chat).getParent()).getChildAt(0);
        // Waiting for exactly one row also shows that nothing else is listed, since setUp emptied
        // the store.
        idleUntil(() -> list.getAdapter().getCount() == 1);
        Message shown = (Message) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("你好", shown.getContent().getSummary());
    }

    @Test
    public void blankTextIsNotSent() {
        ChartActivity chat = openChat("0");
        type(chat, "   ");
        // No waiting here: the check covers only what is stored right after the click on three
        // spaces.
        assertEquals(null, last());
    }

    @Test
    public void locationPluginSendsWhereIAm() {
        Application app = RuntimeEnvironment.getApplication();
        // The location permissions are granted before the chat opens, so the plugin goes straight
        // on to SendPositionActivity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        ChartActivity chat = openChat("0");
        plugin(chat, "定位");
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(SendPositionActivity.class.getName(), next.getComponent().getClassName());
        SendPositionActivity send = Robolectric.buildActivity(SendPositionActivity.class, next).setup().get();
        TextView address = send.findViewById(R.id.tv_address);
        // The address fills in after the looper runs, so the test waits until it holds the
        // expected place name before confirming.
        idleUntil(() -> address.getText().toString().contains("天安门"));
        // tv_right confirms; the location message is read without further idling, so it must be
        // stored by the time the click returns.
        send.findViewById(R.id.tv_right).performClick();
        LocationMessage location = (LocationMessage) last();
        // The latitude is compared within 1e-6, which is enough to tell the expected point from
        // any other.
        assertEquals(39.908823, location.getLat(), 1e-6);
        assertTrue(send.isFinishing());
    }

    @Test
    public void takenPhotoIsSentAsPicture() {
        ChartActivity chat = openChat("0");
        plugin(chat, "拍照");
        Intent camera = shadowOf(chat).getNextStartedActivity();
        assertEquals(TakingPicturesActivity.class.getName(), camera.getComponent().getClassName());
        Uri photo = Uri.parse("file:///sdcard/photo.jpg");
        // Result code 1005 and the "picpath" extra are what the chat receives back from the camera
        // page; both carry the same file.
        shadowOf(chat).receiveResult(camera, 1005, new Intent().setData(photo).putExtra("picpath", photo.getPath()));
        assertEquals(photo, ((ImageMessage) last()).getLocalUri());
    }

    @Test
    public void albumPhotoIsSentAsPicture() {
        ChartActivity chat = openChat("0");
        plugin(chat, "相册");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The album plugin asks the system picker with ACTION_GET_CONTENT rather than a screen of
        // the app.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, ((ImageMessage) last()).getLocalUri());
    }

    @Test
    public void giftBoughtInTheMallIsSentOnReturn() {
        // The controller is kept so the chat can go through pause and resume after the mall step.
        ActivityController<ChartActivity> controller = chatController("3");
        ChartActivity chat = controller.get();
        // ll_send_git only starts GIftMallActivity; the purchase itself is not run.
        chat.findViewById(R.id.ll_send_git).performClick();
        assertEquals(GIftMallActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // what the mall's gift page records after /gift/buy answers 200
        Constant.isSendgift = true;
        Constant.GIFT_NAME = "玫瑰";
        Constant.GIFT_IMAGE = "http://gift/rose.png";
        // Pausing and resuming re-enters the chat's resume step, where the Constant gift fields
        // set above turn into a sent message with no idling needed.
        controller.pause().resume();
        RichContentMessage gift = (RichContentMessage) last();
        // The title is the gift name followed by "x1".
        assertEquals("玫瑰x1", gift.getTitle());
        assertEquals("http://gift/rose.png", gift.getImgUrl());
    }

    @Test
    public void greetingPicksAPresetLine() {
        ChartActivity chat = openChat("3");
        chat.findViewById(R.id.ll_say_hello).performClick();
        // Three conditions are checked in turn: the fragment tagged sayHello exists, its view is
        // created, and the preset line is shown.
        idleUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("sayHello") != null
                && chat.getSupportFragmentManager().findFragmentByTag("sayHello").getView() != null
                && withText(chat.getSupportFragmentManager().findFragmentByTag("sayHello").getView(), "嗨，你好呀") != null);
        View line = withText(chat.getSupportFragmentManager().findFragmentByTag("sayHello").getView(), "嗨，你好呀");
        // The matched view is the text itself; the loop climbs to the enclosing MyTextView, which
        // is the view the test clicks.
        while (!(line instanceof MyTextView)) {
            line = (View) line.getParent();
        }
        line.performClick();
        idleUntil(() -> last() instanceof TextMessage);
        assertEquals("嗨，你好呀", ((TextMessage) last()).getContent());
    }

    @Test
    public void replyToAGreetingIsRecorded() throws Exception {
        String womanId = woman.getAppUser().getId();
        // The stub records a greeting from the man to the woman without going through the app.
        StubSession.call("/sayHello/addSayHello", "{\"userId\":\"" + manId + "\",\"passiveId\":\"" + womanId
                + "\",\"sayHelloContent\":\"嗨，你好呀\",\"type\":\"1\"}");
        String us = "{\"userId\":\"" + womanId + "\",\"otherId\":\"" + manId + "\"}";
        // Asked from the woman's side, the relation answers 406 while her reply is still missing.
        assertEquals(406, relation(us));
        // the chat a greeting opens (SayHelloUtil on 406), and her first reply
        ChartActivity chat = openChat("5");
        type(chat, "你好");
        // The reply is recorded on the server after the send, so the test polls until the relation
        // answers 200.
        idleUntil(() -> relation(us) == 200);
        // Once replied, the greeting panel rl_hello_chart is hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.rl_hello_chart).getVisibility());
    }

    private static int relation(String json) {
        // Checked exceptions from StubSession.call become AssertionError, so relation can sit
        // inside the idleUntil lambda, which cannot throw them.
        try {
            return StubSession.call("/sayHello/getRelations", json).get("status").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void greetingWithNoQuotaLeftOffersToBuy() {
        // The test sends five greetings from the woman to the man through the app's own request
        // and relies on them to use up her greeting quota.
        for (int i = 0; i < 5; i++) {
            SayHelloModel model = new SayHelloModel();
            model.setUserId(woman.getAppUser().getId());
            model.setToken(woman.getAppUser().getToken());
            model.setPassiveId(manId);
            model.setSayHelloContent("hi");
            model.setSign(Md5Util.md5(woman.getAppUser().getId() + manId));
            model.setType(1);
            // A one-element array lets the anonymous callback report back.
            boolean[] done = {false};
            ApiRequest.sayHelloTosever(model, new ApiCallBack() {
                @Override
                public void onSuccess(Object o) {
                    done[0] = true;
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
            // Each greeting is awaited before the next, so all five reach the server in order.
            idleUntil(() -> done[0]);
        }
        ChartActivity chat = openChat("3");
        chat.findViewById(R.id.ll_say_hello).performClick();
        idleUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("sayHello") != null
                && withText(chat.getSupportFragmentManager().findFragmentByTag("sayHello").getView(), "嗨，你好呀") != null);
        View line = withText(chat.getSupportFragmentManager().findFragmentByTag("sayHello").getView(), "嗨，你好呀");
        while (!(line instanceof MyTextView)) {
            line = (View) line.getParent();
        }
        line.performClick();
        // The prompt may sit in any fragment, so every fragment's view is searched for the buy
        // text.
        idleUntil(() -> chat.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && withText(f.getView(), "打招呼次数不足需购买") != null));
        // With no quota left, nothing is sent to the IM store.
        assertEquals(null, last());
    }

    @Test
    public void enrolledDateIsAcceptedFromTheBanner() {
        // the woman publishes a date and the man enrolls in it, through the app's calls
        BaseModel date = new BaseModel();
        date.setUserId(woman.getAppUser().getId());
        date.setToken(woman.getAppUser().getToken());
        date.setSign(Md5Util.md5(woman.getAppUser().getId()));
        date.setType("吃饭");
        date.setTimeType("2");
        date.setPlace("北京");
        // call asserts the publish answered 200 before the date is looked up.
        call(done -> ApiRequest.fabu(date, done));
        Object[] mine = new Object[1];
        // The same model is reused for the lookup, with type changed to "1" only after publishing.
        date.setType("1");
        ApiRequest.getdateMine(date, new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                mine[0] = o;
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
        idleUntil(() -> mine[0] != null);
        @SuppressWarnings("unchecked")
        String dateId = ((BaseEntity1<List<DateInfo>>) mine[0]).getData().get(0).getId();
        BaseModel enroll = new BaseModel();
        enroll.setUserId(manId);
        enroll.setToken(man.getAppUser().getToken());
        // The enroll sign is the MD5 of the man's id followed by the date id.
        enroll.setSign(Md5Util.md5(manId + dateId));
        enroll.setDateId(dateId);
        call(done -> ApiRequest.baoming(enroll, done));

        ChartActivity chat = openChat("4");
        View accept = chat.findViewById(R.id.btn_tongyi);
        // The accept button becomes visible only after the chat's server answer, hence the wait
        // before clicking.
        idleUntil(() -> accept.getVisibility() == View.VISIBLE);
        accept.performClick();
        idleUntil(() -> last() instanceof TextMessage);
        assertEquals("hello!在么？我已同意了你的报名", ((TextMessage) last()).getContent());
        // After accepting, the date banner ll_chart_date_layout is hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_chart_date_layout).getVisibility());
    }

    @Test
    public void menuOpensProfileAndReportAndBlocks() {
        ChartActivity chat = openChat("0");
        // iv_right opens an AlertDialog menu; items 0, 1 and 2 are used below.
        chat.findViewById(R.id.iv_right).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(OtherInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The extra key is read as "targeId", spelled as the activity writes it.
        assertEquals(manId, profile.getStringExtra("targeId"));
        // Idling between rounds lets the chosen item's dialog dismissal and start settle before
        // the menu opens again.
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.iv_right).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(ComplaintActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.iv_right).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Blocking asks for confirmation in a two-button dialog, whose second button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two).performClick();
        BaseModel model = new BaseModel();
        // The check is made as the woman, against the man, with the app's sign rule for this call.
        model.setUserId(woman.getAppUser().getId());
        model.setOtherId(manId);
        model.setToken(woman.getAppUser().getToken());
        model.setSign(Md5Util.md5(woman.getAppUser().getId() + manId));
        // the server now refuses a chat with someone she blocked
        idleUntil(() -> answer(done -> ApiRequest.checkHello(model, done)).getStatus() == 407);
    }

    private static void call(java.util.function.Consumer<ApiCallBack> request) {
        // Fails the test unless the request's answer has status 200.
        assertEquals(200, answer(request).getStatus());
    }

    private static BaseEntity1 answer(java.util.function.Consumer<ApiCallBack> request) {
        // box receives either the answer or the Throwable of a failure.
        Object[] box = new Object[1];
        request.accept(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                box[0] = o;
            }

            @Override
            public void onFailure(Throwable e) {
                box[0] = e;
            }
        });
        // Waits until either callback has filled the box, up to idleUntil's bound.
        idleUntil(() -> box[0] != null);
        // A failure leaves a Throwable in the box, so this cast throws ClassCastException and
        // fails the test.
        return (BaseEntity1) box[0];
    }
}
