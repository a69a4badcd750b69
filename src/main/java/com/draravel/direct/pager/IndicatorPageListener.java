/*
 * Listener that PageIndicator installs on its ViewPager. It moves the checked dot when a page is
 * selected and forwards each callback to the indicator's optional pageListener, skipping it when
 * that is null.
 */
package com.draravel.direct.pager;

import android.support.v4.view.ViewPager;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
	final PageIndicator indicator;

	IndicatorPageListener(PageIndicator indicator){
		this.indicator = indicator;
	}

	@Override public void onPageScrollStateChanged(int state) {
		if (indicator.pageListener!= null) indicator.pageListener.onPageScrollStateChanged(state);
	}
	@Override public void onPageScrolled(int position, float positionOffset, int pixel) {
		if (indicator.pageListener!= null) indicator.pageListener.onPageScrolled(position, positionOffset, pixel);
	}
	@Override public void onPageSelected(int position) {
		// The dots update before forwarding, so the forwarded listener already sees the new
		// checked position.
		indicator.setCheckedPosition(position);
		if (indicator.pageListener!= null) indicator.pageListener.onPageSelected(position);
	}
}
