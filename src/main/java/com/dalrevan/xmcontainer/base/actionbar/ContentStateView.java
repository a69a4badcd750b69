package com.dalrevan.xmcontainer.base.actionbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrevan.xmcontainer.StringIds;
import com.dalrevan.xmcontainer.WindowDrawables;
import com.dalrevan.xmcontainer.share.ShareIdRes;
import com.dalrevan.xmcontainer.share.ShareLayoutRes;

/**
 * this view will show when the real content can't be show
 */
public class ContentStateView extends FrameLayout {
	
	private FrameLayout loadingView;

	public ContentStateView(Context context) {
		super(context);
	}
	
	public void showReload(String reloadText, final OnClickListener onClickListener){
		View layout = View.inflate(getContext(), ShareLayoutRes.app_reload_layout, null);
		if(reloadText != null){
			((TextView)layout.findViewById(android.R.id.title)).setText(reloadText);
		}
		layout.findViewById(ShareIdRes.btn_reload).setOnClickListener(
				new ReloadClickListener(this, layout, onClickListener));
		setContentView(layout);
	}
	
	public boolean isLoadingShown(){
		// Loading counts as shown only while it is the last (topmost) child.
		return loadingView != null && indexOfChild(loadingView) == getChildCount()-1;
	}
	
	public void showLoading(){
		if(loadingView == null){
			loadingView = new FrameLayout(getContext());
			loadingView.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
			loadingView.setBackgroundResource(WindowDrawables.window_bg);
			// Being clickable, the loading screen takes touches so they don't reach views beneath
			// it.
			loadingView.setClickable(true);
			LinearLayout linearLayout = new LinearLayout(getContext());
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.addView(new ProgressBar(getContext()), 
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView textView = new TextView(getContext());
			textView.setText(StringIds.PleaseWait);
			linearLayout.addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			loadingView.addView(linearLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
		}
		setContentView(loadingView);
	}
	public void clearContent() {
		removeAllViews();
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The loadingView field survives this, so a later showLoading adds the same view again.
		clearContent();
	}

	public void setContentView(View contentView){
		// A null view is ignored, and a view that is already the only child is left in place
		// rather than removed and added again.
		if(contentView == null || (contentView.getParent() == this && getChildCount() == 1)){
			return;
		}
		removeAllViews();
		addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

}
