// Stand-in for the XG push SDK, which no registry serves: receives the SDK's broadcasts and dispatches them to the app's callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(intent));
            return;
        }
        if (!ACTION_FEEDBACK.equals(action)) {
            return;
        }
        String type = intent.getStringExtra("feedback_type");
        int errorCode = intent.getIntExtra("errorCode", 0);
        String tag = intent.getStringExtra("tag");
        if ("register".equals(type)) {
            onRegisterResult(context, errorCode, new XGPushRegisterResult(intent));
        } else if ("unregister".equals(type)) {
            onUnregisterResult(context, errorCode);
        } else if ("set_tag".equals(type)) {
            onSetTagResult(context, errorCode, tag);
        } else if ("delete_tag".equals(type)) {
            onDeleteTagResult(context, errorCode, tag);
        } else if ("clicked".equals(type)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent));
        } else if ("showed".equals(type)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(intent));
        }
    }
}
