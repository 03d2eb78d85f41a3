/*
 * Carries one DeviceSessionManagerStage value in the mutable field mCurrentStage for listeners to
 * act on.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class DeviceSessionGuardEvent {
    public ApplicationConstants.DeviceSessionManagerStage mCurrentStage;

    public DeviceSessionGuardEvent(ApplicationConstants.DeviceSessionManagerStage stage) {
        mCurrentStage = stage;
    }
}
