package com.draravel.direct.pager;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Repeated use of a ListView design. Views are recycled for more efficient use.
 *
 * @param <T> - The Data Class
 */
public abstract class RecyclingPagerAdapter<T> extends BasePagerAdapter<T> {
    private ArrayList<View> recycledViews = new ArrayList<View>();

    protected RecyclingPagerAdapter(T... array) {
        super(array);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        // Reused views are taken oldest first. They may come from any position, so getView must
        // reset all state.
        View view = recycledViews.size() > 0
                ? recycledViews.remove(0) : null;
        return getView(items.get(position), position, view);
    }

    /**
     *
     * @param item the target Data class
     * @param position the position of the target data in the list
     * @param convertView the recycled view. - may be null
     * @return convertView
     */
    abstract public View getView(T item, int position, View convertView);

    /**
     * @param container the containing View rather than the ViewPager.
     * @param position the position rather than the ViewPager.
     * @param object the Object from {@link #instantiateItem <b>instantiateItem</b>}
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Stored only after removal from the container, so a reused view has no parent when added
        // again.
        recycledViews.add((View)object);
    }
}
