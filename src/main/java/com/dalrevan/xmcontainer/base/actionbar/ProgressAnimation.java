/*
 * Animates an ActionBarActivity's progress by linear interpolation, calling updateProgress on
 * every frame.
 */
package com.dalrevan.xmcontainer.base.actionbar;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the activity's progress bar from one percentage to another as the animation runs.
 */
class ProgressAnimation extends Animation {
    final ActionBarActivity activity;
    final int toProgress;
    final float fromProgress;

    ProgressAnimation(ActionBarActivity activity, int toProgress, float fromProgress) {
        this.activity = activity;
        this.toProgress = toProgress;
        this.fromProgress = fromProgress;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: going from 20 to 80 at interpolated time 0.5 gives 20 + 60 × 0.5 = 50.
        activity.updateProgress(fromProgress + (toProgress - fromProgress) * interpolatedTime);
    }
}
