/*
 * Claims bridge calls named requirepay whose type is alipay and starts an AlipayPayThread with the
 * content string as the order info; any other call returns false and is left unhandled.
 */
package com.dalrevan.xmcontainer.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.dalrevan.xmcontainer.WebContainer;
import com.dalrevan.xmcontainer.core.bridge.NativeMethodHandler;
import com.dalrevan.xmcontainer.core.bridge.ResultCallback;

import org.json.JSONObject;

final class AlipayRequestHandler implements NativeMethodHandler {

    @Override
    public boolean handle(String method, JSONObject paramJson, WebContainer container, ResultCallback callback) {
        if( ! "requirepay".equals(method) || ! "alipay".equals(paramJson.optString("type")))
            return false;
        String payInfostr = paramJson.optString("content");
        // An empty or missing content value fails at once, without starting a thread, and still
        // counts as handled.
        if( TextUtils.isEmpty(payInfostr))
            callback.onError("支付参数为空");
        else {
            Activity activity = container.getActivity();
            new AlipayPayThread(this, activity, payInfostr, callback).start();
        }
        return true; /* handled */
    }

}
