package com.dalrevan.xmcontainer.core.bridge;

import com.dalrevan.xmcontainer.WebContainer;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The native methods that the page can call, offered to each handler in the order registered.
 */
public class HandlerRegistry {
    private static final ArrayList<NativeMethodHandler> handlers = new ArrayList<NativeMethodHandler>();

    public static void register(NativeMethodHandler handler) {
        handlers.add(handler);
    }

    /**
     * A method that no handler takes answers an error.
     */
    public static void dispatch(String method, JSONObject paramJson, WebContainer container, ResultCallback callback) {
        for (NativeMethodHandler handler : handlers) {
            if (handler.handle(method, paramJson, container, callback)) {
                return;
            }
        }
        callback.onError("没有此方法:" + method);
    }
}
