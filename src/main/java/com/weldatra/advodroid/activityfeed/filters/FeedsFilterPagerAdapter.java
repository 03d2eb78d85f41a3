/*
 * Builds one FilteredFeedsFragment per FeedFilter when the adapter is created, then hands those
 * same instances to the pager by position. Each fragment and its filter share an index, and the
 * filter's label becomes the page title. setPrimaryItem records the page the pager last made
 * primary, so callers can read the current page through getCurrentPosition.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.ArrayList;
import java.util.List;

public class FeedsFilterPagerAdapter extends FragmentStatePagerAdapter {
    public List<FilteredFeedsFragment> fragments;
    public List<FeedFilter> filters;
    /**
     * Stays -1 until the pager first calls setPrimaryItem, so callers must handle -1 as "no page
     * yet".
     */
    public int currentPosition = -1;

    public FeedsFilterPagerAdapter(FragmentManager fm, List<FeedFilter> filters, String profileId, String channelId) {
        super(fm);
        this.filters = filters;
        this.fragments = new ArrayList<>();
        for (FeedFilter feedFilter : filters) {
            fragments.add(FilteredFeedsFragment.newInstance(feedFilter, profileId, channelId));
        }
    }

    @Override
    public FilteredFeedsFragment getItem(int position) {
        // Returns the instance built in the constructor instead of creating a new fragment, so
        // each position maps to one fragment for the adapter's lifetime.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated after super, on every primary-page change, including repeated calls for the same
        // page.
        currentPosition = position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the filters list, which the constructor walked in the same order to fill fragments.
        return filters.get(position).label;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<FeedFilter> getFilters() {
        return filters;
    }
}
