/*
 * Splash screen shown over MainActivity. It shows the plugin's flash page, or else a fading splash
 * layout, and after 3 seconds either finishes or, on first run, switches to a swipeable guide. A
 * preference value records that the guide was shown, so it appears only once. The guide combines a
 * ViewPager fed by GuidePagerAdapter, a dot PageIndicator and GuidePageChangeListener. Finishing
 * always fades out.
 */
package com.draravel.direct;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.draravel.direct.container_plug.FlashPagePlug;
import com.draravel.direct.pager.PageIndicator;

public class SplashScreenActivity extends Activity{
    final void checkGuideShown(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        int shownVersion = sp.getInt("GuideSplashVersionKey", 0);
        // Any other stored value, including the default 0 on first launch, leads to the guide.
        if(shownVersion == 1){//已经看过引导页
            finish();
        }else {
            // The flag is saved before the guide shows, so the guide will not appear again even if
            // the user leaves it partway.
            sp.edit().putInt("GuideSplashVersionKey", 1).apply();

            showGuide();
        }
    }

    private void showGuide(){
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //Init ViewPager
        ViewPager pager = new ViewPager(this);
        // Four items for three images: the extra blank page lets a swipe past the last image
        // finish the activity.
        pager.setAdapter(new GuidePagerAdapter(this, new Void[4], this));

        //Init Indicator
        PageIndicator indicator = new PageIndicator(this);
        indicator.bindViewPager(pager);
        // bindViewPager first creates 4 dots from the adapter count. This call rebuilds them as 3,
        // so the blank page gets no dot.
        indicator.resetPages(guideImages.length, 0);

        //Layout
        FrameLayout.LayoutParams indicatorLayoutParams =  new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * getResources().getDisplayMetrics().density),
                Gravity.BOTTOM);
        // Added on top of the listener that bindViewPager set with setOnPageChangeListener, so
        // both receive page events.
        pager.addOnPageChangeListener(new GuidePageChangeListener(this, indicator));

        //Add to Content
        FrameLayout content = new FrameLayout(this);
        content.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(indicator, indicatorLayoutParams);
        setContentView(content);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!FlashPagePlug.showFlashPage(this)) {
            View splash = View.inflate(this, R.layout.splash_screen, null);
            setContentView(splash);
            splash.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        }

        // The Handler is bound to the main thread's looper, so CheckGuideRunnable runs there after
        // 3000 ms.
        new Handler().postDelayed(new CheckGuideRunnable(this), 3000);
    }

    /* 引导页 */

    static int[] guideImages = {
            R.drawable.guide_splash_img1,//P1
            R.drawable.guide_splash_img2,//P2
            R.drawable.guide_splash_img3//P3
    };
    static int[] guideTexts = {
            R.drawable.guide_splash_text1,//P1
            R.drawable.guide_splash_text2,//P2
            R.drawable.guide_splash_text3//P3
    };

}
