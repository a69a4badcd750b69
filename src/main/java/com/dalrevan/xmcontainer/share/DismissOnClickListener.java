/*
 * Set on the share layout's root view; a click there starts ShareCommonActivity's animated
 * dismiss.
 */
package com.dalrevan.xmcontainer.share;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final ShareCommonActivity activity;

    DismissOnClickListener(ShareCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}
