/*
 * Carries one FingerprintRegistrationState value in mCurrentStage, telling listeners which
 * fingerprint registration state has been reached.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;

public class FingerprintVerificationEvent {
    public ApplicationConstants.FingerprintRegistrationState mCurrentStage;

    public FingerprintVerificationEvent(ApplicationConstants.FingerprintRegistrationState stage) {
        mCurrentStage = stage;
    }
}
