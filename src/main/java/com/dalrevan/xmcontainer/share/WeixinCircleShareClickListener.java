/*
 * Records the circle-friend ShareInfo as the pending result and shares its link to the Weixin
 * timeline by passing timeline true. The result is returned when ShareCommonActivity receives
 * shareResultOkUri.
 */
package com.dalrevan.xmcontainer.share;

import android.view.View;

class WeixinCircleShareClickListener implements View.OnClickListener {

    final ShareCommonActivity activity;
    final ShareInfoModel model;

    WeixinCircleShareClickListener(ShareCommonActivity activity, ShareInfoModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v){

        activity.shareInfo = model.getWeixin_circle_friend();
        ShareInfoModel.LinkInfo link = model.getWeixin_circle_friend().getLink();
        ShareLauncher.shareWebpageUrlToWeixin(v.getContext(), link.getTitle(),
                link.getContent(), link.getUrl(), link.getImage(), true);
    }
}
