/*
 * Bundles a password request: token, new password, target endpoint and, when given, the old
 * password.
 */
package com.weldatra.advodroid.events;

public class ResetPasswordEvent {
    public String mPassword;
    public String mOldPassword;
    public String mToken;
    public String endPoint;

    /**
     * Leaves mOldPassword null; only the four-argument form sets it, so receivers must check it
     * for null.
     */
    public ResetPasswordEvent(String token, String password, String endPoint) {
        mToken = token;
        mPassword = password;
        this.endPoint = endPoint;
    }

    public ResetPasswordEvent(String token, String newPassword, String oldPassword, String endPoint) {
        mToken = token;
        mPassword = newPassword;
        mOldPassword = oldPassword;
        this.endPoint = endPoint;

    }
}
