/*
 * Drives the greet-before-chat flow for one activity. chceHello asks the server whether the
 * current user may message a target, and the status is posted to the internal Handler. The Handler
 * then opens ChartActivity, shows a blocking notice, or, for 403 with dialogs enabled, builds a
 * second instance that fetches greeting templates and shows the greeting dialog. The text chosen
 * in that dialog goes out through jumpChartListhener, which in the 403 path calls sayHellToserver.
 * Each request is signed with an MD5 built from the cached user's id, and that cached user info is
 * shared by every request builder.
 */
package com.brivevel.hgsp.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.HelloDataBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.model.SayHelloModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rongYun.ChartActivity;
import com.brivevel.hgsp.ui.activity.user.gift.BuySayHelloNumActivity;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.view.MyTextView;
import com.brivevel.hgsp.view.WrapLayout;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

public class SayHelloUtil {
    private BaseActivity activity;
    /**
     * Greeting templates from the last successful fetch. The field is null until gethellodata gets
     * status 200, and sethelloContent iterates it, so the dialog can only be filled after a fetch
     * succeeds.
     */
    private List<HelloDataBean> helloDataBeans;
    /**
     * Target of the last chceHello call, which the Handler reads when the status message arrives.
     * It is an empty string until chceHello runs.
     */
    private String targeId="";
    private String targeName="";
    /**
     * Greeting dialog created on message 104. Template taps dismiss it, so it has to exist before
     * any template view can be tapped.
     */
    private TDialog dialog;
    private jumpChartListhener jumpChartListhener;
    private SayHelloUtil singleton ;
    /**
     * When true, the constructor fetches templates at once and shows the greeting dialog on
     * success. It also decides whether a 403 from chceHello opens that dialog or goes straight to
     * the chat.
     */
    private boolean isShowDialog=false;
    public void setJumpChartListhener(SayHelloUtil.jumpChartListhener jumpChartListhener) {
        this.jumpChartListhener = jumpChartListhener;
    }

    /**
     * Receives the greeting text picked in the dialog: either a template's text or the content of
     * the custom EditText.
     */
    public interface jumpChartListhener{
        void jump(String content);

    }

    public SayHelloUtil(BaseActivity activity,boolean isShowDialog) {
        this.activity=activity;
        this.isShowDialog=isShowDialog;
        // No holder is passed, so a successful fetch posts message 104 to open a new dialog rather
        // than refilling an existing one.
        if (isShowDialog){
            //取数据
            gethellodata(getBasemodle(),null);
        }

    }
    /**
     * Created with the no-argument constructor, it is bound to the Looper of the thread that
     * builds this object, and network callbacks hand results over as messages. Message 102 carries
     * the chceHello status in arg1; message 104 asks for the greeting dialog.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 102:
                    // Status from the check endpoint. For example, 200 opens the chat with mode
                    // "0" and 406 with mode "5". Codes without a case do nothing.
                    int code= msg.arg1;

                    switch (code){
                        case 200:
                            ChartActivity.jump(activity, targeId, targeName,"0","");
                            break;
                        case 406:
                            ChartActivity.jump(activity, targeId, targeName,"5","");
                            break;
                        case 407:
                            // The two block cases: 407 says the user has blocked the target, and
                            // 408 says the target has blocked the user.
                            DialogUtils.getInstance().showDialogOneButton(activity,"对方已被您拉黑，若想继续了解请到好友-黑名单中移除","知道了");
                            break;
                        case 408:
                            DialogUtils.getInstance().showDialogOneButton(activity,"您已被对方拉黑了,无法继续沟通哦","知道了");
                            break;
                        case 2006:
                            DialogUtils.getInstance().showDialogOneButton(activity,"该用户已不存在", "知道了", new DialogUtils.OnclickListener() {
                                @Override
                                public void onClick() {
                                }
                            });
                            break;
                        case 403:
                            // With dialogs enabled, a fresh instance is built whose constructor
                            // fetches templates and shows the dialog. Its listener sends the
                            // chosen text with this instance's handler, targeId and targeName,
                            // because the new instance's own target fields stay empty.
                            if (isShowDialog){
                                SayHelloUtil singleton = new SayHelloUtil(activity,true);
                                singleton.setJumpChartListhener(new jumpChartListhener() {
                                    @Override
                                    public void jump(String content) {
                                        singleton.sayHellToserver(handler,targeId,content,targeName);
                                    }
                                });
                            }else {
                                ChartActivity.jump(activity, targeId, targeName,"3","");
                            }
                            //不能打招呼的
                            break;

                        default:
                            break;
                    }
                    break;
                case 104:
                    //显示打招呼弹窗
                    dialog = DialogUtils.getInstance().showDialogHello(activity, holder -> {
                        final WrapLayout wrapLayout=holder.getView(R.id.content);
                        sethelloContent(wrapLayout);
                    }, (holder, view, tDialog) -> {
                        switch (view.getId()){
                            case R.id.btn_sure:
                                tDialog.dismiss();
                                // The dialog is already dismissed here, so it closes even when no
                                // listener is set.
                                if (jumpChartListhener==null) return;
                                EditText tvCustom=holder.getView(R.id.et_custom_hello);
                                // Marks the outgoing greeting as custom text. sayHellToserver's
                                // onComplete sets the value back to 1, so the flag covers one send
                                // only.
                                Constant.sayhellotype=2;
                                jumpChartListhener.jump(tvCustom.getText().toString());
                                break;
                            case R.id.iv_refresh:
                                //刷新
                                gethellodata(getBasemodle(),holder);
                                break;
                            case R.id.tv_dissatisfied:
                                //不满意--》自定义
                                if (userInfoBean.getAppUser().getVipState() < 2) {
                                    Utils.showToast("会员才可以自定义消息哦");
                                   tDialog.dismiss();
                                    becomeVip();
                                    return;
                                }
                                if (holder.getView(R.id.rl_hello_custom).getVisibility() == View.GONE) {
                                    holder.getView(R.id.rl_hello_custom).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(R.id.rl_hello_custom).setVisibility(View.GONE);
                                }
                                break;

                        }
                    });
                    break;
            }
        }

    };
    /**
     * Cached user, read once per instance; request builders and the sex and VIP checks all use it.
     * Field initializers run before the constructor body, so it is already set when the
     * constructor calls getBasemodle.
     */
    private UserInfoBean userInfoBean=UserUtil.getInstance().getMyUserInfo();

    /**
     * Upsell dialog: the close icon only dismisses it, while the confirm button dismisses it and
     * opens VipShopActivity.
     */
    private void becomeVip() {
        DialogUtils.getInstance().showBecomeVip(activity, R.mipmap.since_the_set, "成为会员可自定打招呼", "   ", new OnViewClickListener() {
            @Override
            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                switch (view.getId()) {
                    case R.id.iv_dialog_close:
                        tDialog.dismiss();
                        break;
                    case R.id.btn_dialog_sure:
                        //成为会员
                        tDialog.dismiss();
                        activity.startActivity(new Intent(activity, VipShopActivity.class));
                        break;

                }
            }
        });
    }

    /**
     * 填充数据
     * @param layout
     */
    private void sethelloContent(WrapLayout layout) {
        // Clearing first makes a refresh replace the old templates instead of appending to them.
        layout.removeAllViews();
        for (int i = 0; i < helloDataBeans.size(); i++) {
            final MyTextView textView;
            // The background depends on the user's sex value: 1 gets shape_bule_bg, and any other
            // value gets shape_sex_age_bg.
            if (userInfoBean.getAppUser().getSex()==1){
                textView = new MyTextView(activity, helloDataBeans.get(i).getContent(), R.drawable.shape_bule_bg,6,"#ffffff",0);
            }else {
                textView = new MyTextView(activity, helloDataBeans.get(i).getContent(), R.drawable.shape_sex_age_bg,6,"#ffffff",0);
            }
            // Tapping a template passes its text to the listener and then closes the greeting
            // dialog. With no listener, the tap does nothing and the dialog stays open.
            textView.setOnClickListener(v -> {
                if (jumpChartListhener == null) return;
                jumpChartListhener.jump(textView.getTextStr());
                dialog.dismiss();

            });
            layout.addView(textView);
        }
    }

    /**
     * Request for the template list, signed with the MD5 of the user id alone.
     */
    private BaseModel getBasemodle() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        return baseModel;
    }

    /**
     * Only status 200 replaces helloDataBeans. It then either asks the handler for a new dialog
     * (holder is null) or refills the given dialog in place. Other statuses and failures are only
     * logged.
     */
    private void gethellodata(BaseModel baseModel,BindViewHolder holder) {
        ApiRequest.getHellodata(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                BaseEntity1<List<HelloDataBean>> input = (BaseEntity1<List<HelloDataBean>>) o;
                if (input != null && input.getStatus() == 200) {
                    helloDataBeans = input.getData();
                    if (holder == null) {
                        handler.sendEmptyMessage(104);
                    } else {
                        final WrapLayout wrapLayout = holder.getView(R.id.content);
                        sethelloContent(wrapLayout);
                    }
                } else {
                    ViewUtils.showLog("msg===>" + input.getMsg() + "code==>" + input.getStatus());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
    private SayHelloModel getSayhelloModel(String targetId, String Content){
        SayHelloModel sayHelloModel=new SayHelloModel();
        sayHelloModel.setPassiveId(targetId);
        sayHelloModel.setSayHelloContent(Content);
        // Signed with the MD5 of the user id followed by the target id, the same concatenation
        // getbaseModel uses.
        sayHelloModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()+targetId));
        sayHelloModel.setToken(userInfoBean.getAppUser().getToken());
        // Type comes from the shared Constant.sayhellotype, so it reflects whether the dialog
        // marked the text as custom.
        sayHelloModel.setType(Constant.sayhellotype);
        sayHelloModel.setUserId(userInfoBean.getAppUser().getId());
        return sayHelloModel;
    }
    /**
     * When Global.isOnline() returns 0, it opens the chat with mode "3" and the text without
     * contacting the server. On status 200 it posts message 10010 with the text to the caller's
     * handler after 200 ms. On 403 it offers buying greeting credits or VIP, and any other status
     * only shows the server message.
     */
    public void sayHellToserver(Handler handler, String targetId, String Content,String targetName) {
        ViewUtils.showprogress(activity, "正在努力通知对方哦...");
        if (Global.isOnline() == 0) {
            ChartActivity.jump(activity, targetId, targetName,"3",Content);
            return;
        }
        ApiRequest.sayHelloTosever(getSayhelloModel(targetId,Content),new ApiCallBack<BaseEntity1>() {

            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("sayhello onFailure==>" + e.getMessage());

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("sayhello error==>" + e.getMessage());

            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    //发送验证成功，此时打招呼
                    Message message = new Message();
                    message.what = 10010;
                    message.obj = Content;
                    handler.sendMessageDelayed(message, 200);

                } else {
                    Utils.showToast("" + baseEntity1.getMsg());
                    if (baseEntity1.getStatus() == 403) {
                        DialogUtils.getInstance().TowButtonDialog(activity, R.mipmap.popup_greeting_icon, "打招呼次数不足需购买", "成为会员打招呼次数无限制", "去购买", "成为会员", new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                switch (view.getId()) {
                                    case R.id.iv_dialog_close:
                                        tDialog.dismiss();
                                        break;
                                    case R.id.btn_dialog_left:
                                        //去购买
                                        activity.startNewActivity(BuySayHelloNumActivity.class);
                                        break;
                                    case R.id.btn_dialog_right:
                                        //成为会员
                                        activity.startNewActivity(VipShopActivity.class);
                                        break;

                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Putting the type back once the request completes keeps the custom flag set by
                // the dialog from carrying into the next send.
                Constant.sayhellotype=1;
            }
        });
    }
    private BaseModel getbaseModel(String targetId) {
        BaseModel baseModel=new BaseModel();
        // Check-request signature: MD5 of the user id concatenated with the target id. The target
        // also travels as otherId.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()+targetId));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(targetId);
        return baseModel;
    }
    /**
     * 检查是否能打招呼
     * @param targetId
     */
    public void chceHello(String targetId,String targetName) {
        // The target is stored before the request so the Handler can read it when message 102
        // arrives. A second call before the first reply overwrites it.
        this.targeId=targetId;
        this.targeName=targetName;
        ViewUtils.showprogress(activity);
        ApiRequest.checkHello(getbaseModel(targetId),new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1<List<HelloDataBean>> input = (BaseEntity1<List<HelloDataBean>>) o;
                // Any non-null response is forwarded with its status in arg1, and the Handler
                // decides what each status means. The progress dialog opened above is dismissed in
                // onComplete.
                if (input != null) {
                    Message message = new Message();
                    message.arg1 = input.getStatus();
                    message.what= 102;
                    handler.sendMessage(message);

                } else {
                    ViewUtils.showLog("msg===>" + input.getMsg() + "code==>" + input.getStatus());
                    Utils.showToast(activity,""+input.getMsg());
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
