package com.weldatra.advodroid.fragment;

import androidx.appcompat.widget.Toolbar;

/**
 * Lets a fragment reach the toolbar it should work with.
 */
public interface OnFragmentInteractionInterface {
    /**
     * Gives the current Toolbar associate with the fragment
     */
    public Toolbar getToolbar();
}
