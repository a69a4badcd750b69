/*
 * Completes shareWebpageUrlToWeixin after the thumbnail load. On success it scales the bitmap and
 * shares the page; on failure it shows a toast and sends nothing to Weixin.
 */
package com.dalrevan.xmcontainer.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.dalrevan.xmcontainer.util.BitmapLoadListener;
import com.dalrevan.xmcontainer.util.BitmapManager;

final class WeixinShareImageListener implements BitmapLoadListener {
    final ProgressDialog dialog;
    final Context context;
    final String title;
    final String description;
    final String webpageUrl;
    /**
     * Passed through unchanged so that shareWebpageToWeixin can pick the timeline or chat-session
     * scene.
     */
    final boolean timeline;

    WeixinShareImageListener(ProgressDialog dialog, Context context, String title, String description, String webpageUrl, boolean timeline) {
        this.dialog = dialog;
        this.context = context;
        this.title = title;
        this.description = description;
        this.webpageUrl = webpageUrl;
        this.timeline = timeline;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onLoaded(Bitmap bitmap, boolean success) {
        // The dialog is dismissed whether or not loading succeeded.
        dialog.dismiss();
        if(success) {
            // The loaded bitmap goes through BitmapManager.resize with a 100 by 100 target before
            // it becomes the Weixin thumbnail.
            Bitmap thumb = BitmapManager.resize(bitmap,100,100);
            ShareLauncher.shareWebpageToWeixin(context, title, description, webpageUrl,thumb,timeline);
        }else Toast.makeText(context,"分享图载入失败", Toast.LENGTH_SHORT).show();
    }
}
