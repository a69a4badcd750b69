package com.draravel.direct.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A convenience PagerAdapter, implements Android ViewPager PagerAdapter requirements. <br>
 * You probably want to use one of the subclass, completed with different template.
 *
 * @param <T> - The Data Class
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    ArrayList<T> items;

    public BasePagerAdapter(List<T> list) {
        // The items are copied, so later changes to the caller's list do not change the page
        // count.
        items = new ArrayList<T>(list);
    }

    public BasePagerAdapter(T... array) {
        this(Arrays.asList(array));
    }

    /**
     * @param container the containing View rather than the ViewPager.
     * @param position the position rather than the ViewPager.
     * @return the View instantiate and to show
     */
    abstract public View createView(final ViewGroup container, final int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page's key object is its own View, as isViewFromObject expects.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // The created view is added to the container and returned as the key that destroyItem
        // later removes.
        View view = createView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object){
        return view == object;
    }
}
