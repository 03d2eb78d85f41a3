/*
 * Holds one user's profile as Gson reads it from JSON, and it is Serializable so it can be stored
 * or passed whole. The three methods with real logic report blank profiles, format the stored date
 * strings for display, and tell whether another profile has different visible fields. The public
 * fields can be set directly as well as through the setters.
 */
package com.weldatra.advodroid.userprofile;

import android.text.format.DateUtils;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.PublishingConfiguration;
import com.weldatra.advodroid.util.UserUtils;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class ProfileData implements Serializable, Cloneable {

    /**
     * Gson reads this field from either "user_id" or "id".
     */
    @SerializedName(value = "user_id", alternate = {"id"})
    public String userId;

    /**
     * Gson fills the first name from either "first_name" or "title".
     */
    @SerializedName(value = "first_name", alternate = {"title"})
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("email")
    public String email;

    @SerializedName("phone_number")
    public String phoneNumber;

    /**
     * Gson fills the job title from either "job_title" or "description".
     */
    @SerializedName(value = "job_title", alternate = {"description"})
    public String jobTitle;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("birthdate")
    public String birthdate;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("private_profile")
    public boolean privateProfile;

    @SerializedName("avatar")
    public AvatarInfo avatar;

    @SerializedName("federated_identifier")
    public String federatedIdentifier;

    @SerializedName("username")
    public String username;

    @SerializedName("publishing_config")
    public PublishingConfiguration publishingConfig;

    @SerializedName("role")
    public String role;

    @SerializedName(value = "deeplink_url")
    public String deeplinkUrl;

    /**
     * Only the user ID is set, so every other field keeps its default (null or false) until set or
     * read from JSON.
     */
    public ProfileData(String userId) {
        this.userId = userId;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the avatar and publishing
     * configuration objects with the source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getFederatedIdentifier() {
        return federatedIdentifier;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUserId() {
        return userId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public PublishingConfiguration getPublishingConfig() {
        return publishingConfig;
    }

    public String getRole() {
        return role;
    }

    public String getStartDate() {
        return startDate;
    }

    public AvatarInfo getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    /**
     * True only when every string field checked here is null, empty or whitespace and the profile
     * is not private. The user ID, avatar, publishing configuration, role and deep link URL are
     * not checked. For example, a profile with only a user ID and an avatar still counts as empty.
     */
    public boolean isEmpty() {
        return (!StringUtils.isNotBlank(firstName)) && (!StringUtils.isNotBlank(lastName)) && (!StringUtils.isNotBlank(displayName))
                && (!StringUtils.isNotBlank(email)) && (!StringUtils.isNotBlank(phoneNumber)) && (!StringUtils.isNotBlank(jobTitle))
                && (!StringUtils.isNotBlank(startDate)) && (!StringUtils.isNotBlank(birthdate)) && (!StringUtils.isNotBlank(postalCode))
                && (!privateProfile) && (!StringUtils.isNotBlank(federatedIdentifier))
                && (!StringUtils.isNotBlank(username));
    }

    public boolean isPrivateProfile() {
        return privateProfile;
    }

    @Override
    public String toString() {
        return "ProfileData{" +
                "id='" + userId + '\'' +
                ", name='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phoneNumber + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", startDate='" + startDate + '\'' +
                ", birthDay='" + birthdate + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", privateProfile=" + privateProfile +
                ", userAvatarInfo=" + avatar +
                ", federatedIdentifier='" + federatedIdentifier + '\'' +
                ", username='" + username + '\'' +
                ", publishingConfiguration=" + publishingConfig +
                ", role='" + role + '\'' +
                ", deeplinkUrl='" + deeplinkUrl + '\'' +
                '}';
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFederatedIdentifier(String federatedIdentifier) {
        this.federatedIdentifier = federatedIdentifier;
    }

    /**
     * Returns an empty string when the birthdate is blank or UserUtils cannot parse it. Otherwise
     * it shows the month and day without the year, in the device locale.
     */
    public String getFormattedBirthdate() {
        String result = "";
        if (StringUtils.isNotBlank(getBirthdate())) {
            Date date = UserUtils.parseTimestamp(getBirthdate());
            if (date != null) {
                result = DateUtils.formatDateTime(WeldaTraApplication.getInstance(),
                        date.getTime(),
                        DateUtils.FORMAT_NO_YEAR);
            }
        }
        return result;
    }

    /**
     * Returns an empty string when the start date is blank or cannot be parsed. Otherwise
     * FORMAT_SHOW_YEAR with FORMAT_NO_MONTH_DAY shows the month and year without the day.
     */
    public String getFormattedStartDate() {
        String result = "";
        if (StringUtils.isNotBlank(getStartDate())) {
            Date date = UserUtils.parseTimestamp(getStartDate());
            if (date != null) {
                int flags = DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY;
                result = DateUtils.formatDateTime(WeldaTraApplication.getInstance(),
                        date.getTime(),
                        flags);
            }
        }
        return result;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Null and blank job titles both come back as an empty string, so differsFrom treats a null
     * title and "  " as equal.
     */
    public String getJobTitle() {
        return StringUtils.isNotBlank(jobTitle) ? jobTitle : "";
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(AvatarInfo avatar) {
        this.avatar = avatar;
    }

    public void setPrivateProfile(boolean privateProfile) {
        this.privateProfile = privateProfile;
    }

    public void setPublishingConfig(PublishingConfiguration publishingConfig) {
        this.publishingConfig = publishingConfig;
    }

    /**
     * A null argument gives false, the same as "no difference". Otherwise the result is true when
     * any compared field differs; the user ID, avatar, publishing configuration, role and deep
     * link URL are not compared. For example, profiles that differ only in role give false.
     */
    public boolean differsFrom(ProfileData response) {
        return response != null && !(
                StringUtils.equals(firstName, response.getFirstName()) &&
                        StringUtils.equals(lastName, response.getLastName()) &&
                        StringUtils.equals(displayName, response.getDisplayName()) &&
                        StringUtils.equals(email, response.getEmail()) &&
                        StringUtils.equals(phoneNumber, response.getPhoneNumber()) &&
                        StringUtils.equals(getJobTitle(), response.getJobTitle()) &&
                        StringUtils.equals(startDate, response.getStartDate()) &&
                        StringUtils.equals(birthdate, response.getBirthdate()) &&
                        StringUtils.equals(postalCode, response.getPostalCode()) &&
                        privateProfile == response.privateProfile &&
                        StringUtils.equals(federatedIdentifier, response.getFederatedIdentifier()) &&
                        StringUtils.equals(username, response.getUsername())
        );
    }
}
