/*
 * Positive-button handler for MainActivity's exit dialog; any click finishes the activity,
 * whatever the dialog or button.
 */
package com.draravel.direct;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

		final MainActivity activity;
		
		ExitClickListener(MainActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.finish();
		}
	}
