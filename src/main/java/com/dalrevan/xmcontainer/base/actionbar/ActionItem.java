/*
 * Pairs a view with a stored visibility value for the title bar. getTargetView returns the
 * container when one is set and otherwise the view itself.
 */
package com.dalrevan.xmcontainer.base.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ActionItem<T extends View> {
	private T view;
	private FrameLayout container;
	private boolean visible = true;
	private int visibility = 1;

	public ActionItem(T view) {
		this(view, null);
	}

	public ActionItem(T view, String title) {
		this.view = view;
	}

	public Context getContext() {
		return view.getContext();
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;

	}
	
	public View getTargetView() {
		return container != null ? container : view;
	}
	
	
	public T getView(){
		return view;
	}

	public int getVisibility() {
		return visibility;
	}


}
