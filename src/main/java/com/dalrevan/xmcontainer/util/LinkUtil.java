/*
 * Starts XMContainerActivity with the URL as the intent data, which that activity loads when no
 * start URL is set.
 */
package com.dalrevan.xmcontainer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalrevan.xmcontainer.XMContainerActivity;

public class LinkUtil {
    /**
     * Opens the link in a new container page of the app.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, XMContainerActivity.class).setData(Uri.parse(url));
        // Starting an activity from a non-Activity context needs NEW_TASK, because there is no
        // existing task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
