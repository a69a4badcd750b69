// Stand-in for the XG push SDK, which no registry serves: a push notification that was shown.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult {
    private final String title;
    private final String content;
    private final String customContent;
    private final int notificationActionType;

    public XGPushShowedResult(Intent intent) {
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        customContent = intent.getStringExtra("custom_content");
        notificationActionType = intent.getIntExtra("notificationActionType", 0);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }
}
