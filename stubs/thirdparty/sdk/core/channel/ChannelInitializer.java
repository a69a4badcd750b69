// Stand-in for a third-party SDK core's channel set-up, which no registry serves: keeps the application context and the channel.
package thirdparty.sdk.core.channel;

import android.content.Context;

public class ChannelInitializer {
    private static Context appContext;
    private static String channel;

    public static void init(Context context, String channel) {
        appContext = context.getApplicationContext();
        ChannelInitializer.channel = channel;
    }
}
