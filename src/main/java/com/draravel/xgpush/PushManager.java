/*
 * Static entry point for push: init stores the listener in a static field before registering with
 * XGPushManager, and a later init simply replaces it. handleLaunch counts any non-null click
 * result from onActivityStarted as a notification launch.
 */
package com.draravel.xgpush;

import android.app.Activity;
import android.content.Context;

import com.tencent.android.tpush.XGPushManager;

public class PushManager {
    /**
     * MessageReceiver hands every push event to this listener.
     */
    static PushEventListener pushEventListener;

    public static void init(Context context, PushEventListener listener) {
        pushEventListener = listener;
        XGPushManager.registerPush(context);
    }

    /**
     * @return true when the activity was opened by a notification click, which MessageReceiver
     * already routes
     */
    public static boolean handleLaunch(Activity activity) {
        return XGPushManager.onActivityStarted(activity) != null;
    }
}
