/*
 * Wraps a subclass's screen in a shared root layout that holds a title bar, a progress bar and a
 * content container. onCreate inflates that root, adds a back item that finishes the activity,
 * copies the activity title into the bar, and installs the root through the superclass. After
 * that, every setContentView and addContentView call from the subclass is routed into the content
 * container. One lazily created ContentStateView can cover that container with a loading or reload
 * screen.
 */
package com.dalrevan.xmcontainer.base.actionbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalrevan.xmcontainer.ActionBarDrawables;
import com.dalrevan.xmcontainer.share.ShareIdRes;
import com.dalrevan.xmcontainer.share.ShareLayoutRes;

public class ActionBarActivity extends Activity {
	private RelativeLayout rootLayout;
	private FrameLayout contentContainer;
	private ActionTitleBar titleBar;
	private ProgressBar progressBar;
	private ContentStateView stateView;
	private TextActionItem backItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The root must be inflated and its children found before a subclass calls setContentView,
		// because attachContent adds views to the contentContainer found here.
		rootLayout = (RelativeLayout) View.inflate(this, ShareLayoutRes.activity_action_bar, null);
		contentContainer = (FrameLayout)rootLayout.findViewById(ShareIdRes.content_view);
		titleBar = (ActionTitleBar)rootLayout.findViewById(ShareIdRes.title_bar_switcher);
		
		progressBar = (ProgressBar) rootLayout.findViewById(ShareIdRes.progress_bar);
		initBackButton();
		titleBar.setTitle(getTitle());

		installRoot();
	}

	protected void initBackButton(){
		// The item is built only once, but the add below runs on every call that finds a title
		// bar.
		if(backItem == null){
			backItem = new TextActionItem(this, "返回",
			ActionBarDrawables.topbar_ic_back, 0);

			backItem.setVisibility(View.VISIBLE);
			backItem.getView().setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		if(titleBar != null){
			titleBar.addActionItem(backItem);
		}
	}

	private void installRoot() {
		// Calls the superclass directly, because this class's own overrides would put the root
		// inside its own content container.
		super.setContentView(rootLayout);
	}

	public ContentStateView showReloadView(String text, View.OnClickListener onClickListener){
		if(stateView == null){
			stateView = new ContentStateView(this);
		}
		stateView.showReload(text, onClickListener);
		// Adds the state view only when it is not already in the container, so repeated calls
		// reuse the one overlay.
		if(stateView.getParent() == contentContainer){
			return stateView;
		}
		contentContainer.addView(stateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return stateView;
	}

	public void updateProgress(float toProgress){
		// Progress is a percentage mapped to the bar's scale, e.g. max 10000 and 37.5 give 3750.
		// The bar shows only strictly between 0 and max, so reaching 0 or full resets it to 0 and
		// hides it.
		int toProgressInt = (int) (progressBar.getMax() * toProgress / 100);
		progressBar.setProgress(toProgressInt);
		if (toProgressInt > 0 && toProgressInt < progressBar.getMax()) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setProgress(0);
			progressBar.setVisibility(View.GONE);
		}
	}
	
	public void animateProgress(int toProgress){
		// Stops any running animation before the current value is read.
		progressBar.clearAnimation();
		// Converts the bar value back to a percent, e.g. 500 of max 1000 gives 50.0. A target at
		// or below that percent just reapplies it, a target of 100 or more jumps to full and hides
		// the bar, and any other target animates over 2000 ms and keeps its end state.
		float currentProgress = progressBar.getProgress()*100.0f / progressBar.getMax();
		if(currentProgress >= toProgress){
			updateProgress(currentProgress);
		}else if(toProgress >= 100){
			updateProgress(100);
		}else{
			Animation animation = new ProgressAnimation(this, toProgress, currentProgress);
			animation.setInterpolator(new DecelerateInterpolator(1.0f));
			animation.setDuration(2000);
			animation.setFillAfter(true);

			progressBar.startAnimation(animation);
		}
	}


	private View attachContent(View childViewAfterTitle, ViewGroup.LayoutParams params, boolean keepExistingContent){
		// Before onCreate has found the title bar, the view is attached nowhere and is returned
		// unchanged.
		if(titleBar == null)
			return childViewAfterTitle;

		// The setContentView variants replace existing content, and addContentView appends to it.
		if(!keepExistingContent){
			try{
				contentContainer.removeAllViews();
			}catch(NullPointerException e){e.printStackTrace();}
		}
		if(childViewAfterTitle != null){
			contentContainer.addView(childViewAfterTitle, params);
		}
		return rootLayout;
	}

	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		attachContent(view, params, true);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating without a parent drops the layout's own root params, so full-size params are
		// supplied below.
		View view = getLayoutInflater().inflate(layoutResID, null);
		attachContent(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT) , false);
	}

	@Override
	public void setContentView(View view) {
		attachContent(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT), false);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		attachContent(view, params, false);
	}

	public ActionTitleBar getTitleBar() {
		return titleBar;
	}

	/**
	 * Besides returning the view, this always attaches it and switches it to the loading screen.
	 */
	public ContentStateView getStateView() {
		if(stateView == null){
			stateView = new ContentStateView(this);
		}
		if(stateView.getParent() != contentContainer){
			contentContainer.addView(stateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		}
		stateView.showLoading();
		return stateView;
	}

	public void hideStateView() {
		if(stateView != null){
			// Only detaches the view; the instance is kept for reuse.
			contentContainer.removeView(stateView);
		}
	}

	@Override
	public void setTitle(int titleId) {
		// Keeps the window title and the bar title in step; the bar is null before onCreate.
		super.setTitle(titleId);
		if(titleBar != null){
			titleBar.setTitle(titleId);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if(titleBar != null){
			titleBar.setTitle(title);
		}
	}
}
