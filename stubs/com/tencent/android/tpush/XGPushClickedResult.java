// Stand-in for the XG push SDK, which no registry serves: a push notification that was clicked (action 0) or swiped away (action 2).
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult extends XGPushShowedResult {
    private final String activityName;
    private final long actionType;

    public XGPushClickedResult(Intent intent) {
        super(intent);
        activityName = intent.getStringExtra("activity");
        actionType = intent.getLongExtra("action", 0L);
    }

    public String getActivityName() {
        return activityName;
    }

    public long getActionType() {
        return actionType;
    }
}
