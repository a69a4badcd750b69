/*
 * Sets up a WebView with scripts enabled, with its navigation and chrome events sent to clients
 * built for the container, and with a BridgeInterface object exposed to page scripts. The web view
 * itself is handed to the client and to the bridge, so they can reach the package-visible
 * callbacks list that addWebEventCallback fills.
 */
package com.dalrevan.xmcontainer.web;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.dalrevan.xmcontainer.XMContainerActivity;

import java.util.ArrayList;

/**
 * The container's web view: the page's bridge is "XMBridge", its URLs go through the container's
 * URL handlers, and its load events reach every added WebEventCallback.
 */
public class XMWebView extends WebView {
    final ArrayList<WebEventCallback> callbacks = new ArrayList<WebEventCallback>();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public XMWebView(XMContainerActivity container) {
        super(container);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new ContainerWebViewClient(this, container));
        setWebChromeClient(new ContainerChromeClient(container));
        addJavascriptInterface(new BridgeInterface(this, container), "XMBridge");
    }

    public void addWebEventCallback(WebEventCallback callback) {
        callbacks.add(callback);
    }
}
