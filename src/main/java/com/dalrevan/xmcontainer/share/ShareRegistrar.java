/*
 * Registers one ShareRequestHandler with HandlerRegistry; the static flag makes every later
 * register call do nothing, so no duplicate is added.
 */
package com.dalrevan.xmcontainer.share;

import android.content.Context;

import com.dalrevan.xmcontainer.core.bridge.HandlerRegistry;

public class ShareRegistrar {
    private static boolean registered = false;
    public static void register(Context app) {
        if(!registered) {
            registered = true;
            HandlerRegistry.register(new ShareRequestHandler());
        }
    }
}
