/*
 * Shows one of three paged gift lists in a two-column grid and lets the user redeem a gift from
 * it. The list kind comes from `pageType` in the arguments. Pull-to-refresh, load-more and the
 * retry button set `pageNum`, then call `getPageTypeData`, which picks one of three requests. A
 * successful page goes through `handler`, which builds or refills the adapter. Tapping a gift
 * opens a dialog whose confirm button goes to the VIP shop, to the recharge list, or to
 * `sendGift`. `pageNum` is shared by the request callbacks and the handler: each uses it to decide
 * between first-page handling and appending.
 */
package com.brivevel.hgsp.ui.fragment.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.GiftListDataAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.BaseFragment;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.GiftDataBean;
import com.brivevel.hgsp.bean.GiftServerBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.user.gift.GiftListActivity;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;
import com.brivevel.hgsp.utils.DialogUtils;
import com.brivevel.hgsp.utils.SharePrefenceUtils;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

public class FgGiftData extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Selects the request: 1, 2 or 3. Any other value makes `getPageTypeData` send nothing. The
     * default is replaced in `onCreate` by the argument.
     */
    int pageType = 1;
    /**
     * One-based page index sent to the server. Refresh and retry reset it to 1, load-more
     * increments it. Both `onComplete` and the handler test `pageNum == 1` to tell a first page
     * from an appended one.
     */
    int pageNum = 1;
    private View mView;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private UserInfoBean userInfoBean;

    /**
     * Page size, sent as a string with every list request.
     */
    private int dataNum = 10;
    private int sexType = 0; //性别
    /**
     * Price of the gift last sent, subtracted from the cached diamond count after a successful
     * send.
     */
    private int payNum = 0; // 付费金额

    /**
     * Stores the list kind under the "pageType" key, which `onCreate` reads back. A fragment made
     * without these arguments would have nothing to read there.
     */
    public static FgGiftData newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        FgGiftData fragment = new FgGiftData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getArguments().getInt("pageType");
        // User snapshot read once here. It supplies the token and user id for every request, and
        // `sendGift` later updates and saves it.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the `container` passed in is not used for layout
        // parameters.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_home_data, null);
        // Binding must happen before `initView`, which uses the bound views.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    /**
     * Stays null until the first non-empty page reaches the handler, which creates it and attaches
     * it to `recyclerview`.
     */
    GiftListDataAdapter adapter;

    private void initView() {

        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so the request asks for the next
                // page. It is not rolled back if that page comes back empty or fails.
                pageNum++;
                getPageTypeData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getPageTypeData();
            }
        });
        // Loads the first page as soon as the view is built, without waiting for a pull.
        getPageTypeData();
    }

    private void getPageTypeData() {

        switch (pageType) {
            case 1:
                getdata1();
                break;
            case 2:
                getdata2();
                break;
            case 3:
                getdata3();
                break;
        }
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        pageNum = 1;
        getPageTypeData();
    }

    /**
     * List kind 1. On status 200 the data is posted to `handler` with code 100 after 200 ms. A
     * null response shows the system-error empty view. Any other status shows the server message
     * in a toast and in the empty view.
     */
    private void getdata1() {
        ApiRequest.getGiftdata1(pageNum + "", dataNum + "", userInfoBean.getAppUser().getToken()
                , userInfoBean.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        BaseEntity1 entity = (BaseEntity1) result;
                        if (entity != null && entity.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = entity.getData();
                            message.what = 100;
                            handler.sendMessageDelayed(message, 200);
                        } else if (entity == null) {
                            setSysErrorNodata(llNodata, tvNodataTxt);
                        } else {
                            ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                            Utils.showToast(getActivity(), "" + entity.getMsg());
                            setOtherNodata(llNodata, tvNodataTxt, entity.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ViewUtils.showLog("error==>" + e.getMessage());
                        setSysErrorNodata(llNodata, tvNodataTxt);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ViewUtils.dismissdialog();
                        // A first page ends the pull-to-refresh animation; later pages end the
                        // load-more footer instead.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * List kind 2. The flow matches `getdata1`, except that the data message is posted to
     * `handler` at once, without a delay.
     */
    private void getdata2() {
        ApiRequest.getGiftdata2(pageNum + "", dataNum + "", userInfoBean.getAppUser().getToken()
                , userInfoBean.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        BaseEntity1 entity = (BaseEntity1) result;
                        if (entity != null && entity.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = entity.getData();
                            message.what = 100;
                            handler.sendMessage(message);
                        } else {
                            ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                            Utils.showToast(getActivity(), "" + entity.getMsg());
                            setOtherNodata(llNodata, tvNodataTxt, entity.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ViewUtils.showLog("error==>" + e.getMessage());
                        setSysErrorNodata(llNodata, tvNodataTxt);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ViewUtils.dismissdialog();
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * List kind 3. Same flow as `getdata2`, against its own request.
     */
    private void getdata3() {
        ApiRequest.getGiftdata3(pageNum + "", dataNum + "", userInfoBean.getAppUser().getToken()
                , userInfoBean.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        BaseEntity1 entity = (BaseEntity1) result;
                        if (entity != null && entity.getStatus() == 200) {
                            Message message = new Message();
                            message.obj = entity.getData();
                            message.what = 100;
                            handler.sendMessage(message);
                        } else {
                            ViewUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                            Utils.showToast(getActivity(), "" + entity.getMsg());
                            setOtherNodata(llNodata, tvNodataTxt, entity.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ViewUtils.showLog("error==>" + e.getMessage());
                        setSysErrorNodata(llNodata, tvNodataTxt);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ViewUtils.dismissdialog();
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the fragment. Only code 100 is handled; its `obj` must be a `GiftServerBean`.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                GiftServerBean giftServerBean = (GiftServerBean) msg.obj;
                // Only a non-empty list changes the grid. An empty or missing list shows the empty
                // view on page 1 and leaves already loaded items alone on later pages.
                if (giftServerBean != null && giftServerBean.getDataBeanList() != null && giftServerBean.getDataBeanList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    ViewUtils.showLog("listSize_dynamic==>" + giftServerBean.getDataBeanList().size());
                    // Replace versus append, for example: page 1 with no adapter creates it and
                    // then refreshes it with that same list. Page 1 after a pull refreshes the
                    // existing adapter. Page 3 with an adapter appends through `addData`. If page
                    // 2 is the first to bring data, the null adapter still routes it here.
                    if (pageNum == 1 || adapter == null) {
                        if (adapter == null) {
                            adapter = new GiftListDataAdapter(giftServerBean.getDataBeanList());
                            adapter.setType(pageType);
                            // Builds the dialog text from current user state. The diamond check
                            // runs first and the VIP check second, so the VIP case wins. Example:
                            // `vipState` 1, 0 diamonds, a gift with state 1 and price 50 first
                            // gets the recharge text, which the VIP text then replaces.
                            adapter.setOnItemClickListner((view, position) -> {
                                //购买礼物提示框
                                String content = "兑换礼物后将直接送出哦";
                                String title = "兑换";
                                // Reads the user from `UserUtil` on every tap, not from the
                                // `userInfoBean` cached in `onCreate`.
                                if (UserUtil.getInstance().getMyUserInfo().getAppUser().getDiamondNum() < adapter.getData().get(position).getPrice()) {
                                    content = "您的钻石不足不能兑换当前礼物";
                                    title = "充值";
                                }
                                if (UserUtil.getInstance().getMyUserInfo().getAppUser().getVipState() < 2 &&
                                        adapter.getData().get(position).getState() == 1) {
                                    content = "您还不是会员，不能兑换会员礼物";
                                    title = "成为会员";
                                }
                                DialogUtils.getInstance().showGiftDialog((BaseActivity) getActivity(), adapter.getData().get(position), content, title, new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.btn_dialog_sure:
                                                // Same order as the dialog text: a state-1 gift for
                                                // a user with `vipState` below 2 opens the VIP shop.
                                                // Otherwise, too few diamonds opens the gift list
                                                // screen, and only a user with enough diamonds sends
                                                // the gift.
                                                if (UserUtil.getInstance().getMyUserInfo().getAppUser().getVipState() < 2 &&
                                                        adapter.getData().get(position).getState() == 1) {
                                                    ((BaseActivity) getActivity()).startNewActivity(VipShopActivity.class);
                                                } else {
                                                    if (UserUtil.getInstance().getMyUserInfo().getAppUser().getDiamondNum() < adapter.getData().get(position).getPrice()) {
                                                        ((BaseActivity) getActivity()).startNewActivity(GiftListActivity.class);
                                                    } else {
                                                        sendGift(adapter.getData().get(position));
                                                    }
                                                }
                                                break;
                                            // The close icon is the only branch here that
                                            // dismisses the dialog itself.
                                            case R.id.iv_dialog_close:
                                                tDialog.dismiss();
                                                break;
                                        }
                                    }
                                });

                            });
                            recyclerview.setAdapter(adapter);
                        }

                        adapter.refresh(giftServerBean.getDataBeanList());
                    } else {
                        adapter.addData(giftServerBean.getDataBeanList());
                    }
                } else {
                    if (pageNum == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Request body for sending a gift. The sign is the MD5 of the expression built from the gift
     * id, the user id and `Constant.targetId`, in that order. The same user id and target id are
     * also sent as plain fields with the token.
     */
    private BaseModel getModel(GiftDataBean dataBean) {
        BaseModel baseModel = new BaseModel();
        String md5 = Md5Util.md5(dataBean.getId() + userInfoBean.getAppUser().getId() + Constant.targetId);
        baseModel.setSign(md5);
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setGiftId(dataBean.getId());
        baseModel.setTargetId(Constant.targetId);
        return baseModel;
    }

    /**
     * 送礼物
     */
    final void sendGift(GiftDataBean dataBean) {
        // The progress dialog is closed in `onFailure`. The success and error branches shown here
        // do not close it.
        ViewUtils.showprogress(getActivity(), "礼物发送中...");
        ApiRequest.sendGift(getModel(dataBean), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 result) {
                super.onSuccess(result);
                BaseEntity1 entity = (BaseEntity1) result;
                if (entity != null && entity.getStatus() == 200) {
                    // These static values in `Constant` carry the sent gift's flag, image and name
                    // to code outside this fragment.
                    Constant.isSendgift = true; //开启送礼物标识
                    Constant.GIFT_IMAGE = dataBean.getImage();
                    Constant.GIFT_NAME = dataBean.getName();
                    payNum = dataBean.getPrice();
                    // Local deduction with no refetch. Example: 120 diamonds and a price of 50
                    // leave 70, which is then saved.
                    userInfoBean.getAppUser().setDiamondNum(userInfoBean.getAppUser().getDiamondNum() - payNum); // 减除付费钻石数量
                    SharePrefenceUtils.saveUserInfo(getActivity(), userInfoBean); // 保存数据到本地
                    Utils.showToast("赠送成功");
                    // Closes the host activity after a successful send.
                    getActivity().finish();
                } else {
                    // A null response shows a generic failure toast; otherwise the server message
                    // is shown.
                    Utils.showToast(entity == null ? "赠送失败" : entity.getMsg() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only logs here; no toast is shown in this branch.
                super.onError(e);
                ViewUtils.showLog("send gift error==>" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                // Closes the progress dialog shown by `sendGift` and reports the failure.
                ViewUtils.dismissdialog();
                Utils.showToast("赠送失败");
            }
        });
    }
}
