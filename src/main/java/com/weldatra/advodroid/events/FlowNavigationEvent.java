/*
 * Carries a lookup code plus, depending on the constructor, an error code or an email.
 */
package com.weldatra.advodroid.events;

public class FlowNavigationEvent {
    public int mErrorCode;
    public String mLookupCode;
    public String mEmail;

    /**
     * The other fields keep defaults, mErrorCode 0 and mEmail null, so a code of 0 cannot be told
     * apart from an unset one.
     */
    public FlowNavigationEvent(String lookupCode) {
        mLookupCode = lookupCode;
    }

    public FlowNavigationEvent(String lookupCode, int errorCode) {
        mLookupCode = lookupCode;
        mErrorCode =  errorCode;
    }

    public FlowNavigationEvent(String lookupCode, String email) {
        mLookupCode = lookupCode;
        mEmail = email;
    }

}
