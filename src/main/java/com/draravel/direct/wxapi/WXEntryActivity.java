/*
 * Receives Weixin SDK callbacks: onCreate hands the launching intent to a newly created API object
 * with this activity as handler, then finishes at once, so the activity never stays on screen.
 * Only a successful response is broadcast locally, with the share-ok URI as data, for the share
 * sheet; WXPayEntryActivity keeps onCreate and replaces onResp.
 */
package com.draravel.direct.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.dalrevan.xmcontainer.base.BaseActivity;
import com.dalrevan.xmcontainer.share.ShareLauncher;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Weixin answers a share here; a share that went out tells the share sheet.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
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
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                    new Intent(BaseActivity.ACTION_BROADCAST).setData(ShareLauncher.shareResultOkUri));
        }
    }
}
