/*
 * Listener that lets every notification show and does nothing on a click or a text message; a
 * fallback implementation of PushEventListener.
 */
package com.draravel.xgpush;

import android.content.Context;

public class DefaultPushEventListener implements PushEventListener {
    @Override
    public boolean shouldShow(Context context, PushMessage msg) {
        return true;
    }

    @Override
    public void onClicked(Context context, PushMessage msg) {

    }

    @Override
    public void onTextReceived(Context context, PushMessage msg) {

    }
}
