/*
 * Feeds a ViewPager from a plain fragment list that callers rebuild with clearFragments and
 * addFragment, then refresh through notifyDataSetChanged. notifyFragmentSelected tells the page at
 * a position that it was selected, but only when the shared EventQueue allows a SLIDE event.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weldatra.advodroid.fragment.OnFragmentSelectionInterface;
import com.weldatra.advodroid.util.EventQueue;

import java.util.ArrayList;
import java.util.List;

public class AssistantLandingViewPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public AssistantLandingViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // A position outside the list throws IndexOutOfBoundsException, both here and in
        // notifyFragmentSelected.
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        // A fragment no longer in the list reports POSITION_NONE, so the pager destroys its page
        // on the next refresh. A kept fragment reports its new index: after removing the first of
        // three, the old third reports 1.
        return index < 0 ? POSITION_NONE : index;
    }

    public void clearFragments() {
        fragments.clear();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void notifyFragmentSelected(int position) {
        if (EventQueue.getInstance().shouldFire(EventQueue.SLIDE)) {
            if (getItem(position) instanceof OnFragmentSelectionInterface) {
                OnFragmentSelectionInterface onFragSelection
                        = (OnFragmentSelectionInterface) getItem(position);
                onFragSelection.onFragmentSelected();
            } else {
                throw new ClassCastException(
                        "Hosting activity must implement OnFragmentSelectionInterface");
            }
        }
    }
}
