/*
 * Builds a call to window.onXMBridgeResult whose JSON object holds the call's id and either the
 * Gson-encoded result or the quoted error text, and runs it in the web view.
 */
package com.dalrevan.xmcontainer.web;

import com.dalrevan.xmcontainer.core.bridge.GsonHolder;
import com.dalrevan.xmcontainer.core.bridge.ResultCallback;

import org.json.JSONObject;

/**
 * Hands one answer back to the page: {"id":..,"result":..} or {"id":..,"error":".."}.
 */
class BridgeResultCallback implements ResultCallback {
    final XMWebView webView;
    final String id;

    BridgeResultCallback(XMWebView webView, String id) {
        this.webView = webView;
        this.id = id;
    }

    @Override
    public void onSuccess(Object result) {
        answer("\"result\":" + GsonHolder.gson.toJson(result));
    }

    @Override
    public void onError(String message) {
        answer("\"error\":" + JSONObject.quote(message));
    }

    private void answer(String field) {
        // The id is quoted as well, so it always reaches the page as a JSON string.
        webView.evaluateJavascript("window.onXMBridgeResult({\"id\":" + JSONObject.quote(id) + "," + field + "})", null);
    }
}
