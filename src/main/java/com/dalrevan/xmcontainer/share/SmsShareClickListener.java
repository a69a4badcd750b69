/*
 * Opens an SMS composer prefilled with the model's SMS content, then returns that ShareInfo as the
 * activity's result.
 */
package com.dalrevan.xmcontainer.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmsShareClickListener implements View.OnClickListener {

    final ShareCommonActivity activity;
    final ShareInfoModel model;

    SmsShareClickListener(ShareCommonActivity activity, ShareInfoModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v){

        activity.shareInfo = model.getSms();
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", model.getSms().getContent());
        activity.startActivity(intent);

        // The result is reported as soon as the composer is started, without knowing whether the
        // message is sent.
        activity.finishWithResult();
    }
}
