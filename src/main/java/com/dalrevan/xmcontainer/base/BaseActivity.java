package com.dalrevan.xmcontainer.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.dalrevan.xmcontainer.base.actionbar.ActionBarActivity;

/**
 * While it lives, each broadcast sent in the app with ACTION_BROADCAST reaches onBroadcastReceive.
 */
public class BaseActivity extends ActionBarActivity {
    public static final String ACTION_BROADCAST = "com.dalrevan.xmcontainer.BROADCAST";

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceive(context, intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(ACTION_BROADCAST);
        // With no data, or with one of the app's own xmzxc: URIs as data.
        filter.addDataScheme("");
        filter.addDataScheme("xmzxc");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    protected void onBroadcastReceive(Context context, Intent intent) {
    }
}
