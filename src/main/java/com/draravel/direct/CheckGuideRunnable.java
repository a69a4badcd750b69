package com.draravel.direct;

class CheckGuideRunnable implements Runnable{
    final SplashScreenActivity activity;

    CheckGuideRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs 3000 ms after the splash's onCreate and decides between finishing and showing the
        // guide, unless the splash was left before then.
        if (activity.isFinishing()) return;
        activity.checkGuideShown();
    }
}
