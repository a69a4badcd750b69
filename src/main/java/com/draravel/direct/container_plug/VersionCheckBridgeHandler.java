/*
 * Bridge handler for the web container's check_container_new_version command. It starts a version
 * check against the apiHost parameter, using the container's activity as the context.
 */
package com.draravel.direct.container_plug;

import android.app.Activity;
import android.text.TextUtils;

import com.dalrevan.xmcontainer.WebContainer;
import com.dalrevan.xmcontainer.core.bridge.NativeMethodHandler;
import com.dalrevan.xmcontainer.core.bridge.ResultCallback;

import org.json.JSONObject;

final class VersionCheckBridgeHandler implements NativeMethodHandler {
    @Override
    public boolean handle(String command, JSONObject param, WebContainer container,
                                ResultCallback callback) {
        if ("check_container_new_version".equals(command)) {
            Activity activity = container.getActivity();
            if (activity != null) {
                String apiHost = param.optString("apiHost");
                if(!TextUtils.isEmpty(apiHost)) {
                    VersionCheckPlug.checkNewVersion(activity, apiHost);
                }
            }
        } else return false;
        // The command counts as handled even when no activity is attached or apiHost is missing
        // and nothing is started; every other command returns false.
        return true;
    }
}
