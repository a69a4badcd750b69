/*
 * Web event callback for MainActivity. When a load fails it shows the error view with a retry
 * action, and it hides the loading view once a page finishes.
 */
package com.draravel.direct;

import android.webkit.WebView;

import com.dalrevan.xmcontainer.base.actionbar.ContentStateView;
import com.dalrevan.xmcontainer.web.WebEventCallback;

class MainWebViewClient extends WebEventCallback {

		final ContentStateView stateView;
		final MainActivity activity;

		MainWebViewClient(MainActivity activity, ContentStateView stateView){
			this.activity = activity;
			this.stateView = stateView;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			activity.showError(description, new RetryClickListener(this, view));
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// This check makes hideLoading run only while the loading view is actually shown.
			if(stateView.isLoadingShown())
				activity.hideLoading();
		}
	}
