package com.dalrevan.xmcontainer.core.bridge;

import com.dalrevan.xmcontainer.WebContainer;

import org.json.JSONObject;

public interface NativeMethodHandler {
    /**
     * @return true when this handler takes the call; the callback then answers it
     */
    boolean handle(String method, JSONObject paramJson, WebContainer container, ResultCallback callback);
}
