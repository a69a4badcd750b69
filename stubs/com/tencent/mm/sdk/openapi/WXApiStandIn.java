// Stand-in for the Weixin (WeChat) SDK, which no registry serves: answers requests as the Weixin app would, via the app's wxapi entry activities.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

class WXApiStandIn implements IWXAPI {
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String ERR_STR = "_wxapi_baseresp_errstr";
    private static final String TRANSACTION = "_wxapi_baseresp_transaction";

    private final Context context;
    private String appId;

    WXApiStandIn(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    /**
     * Unlike the real SDK, which passes requests to the Weixin app, this opens the app's own wxapi
     * entry activity at once, with errCode 0 for shares or WXAPIFactory.payErrCode for payments.
     */
    @Override
    public boolean sendReq(BaseReq req) {
        boolean pay = req instanceof PayReq;
        String pkg = context.getPackageName();
        String name = pkg + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
        Intent intent = new Intent().setClassName(pkg, name);
        intent.putExtra(ERR_CODE, pay ? WXAPIFactory.payErrCode : 0);
        intent.putExtra(ERR_STR, (String) null);
        intent.putExtra(TRANSACTION, req.transaction);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(ERR_CODE)) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(ERR_CODE, 0);
        resp.errStr = intent.getStringExtra(ERR_STR);
        resp.transaction = intent.getStringExtra(TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
