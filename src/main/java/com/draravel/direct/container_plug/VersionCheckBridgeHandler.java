package com.draravel.direct.container_plug;

import android.app.Activity;
import android.text.TextUtils;

import com.dalrevan.xmcontainer.Container;
import com.dalrevan.xmcontainer.handler.bridge.BridgeCallback;
import com.dalrevan.xmcontainer.handler.bridge.BridgeHandler;

import org.json.JSONObject;

final class VersionCheckBridgeHandler implements BridgeHandler {
    @Override
    public boolean handleBridge(String command, JSONObject param, Container container,
                                BridgeCallback callback) {
        if ("check_container_new_version".equals(command)) {
            Activity activity = container.getActivity();
            if (activity != null) {
                String apiHost = param.optString("apiHost");
                if(!TextUtils.isEmpty(apiHost)) {
                    VersionCheckPlug.checkNewVersion(container.getActivity(), apiHost );
                }
            }
        } else return false;
        return true;
    }
}
