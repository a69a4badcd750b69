// Stand-in for the Weibo SDK, which no registry serves: answers shares as the Weibo app would, by returning to the calling activity.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

class WeiboShareStandIn implements IWeiboShareAPI {
    private static final String ERR_CODE = "_weibo_resp_errcode";
    private static final String TRANSACTION = "_weibo_transaction";

    private final Context context;
    private final String appKey;

    WeiboShareStandIn(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public boolean registerApp() {
        return true;
    }

    /**
     * Unlike the real SDK, which passes the share to the Weibo app, this reopens the caller's own
     * activity class at once with errCode 0 and the request's transaction.
     */
    @Override
    public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
        Intent intent = new Intent(context, context.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ERR_CODE, 0);
        intent.putExtra(TRANSACTION, request.transaction);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
        if (intent == null || !intent.hasExtra(ERR_CODE)) {
            return false;
        }
        BaseResponse resp = new BaseResponse();
        resp.errCode = intent.getIntExtra(ERR_CODE, 0);
        resp.transaction = intent.getStringExtra(TRANSACTION);
        response.onResponse(resp);
        return true;
    }
}
