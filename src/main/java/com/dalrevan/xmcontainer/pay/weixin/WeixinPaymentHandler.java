/*
 * Handles requirepay bridge calls of type wxpay by parsing the content string into a
 * WXOrderInfoModel, checking the prepay id and that the Weixin app is installed, and then sending
 * a PayReq through the Weixin SDK. The callback is not completed here on the success path; it is
 * parked in WeixinPayCallback, and completion is left to WeixinPayCallback.onSuccess or onFailure.
 */
package com.dalrevan.xmcontainer.pay.weixin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalrevan.xmcontainer.WebContainer;
import com.dalrevan.xmcontainer.core.bridge.GsonHolder;
import com.dalrevan.xmcontainer.core.bridge.NativeMethodHandler;
import com.dalrevan.xmcontainer.core.bridge.ResultCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

final class WeixinPaymentHandler implements NativeMethodHandler {

    @Override
    public boolean handle(String method, JSONObject paramJson, WebContainer container, ResultCallback callback) {
        if( ! "requirepay".equals(method) || ! "wxpay".equals(paramJson.optString("type")))
            return false;
        String payInfostr = paramJson.optString("content");
        WXOrderInfoModel wxPayInfo = null;
        try {
            // Any parse exception is printed and swallowed, which leaves wxPayInfo null so that
            // the check below reports the parameter error.
            wxPayInfo = GsonHolder.gson.fromJson(payInfostr, WXOrderInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(wxPayInfo==null) {
            callback.onError("支付参数错误");
        }
        else if(TextUtils.isEmpty(wxPayInfo.getPrepayid()) ) {
            callback.onError("PrePayId为空");
        }
        else {
            Context context = container.getActivity();
            PackageInfo packageInfo = null;
            try {
                // Looks up the Weixin app package; NameNotFoundException leaves packageInfo null,
                // and the next check then ends the call with an error.
                packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            } catch (PackageManager.NameNotFoundException e) { }
            if(packageInfo ==null) {
                callback.onError("支付失败:没有安装微信");
                return true;
            }
            // The callback is stored only after every check has passed, so the early error paths
            // report directly and never leave a pending callback behind.
            WeixinPayCallback.callback = callback;

            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");
            wxapi.registerApp("YOUR_WEIXIN_APP_ID");

            PayReq req = new PayReq();
            req.appId = "YOUR_WEIXIN_APP_ID";
            req.partnerId = wxPayInfo.getPartnerid();
            req.prepayId = wxPayInfo.getPrepayid();
            req.nonceStr = wxPayInfo.getNoncestr();
            req.timeStamp = wxPayInfo.getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = wxPayInfo.getSign();

            wxapi.sendReq(req);
        }
        return true; /* handled */
    }

}
