/*
 * Runs a single add or replace fragment transaction and commits it at once, and does nothing when
 * the FragmentManager is null.
 */
package com.weldatra.advodroid.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtil {

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int container, String tag){
        if (fragmentManager != null){
            // commit() schedules the transaction instead of running it on the spot, and replace
            // removes the fragments already in that container.
            fragmentManager.beginTransaction()
                    .replace(container, fragment, tag)
                    .commit();
        }
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int container, String tag){
        if (fragmentManager != null){
            fragmentManager.beginTransaction()
                    .add(container, fragment, tag)
                    .commit();
        }
    }
}
