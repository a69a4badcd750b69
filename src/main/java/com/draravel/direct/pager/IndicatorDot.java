/*
 * One dot of a PageIndicator, drawn as a circle with the indicator's shared paint. It uses the
 * checked color when its index matches the indicator's checked position, and the normal color
 * otherwise.
 */
package com.draravel.direct.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

class IndicatorDot extends View {
    final int index;
    final PageIndicator indicator;

    IndicatorDot(PageIndicator indicator, Context context, int index){
        super(context);
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (index == indicator.checkedPosition) {
            indicator.dotPaint.setColor(indicator.colorChecked);
        }else {
            indicator.dotPaint.setColor(indicator.colorNormal);
        }
        // The radius is a quarter of the width, so the circle fills half the view. The default
        // size of 10 at density 2 gives a 20 px view and a 5 px radius.
        canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, canvas.getWidth()/4, indicator.dotPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (indicator.pointPixelSize * density);
        // Both width and height are forced to exactly this size, whatever the parent requests.
        size = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }
}
