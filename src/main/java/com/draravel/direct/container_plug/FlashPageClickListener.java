/*
 * Click handler for the splash image. It finishes the activity that shows the image, then opens
 * the item's target URL through LinkUtil, using that same activity as the context.
 */
package com.draravel.direct.container_plug;

import android.app.Activity;
import android.view.View;

import com.dalrevan.xmcontainer.util.LinkUtil;

final class FlashPageClickListener implements View.OnClickListener {
    FlashPageClickListener(Activity activity,String url) {
        this.activity=activity;
        this.url=url;
    }
    final Activity activity;
    final String url;
    @Override
    public void onClick(View v) {
        activity.finish();
        LinkUtil.openUrl(activity, url);
    }
}
