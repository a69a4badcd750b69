// Stand-in for the XG push SDK, which no registry serves: a push notification that was shown.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult extends XGPushTextMessage {
    private final int notificationActionType;

    public XGPushShowedResult(Intent intent) {
        super(intent);
        notificationActionType = intent.getIntExtra("notificationActionType", 0);
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }
}
