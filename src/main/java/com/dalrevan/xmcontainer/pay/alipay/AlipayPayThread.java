/*
 * Runs an Alipay payment on a background thread, parses the outcome into a PayResult and hands it
 * to AlipayResultTask on the activity's UI thread.
 */
package com.dalrevan.xmcontainer.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.dalrevan.xmcontainer.core.bridge.ResultCallback;

class AlipayPayThread extends Thread {
    final AlipayRequestHandler handler;
    final Activity activity;
    final String payInfo;
    final ResultCallback callback;

    AlipayPayThread(AlipayRequestHandler handler, Activity activity, String payInfostr, ResultCallback callback) {
        this.handler = handler;
        this.activity = activity;
        this.payInfo = payInfostr;
        this.callback = callback;
    }

    @Override
    public void run() {
        PayTask pay = new PayTask(activity);
        // This call blocks until the payment flow returns, so it must stay off the main thread.
        String result = pay.pay(payInfo, true); //...call the Alipay Server
        PayResult payResult = new PayResult(result);
        activity.runOnUiThread(new AlipayResultTask(this, payResult));
    }
}
