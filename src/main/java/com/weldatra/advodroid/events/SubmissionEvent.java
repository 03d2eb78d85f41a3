/*
 * Bundles email, password, a stage string and an endpoint for a submission request.
 */
package com.weldatra.advodroid.events;

public class SubmissionEvent {
    public String mPassword;
    public String mStage;
    public String mEmail;
    public String endPoint;

    /**
     * Parameter order puts email before password, unlike the field order.
     */
    public SubmissionEvent(String email, String password, String stage, String endPoint) {
        mEmail = email;
        mPassword = password;
        mStage = stage;
        this.endPoint = endPoint;
    }
}
