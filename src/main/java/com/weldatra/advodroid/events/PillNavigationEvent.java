/*
 * Reports a selection change on an authentication flow pill: which pill, its position and whether
 * it is now selected.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

public class PillNavigationEvent {
    public AuthenticationFlowResponse.Pill selectedPill;
    public int pillPosition;
    public boolean isSelected;

    /**
     * pillPosition is stored as given, without any bounds check.
     */
    public PillNavigationEvent(AuthenticationFlowResponse.Pill selectedPill, int pillPosition, boolean isSelected) {
        this.selectedPill = selectedPill;
        this.pillPosition = pillPosition;
        this.isSelected = isSelected;
    }
}
