// Stand-in for the XG push SDK, which no registry serves: a push notification that was clicked (action 0) or swiped away (action 2).
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {
    private final String title;
    private final String content;
    private final String customContent;
    private final String activityName;
    private final int notificationActionType;
    private final long actionType;

    public XGPushClickedResult(Intent intent) {
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        customContent = intent.getStringExtra("custom_content");
        activityName = intent.getStringExtra("activity");
        notificationActionType = intent.getIntExtra("notificationActionType", 0);
        actionType = intent.getLongExtra("action", 0L);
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

    public String getActivityName() {
        return activityName;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public long getActionType() {
        return actionType;
    }
}
