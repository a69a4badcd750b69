/*
 * Records the Weibo ShareInfo as the pending result and creates weiboApi so ShareCommonActivity
 * can pass the Weibo response to the SDK in onNewIntent. It then starts the share with the content
 * and image URL.
 */
package com.dalrevan.xmcontainer.share;

import android.view.View;

import com.sina.weibo.sdk.api.share.WeiboShareSDK;

class WeiboShareClickListener implements View.OnClickListener {

    final ShareCommonActivity activity;
    final ShareInfoModel model;

    WeiboShareClickListener(ShareCommonActivity activity, ShareInfoModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v){

        ShareInfoModel.ShareInfo shareInfo = model.getWeibo();
        activity.shareInfo = shareInfo;
        activity.weiboApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        ShareLauncher.shareTextAndImageUrlToWeibo(activity, shareInfo.getContent(), shareInfo.getImageUrl());

    }
}
