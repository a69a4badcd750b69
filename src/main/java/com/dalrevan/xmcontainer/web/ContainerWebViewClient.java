/*
 * Decides, for each link the page follows, whether the web view loads it. It also relays
 * page-finished and load-error events to every callback registered on the XMWebView.
 */
package com.dalrevan.xmcontainer.web;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrevan.xmcontainer.WebContainer;
import com.dalrevan.xmcontainer.handler.uri.UriHandlerManager;

class ContainerWebViewClient extends WebViewClient {
    final XMWebView webView;
    final WebContainer container;

    ContainerWebViewClient(XMWebView webView, WebContainer container) {
        this.webView = webView;
        this.container = container;
    }

    /**
     * The URL handlers see every URL first; what they leave loads in the page only when it is web.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (UriHandlerManager.handleUri(container, uri)) {
            return true;
        }
        // Returning true stops the load. So http and https load in the page, while any other
        // scheme that no handler took, such as mailto, is dropped.
        return !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Reads the web view's callbacks list directly, in the order it holds them.
        for (WebEventCallback callback : webView.callbacks) {
            callback.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        for (WebEventCallback callback : webView.callbacks) {
            callback.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
