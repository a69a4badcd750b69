package com.draravel.direct.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dalrevan.xmcontainer.pay.weixin.WeixinPayCallback;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Weixin answers a payment here; the page's waiting call gets the answer.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            WeixinPayCallback.onSuccess("支付成功");
        } else {
            WeixinPayCallback.onFailure("支付失败(" + resp.errCode + ")");
        }
    }
}
