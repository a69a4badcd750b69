package com.dalrevan.xmcontainer;

import android.app.Application;

/**
 * What the app tells the container at start: its application, the activity that is its main
 * page, and the channel it was built for.
 */
public class ContainerConfig {
    private static Application application;
    private static Class mainActivityClass;
    private static String channel;

    public static void init(Application app, Class mainActivity) {
        application = app;
        mainActivityClass = mainActivity;
    }

    public static void setChannel(String channelName) {
        channel = channelName;
    }

    public static Class getMainActivityClass() {
        return mainActivityClass;
    }
}
