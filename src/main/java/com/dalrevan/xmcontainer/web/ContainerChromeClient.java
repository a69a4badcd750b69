package com.dalrevan.xmcontainer.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalrevan.xmcontainer.XMContainerActivity;

/**
 * The page's title goes to the activity's title, its progress to the progress bar.
 */
class ContainerChromeClient extends WebChromeClient {
    final XMContainerActivity activity;

    ContainerChromeClient(XMContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.animateProgress(newProgress);
    }
}
