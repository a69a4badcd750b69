// Stand-in for the Weixin (WeChat) SDK, which no registry serves: creates the Weixin API handle.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    // Answer to payment requests; only tests set it.
    public static int payErrCode = -2;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiStandIn(context, appId);
    }
}
