/*
 * Retry action for the error view: it clears the WebView, reloads its current URL and shows the
 * loading state again, which MainWebViewClient hides when the page finishes.
 */
package com.draravel.direct;

import android.view.View;
import android.webkit.WebView;

class RetryClickListener implements View.OnClickListener {

		final MainWebViewClient client;
		final WebView webView;

		RetryClickListener(MainWebViewClient client, WebView webView) {
			this.client = client;
			this.webView = webView;
		}

		@Override
		public void onClick(View v) {
			webView.clearView();
			webView.loadUrl(webView.getUrl());
			client.activity.showLoading();
		}
	}
