/*
 * Receives the image load started by shareTextAndImageUrlToWeibo and shares to Weibo either way:
 * with the loaded bitmap on success, or after a toast with text only on failure.
 */
package com.dalrevan.xmcontainer.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.dalrevan.xmcontainer.util.BitmapLoadListener;

final class WeiboShareImageListener implements BitmapLoadListener {
    final ProgressDialog dialog;
    final Activity activity;
    final String text;

    WeiboShareImageListener(ProgressDialog dialog, Activity activity, String content) {
        this.dialog = dialog;
        this.activity = activity;
        this.text = content;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onLoaded(Bitmap bitmap, boolean success) {
        // Dismissed before branching, so the dialog closes whatever the outcome.
        dialog.dismiss();
        if(success) ShareLauncher.shareTextAndImageToWeibo(activity, text, bitmap);
        else {
            Toast.makeText(activity, "图片载入失败", Toast.LENGTH_SHORT).show();
            ShareLauncher.shareTextAndImageToWeibo(activity, text, null);
        }
    }
}
