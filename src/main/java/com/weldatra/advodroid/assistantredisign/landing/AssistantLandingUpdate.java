/*
 * Callbacks that pass a landing screen's title, counter value and view-state code, the last two
 * with the fragment they come from.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import androidx.fragment.app.Fragment;

public interface AssistantLandingUpdate {
    void setTitle(String programName);
    void onCounterChanged(int counterValue, Fragment fragment);
    void onViewStateChanged(int viewState, Fragment fragment);
}
