/*
 * Builds an activity whose whole content is one XMWebView. The status bar, menu and title bar
 * hooks run first, then the view is created and a URL is loaded. Subclasses may set startUrl
 * before onCreate or override the hooks. Loading and error views come from the base activity, and
 * activity results are passed on to the share handler.
 */
package com.dalrevan.xmcontainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dalrevan.xmcontainer.base.BaseActivity;
import com.dalrevan.xmcontainer.base.actionbar.ContentStateView;
import com.dalrevan.xmcontainer.share.ShareRequestHandler;
import com.dalrevan.xmcontainer.web.XMWebView;

/**
 * A page of the app: a web view under the title bar, loading the start URL or, without one, the
 * intent's data.
 */
public class XMContainerActivity extends BaseActivity implements WebContainer {
    /**
     * Created in onCreate, so it is null before that point.
     */
    protected XMWebView webView;
    private String startUrl;

    public void setStartUrl(String url) {
        startUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setupMenu();
        setupActionBar();

        webView = new XMWebView(this);
        setContentView(webView);
        // A startUrl set before onCreate wins over the intent's data; with neither one, the web
        // view stays empty.
        String url = startUrl != null ? startUrl : getIntent().getDataString();
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    protected void setupStatusBar() {
        // Same colour as the title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour can only be set from API 21 on, so older versions keep their
            // default.
            getWindow().setStatusBarColor(0xFF333333);
        }
    }

    protected void setupMenu() {
    }

    protected void setupActionBar() {
    }

    public ContentStateView showLoading() {
        return getStateView();
    }

    public void hideLoading() {
        hideStateView();
    }

    public void showError(String text, View.OnClickListener retryListener) {
        showReloadView(text, retryListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, and the share handler ignores any result whose request code
        // is not its own.
        ShareRequestHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
