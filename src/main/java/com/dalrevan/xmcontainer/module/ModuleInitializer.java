/*
 * Starts activity tracking on the application and points the bitmap cache at a bitmaps folder
 * inside the app's cache directory.
 */
package com.dalrevan.xmcontainer.module;

import android.app.Application;
import android.content.Context;

import com.dalrevan.xmcontainer.util.AppStatus;
import com.dalrevan.xmcontainer.util.BitmapManager;

import java.io.File;

/**
 * Sets the container's modules going once per process.
 */
public class ModuleInitializer {
    public static void init(Context context) {
        AppStatus.init((Application) context.getApplicationContext());
        BitmapManager.init(new File(context.getCacheDir(), "bitmaps"));
    }
}
