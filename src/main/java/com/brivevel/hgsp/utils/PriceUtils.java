/*
 * Fetches price data and formats a rate. getPriceData uses the MD5 hash of the token as the uid it
 * sends along with the token. It passes the PriceBean to the listener only when the status is 200,
 * and shows the server message for other statuses.
 */
package com.brivevel.hgsp.utils;

import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;

import java.text.DecimalFormat;

public class PriceUtils {

    public static void getPriceData(String token, final getPriceListhener listener){
        String uid = Md5Util.md5(token);
        ApiRequest.getPricedata(uid, token, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                // On failure the listener is never called, so the caller gets no callback.
                ViewUtils.showLog("get price error==>"+e.getMessage());

            }

            @Override
            public void onSuccess(Object s) {
                super.onSuccess(s);
                // The unchecked cast relies on ApiRequest delivering a BaseEntity1 of PriceBean.
                BaseEntity1<PriceBean> entity = (BaseEntity1<PriceBean>) s;
                if (entity != null && entity.getStatus() == 200) {
                    listener.getPrice(entity.getData());
                } else if (entity != null) {
                    Utils.showToast(""+entity.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    public interface getPriceListhener{
        void getPrice(PriceBean bean);
    }

    /**
     * Returns 1/want to two decimals: want 4 gives "0.25" and want 3 gives "0.33". Zero or
     * negative want returns "0", so no division by zero happens.
     */
    public static String getDiamandCashR(int want){
        if (want > 0){
            return new DecimalFormat("0.00").format(1.0/want);
        }
        return "0";
    }
}
