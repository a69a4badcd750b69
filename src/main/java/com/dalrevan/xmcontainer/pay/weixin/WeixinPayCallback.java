/*
 * Keeps the pending Weixin payment callback in a static field set by WeixinPaymentHandler;
 * onSuccess or onFailure forwards to it and clears it, so a second result is dropped until a new
 * payment stores another callback.
 */
package com.dalrevan.xmcontainer.pay.weixin;

import android.content.Context;

import com.dalrevan.xmcontainer.core.bridge.HandlerRegistry;
import com.dalrevan.xmcontainer.core.bridge.ResultCallback;

public class WeixinPayCallback {

    static ResultCallback callback;

    public static void register(Context app) {
        HandlerRegistry.register(new WeixinPaymentHandler());
    }

    public static void onSuccess(String result) {
        if(callback!=null) {
            callback.onSuccess(result);
            callback = null;
        }
    }

    public static void onFailure(String errMessage) {
        if(callback!=null) {
            callback.onError(errMessage);
            callback = null;
        }
    }

}
