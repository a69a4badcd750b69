package com.dalrevan.xmcontainer.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.dalrevan.xmcontainer.WebContainer;
import com.dalrevan.xmcontainer.core.bridge.HandlerRegistry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page calls XMBridge.call(method, paramsJson, id); the answer comes back with the same id
 * through window.onXMBridgeResult.
 */
class BridgeInterface {
    final XMWebView webView;
    final WebContainer container;

    BridgeInterface(XMWebView webView, WebContainer container) {
        this.webView = webView;
        this.container = container;
    }

    @JavascriptInterface
    public void call(final String method, final String params, String id) {
        final BridgeResultCallback callback = new BridgeResultCallback(webView, id);
        Activity activity = container.getActivity();
        // The page calls from its own thread; the handlers work on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject paramJson;
                try {
                    paramJson = new JSONObject(params);
                } catch (JSONException | NullPointerException e) {
                    callback.onError("参数格式错误");
                    return;
                }
                HandlerRegistry.dispatch(method, paramJson, container, callback);
            }
        });
    }
}
