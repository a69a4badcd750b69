/*
 * Click listener for the cancel button that runs ShareCommonActivity.dismiss, the same animated
 * exit used for the back key.
 */
package com.dalrevan.xmcontainer.share;

import android.view.View;

class CancelOnClickListener implements View.OnClickListener {
    final ShareCommonActivity activity;

    CancelOnClickListener(ShareCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}
