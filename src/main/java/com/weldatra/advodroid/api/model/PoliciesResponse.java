/*
 * Carries the privacy and terms policy texts, each paired with a format string and a link, as read
 * by Gson from the snake_case keys. Every field is a plain string with a getter and setter and
 * stays null when its key is missing.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoliciesResponse {
    /**
     * The Expose marks only take effect when Gson is built to exclude unexposed fields; otherwise
     * the SerializedName keys alone drive parsing.
     */
    @SerializedName("privacy")
    @Expose
    public String privacy;
    /**
     * The format value is kept as raw text; nothing here checks or interprets it.
     */
    @SerializedName("privacy_format")
    @Expose
    public String privacyFormat;
    @SerializedName("privacy_link")
    @Expose
    public String privacyLink;
    @SerializedName("terms")
    @Expose
    public String terms;
    @SerializedName("terms_format")
    @Expose
    public String termsFormat;
    @SerializedName("terms_link")
    @Expose
    public String termsLink;

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getPrivacyFormat() {
        return privacyFormat;
    }

    public void setPrivacyFormat(String privacyFormat) {
        this.privacyFormat = privacyFormat;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public void setPrivacyLink(String privacyLink) {
        this.privacyLink = privacyLink;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getTermsFormat() {
        return termsFormat;
    }

    public void setTermsFormat(String termsFormat) {
        this.termsFormat = termsFormat;
    }

    public String getTermsLink() {
        return termsLink;
    }

    public void setTermsLink(String termsLink) {
        this.termsLink = termsLink;
    }

}
