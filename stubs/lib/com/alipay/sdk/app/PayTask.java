/*
 * Stand-in for the Alipay SDK's PayTask (billing). No payment can be made here: payV2 answers that the
 * user cancelled (resultStatus "6001"), so orders stay unpaid. paidForTests is for test code only:
 * when a test sets it, payV2 answers success ("9000"). The app never sets it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test code only: true makes payV2 report a successful payment. */
    public static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /** Answers with the SDK's result map: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
