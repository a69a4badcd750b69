/*
 * Waits for the dismiss animation to end, then hides the root view and finishes
 * ShareCommonActivity, so the activity closes only after the content has animated out.
 */
package com.dalrevan.xmcontainer.share;

import android.view.View;
import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final ShareCommonActivity activity;

    DismissAnimationListener(ShareCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.rootView.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
