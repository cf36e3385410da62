/*
 * Shows another user's photo album split into a public grid and a paid private grid. initView
 * reads the target id, name, sex and pay flag from the Intent and sets up both adapters; initEvent
 * loads prices, requests permissions, calls getPic and subscribes to payment events. getPic's
 * network callback posts message 100 with the album to the handler, which updates paytype and
 * hands the photos to setDataAdapter to sort by type. Tapping the open button shows a price dialog
 * built from mPriceBean, and a successful payment event of type "6" posts message 104, which
 * reveals the private grid.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.OtherPicBean;
import com.brivevel.hgsp.bean.PicBean;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.adapter.AddImageAdapter;
import com.brivevel.hgsp.myimageselecte.bean.PublicImage;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.rx.PayMsgForAlbum;
import com.brivevel.hgsp.rx.RxBus;
import com.brivevel.hgsp.rx.RxMsg;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.PriceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.MyNoScorollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class OtherPicListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodata;
    @BindView(R.id.tv_haspic)
    TextView tvHaspic;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.cl_titlebar2)
    ConstraintLayout clTitlebar2;
    @BindView(R.id.gv_image)
    MyNoScorollGridView gvImage;
    /**
     * Adapter for the public grid, created in initView with an initially empty list and replaced
     * wholesale by setDataAdapter on each load.
     */
    private AddImageAdapter addImageAdapter;
    @BindView(R.id.tv_pic_privte_title)
    LinearLayout tvPicPrivteTitle;
    @BindView(R.id.gv_image_privte)
    MyNoScorollGridView gvImagePrivte;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.ll_ispay_pic_layout)
    LinearLayout llIspayPicLayout;
    /**
     * Adapter for the private grid; it mirrors addImageAdapter but is fed only photos whose type
     * is 3.
     */
    private AddImageAdapter addImageAdapter_pay;
    /**
     * Overwritten in initView from the Intent; getStringExtra yields null rather than this default
     * when the extra is absent.
     */
    private String targeId = "";
    private String targeName = "";
    /**
     * Only the value 2 turns on the private section in initView and the reveal in message 100.
     */
    private int targeSex = 1;  //1表示男  2表示女
    private PriceBean mPriceBean;
    /**
     * Starts from the Intent extra, then the server's isPay value replaces it whenever message 100
     * carries a non-null album.
     */
    private int paytype = 0;  //已支付为1 未支付为0
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both lists are cleared and refilled by setDataAdapter on every load, so they only ever hold
     * the latest response.
     */
    private List<PicBean> picBeanList_public;
    private List<PicBean> picBeanList_privte;
    private UserInfoBean userInfoBean;
    /**
     * Only the initial empty lists given to the adapters; setDataAdapter builds new local lists
     * with the same name instead of refilling these.
     */
    private List<PublicImage> images, images_pay;
    private RxPermissions permissions;
    /**
     * Subscription to RxBus payment events, kept so onDestroy can dispose it.
     */
    private Disposable payDisposable;

    /**
     * Packs the four values under the exact keys initView reads back, so any key renamed here must
     * also be renamed there.
     */
    public static void Jaump(Activity activity, String targeId, String targeName, int targeSex, int paytype) {
        Intent intent = new Intent();
        intent.putExtra("targeId", targeId);
        intent.putExtra("targeName", targeName);
        intent.putExtra("targeSex", targeSex);
        intent.putExtra("paytype", paytype);
        intent.setClass(activity, OtherPicListActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * activity. Message 100 carries an OtherPicBean from getPic; message 104 comes from the
     * payment subscriber.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:

                    // A null payload leaves paytype at its previous value but still falls through
                    // to the empty-album branch below.
                    OtherPicBean otherPicBean = (OtherPicBean) (msg.obj);
                    if (otherPicBean != null) {
                        paytype = otherPicBean.getIsPay();
                    }
                    // Only this combination shows the private grid; in every other case the
                    // visibility set in initView stays.
                    if (targeSex == 2) {  ///只在女生里面查
                        if (paytype == 1) {  //支付了的话就展示支付过的列表
                            gvImagePrivte.setVisibility(View.VISIBLE);
                            llIspayPicLayout.setVisibility(View.GONE);
                        }
                    }
                    // The album must exist and be non-empty; a null payload, a null list and an
                    // empty list all hide the public grid and show the no-data text.
                    if (otherPicBean != null && otherPicBean.getAlbums() != null && otherPicBean.getAlbums().size() > 0) {
                        setDataAdapter(getPicList(otherPicBean.getAlbums()));
                    } else {
                        //隐藏
                        gvImage.setVisibility(View.GONE);
                        tvNodata.setVisibility(View.VISIBLE);
                        tvHaspic.setText("她暂未上传私密照片");
                    }
                    break;
                case 104:
                    // The views are nulled when the bindings are cleared, so this check skips the
                    // update if the message arrives after that.
                    if (gvImagePrivte != null) {
                        llIspayPicLayout.setVisibility(View.GONE);
                        gvImagePrivte.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_piclist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        // When the int extras are absent, targeSex falls back to 1 and paytype to 0, which hides
        // the private section.
        targeId = getIntent().getStringExtra("targeId");
        targeName = getIntent().getStringExtra("targeName");
        targeSex = getIntent().getIntExtra("targeSex", 1);
        paytype = getIntent().getIntExtra("paytype", 0);
        tvTab.setText(targeName + "的相册");

        // userInfoBean is read later by initEvent, getPic and the click handler, so it must be set
        // before any of them run.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        picBeanList_privte = new ArrayList<>();
        picBeanList_public = new ArrayList<>();
        //展示公开
        images = new ArrayList<>();
        addImageAdapter = new AddImageAdapter(this, 1, 3);
        addImageAdapter.setSize(12);
        gvImage.setAdapter(addImageAdapter);
        addImageAdapter.setData(images);
        //展示公开相册结束

        //展示私密展示的相册
        images_pay = new ArrayList<>();
        addImageAdapter_pay = new AddImageAdapter(this, 2, 3);
        addImageAdapter_pay.setSize(12);
        gvImagePrivte.setAdapter(addImageAdapter_pay);
        addImageAdapter_pay.setData(images_pay);
        // For targeSex 2 the private grid's own visibility is not set here, so it comes from the
        // layout until message 100 or 104 changes it.
        if (targeSex == 2) {  ///只针对女生
            tvPicPrivteTitle.setVisibility(View.VISIBLE);
            llIspayPicLayout.setVisibility(View.VISIBLE);
        } else {
            llIspayPicLayout.setVisibility(View.GONE);
            gvImagePrivte.setVisibility(View.GONE);
        }
    }

    /**
     * Reads userInfoBean, which initView assigns, so it depends on initView having run first.
     */
    @Override
    protected void initEvent() {

        // The price arrives through a callback, so mPriceBean stays unset until it returns; the
        // open-button dialogs read it.
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), priceBean -> mPriceBean = priceBean);

        permissions = new RxPermissions(OtherPicListActivity.this);
        // A denial only shows a toast; nothing on this screen is blocked by the result.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        showToast("请打开权限才能上传照片哦");
                    }
                });


        // First load; the same call backs pull-to-refresh, while load-more is turned off because
        // the whole album comes back in one response.
        getPic();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getPic();
        });
        //监听支付
        payDisposable = RxBus.getInstance().toObservable().map(new Function<Object, RxMsg>() {
            @Override
            public RxMsg apply(Object o) throws Exception {
                return (RxMsg) o;
            }
        }).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof PayMsgForAlbum) {
                    PayMsgForAlbum msg = (PayMsgForAlbum) rxMsg.getT();
                    if ("6".equals(msg.getType())) {
                        ViewUtils.showLog("支付了相册");
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }
            }
        }).map(new Function<RxMsg, PayMsgForAlbum>() {
            @Override
            public PayMsgForAlbum apply(RxMsg rxMsg) throws Exception {
                return (PayMsgForAlbum) rxMsg.getT();
            }
        }).subscribe(new Consumer<PayMsgForAlbum>() {
            @Override
            public void accept(PayMsgForAlbum payMsgForAlbum) throws Exception {
                if (!payMsgForAlbum.isSuccess()) {
                    ViewUtils.showLog("支付失败");
                    //支付失败

                } else {
                    ViewUtils.showLog("支付成功");
                    // Sends the reveal through the handler instead of touching views in the
                    // subscriber.
                    handler.sendEmptyMessage(104);
                    //支付成功
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the subscriber from posting to the handler after the screen is gone.
        if (payDisposable != null && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Receives clicks from the three views wired in the binding class; iv_right is accepted but
     * does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                break;
            case R.id.btn_open:
                // A VIP state above 1 picks the single-offer dialog at the VIP price; 0 or 1 picks
                // the two-button dialog that quotes both prices. For example, state 2 sees only
                // getLookWomenPhotoVip, while state 1 sees getLookWomenPhoto plus the VIP price as
                // an upsell.
                if (userInfoBean.getAppUser().getVipState() > 1) {
                    DialogUtils.getInstance().showLookWx(this, R.drawable.paid_photo_popup,
                            "您是VIP用户只需支付" + Utils.setBalaece(mPriceBean.getLookWomenPhotoVip()) + "元即可解锁哦",
                            "解锁后可永久查看TA的私密相册,并且对方马上能收到您的消息哦！",
                            "大方的解锁",
                            new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.btn_dialog_sure:
                                            tDialog.dismiss();
                                            // The type "6" passed here is what the RxBus filter in
                                            // initEvent matches, so both must change together.
                                            DialogUtils.getInstance().showDialogType4_2(OtherPicListActivity.this, "6",
                                                    "0", mPriceBean.getLookWomenPhotoVip() + "", "查看付费相册", "会员查看付费相册", targeId);

                                            break;
                                        case R.id.iv_dialog_close:
                                            tDialog.dismiss();
                                            break;
                                    }
                                }
                            });

                } else {
                    DialogUtils.getInstance().TowButtonDialog(this, R.drawable.paid_photo_popup,
                            "普通用户需支付" + Utils.setBalaece(mPriceBean.getLookWomenPhoto()) + "元即可解锁哦", "解锁后可永久查看TA的私密相册,并且对方马上能收到您的消息哦！" +
                                    "会员解锁只需" + Utils.setBalaece(mPriceBean.getLookWomenPhotoVip()) + "元哦！", "直接支付", "开通会员", new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.btn_dialog_left:
                                            // 直接支付
                                            tDialog.dismiss();
                                            DialogUtils.getInstance().showDialogType4_2(OtherPicListActivity.this, "6",
                                                    "0", mPriceBean.getLookWomenPhoto() + "", "查看付费相册", "非会员查看付费相册", targeId);
                                            break;
                                        case R.id.btn_dialog_right:
                                            //开通会员
                                            startNewActivity(VipShopActivity.class);
                                            tDialog.dismiss();
                                            break;
                                        case R.id.iv_dialog_close:
                                            tDialog.dismiss();
                                            break;
                                    }
                                }
                            });
                }


                break;
        }
    }

    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null or empty input changes nothing. Otherwise photos are split by getType: 1 goes to the
     * public list, 3 to the private one, and any other type is dropped. For example, types [1, 3,
     * 1, 2] give two public photos, one private and one ignored.
     */
    private void setDataAdapter(List<PicBean> picBeanList) {
        if (picBeanList != null && picBeanList.size() >= 1) {
            picBeanList_public.clear();
            picBeanList_privte.clear();
            for (int i = 0; i < picBeanList.size(); i++) {
                if (picBeanList.get(i).getType() == 1) {//判断是不是公开的
                    picBeanList_public.add(picBeanList.get(i));

                } else if (picBeanList.get(i).getType() == 3) {  //判断是不是私密照片
                    picBeanList_privte.add(picBeanList.get(i));
                }
            }
            ////公开的相册
            if (picBeanList_public.size() > 0) {

                addImageAdapter.remove(0);
                // Each entry takes its cover from getPhoto and its pic type from getPhotoState.
                List<PublicImage> images = new ArrayList<>();
                for (int i = 0; i < picBeanList_public.size(); i++) {
                    PublicImage publicImage = new PublicImage();
                    publicImage.cover = picBeanList_public.get(i).getPhoto();
                    publicImage.setPic_type(picBeanList_public.get(i).getPhotoState());
                    images.add(publicImage);
                }
                addImageAdapter.setData(images);
                addImageAdapter.notifyDataSetChanged();
            } else {
                // Reached only when some photos came back but none were public.
                gvImage.setVisibility(View.GONE);
                tvNodata.setVisibility(View.VISIBLE);
            }
            //支付的相册
            if (picBeanList_privte.size() > 0) {

                addImageAdapter_pay.remove(0);
                List<PublicImage> images = new ArrayList<>();
                for (int i = 0; i < picBeanList_privte.size(); i++) {
                    PublicImage publicImage = new PublicImage();
                    publicImage.cover = picBeanList_privte.get(i).getPhoto();
                    publicImage.setPic_type(picBeanList_privte.get(i).getPhotoState());
                    images.add(publicImage);
                }
                addImageAdapter_pay.setData(images);
                addImageAdapter_pay.notifyDataSetChanged();
            } else {
                // Only the header text changes here; the private grid keeps whatever the adapter
                // already held.
                tvHaspic.setText("她暂未上传私密照片");
            }
        }
    }


    /**
     * Copies eight fields of each AlbumsBean into a new PicBean in the same order. The caller
     * passes a non-null list, so there is no null check.
     */
    private List<PicBean> getPicList(List<OtherPicBean.AlbumsBean> albumsBeanList) {
        List<PicBean> picBeanList = new ArrayList<>();
        for (int i = 0; i < albumsBeanList.size(); i++) {
            PicBean picBean = new PicBean();
            picBean.setId(albumsBeanList.get(i).getId());
            picBean.setCreateTime(albumsBeanList.get(i).getCreateTime());
            picBean.setPhoto(albumsBeanList.get(i).getPhoto());
            picBean.setPhotoBucket(albumsBeanList.get(i).getPhotoBucket());
            picBean.setPhotoKey(albumsBeanList.get(i).getPhotoKey());
            picBean.setPhotoState(albumsBeanList.get(i).getPhotoState());
            picBean.setUserId(albumsBeanList.get(i).getUserId());
            picBean.setType(albumsBeanList.get(i).getType());
            picBeanList.add(picBean);
        }
        return picBeanList;
    }

    private void getPic() {
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(targeId);//他人的id
        // The signature is the MD5 of the caller's id and targeId concatenated as text; for
        // example, ids 12 and 34 sign the string "1234".
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId));//登录的账号和对应 查询的id  合并起来做md5签名
        baseModel.setUserId(userInfoBean.getAppUser().getId());//自己的id
        ApiRequest.getOtherPics(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable th) {
                ViewUtils.showLog("error==>" + th.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                // On status 200 the payload goes to the handler as message 100; any other status
                // shows the server's message as a toast.
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = baseEntity.getData();
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    showToast(baseEntity.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}
