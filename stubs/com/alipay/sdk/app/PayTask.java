// Stand-in for the Alipay SDK, which no registry serves: answers payments as a cancelled (unpaid) payment.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    // Answer to payments; only tests set these.
    public static String resultStatus = "6001";
    public static String memo = "用户取消";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always returns the preset status and memo, ignoring both arguments; the Alipay SDK's pay
     * runs a real payment.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={}";
    }
}
