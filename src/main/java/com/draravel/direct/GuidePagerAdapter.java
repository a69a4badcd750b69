/*
 * Supplies guide pages to the ViewPager and reuses views that were recycled. Each page shows the
 * image and text drawables at its position, and only the last image page shows the button that
 * closes the splash. Positions past the image arrays show an invisible blank page.
 */
package com.draravel.direct;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.draravel.direct.pager.RecyclingPagerAdapter;

class GuidePagerAdapter extends RecyclingPagerAdapter<Void> {

    final SplashScreenActivity activity;
    final Context context;

    GuidePagerAdapter(SplashScreenActivity activity, Void[] items, Context context) {
        super(items);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public View getView(Void item, int position, View convertView) {
        // The listener and background are set only when a view is first inflated, and recycled
        // views keep them.
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.guide_splash_page_item, null);
            convertView.findViewById(R.id.guide_splash_button_open).setOnClickListener(new GuideFinishClickListener(this));
            convertView.setBackgroundColor(Color.WHITE);
        }
        // With 4 items and 3 images, position 3 is the blank page that GuidePageChangeListener
        // uses to finish the activity. It is never indexed into guideImages, whose last index is
        // 2.
        if(position >= SplashScreenActivity.guideImages.length){
            convertView.setVisibility(View.INVISIBLE);
        }else {
            convertView.setVisibility(View.VISIBLE);
            ((ImageView) convertView.findViewById(R.id.guide_splash_img)).setImageResource(SplashScreenActivity.guideImages[position]);
            ((ImageView) convertView.findViewById(R.id.guide_splash_text)).setImageResource(SplashScreenActivity.guideTexts[position]);
            // Visibility is set again on every bind because a recycled view may come from the last
            // page.
            convertView.findViewById(R.id.guide_splash_button_open).setVisibility(position == SplashScreenActivity.guideImages.length - 1 ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }
}
