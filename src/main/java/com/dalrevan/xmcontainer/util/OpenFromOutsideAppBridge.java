package com.dalrevan.xmcontainer.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrevan.xmcontainer.ContainerConfig;

/**
 * Opens a URL that comes from outside the app (a notification) in a container page. When the app
 * is not running, its main page is started first so that the URL's page has it underneath.
 */
public class OpenFromOutsideAppBridge extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Asked before super.onCreate, which counts this activity as running.
        boolean running = AppStatus.isAppRunning();
        super.onCreate(savedInstanceState);
        if (!running) {
            startActivity(new Intent(this, ContainerConfig.getMainActivityClass()));
        }
        String url = getIntent().getDataString();
        if (url != null) {
            LinkUtil.openUrl(this, url);
        }
        finish();
    }
}
