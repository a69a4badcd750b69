/*
 * Launcher entry that lets the push library handle the launch first. If it does not, the activity
 * opens MainActivity and finishes itself with no transition animation.
 */
package com.draravel.direct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draravel.xgpush.PushManager;

public class StartActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (PushManager.handleLaunch(this)) {
			finish();
		}else{
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(0, 0);
		}
	}

}
