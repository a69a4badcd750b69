package com.dalrevan.xmcontainer.web;

import android.webkit.WebView;

/**
 * Hears the page's load events; the web view calls every callback added to it.
 */
public class WebEventCallback {
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
