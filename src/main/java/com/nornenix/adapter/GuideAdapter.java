/*
 * Holds the caller's list of views, one per page. The pager adds a page's view when it is needed
 * and removes it when dropped, and the view itself serves as the page's key.
 */
package com.nornenix.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages over the guide views built by GuideActivity; each position always maps to the same view.
 */
public class GuideAdapter extends PagerAdapter {
    private ArrayList<View> mViews;

    public GuideAdapter(ArrayList<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position), 0);
        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached and stays in the list, so instantiateItem can add it again
        // later.
        container.removeView(mViews.get(position));
    }
}
