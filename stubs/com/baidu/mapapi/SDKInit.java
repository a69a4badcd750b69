// Stand-in for the Baidu map SDK, which no registry serves: initialisation only keeps the application context (no map engine here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInit {
    private static Context appContext;

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext();
    }
}
