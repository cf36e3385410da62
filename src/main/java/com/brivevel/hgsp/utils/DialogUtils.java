/*
 * Builds and shows the app's modal dialogs on top of a BaseActivity. Each method sets up a TDialog
 * builder with a layout, a position, a width as a fraction of the screen, a dim level and an
 * outside-tap rule, then binds text and views and decides where clicks go. Many methods pass the
 * layout's clickable view ids to a caller-supplied OnViewClickListener, which picks the action by
 * view id and dismisses the dialog when it needs to. The rest handle clicks themselves: they start
 * activities or payments, share, or copy to the clipboard. Two methods wrap a bottom sheet in an
 * RxJava Observable that emits a DialogType4Info whose action string codes the option picked, so
 * nothing shows until the caller subscribes. The payment sheets read payment switches from
 * Global's config to hide options, and the web dialogs load pages into WebViews, adding a
 * JavaScript bridge on navigations to the first URL's origin and removing it for others.
 */
package com.brivevel.hgsp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.GiftDataBean;
import com.brivevel.hgsp.constent.Global;
import com.brivevel.hgsp.model.DialogType4Info;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.pay.PayActivity;
import com.brivevel.hgsp.pay.PayHelpActivity;
import com.brivevel.hgsp.pay.PayUtil;
import com.brivevel.hgsp.ui.activity.WebInterface;
import com.brivevel.hgsp.ui.activity.user.login.LoginActivity;
import com.brivevel.hgsp.ui.activity.user.newlogin.NewLoginActivity;
import com.brivevel.hgsp.ui.activity.user.register.RegisterActivity;
import com.brivevel.mylibrary.image.LoadImage;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DialogUtils {

    Disposable disposable;
    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a reference
     * to an instance whose construction it does not yet see as finished.
     */
    private volatile static DialogUtils singleton;

    /**
     * Private, so normal code gets the shared instance only through getInstance.
     */
    private DialogUtils() {
    }

    /**
     * Lazy singleton. The first check, without a lock, skips synchronization once the instance
     * exists. The second check, inside the lock, stops two threads that both saw null from each
     * creating their own instance.
     */
    public static DialogUtils getInstance() {
        if (singleton == null) {
            synchronized (DialogUtils.class) {
                if (singleton == null) {
                    singleton = new DialogUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * Centered greeting dialog whose content is filled entirely by the caller's bind listener.
     * Taps on the confirm, refresh and dissatisfied views go to clickListener, which receives the
     * TDialog; the handlers in this file call dismiss themselves. A tap outside closes it. The
     * shown TDialog is returned so the caller can dismiss it later.
     */
    public TDialog showDialogHello(BaseActivity activity, OnBindViewListener listener, OnViewClickListener clickListener) {
        // TDialog is shown through the activity's support FragmentManager, so the activity must
        // still be able to run fragment transactions when this is called.
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        // setScreenWidthAspect sizes the window as a fraction of screen width, so 0.8f on a 1080
        // px wide screen gives 864 px. setDimAmount 0.4f darkens the content behind the dialog to
        // 40 percent.
        builder.setLayoutRes(R.layout.dialog_sayhello)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("sayHello")
                .setCancelableOutside(true)
                .setOnBindViewListener(listener)
                .addOnClickListener(R.id.btn_sure,R.id.iv_refresh,R.id.tv_dissatisfied)
                .setOnViewClickListener(
                   clickListener
                );
       return builder.create().show();
    }
    /**
     * Centered dialog that outside taps cannot close, so the confirm button or the close icon must
     * end it; both taps go to listener. An icon of 0, or an empty title or content, leaves the
     * layout's own image or text in place, so callers can override just the parts they need.
     */
    public TDialog showBecomeVip(BaseActivity activity, int icon, String title, String content, OnViewClickListener listener) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_become_vip)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("sayHello")
                .setCancelableOutside(false)
                .setOnBindViewListener(bindViewHolder -> {
                    // Zero is the "no icon" value here, because it is never a valid resource id.
                    if (icon!=0) bindViewHolder.<ImageView>getView(R.id.iv_dialog_icon).setImageResource(icon);
                    if(!TextUtils.isEmpty(content))bindViewHolder.<TextView>getView(R.id.tv_dialog_content).setText(content);
                    if (!TextUtils.isEmpty(title))bindViewHolder.<TextView>getView(R.id.tv_dialog_title).setText(title);
                })
                .addOnClickListener(R.id.btn_dialog_sure, R.id.iv_dialog_close)
                .setOnViewClickListener(listener);
        return builder.create().show();
    }
    /**
     * Same pattern as showBecomeVip on the date-call layout, with only the title open to change.
     * An empty title keeps the layout's default, and the confirm and close taps go to listener.
     */
    public TDialog showDateCall(BaseActivity activity, String title, OnViewClickListener listener) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_date_call)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("sayHello")
                .setCancelableOutside(false)
                .setOnBindViewListener(bindViewHolder -> {
                    if (!TextUtils.isEmpty(title))bindViewHolder.<TextView>getView(R.id.tv_dialog_title).setText(title);
                })
                .addOnClickListener(R.id.btn_dialog_sure, R.id.iv_dialog_close)
                .setOnViewClickListener(listener);
        return builder.create().show();
    }

    /**
     * Reuses the become-VIP layout, but an outside tap closes it and the caller can relabel the
     * confirm button. Each empty or zero argument keeps the layout's default.
     */
    public TDialog showLookWx(BaseActivity activity, int icon, String title, String content,String button,OnViewClickListener listener) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_become_vip)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("sayHello")
                .setCancelableOutside(true)
                .setOnBindViewListener(bindViewHolder -> {
                    if (icon!=0) bindViewHolder.<ImageView>getView(R.id.iv_dialog_icon).setImageResource(icon);
                    if(!TextUtils.isEmpty(content))bindViewHolder.<TextView>getView(R.id.tv_dialog_content).setText(content);
                    if (!TextUtils.isEmpty(title))bindViewHolder.<TextView>getView(R.id.tv_dialog_title).setText(title);
                    if (!TextUtils.isEmpty(button))bindViewHolder.<Button>getView(R.id.btn_dialog_sure).setText(button);
                })
                .addOnClickListener(R.id.btn_dialog_sure, R.id.iv_dialog_close)
                .setOnViewClickListener(listener);
        return builder.create().show();
    }

    /**
     * Returns a cold Observable: nothing happens until it is subscribed. Each subscription asks
     * for camera and storage permissions and, if they are granted, shows a new full-width bottom
     * sheet. A pick emits a DialogType4Info with action "1" for delete, "2" for shoot and "3" for
     * album. Cancel and an outside tap emit nothing, and onComplete is never called. Subscribe on
     * the main thread, since the subscribe body builds and shows UI.
     */
    public Observable<DialogType4Info> showDialogType4(BaseActivity activity, UploadFileInfo uploadFileInfo,int type) {
        return Observable.create(new ObservableOnSubscribe<DialogType4Info>() {
            @Override
            public void subscribe(ObservableEmitter<DialogType4Info> emitter) throws Exception {
                // RxPermissions is built on the activity that hosts the request. The request emits
                // one Boolean, which is true only when both permissions are granted.
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // If permission is denied the flow stops here: no sheet is shown
                                // and the outer emitter does not emit.
                                if (aBoolean) {
                                    // Created once per sheet and reused for whichever option is
                                    // picked. Only its action string is set before it is emitted.
                                    DialogType4Info dialogType4Info = new DialogType4Info();
                                    TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
                                    builder.setLayoutRes(R.layout.dialog_type4)
                                            .setGravity(Gravity.BOTTOM)
                                            .setDimAmount(0.4f)
                                            .setScreenWidthAspect(activity, 1f)
                                            .setTag("DialogType4")
                                            .setCancelableOutside(true)
                                            .setOnBindViewListener(new OnBindViewListener() {
                                                @Override
                                                public void bindView(BindViewHolder viewHolder) {
                                                    // The delete option and its hint appear only when
                                                    // uploadFileInfo is non-null with a non-empty key.
                                                    // Otherwise both are GONE and the sheet offers only
                                                    // album, shoot and cancel.
                                                    if (uploadFileInfo == null || TextUtils.isEmpty(uploadFileInfo.getKey())) {
                                                        viewHolder.getView(R.id.tv_hint).setVisibility(View.GONE);
                                                        viewHolder.getView(R.id.tv_delete).setVisibility(View.GONE);
                                                    } else {
                                                        viewHolder.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                                                        viewHolder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            })
                                            .addOnClickListener(R.id.tv_delete, R.id.tv_photo_album, R.id.tv_shoot, R.id.tv_cancel)
                                            .setOnViewClickListener(new OnViewClickListener() {
                                                @Override
                                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                                    // Each handler dismisses the sheet before emitting,
                                                    // so the subscriber reacts after the sheet has been
                                                    // asked to close.
                                                    switch (view.getId()) {
                                                        case R.id.tv_delete://删除
                                                            tDialog.dismiss();
                                                            dialogType4Info.setAction("1");
                                                            emitter.onNext(dialogType4Info);
                                                            break;
                                                        case R.id.tv_photo_album://相册
                                                            tDialog.dismiss();
                                                            dialogType4Info.setAction("3");
                                                            emitter.onNext(dialogType4Info);
                                                            break;
                                                        case R.id.tv_shoot://拍摄
                                                            tDialog.dismiss();
                                                            dialogType4Info.setAction("2");
                                                            emitter.onNext(dialogType4Info);
                                                            break;

                                                        case R.id.tv_cancel://取消
                                                            tDialog.dismiss();
                                                            break;
                                                    }
                                                }
                                            })
                                            .create()
                                            .show();

                                }
                            }
                        });
            }
        });

    }

    /**
     * Shows the payment-method bottom sheet for an order and starts the payment itself. The order
     * fields pass unchanged to PayActivity.jump or PayUtil.startWXPay. An outside tap does not
     * close the sheet.
     */
    public void showDialogType4_2(BaseActivity activity, String from_id, String pay_for_class,String toltal_fee, String kind, String state,String price) {
        // The mode comes from the global config. The checks run in order, and each later match
        // overwrites an earlier one.
        String type="0";//0支付宝微信都开 1微信开支付宝关 2支付宝开微信关 3都没开 4微信h5支付 5微信原生支付
        // Any exception thrown while reading the config leaves type at the last value assigned,
        // which is "0" if none was.
        try {
            // Traces: Alipay 0 with WeChat 1 gives "1"; Alipay 1 with WeChat 0 gives "2"; both 0
            // give "3"; a WeChat state of 2 or 3 ends at "4" or "5" whatever the Alipay state is.
            if(Global.getGlobalConfig().getAliPayState()==0){
                type = "1";
            }
            if (Global.getGlobalConfig().getWechatPayState()==0){
                type="2";
            }
            if (Global.getGlobalConfig().getAliPayState()==0&&Global.getGlobalConfig().getWechatPayState()==0){
                type="3";
            }
            if (Global.getGlobalConfig().getWechatPayState()==2){
                type = "4";
            }
            if(Global.getGlobalConfig().getWechatPayState()==3){
                type = "5";
            }
        }catch (Exception e){

        }
        // Copied into an effectively final local because type is reassigned above, and the
        // anonymous listeners below can only capture effectively final locals.
        String finalType = type;
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_type4_1)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity, 1f)
                .setTag("showDialogType4_1")
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // Each bind sets the help icon, hint and both labels first, then hides
                        // options by mode: "1" hides the first item, "2" the second, and "3" both,
                        // replacing the hint with a maintenance message. The other modes show both
                        // items.
                        viewHolder.setVisibility(R.id.iv_hlep, View.VISIBLE);
                        viewHolder.setText(R.id.tv_hint, "请选择支付方式");
                        viewHolder.setText(R.id.tv_item_1, "支付宝支付");
                        viewHolder.setText(R.id.tv_item_2, "微信支付");
                        if (finalType.equals("1")) {
                            viewHolder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                        }
                        if (finalType.equals("2")) {
                            viewHolder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                        }
                        if (finalType.equals("3")) {
                            viewHolder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                            viewHolder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                            viewHolder.setText(R.id.tv_hint,"支付系统升级中，请稍后再试");
                        }
                    }
                })
                .addOnClickListener(R.id.iv_hlep,R.id.tv_item_1, R.id.tv_item_2, R.id.tv_cancel)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK ) { //表示按返回键 时的操作
                            if (TextUtils.equals(from_id,"6")){
                            }
                        }
                        // Returning false leaves the back key unconsumed, so the dialog's default
                        // back handling still runs.
                        return false; //默认返回 false
                    }
                })
                .setOnViewClickListener(
                        new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                switch (view.getId()) {
                                    case R.id.iv_hlep:
                                        // The help screen opens over the sheet, which stays open
                                        // because this case does not dismiss it.
                                        activity.startNewActivity(PayHelpActivity.class);
                                        break;
                                    case R.id.tv_item_1://支付宝
                                        tDialog.dismiss();
                                        // The first item dismisses the sheet and sends channel
                                        // code "1" with the order fields to PayActivity.
                                        PayActivity.jump(activity, "1", from_id,pay_for_class,toltal_fee,kind,state,price);
                                        break;
                                    case R.id.tv_item_2://微信
                                        tDialog.dismiss();
                                        // The sheet is already dismissed at this point. If the app
                                        // is not installed, or reports a support API level below
                                        // the constant, only a toast appears and no payment
                                        // starts. Otherwise mode "4" calls PayUtil.startWXPay with
                                        // code "4", mode "5" sends code "6" to PayActivity, and
                                        // every other mode sends code "2".
                                        if(PayUtil.getInstance().getIwxapi().getWXAppSupportAPI()>=0x22000001 && PayUtil.getInstance().getIwxapi().isWXAppInstalled()) {
                                            if (finalType.equals("4")){
                                                //微信h5支付
                                                PayUtil.getInstance().startWXPay(activity,"4",from_id,pay_for_class,toltal_fee,kind,state,price);
                                            }else if (finalType.equals("5")){
                                                //原生微信支付
                                                PayActivity.jump(activity,"6",from_id,pay_for_class,toltal_fee,kind,state,price);
                                            }else {
                                                PayActivity.jump(activity, "2", from_id,pay_for_class,toltal_fee,kind,state,price);
                                            }
                                        }else {
                                            Utils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                                        }
                                        break;
                                    case R.id.tv_cancel://取消
                                        tDialog.dismiss();
                                        break;
                                }
                            }
                        })
                .create()
                .show();

    }

    /**
     * Same sheet and click flow as showDialogType4_2, but the mode comes only from the two on/off
     * switches, so only "0" to "3" are produced here. When the app check passes, the second item
     * sends code "6" to PayActivity.
     */
    public void showDialogType4_registerpay(BaseActivity activity,String from_id, String pay_for_class,String toltal_fee, String kind, String state,String price) {
        String type="0";//0支付宝微信都开 1微信开支付宝关 2支付宝开微信关 3都没开 4微信h5支付
        try {
            // Later matches win: Alipay 0 alone gives "1", WeChat 0 alone gives "2", and both 0
            // give "3". Anything else stays "0".
            if(Global.getGlobalConfig().getAliPayState()==0)type="1";
            if (Global.getGlobalConfig().getWechatPayState()==0) type="2";
            if (Global.getGlobalConfig().getAliPayState()==0 && Global.getGlobalConfig().getWechatPayState()==0)type="3";
            Global.getGlobalConfig().getWechatPayState();
        }catch (Exception e){

        }
        // Captured by the listeners below, which need an effectively final local.
        String finalType = type;
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_type4_1)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity, 1f)
                .setTag("showDialogType4_1")
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        viewHolder.setVisibility(R.id.iv_hlep, View.VISIBLE);
                        viewHolder.setText(R.id.tv_hint, "请选择支付方式");
                        viewHolder.setText(R.id.tv_item_1, "支付宝支付");
                        viewHolder.setText(R.id.tv_item_2, "微信支付");
                        // Same hiding rules as showDialogType4_2: "1" hides the first item, "2"
                        // the second, and "3" both, with the maintenance hint.
                        if (finalType.equals("1")) {
                            viewHolder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                        }
                        if (finalType.equals("2")) {
                            viewHolder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                        }
                        if (finalType.equals("3")) {
                            viewHolder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                            viewHolder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                            viewHolder.setText(R.id.tv_hint,"支付系统升级中，请稍后再试");
                        }
                    }
                })
                .addOnClickListener(R.id.iv_hlep,R.id.tv_item_1, R.id.tv_item_2, R.id.tv_cancel)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Return value as in showDialogType4_2: false lets the default back
                        // handling run.
                        if (keyCode == KeyEvent.KEYCODE_BACK ) { //表示按返回键 时的操作
                            if (TextUtils.equals(from_id,"6")){
                            }
                        }
                        return false; //默认返回 false
                    }
                })
                .setOnViewClickListener(
                        new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                switch (view.getId()) {
                                    case R.id.iv_hlep:
                                        activity.startNewActivity(PayHelpActivity.class);
                                        break;
                                    case R.id.tv_item_1://支付宝
                                        tDialog.dismiss();
                                        // Channel code "1" goes to PayActivity together with the
                                        // order fields, exactly as in the other payment sheet.
                                        PayActivity.jump(activity, "1", from_id,pay_for_class,toltal_fee,kind,state,price);
                                        break;
                                    case R.id.tv_item_2://微信
                                        tDialog.dismiss();
                                        // The dismiss above runs first, so a failed version or
                                        // install check leaves only the toast on screen.
                                        if(PayUtil.getInstance().getIwxapi().getWXAppSupportAPI()>=0x22000001 && PayUtil.getInstance().getIwxapi().isWXAppInstalled()) {
                                            if (finalType.equals("4")){
                                                //微信h5支付
                                                PayUtil.getInstance().startWXPay(activity,"4",from_id,pay_for_class,toltal_fee,kind,state,price);
                                            }else {
                                                //原生微信支付
                                                PayActivity.jump(activity, "6", from_id,pay_for_class,toltal_fee,kind,state,price);
                                            }
                                        }else {
                                            Utils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                                        }
                                        break;
                                    case R.id.tv_cancel://取消
                                        tDialog.dismiss();
                                        break;
                                }
                            }
                        })
                .create()
                .show();

    }




    /**
     * Centered gift-exchange dialog filled from bean, which must be non-null because its fields
     * are read unconditionally. The title argument goes into the content view, while the title
     * view always gets a fixed message built from the price. The button text is always set, even
     * when it is empty.
     */
    public TDialog showGiftDialog(BaseActivity activity, GiftDataBean bean, String title, String button, OnViewClickListener listener) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_gift)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("sayHello")
                .setCancelableOutside(true)
                .setOnBindViewListener(bindViewHolder -> {
                    // The image loads only when the bean has a non-empty image URL; otherwise the
                    // layout's own icon stays.
                    if (!TextUtils.isEmpty(bean.getImage())){
                        ImageView view=bindViewHolder.<ImageView>getView(R.id.iv_dialog_icon);
                        LoadImage.getInstance().loadBanner(activity, view, bean.getImage());
                    }
                    if(!TextUtils.isEmpty(title))bindViewHolder.<TextView>getView(R.id.tv_dialog_content).setText(title);
                    // For a price of 50 the title reads "兑换当前礼物将扣除50钻石".
                    bindViewHolder.<TextView>getView(R.id.tv_dialog_title).setText("兑换当前礼物将扣除"+bean.getPrice()+"钻石");
                    // Concatenating with "" turns the price into text. If getPrice returns an int,
                    // passing it directly would pick the setText(int) overload, which treats the
                    // number as a string resource id.
                    bindViewHolder.<TextView>getView(R.id.tv_price_gift).setText(""+bean.getPrice());
                    bindViewHolder.<TextView>getView(R.id.tv_gift_name).setText(bean.getName());
                    bindViewHolder.<TextView>getView(R.id.btn_dialog_sure).setText(button);
                    TextView vip_tag=bindViewHolder.<TextView>getView(R.id.tv_vip_tag);
                    // A state of 1 shows the VIP tag; every other value hides it explicitly.
                    if(bean.getState()==1){
                        vip_tag.setVisibility(View.VISIBLE);
                    }else{
                        vip_tag.setVisibility(View.GONE);
                    }
                })
                .addOnClickListener(R.id.btn_dialog_sure, R.id.iv_dialog_close)
                .setOnViewClickListener(listener);
        return builder.create().show();
    }

    /**
     * Same layout and bindings as showGiftDialog, except that the caller supplies the title text
     * directly and msg fills the content view when it is non-empty. Confirm and close go to
     * listener, and an outside tap closes the dialog.
     */
    public TDialog showGiftPriceDialog(BaseActivity activity, GiftDataBean bean, String title,String msg, String button, OnViewClickListener listener) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_gift)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("sayHello")
                .setCancelableOutside(true)
                .setOnBindViewListener(bindViewHolder -> {
                    if (!TextUtils.isEmpty(bean.getImage())){
                        ImageView view=bindViewHolder.<ImageView>getView(R.id.iv_dialog_icon);
                        LoadImage.getInstance().loadBanner(activity, view, bean.getImage());
                    }
                    if(!TextUtils.isEmpty(msg))bindViewHolder.<TextView>getView(R.id.tv_dialog_content).setText(msg);
                    bindViewHolder.<TextView>getView(R.id.tv_dialog_title).setText(title);
                    bindViewHolder.<TextView>getView(R.id.tv_price_gift).setText(""+bean.getPrice());
                    bindViewHolder.<TextView>getView(R.id.tv_gift_name).setText(bean.getName());
                    bindViewHolder.<TextView>getView(R.id.btn_dialog_sure).setText(button);
                    TextView vip_tag=bindViewHolder.<TextView>getView(R.id.tv_vip_tag);
                    if(bean.getState()==1){
                        vip_tag.setVisibility(View.VISIBLE);
                    }else{
                        vip_tag.setVisibility(View.GONE);
                    }
                })
                .addOnClickListener(R.id.btn_dialog_sure, R.id.iv_dialog_close)
                .setOnViewClickListener(listener);
        return builder.create().show();
    }



    /**
     * Centered dialog with two caller-labelled buttons and a close icon. listener tells them apart
     * by view id: btn_dialog_left, btn_dialog_right or iv_dialog_close. Zero or empty arguments
     * keep the layout defaults, and an outside tap closes it.
     */
    public TDialog TowButtonDialog(BaseActivity activity, int icon, String title, String content,String leftbtn,String rightbtn, OnViewClickListener listener) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_towbutton_vip)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("sayHello")
                .setCancelableOutside(true)
                .setOnBindViewListener(bindViewHolder -> {
                    if (icon!=0) bindViewHolder.<ImageView>getView(R.id.iv_dialog_icon).setImageResource(icon);
                    if(!TextUtils.isEmpty(content))bindViewHolder.<TextView>getView(R.id.tv_dialog_content).setText(content);
                    if (!TextUtils.isEmpty(title))bindViewHolder.<TextView>getView(R.id.tv_dialog_title).setText(title);
                    if (!TextUtils.isEmpty(leftbtn))bindViewHolder.<Button>getView(R.id.btn_dialog_left).setText(leftbtn);
                    if (!TextUtils.isEmpty(rightbtn))bindViewHolder.<Button>getView(R.id.btn_dialog_right).setText(rightbtn);
                })
                .addOnClickListener(R.id.btn_dialog_right, R.id.btn_dialog_left, R.id.iv_dialog_close)
                .setOnViewClickListener(listener);
        return builder.create().show();
    }


    /**
     * Generic centered two-action dialog. The caller's bind listener fills the layout and the
     * click listener handles tv_left and tv_right. Outside taps do not close it. Both
     * showDialogOneButton overloads build on this.
     */
    public void showDialogType3(BaseActivity activity, boolean canSee, OnBindViewListener and_this_login_account,OnViewClickListener and_change_login) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_type3)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("DialogType3")
                .setCancelableOutside(false)
                .setOnBindViewListener(and_this_login_account)
                .addOnClickListener(R.id.tv_left,R.id.tv_right)
                .setOnViewClickListener(
                        and_change_login)
                .create()
                .show();
    }


    /**
     * Bottom sheet that slides in with the picker animation and uses the same layout as the
     * payment sheet. The caller binds the texts and handles the two items and cancel, and outside
     * taps are ignored.
     */
    public void showDialogVideo(BaseActivity activity, OnBindViewListener listener, OnViewClickListener listener1) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_type4_1)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.4f)
                .setDialogAnimationRes(R.anim.pickerview_slide_in_bottom)
                .setScreenWidthAspect(activity, 1f)
                .setTag("DialogTypevideo")
                .setCancelableOutside(false)
                .setOnBindViewListener(listener)
                .addOnClickListener(R.id.tv_item_1, R.id.tv_item_2, R.id.tv_cancel)
                .setOnViewClickListener(listener1)
                .create()
                .show();
    }

    /**
     * Centered prompt offering login or registration. The login and register buttons open a screen
     * without dismissing the prompt; tv_once_agrin dismisses it. Outside taps are ignored.
     */
    public void showDialogRegisterLogin(BaseActivity activity) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_register_login)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("DialogType3")
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                })
                .addOnClickListener(R.id.btn_register,R.id.btn_login,R.id.tv_once_agrin)
                .setOnViewClickListener(
                        new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                switch (view.getId()) {
                                    case R.id.btn_login://登录
                                        // The screen depends on the configured register type: 1
                                        // opens LoginActivity, 2 opens NewLoginActivity, and any
                                        // other value does nothing.
                                        switch (Global.getGlobalConfig().getRegisterType()){
                                            case 1:
                                                activity.startNewActivity(LoginActivity.class);
                                                break;
                                            case 2:
                                                activity.startNewActivity(NewLoginActivity.class);
                                                break;
                                        }
                                        break;
                                    case R.id.btn_register://注册
                                        // Types 1 and 3 open RegisterActivity, 2 opens
                                        // NewLoginActivity, and other values do nothing. The type
                                        // is read on each tap, so a config change takes effect
                                        // without reopening the prompt.
                                        switch (Global.getGlobalConfig().getRegisterType()){
                                            case 1:
                                                activity.startNewActivity(RegisterActivity.class);
                                            break;
                                            case 3:
                                                activity.startNewActivity(RegisterActivity.class);
                                                break;
                                            case 2:
                                                activity.startNewActivity(NewLoginActivity.class);
                                                break;
                                        }
                                        break;
                                    case R.id.tv_once_agrin:
                                        tDialog.dismiss();
                                        break;

                                }
                            }
                        })
                .create()
                .show();
    }

    /**
     * No-argument callback that the second showDialogOneButton runs after dismissing its dialog.
     */
    public interface OnclickListener{
        void onClick();
    }


    /**
     * Cold Observable like showDialogType4 but without a permission request. Each subscription
     * shows a bottom sheet for voice (type 0) or video (any other type) and emits a
     * DialogType4Info for each pick. The actions are "11" play and "12" change for voice, and "13"
     * play and "14" change for video. Cancel emits nothing, and the stream does not complete.
     */
    public Observable<DialogType4Info> showDialogType4_1(BaseActivity activity, int type) {
        return Observable.create(new ObservableOnSubscribe<DialogType4Info>() {
            @Override
            public void subscribe(ObservableEmitter<DialogType4Info> emitter) throws Exception {
                DialogType4Info dialogType4Info = new DialogType4Info();
                TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
                builder.setLayoutRes(R.layout.dialog_type4_1)
                        .setGravity(Gravity.BOTTOM)
                        .setDimAmount(0.4f)
                        .setScreenWidthAspect(activity, 1f)
                        .setTag("DialogType4")
                        .setCancelableOutside(true)
                        .setOnBindViewListener(new OnBindViewListener() {
                            @Override
                            public void bindView(BindViewHolder viewHolder) {
                                // Only 0 selects the voice labels; every other value, negatives
                                // included, selects video.
                                if (type == 0) {
                                    viewHolder.setText(R.id.tv_hint, "语音认证");
                                    viewHolder.setText(R.id.tv_item_1, "语音播放");
                                    viewHolder.setText(R.id.tv_item_2, "语音修改");
                                } else {
                                    viewHolder.setText(R.id.tv_hint, "视频认证");
                                    viewHolder.setText(R.id.tv_item_1, "视频播放");
                                    viewHolder.setText(R.id.tv_item_2, "视频修改");
                                }
                            }
                        })
                        .addOnClickListener(R.id.tv_item_1, R.id.tv_item_2, R.id.tv_cancel)
                        .setOnViewClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                switch (view.getId()) {
                                    case R.id.tv_item_1://播放
                                        // Dismissed before emitting, as in showDialogType4, so the
                                        // subscriber sees the pick after the sheet has been asked
                                        // to close.
                                        tDialog.dismiss();
                                        if (type == 0) {
                                            dialogType4Info.setAction("11");
                                        } else {
                                            dialogType4Info.setAction("13");
                                        }
                                        emitter.onNext(dialogType4Info);
                                        break;
                                    case R.id.tv_item_2://修改
                                        tDialog.dismiss();
                                        if (type == 0) {
                                            dialogType4Info.setAction("12");
                                        } else {
                                            dialogType4Info.setAction("14");
                                        }
                                        emitter.onNext(dialogType4Info);
                                        break;

                                    case R.id.tv_cancel://取消
                                        tDialog.dismiss();
                                        break;
                                }
                            }
                        })
                        .create()
                        .show();
            }
        });

    }

    /**
     * Single-button notice built on showDialogType3. The right button and the divider are hidden,
     * the content is shown as plain text and the button label is parsed as HTML, so markup such as
     * <b> renders styled. Tapping the button only dismisses the dialog.
     */
    public void showDialogOneButton(BaseActivity activity, String content,String button){
        showDialogType3(activity, false, holder -> {
            holder.setText(R.id.tv_page_hint ,content);
            holder.getView(R.id.tv_right).setVisibility(View.GONE);
            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
            holder.setText(R.id.tv_left,Html.fromHtml(button));
        }, (holder, view, tDialog) -> {
            switch (view.getId()) {
                case R.id.tv_left:
                    tDialog.dismiss();
                    break;
            }
        });
    }
    /**
     * Centered dialog that loads weburl with JavaScript on and caching off, plus a checkbox whose
     * state is stored for each user. Outside taps are ignored, and btn_sure closes it.
     */
    public void showDialogweb(BaseActivity activity, String weburl) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_web)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("Dialogweb")
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        WebView webView = viewHolder.getView(R.id.webview);
                        CheckBox checkBox = viewHolder.getView(R.id.cb_checked);
                        webView.loadUrl(weburl);
                        WebSettings webSettings = webView.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        // LOAD_NO_CACHE fetches from the network every time, so changes to the
                        // page appear the next time the dialog opens.
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // A plain WebViewClient makes links load inside this WebView instead of
                        // being handed to another app.
                        webView.setWebViewClient(new WebViewClient());
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Checked stores 1 and unchecked stores 0, under a key taken from
                                // the current user's id, so each account keeps its own choice.
                                // Nothing is written until the box is toggled.
                                if (isChecked) {
                                    SharePrefenceUtils.putInt(activity,  UserUtil.getInstance().getMyUserInfo().getAppUser().getId(), 1);
                                } else {
                                    SharePrefenceUtils.putInt(activity,  UserUtil.getInstance().getMyUserInfo().getAppUser().getId(), 0);
                                }
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.btn_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // The only registered click is btn_sure, so any handled tap just closes
                        // the dialog.
                        tDialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    /**
     * Centered dialog that shows a title and an HTML string in a WebView; content is markup, not a
     * URL. btn_sure taps go to listener, and outside taps are ignored.
     */
    public void showDialogHomeweb(BaseActivity activity,String content,String title,OnViewClickListener listener) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_home_web)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("Dialogweb")
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        WebView webView = viewHolder.getView(R.id.webview);
                        TextView tv_title = viewHolder.getView(R.id.tv_title_web);
                        // setMixedContentMode exists from API 21. MIXED_CONTENT_ALWAYS_ALLOW lets
                        // the content load insecure resources alongside secure ones.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            WebSettings settings = webView.getSettings();
                            webView.getSettings();
                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }

                        //标题
                        tv_title.setText(title);
                        // content is rendered as an HTML document in UTF-8. With no base URL,
                        // relative links inside it have nothing to resolve against.
                        webView.loadDataWithBaseURL(null,content,"text/html","UTF-8",null);
                        WebSettings webSettings = webView.getSettings();
                        //设置支持Js脚本
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
                        webView.setWebViewClient(new WebViewClient());
                    }
                })
                .addOnClickListener(R.id.btn_sure)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }


    /**
     * Same single-button dialog as the other overload, but the content is also parsed as HTML and
     * listener.onClick runs after the dismiss. listener must be non-null, since the tap calls it
     * unconditionally.
     */
    public void showDialogOneButton(BaseActivity activity,String content,String button,OnclickListener listener){
        showDialogType3(activity, false, holder -> {
            holder.setText(R.id.tv_page_hint ,Html.fromHtml(content));
            holder.getView(R.id.tv_right).setVisibility(View.GONE);
            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
            holder.setText(R.id.tv_left,Html.fromHtml(button));
        }, (holder, view, tDialog) -> {
            switch (view.getId()) {
                case R.id.tv_left:
                    tDialog.dismiss();
                    listener.onClick();
                    break;
            }
        });
    }


    /**
     * Centered dialog on the cash layout, filled with title, content and card number as given. The
     * close and confirm taps go to listener, and outside taps are ignored.
     */
    public void showDialogType_cash(BaseActivity activity, String title, String content, String cardnumber,OnViewClickListener listener) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_cash_layout)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("showDialogType_cash")
                .setCancelableOutside(false)
                .setOnBindViewListener(bindViewHolder -> {
                    bindViewHolder.<TextView>getView(R.id.tv_dialog_title).setText(title);
                    bindViewHolder.<TextView>getView(R.id.tv_daozhang).setText(content);
                    bindViewHolder.<TextView>getView(R.id.tv_cash_card_num).setText(cardnumber);

                })
                .addOnClickListener(R.id.iv_dialog_close, R.id.btn_dialog_sure)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }

    /**
     * Centered dialog whose WebView shows the page at the content URL through setContentWeb. The
     * close icon and confirm button go to listener, and outside taps are ignored.
     */
    public void showDialogHomeComeFrom(BaseActivity activity, String content,OnViewClickListener listener){
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_home_privite)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("showDialogType_cash")
                .setCancelableOutside(false)
                .setOnBindViewListener(bindViewHolder -> {
                    // Here tv_dialog_content is a WebView, and content is a URL handed to
                    // setContentWeb, not text.
                    setContentWeb(activity,bindViewHolder.<WebView>getView(R.id.tv_dialog_content),content);
                })
                .addOnClickListener(R.id.iv_dialog_close, R.id.btn_dialog_sure)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }

    /**
     * Fixed-content notice: nothing is bound, and only btn_sure is passed to listener.
     */
    public void showDialogHomeTis(BaseActivity activity, OnViewClickListener listener){
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_home_tis)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("showDialogType_cash")
                .setCancelableOutside(false)
                .addOnClickListener(R.id.btn_dialog_sure)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }



    /**
     * Same page-in-a-dialog setup as showDialogHomeComeFrom, but only btn_sure is registered, so
     * listener receives no close-icon tap.
     */
    public void showDialogHomePrivte(BaseActivity activity, String content,OnViewClickListener listener){
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_home_privite)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("showDialogType_cash")
                .setCancelableOutside(false)
                .setOnBindViewListener(bindViewHolder -> {
                    setContentWeb(activity,bindViewHolder.<WebView>getView(R.id.tv_dialog_content),content);
                })
                .addOnClickListener(R.id.btn_dialog_sure)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }

    /**
     * Dialog on the chart layout with an empty bind step; only btn_sure reaches listener, and
     * outside taps are ignored.
     */
    public void showDialogChartPrivte(BaseActivity activity, String content,OnViewClickListener listener){
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_chart_privite)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("showDialogType_cash")
                .setCancelableOutside(false)
                .setOnBindViewListener(bindViewHolder -> {
                })
                .addOnClickListener(R.id.btn_dialog_sure)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }


    /**
     * Sets webview to load content as a URL with JavaScript on, no cache and a WebInterface bridge
     * named "android". Later navigations are routed so that the bridge is added again for the
     * first URL's origin and removed for any other origin.
     */
    private void setContentWeb(Activity activity,WebView webview,String content){
        WebSettings webSettings = webview.getSettings();
        //设置支持Js脚本
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl(content);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        // Exposes a WebInterface bound to activity to page scripts as the global object android.
        webview.addJavascriptInterface(new WebInterface(activity), "android");
        // Keeps the starting URL as the origin reference. The override below names its own
        // parameter content, which hides the outer content inside that method, so this separate
        // copy is what it compares against.
        final String pageUrl = content;
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String content) {
                ViewUtils.showLog(" url:"+content);
                // A bridge change applies to the page loaded next, so the decision is made before
                // view.loadUrl. A link on the same scheme, host and port keeps the bridge; moving
                // from https to http on the same host drops it because the scheme differs.
                if (isSameOrigin(pageUrl, content)) {
                    view.addJavascriptInterface(new WebInterface(activity), "android");
                } else {
                    view.removeJavascriptInterface("android");
                }
                view.loadUrl(content);
                return true;
            }
        });
    }

    /**
     * True only when both URLs are non-null and share a scheme and host, compared without regard
     * to case, and the same port. Uri.getPort returns -1 when no port is written, so a URL with an
     * explicit default port does not match the same URL without one.
     */
    private static boolean isSameOrigin(String baseUrl, String url) {
        if (baseUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }



    /**
     * Chart layout again, this time writing content into tv_coococ; only btn_sure reaches
     * listener, and outside taps are ignored.
     */
    public void showDialogdatePrivte(BaseActivity activity, String content,OnViewClickListener listener){
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_chart_privite)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("showDialogType_cash")
                .setCancelableOutside(false)
                .setOnBindViewListener(bindViewHolder -> {
                    bindViewHolder.<TextView>getView(R.id.tv_coococ).setText(content);
                })
                .addOnClickListener(R.id.btn_dialog_sure)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }


    /**
     * 退款申请弹窗
     */
    public void showDialogType_refound(BaseActivity activity, String title, String cardnumber,OnViewClickListener listener) {
        // Reuses the cash layout. It hides the tv_daozhang line and replaces the content view with
        // a fixed notice about refund timing and account accuracy, while the title and card number
        // come from the caller. Close and confirm go to listener.
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_cash_layout)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("showDialogType_cash")
                .setCancelableOutside(false)
                .setOnBindViewListener(bindViewHolder -> {
                    bindViewHolder.<TextView>getView(R.id.tv_dialog_title).setText(title);
                    bindViewHolder.<TextView>getView(R.id.tv_cash_card_num).setText(cardnumber);
                    bindViewHolder.getView(R.id.tv_daozhang).setVisibility(View.GONE);
                    bindViewHolder.<TextView>getView(R.id.tv_dialog_content).setText("请确定好账号，因为账号问题退款未能到达您的账号，平台不承担责任。退款将在审核通过后7个工作日内到达");
                })
                .addOnClickListener(R.id.iv_dialog_close, R.id.btn_dialog_sure)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }


    /**
     * Centered confirm dialog with a message and two caller-labelled buttons. color is applied
     * with setBackgroundResource, so it must be a drawable or color resource id, not a packed ARGB
     * value. Both buttons go to listener, and outside taps are ignored.
     */
    public void showDialogDate(BaseActivity activity, String count,String reserve,String submit, int color, OnViewClickListener listener) {
        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_date_countlayout)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity,0.8f)
                .setTag("showDialogType_date")
                .setCancelableOutside(false)
                .setOnBindViewListener(bindViewHolder -> {
                    bindViewHolder.<TextView>getView(R.id.tv_message).setText(count);
                    bindViewHolder.<Button>getView(R.id.btn_quxiao).setText(reserve);
                    bindViewHolder.<Button>getView(R.id.btn_queren).setText(submit);
                    bindViewHolder.<Button>getView(R.id.btn_queren).setBackgroundResource(color);

                })
                .addOnClickListener(R.id.btn_quxiao, R.id.btn_queren)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }


    /**
     * Bottom share sheet. Each target passes title, describe, url and imgurl to ShareUtil, and
     * every registered tap, cancel included, dismisses the sheet because dismiss runs after the
     * switch. An outside tap also closes it.
     */
    public void showDialogType10(BaseActivity activity,String title,String describe,String url,String imgurl){

        TDialog.Builder builder = new TDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_type10)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.4f)
                .setScreenWidthAspect(activity, 1f)
                .setTag("DialogType10")
                .setCancelableOutside(true)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                    }
                })
                .addOnClickListener(R.id.wechat, R.id.circle_of_friends, R.id.qq_friends,R.id.qq_space, R.id.copy_the_link, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.wechat://微信好友
                                // shareWx gets 0 from the friends entry and 1 from the moments
                                // entry; the two calls differ only in that argument.
                                ShareUtil.getInstance().shareWx(activity, 0,title, describe, url, imgurl);
                                break;
                            case R.id.circle_of_friends://朋友圈
                                ShareUtil.getInstance().shareWx(activity, 1,title, describe, url, imgurl);
                                break;
                            case R.id.qq_friends://qq
                                // QQ and Qzone each have their own ShareUtil method rather than a
                                // target flag.
                                ShareUtil.getInstance().shareQQ(activity, title, describe, url, imgurl);
                                break;
                            case R.id.qq_space://qq空间
                                ShareUtil.getInstance().shareQzone(activity, title, describe, url, imgurl);
                                break;
                            case R.id.copy_the_link://复制链接
                                // An empty url is replaced by ShareUtil.SHAREURL, so the clipboard
                                // gets the shared default instead of empty text. The toast then
                                // confirms the copy.
                                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                clipboard.setText(TextUtils.isEmpty(url)?ShareUtil.SHAREURL:url);
                                Utils.showToast("复制链接成功");
                                break;
                            case R.id.tv_cancel://取消
                           break;
                        }
                        tDialog.dismiss();
                    }
                })
                .create()
                .show();

    }


}
