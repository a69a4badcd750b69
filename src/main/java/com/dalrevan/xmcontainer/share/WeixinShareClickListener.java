/*
 * Works like the circle listener but uses the weixin entry and passes timeline false, so the link
 * goes to a chat session. The stored ShareInfo is returned when ShareCommonActivity receives
 * shareResultOkUri.
 */
package com.dalrevan.xmcontainer.share;

import android.view.View;

class WeixinShareClickListener implements View.OnClickListener {

    final ShareCommonActivity activity;
    final ShareInfoModel model;

    WeixinShareClickListener(ShareCommonActivity activity, ShareInfoModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v){

        activity.shareInfo = model.getWeixin();
        ShareInfoModel.LinkInfo link = model.getWeixin().getLink();
        ShareLauncher.shareWebpageUrlToWeixin(v.getContext(), link.getTitle(),
                link.getContent(), link.getUrl(), link.getImage(), false);
    }
}
