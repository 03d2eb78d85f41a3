/*
 * Wraps the "mobile_app" object of a bootstrap reply: a multi-tenant flag, a verification key and
 * a privacy policy URL.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BootStrapResponse {

    @SerializedName("mobile_app")
    @Expose
    public MobileApp mobileApp;

    /**
     * Builds the nested MobileApp locally from the two values, so a response can exist without a
     * network reply; privacyPolicyUrl then stays null.
     */
    public BootStrapResponse(boolean isMultiTenant, String validationToken) {
        mobileApp = new MobileApp(isMultiTenant, validationToken);
    }

    public MobileApp getMobileApp() {
        return mobileApp;
    }

    public void setMobileApp(MobileApp mobileApp) {
        this.mobileApp = mobileApp;
    }

    public class MobileApp {

        @SerializedName("is_multitenant")
        @Expose
        public boolean isMultitenant;
        @SerializedName("mobile_app_verification_key")
        public String validationToken;
        @SerializedName("privacy_policy_url")
        public String privacyPolicyUrl;

        public MobileApp(boolean isMultiTenant, String validationToken) {
            this.isMultitenant = isMultiTenant;
            this.validationToken = validationToken;
        }

        public boolean getIsMultitenant() {
            return isMultitenant;
        }

        public void setIsMultitenant(boolean isMultitenant) {
            this.isMultitenant = isMultitenant;
        }

    }
}
