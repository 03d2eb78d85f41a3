package com.weldatra.advodroid.bottomnav;

import androidx.fragment.app.Fragment;

/**
 * Interface to manage bottom tabs lifecycle
 */
public interface BottomNavigationTab {

    Fragment getFragment();

    /**
     * 0 means newly selected, 1 reselected, and 2 replaced by another tab.
     */
    void setState(int state);
}
