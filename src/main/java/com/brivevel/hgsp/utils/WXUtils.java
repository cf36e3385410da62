/*
 * Asks the server whether the signed-in user may see a target's WeChat, then either shows the
 * number or offers payment. showWXDialog builds the signed request and sends the answer to one of
 * two dialogs: showWechat for an open number, or offerPay for a price. offerPay picks between two
 * dialogs by the profile's membership state from UserUtil. It is called with a signed-in user in
 * place, since the login answer is read without a null check.
 */
package com.brivevel.hgsp.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseBean;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.ui.activity.vip.VipShopActivity;

/**
 * Seeing another user's WeChat: asks the server (seeTaWechat2); when the number is open to this
 * user it is shown with a copy button, otherwise the price is offered (pay type "10"; members pay
 * the member price).
 */
public class WXUtils {
    /** Pay type of "see the WeChat" orders. */
    public static final String PAY_TYPE_WECHAT = "10";

    public static void showWXDialog(BaseActivity activity, String targetId, PriceBean priceBean) {
        UserInfoBean.AppUserBean user = UserUtil.getInstance().getUserLoginInfo().getAppUser();
        BaseModel model = new BaseModel();
        // The sign is md5(userId + targetId), the same scheme as the follow calls in UserUtil.
        model.setSign(Md5Util.md5(user.getId() + targetId));
        model.setUserId(user.getId());
        model.setToken(user.getToken());
        model.setOtherId(targetId);
        model.setMobile("2");
        ApiRequest.lookwx(model, new ApiCallBack<BaseEntity1<BaseBean>>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onSuccess(BaseEntity1<BaseBean> entity) {
                super.onSuccess(entity);
                // There are four outcomes. Status 200 with data shows the number. Any other
                // answer, or a null entity, offers payment when a priceBean was given. Without a
                // priceBean, only the server message is toasted. A null entity with no priceBean
                // does nothing.
                if (entity != null && entity.getStatus() == 200 && entity.getData() != null) {
                    showWechat(activity, entity.getData().getWechat());
                } else if (priceBean != null) {
                    offerPay(activity, targetId, priceBean);
                } else if (entity != null) {
                    Utils.showToast(entity.getMsg());
                }
            }
        });
    }

    private static void showWechat(BaseActivity activity, String wechat) {
        ViewUtils.showTwoButtonDialogNo(activity, true, "TA的微信", wechat, "取消", "复制",
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The number is copied as plain text, and the toast confirms the copy.
                        clipboard.setText(wechat);
                        Utils.showToast("复制成功");
                    }
                });
    }

    private static void offerPay(BaseActivity activity, String targetId, PriceBean priceBean) {
        MineInfoBean mine = UserUtil.getInstance().getMyUserInfo();
        // Any vipState above 1 counts as a member, which covers kinds 2 to 6 in
        // UserUtil.getVipStr. State 1, or a missing profile, counts as an ordinary user.
        boolean vip = mine != null && mine.getAppUser() != null && mine.getAppUser().getVipState() > 1;
        if (vip) {
            // Prices are in fen and shown as yuan, so a getLookWechatVip of 500 reads "5.00" in
            // the text.
            DialogUtils.getInstance().showLookWx(activity, R.drawable.paid_photo_popup,
                    "您是VIP用户只需支付" + Utils.setBalaece(priceBean.getLookWechatVip()) + "元即可查看TA的微信",
                    "支付后即可查看TA的微信号", "立即查看",
                    (viewHolder, view, tDialog) -> {
                        tDialog.dismiss();
                        if (view.getId() == R.id.btn_dialog_sure) {
                            // Only the sure button opens payment. The member price goes in as a
                            // fen string (500 gives "500") under pay type "10". Any other click
                            // just closes the dialog.
                            DialogUtils.getInstance().showDialogType4_2(activity, PAY_TYPE_WECHAT, "0",
                                    priceBean.getLookWechatVip() + "", "查看微信", "会员查看微信", targetId);
                        }
                    });
        } else {
            DialogUtils.getInstance().TowButtonDialog(activity, R.drawable.paid_photo_popup,
                    "普通用户需支付" + Utils.setBalaece(priceBean.getLookWechat()) + "元即可查看TA的微信",
                    "会员查看只需" + Utils.setBalaece(priceBean.getLookWechatVip()) + "元哦！", "直接支付", "开通会员",
                    (viewHolder, view, tDialog) -> {
                        tDialog.dismiss();
                        // The left button pays the ordinary price directly. The right button opens
                        // the membership shop instead of paying.
                        if (view.getId() == R.id.btn_dialog_left) {
                            DialogUtils.getInstance().showDialogType4_2(activity, PAY_TYPE_WECHAT, "0",
                                    priceBean.getLookWechat() + "", "查看微信", "非会员查看微信", targetId);
                        } else if (view.getId() == R.id.btn_dialog_right) {
                            activity.startNewActivity(VipShopActivity.class);
                        }
                    });
        }
    }
}
