/*
 * Holds one program's settings as Gson reads them from JSON, with each field bound to the key in
 * its @SerializedName. Most members are plain getters and setters over those fields. The four
 * image getters that read through theme return an empty string when no Theme was parsed. Three
 * list fields lack @Expose and are initialized to null. Two fields are typed Object, so their
 * runtime type depends on the JSON that arrived.
 */
package com.weldatra.advodroid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Program  {

    /**
     * Gson uses the implicit no-arg constructor, so any boolean or number key missing from the
     * JSON keeps its Java default of false or 0.
     */
    @SerializedName("allow_guest_access")
    @Expose
    public boolean allowGuestAccess;
    @SerializedName("allow_mobile_content_submission")
    @Expose
    public boolean allowMobileContentSubmission;
    @SerializedName("allow_public_feed_access")
    @Expose
    public boolean allowPublicFeedAccess;
    @SerializedName("auto_publish_submitted_content")
    @Expose
    public boolean autoPublishSubmittedContent;
    @SerializedName("biometric_login_enabled")
    @Expose
    public boolean biometricLoginEnabled;
    @SerializedName("brand_id")
    @Expose
    public int brandId;
    @SerializedName("brand_name")
    @Expose
    public String brandName;
    @SerializedName("commenting_enabled")
    @Expose
    public boolean commentingEnabled;
    /**
     * Bound to the key commenting_default_enabled and read through isCommentingOnDefault.
     */
    @SerializedName("commenting_default_enabled")
    @Expose
    public boolean commentingOnDefault;
    @SerializedName("content_sharing_enabled")
    @Expose
    public boolean contentSharingEnabled;
    @SerializedName("content_translations_enabled")
    @Expose
    public boolean contentTranslationEnabled;
    @SerializedName("content_viewed_enabled")
    @Expose
    public boolean contentViewedEnabled;
    @SerializedName("default_content_channel_id")
    @Expose
    public String defaultContentChannelId;
    /**
     * Typed Object, so Gson stores whatever JSON type arrives: a string as String, a number as
     * Double, an object as a map. Callers must check the runtime type before casting.
     */
    @SerializedName("description")
    @Expose
    public Object description;
    /**
     * Bound to email_preference_url and reached through getEmailPreferenceUrl and
     * setEmailPreferenceUrl.
     */
    @SerializedName("email_preference_url")
    @Expose
    public String emailPrefsUrl;
    @SerializedName("experience_url")
    @Expose
    public String experienceUrl;

    @SerializedName("gdpr_compliance_enabled")
    @Expose
    public boolean gdprComplianceEnabled;
    @SerializedName("gdpr_compliance_contacts")
    public List<String> gdprContacts = null;
    /**
     * Typed Object like description, so it is not guaranteed to be a String.
     */
    @SerializedName("hero_image_url")
    @Expose
    public Object heroImageUrl;
    @SerializedName("hidden_profile_values")
    public List<String> hiddenProfileFields = null;
    @SerializedName("hide_program_name_on_login")
    @Expose
    public boolean hideProgramNameOnLogin;

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("logo_image_url")
    @Expose
    public String logoImageUrl;
    /**
     * A long, so byte counts above the int limit of about 2 GiB still parse; the value is 0 when
     * the key is absent.
     */
    @SerializedName("max_video_upload_size_in_bytes")
    @Expose
    public long maxVideoUploadSizeInBytes;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("native_login")
    @Expose
    public boolean nativeLogin;
    @SerializedName("note_card_colors")
    public List<String> noteCardColors = null;
    @SerializedName("resources_enabled")
    @Expose
    public boolean resourcesEnabled;
    @SerializedName("root_path")
    @Expose
    public String rootPath;
    @SerializedName("root_url")
    @Expose
    public String rootUrl;
    @SerializedName("slug")
    @Expose
    public String slug;
    /**
     * Nested Theme that the wallpaper, blurred wallpaper, icon and nav menu getters delegate to.
     */
    @SerializedName("theme")
    @Expose
    public Theme theme;

    public boolean getAllowGuestAccess() {
        return allowGuestAccess;
    }

    public boolean getAllowMobileContentSubmission() {
        return allowMobileContentSubmission;
    }

    public boolean getAllowPublicFeedAccess() {
        return allowPublicFeedAccess;
    }

    public boolean getAutoPublishSubmittedContent() {
        return autoPublishSubmittedContent;
    }

    public boolean getBiometricLoginEnabled() {
        return biometricLoginEnabled;
    }

    /**
     * Only a null theme is mapped to an empty string; whatever Theme returns is passed through
     * unchanged.
     */
    public String getBlurredWallPaperImageUrl() {
        return theme != null ? theme.getBlurredWallpaperImageUrl() : "";
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean getContentViewedEnabled() {
        return contentViewedEnabled;
    }

    public String getDefaultContentChannelId() {
        return defaultContentChannelId;
    }

    public Object getDescription() {
        return description;
    }

    public String getEmailPreferenceUrl() {
        return emailPrefsUrl;
    }

    public String getExperienceUrl() {
        return experienceUrl;
    }

    /**
     * Returns the list parsed from gdpr_compliance_contacts, which is null if that field was never
     * filled.
     */
    public List<String> getGDPRContacts() {
        return gdprContacts;
    }

    public boolean getGdprComplianceEnabled() {
        return gdprComplianceEnabled;
    }

    public Object getHeroImageUrl() {
        return heroImageUrl;
    }

    public List<String> getHiddenProfileFields() {
        return hiddenProfileFields;
    }

    public boolean getHideProgramNameOnLogin() {
        return hideProgramNameOnLogin;
    }

    /**
     * Delegates to Theme.getIconImage, and a null theme gives an empty string.
     */
    public String getIconImageUrl() {
        return theme != null ? theme.getIconImage() : "";
    }

    public String getId() {
        return id;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public long getMaxVideoUploadSizeInBytes() {
        return maxVideoUploadSizeInBytes;
    }

    public String getName() {
        return name;
    }

    public boolean getNativeLogin() {
        return nativeLogin;
    }

    /**
     * The nav menu image comes from the theme's side menu image URL, and a null theme gives an
     * empty string.
     */
    public String getNavMenuUrl() {
        return theme != null ? theme.getSideMenuImageUrl() : "";
    }

    public List<String> getNoteCardColors() {
        return noteCardColors;
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public String getSlug() {
        return slug;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getWallpaperImageUrl() {
        return theme != null ? theme.getWallpaperImageUrl() : "";
    }

    public boolean isCommentingEnabled() {
        return commentingEnabled;
    }

    /**
     * Backed by the commenting_default_enabled key.
     */
    public boolean isCommentingOnDefault() {
        return commentingOnDefault;
    }

    public boolean isContentSharingEnabled() {
        return contentSharingEnabled;
    }

    public boolean isContentTranslationEnabled() {
        return contentTranslationEnabled;
    }

    public boolean isResourcesEnabled() {
        return resourcesEnabled;
    }

    public void setAllowGuestAccess(boolean allowGuestAccess) {
        this.allowGuestAccess = allowGuestAccess;
    }

    public void setAllowMobileContentSubmission(boolean allowMobileContentSubmission) {
        this.allowMobileContentSubmission = allowMobileContentSubmission;
    }

    public void setAllowPublicFeedAccess(boolean allowPublicFeedAccess) {
        this.allowPublicFeedAccess = allowPublicFeedAccess;
    }

    public void setAutoPublishSubmittedContent(boolean autoPublishSubmittedContent) {
        this.autoPublishSubmittedContent = autoPublishSubmittedContent;
    }

    public void setBiometricLoginEnabled(boolean biometricLoginEnabled) {
        this.biometricLoginEnabled = biometricLoginEnabled;
    }

    public void setBrandId(int brandId) {this.brandId = brandId;}

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setContentViewedEnabled(boolean contentViewedEnabled) {
        this.contentViewedEnabled = contentViewedEnabled;
    }

    public void setDefaultContentChannelId(String defaultContentChannelId) {
        this.defaultContentChannelId = defaultContentChannelId;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * Writes emailPrefsUrl, the field behind the email_preference_url key.
     */
    public void setEmailPreferenceUrl(String emailPreferenceUrl) {
        this.emailPrefsUrl = emailPreferenceUrl;
    }

    public void setGdprComplianceEnabled(boolean gdprCompliantEnabled) {
        this.gdprComplianceEnabled = gdprCompliantEnabled;
    }

    public void setHeroImageUrl(Object heroImageUrl) {
        this.heroImageUrl = heroImageUrl;
    }

    public void setHiddenProfileFields(List<String> hiddenProfileFields) {
        this.hiddenProfileFields = hiddenProfileFields;
    }

    public void setHideProgramNameOnLogin(boolean hideProgramNameOnLogin) {
        this.hideProgramNameOnLogin = hideProgramNameOnLogin;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    /**
     * Stores the given byte count as is, including zero or negative values.
     */
    public void setMaxVideoUploadSizeInBytes(long maxVideoUploadSizeInBytes) {
        this.maxVideoUploadSizeInBytes = maxVideoUploadSizeInBytes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeLogin(boolean nativeLogin) {
        this.nativeLogin = nativeLogin;
    }


    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

}
