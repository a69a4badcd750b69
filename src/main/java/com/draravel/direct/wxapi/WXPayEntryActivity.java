/*
 * Keeps the parent's intent handling and immediate finish, but routes the reply to
 * WeixinPayCallback instead of a share broadcast.
 */
package com.draravel.direct.wxapi;

import com.dalrevan.xmcontainer.pay.weixin.WeixinPayCallback;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Weixin answers a payment here; the page's waiting call gets the answer.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            WeixinPayCallback.onSuccess("支付成功");
        } else {
            // The code is appended, so -2 gives 支付失败(-2).
            WeixinPayCallback.onFailure("支付失败(" + resp.errCode + ")");
        }
    }
}
