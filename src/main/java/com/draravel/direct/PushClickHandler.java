/*
 * Push-notification click listener registered by App. A message with an action URL opens through
 * the container's outside-link bridge. A message without one starts the app at StartActivity, but
 * only when the app is not already running.
 */
package com.draravel.direct;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalrevan.xmcontainer.util.AppStatus;
import com.dalrevan.xmcontainer.util.OpenFromOutsideAppBridge;
import com.draravel.xgpush.DefaultPushEventListener;
import com.draravel.xgpush.PushMessage;

class PushClickHandler extends DefaultPushEventListener {

		final App app;

		PushClickHandler(App app) {
			this.app = app;
		}

		@Override
		public void onClicked(Context context, PushMessage message) {
			super.onClicked(context, message);
			String actionUrl = message.getActionUrl();
			if(!TextUtils.isEmpty(actionUrl)){
				// NEW_TASK is needed because the given context may not be an activity. CLEAR_TOP
				// and SINGLE_TOP reuse an existing bridge instance instead of stacking a new one.
				context.startActivity(new Intent(context, OpenFromOutsideAppBridge.class)
								.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP)
								.setData(Uri.parse(actionUrl)));
			}else if(!AppStatus.isAppRunning()){
				//TODO 其他情况先启动一公工程
				context.startActivity(new Intent(context, StartActivity.class)
								.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		}
	}
