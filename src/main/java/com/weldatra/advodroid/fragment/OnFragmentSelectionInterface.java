package com.weldatra.advodroid.fragment;

/**
 * Indicates when the implementing fragment becomes the one currently on screen.
 */
public interface OnFragmentSelectionInterface {

    /**
     * Runs on selection only; this interface has no matching callback for leaving.
     */
    void onFragmentSelected();
}
