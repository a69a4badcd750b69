// Stand-in for the Weibo SDK, which no registry serves: creates the Weibo share API handle.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new WeiboShareStandIn(context, appKey);
    }
}
