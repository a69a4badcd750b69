/*
 * Click listener for the reload button: it removes the reload layout from its ContentStateView and
 * then forwards the click to the caller's listener.
 */
package com.dalrevan.xmcontainer.base.actionbar;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final ContentStateView owner;
	final View view;
	final View.OnClickListener listener;

	ReloadClickListener(ContentStateView owner, View view, View.OnClickListener listener) {
		this.owner = owner;
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		owner.removeView(view);
		listener.onClick(v);
	}
}
