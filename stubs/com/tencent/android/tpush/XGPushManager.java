// Stand-in for the XG push SDK, which no registry serves: registration (answered locally, there is no push server) and notification-click lookup.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.UUID;

public class XGPushManager {
    /**
     * The XG SDK registers with its push server, but this answers at once with a local broadcast
     * that carries a random token.
     */
    public static void registerPush(Context context) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName());
        intent.putExtra("feedback_type", "register");
        intent.putExtra("errorCode", 0);
        intent.putExtra("token", UUID.randomUUID().toString());
        context.sendBroadcast(intent);
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.getBooleanExtra("tpush_clicked", false)) {
            return null;
        }
        return new XGPushClickedResult(intent);
    }
}
