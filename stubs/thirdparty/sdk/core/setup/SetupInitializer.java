// Stand-in for a third-party SDK core's set-up, which no registry serves: keeps the application context.
package thirdparty.sdk.core.setup;

import android.content.Context;

public class SetupInitializer {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
