/*
 * Host activity of the web container. It turns off the container's status bar, menu and action bar
 * setup and loads a fixed start URL. A loading view shows until a page finishes, and
 * SplashScreenActivity is started right away on top. Pressing back asks for confirmation before
 * the activity finishes.
 */
package com.draravel.direct;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrevan.xmcontainer.XMContainerActivity;
import com.dalrevan.xmcontainer.base.actionbar.ContentStateView;

public class MainActivity extends XMContainerActivity {

	@Override
	protected void setupStatusBar() {}

	@Override
	protected void setupMenu() {}

	@Override
	protected void setupActionBar() {}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        setStartUrl("http://m.app.example/pages/main/");

		super.onCreate(savedInstanceState);
		
		setTitle(R.string.app_name);
		
		// The loading view is passed to MainWebViewClient so it can hide the loading state once a
		// page finishes.
		ContentStateView stateView = showLoading();
		webView.addWebEventCallback(new MainWebViewClient(this, stateView));
		
		//闪屏/引导
		Intent splash = new Intent(this, SplashScreenActivity.class);
		startActivity(splash);
		
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setIcon(R.mipmap.ic_launcher)
				.setMessage("确定退出"+getString(R.string.app_name)+"吗？")
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, new ExitClickListener(this))
				.show();
	}

    @Override
    public void setTitle(CharSequence title) {
        // Empty titles and the "page cannot be opened" title are ignored, so the previous title
        // stays when a page fails to load.
        if(!TextUtils.isEmpty(title) && !title.equals("网页无法打开")){
            super.setTitle(title);
        }
    }
}
