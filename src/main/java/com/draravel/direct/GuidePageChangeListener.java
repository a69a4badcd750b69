/*
 * Watches the guide pager so it can hide the dot indicator from the last image page on, and finish
 * the splash activity when the user swipes past that page.
 */
package com.draravel.direct;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.draravel.direct.pager.PageIndicator;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final SplashScreenActivity activity;
    final PageIndicator indicator;

    GuidePageChangeListener(SplashScreenActivity activity, PageIndicator indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int pixel) {
        // The adapter has 4 pages for 3 images, so position 2 is the last image page. An offset
        // above 0.99 means the blank page 3 is almost fully on screen.
        if(position == SplashScreenActivity.guideImages.length - 1 && positionOffset > 0.99F){
            activity.finish();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Position 2 (the last image) and position 3 (the blank page) both hide the dots.
        if(position>=SplashScreenActivity.guideImages.length-1) {
            indicator.setVisibility(View.INVISIBLE);
        }else {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
