/*
 * Centered horizontal row of IndicatorDot views that follows a ViewPager's current page.
 * bindViewPager creates one dot per adapter page. It also installs an IndicatorPageListener that
 * updates checkedPosition and forwards events to an optional listener. Each dot reads the color,
 * paint and size fields when drawn and measured, so the setters take effect on the next redraw or
 * layout.
 */
package com.draravel.direct.pager;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class PageIndicator extends LinearLayout{
    ViewPager.OnPageChangeListener pageListener;
    int colorChecked = 0xFF777777;
    int colorNormal  = 0xFFD8D8D8;
    int checkedPosition;
    Paint dotPaint;
    /**
     * Dot size before scaling: IndicatorDot multiplies it by display density, so 10 becomes 20 px
     * at density 2.
     */
    int pointPixelSize = 10;
    
    public PageIndicator(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
    }

    private View createDot(int index) {
        return new IndicatorDot(this, getContext(), index);
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;

        // Invalidating is enough because each dot compares its own index with checkedPosition in
        // onDraw.
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            v.invalidate();
        }
    }
    
    public void resetPages(int count, int checkedPosition) {
        removeAllViews();
        // A count of zero or one adds no dots, so a single page shows no indicator.
        if (count>1) {
            for (int i = 0; i < count; i++) {
                View v = createDot(i);
                v.setId(i);
                addView(v);
            }
            setCheckedPosition(checkedPosition);
        }
    }
    
    public void bindViewPager(ViewPager viewPager){
        bindViewPager(viewPager, null);
    }
    
    public void bindViewPager(ViewPager viewPager, ViewPager.OnPageChangeListener listener){
        // The adapter must be set before binding, because its count sizes the dots.
        resetPages(viewPager.getAdapter().getCount(), viewPager.getCurrentItem());
        this.pageListener = listener;
        // This replaces any listener set earlier on the pager with setOnPageChangeListener. Other
        // listeners should go through pageListener or addOnPageChangeListener.
        viewPager.setOnPageChangeListener(new IndicatorPageListener(this));
    }

    /* Getter */

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return pageListener;
    }
    
    /* Setter */

    public void setColorChecked(int colorChecked) {
        this.colorChecked = colorChecked;
    }

    public void setColorNormal(int colorNormal) {
        this.colorNormal = colorNormal;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setPointPixelSize(int pointPixelSize) {
        this.pointPixelSize = pointPixelSize;
    }
}
