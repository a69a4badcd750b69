/*
 * Entry points for the new-version check. checkNewVersion guards with the static checkInProgress
 * flag, so only one VersionCheckTask runs until the task or its dialog clears the flag. For each
 * version, choosing Cancel is remembered in the new_version_ignore preferences for three days.
 * openLink starts loading the download link.
 */
package com.draravel.direct.container_plug;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.dalrevan.xmcontainer.core.bridge.HandlerRegistry;

import java.io.Serializable;

import org.json.JSONObject;

public class VersionCheckPlug {

    public static void register(Context context) {
        HandlerRegistry.register(new VersionCheckBridgeHandler());
    }

    public static void checkNewVersion(Context context, String apiHost) {
        if (!checkInProgress) {
            checkInProgress = true;
            // apiHost is joined directly, so it needs its own trailing slash: host/ gives
            // host/app/version?os=android.
            new VersionCheckTask(context, apiHost + "app/version?os=android", context).setShowErrorToast(false).execute();
        }
    }

    static void openLink(Context context, String link) {

        String scheme = Uri.parse(link).getScheme();
        if (TextUtils.isEmpty(scheme))
            link = "http://" + link;
        new OpenLinkTask(context, link, context)
                .setShowLoading(true).execute();
    }

    static boolean isIgnoreExpired(Context context, int versionCode) {
        SharedPreferences sp = context.getSharedPreferences("new_version_ignore", Context.MODE_PRIVATE);
        long time = sp.getLong(KEY_NewVersionIgnore + versionCode, 0);
        // A version that was never ignored reads 0, so the difference is huge and the prompt
        // shows; three days is 259,200,000 ms.
        return System.currentTimeMillis() - time >= ONE_DAY * 3; //3天
    }
    static void ignoreVersion(Context context, int versionCode) {
        SharedPreferences sp = context.getSharedPreferences("new_version_ignore", Context.MODE_PRIVATE);
        sp.edit().putLong(KEY_NewVersionIgnore + versionCode, System.currentTimeMillis()).apply();
    }

    static boolean checkInProgress = false; //防止重复check

    static final String KEY_NewVersionIgnore = "KEY_NewVersionIgnore_";
    static final int ONE_DAY = 1000 * 60 * 60 * 24;

    static class NativeAppVersionDTO implements Serializable {
        public NativeAppVersionDTO(JSONObject json) {
            versionCode = json.optInt("versionCode");
            link = json.optString("link");
        }
        private int versionCode;
        private String link;

        public String getLink() {
            return link;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }

}
