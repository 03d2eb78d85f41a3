/*
 * Models one assistant message as returned by the API: text, author, avatar, buttons, timestamps
 * and an optional subject payload. Every subject-related hasValid* check first requires a subject
 * with a non-blank type, and AssistantResponse uses these checks to choose how each message is
 * rendered. Setters for the main text fields notify data-binding observers, and an object
 * identifier is built lazily from the subject. Equality compares id, subject endpoint, text and
 * formatted attribution.
 */
package com.weldatra.advodroid.api.model.assistant;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class AssistantMessageApiModel extends BaseObservable {
    @SerializedName("id")
    public String id;

    @SerializedName("text")
    public String text;

    @SerializedName("avatar_url")
    public String avatarUrl;

    @SerializedName("author_type")
    public String authorType;

    @SerializedName("avatar")
    public AvatarInfo avatar;

    @SerializedName("name")
    public String name;

    /**
     * Attached payload of the message; valid only when its type is set
     */
    @SerializedName("subject")
    public AssistantSubjectModel subject;

    @SerializedName("buttons")
    public List<ApiButtonModel> buttons = null;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("author")
    public String author;

    @SerializedName("attribution_text")
    public String attributionText;

    @SerializedName("updated_at")
    public String updatedAt;

    public String attributionFormatted;

    public String objectIdentifier;

    @SerializedName("view_all_endpoint")
    public String viewAllEndpoint;

    public String getAttributionFormatted() {
        return attributionFormatted;
    }

    public void setAttributionFormatted(String attributionFormatted) {
        this.attributionFormatted = attributionFormatted;
    }

    public AssistantSubjectModel getSubject() {
        return subject;
    }

    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    public void setButtons(List<ApiButtonModel> buttons) {
        this.buttons = buttons;
    }

    /**
     * Each notifying setter passes its own fixed generated property id, so only views bound to
     * that property refresh; setButtons, setAttributionFormatted and setViewAllEndpoint change
     * state with no notification.
     */
    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(23);
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(24);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(31);
    }

    public void setAuthorType(String authorType) {
        this.authorType = authorType;
        notifyPropertyChanged(170);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(138);
    }

    /**
     * Concatenates subject id and type with no separator, e.g. id 42 and type poll give 42poll; a
     * null id becomes the text null, as in nullpoll. Without a subject the identifier is left
     * unchanged.
     */
    public void setObjectIdentifier() {
        if (subject == null) {
            return;
        }
        this.objectIdentifier = subject.id + subject.type;
    }

    public String getObjectIdentifier() {
        // Rebuilds the identifier only while it is blank; once set, it is kept even if setSubject
        // later replaces the subject, and with no subject the result stays null.
        if(StringUtils.isBlank(this.objectIdentifier)) {
            setObjectIdentifier();
        }

        return this.objectIdentifier;
    }

    public boolean hasValidAvatarInfo() {
        // Avatar info counts as valid only with a non-blank color; no other avatar field is
        // checked.
        return avatar != null && StringUtils.isNotBlank(avatar.getColor());
    }

    public boolean hasValidSubjectData() {
        // Base check for every subject check below: a subject must be present and pass isValid,
        // which means its type is non-blank.
        return subject != null && subject.isValid();
    }

    public boolean hasValidHtmlData() {
        // Each following check adds one subject field to that base check, so a subject with
        // content but a blank type fails all of them.
        return hasValidSubjectData() && subject.htmlData != null;
    }

    public boolean hasValidDataTable() {
        return hasValidSubjectData() && subject.dataTable != null;
    }

    public boolean hasValidItems() {
        return hasValidSubjectData() && subject.items != null;
    }

    public boolean hasValidImageColorData() {
        return hasValidSubjectData() && StringUtils.isNotBlank(subject.imageBackgroundColor);
    }

    public boolean hasValidSubjectEndpointData() {
        return hasValidSubjectData() && StringUtils.isNotBlank(subject.endpoint);
    }

    public boolean hasValidSubjectButtons() {
        return hasValidSubjectData() && subject.buttons != null;
    }

    public boolean hasValidSubjectImageUrlData() {
        return hasValidSubjectData() && StringUtils.isNotBlank(subject.imageUrl);
    }

    public void setSubject(AssistantSubjectModel subject) {
        this.subject = subject;
        notifyPropertyChanged(94);
    }

    /**
     * Endpoints match only when both messages have a non-blank subject endpoint and the strings
     * are equal; if either side lacks one the result is false.
     */
    private boolean compareEndpoint(AssistantMessageApiModel current, AssistantMessageApiModel compare) {
        if (current.hasValidSubjectEndpointData() && compare.hasValidSubjectEndpointData()) {
            return Objects.equals(current.subject.endpoint, compare.subject.endpoint);
        }

        return false;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        notifyPropertyChanged(103);
    }

    public void setAuthor(String author) {
        this.author = author;
        notifyPropertyChanged(119);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals an instance of this
        // type.
        if (o == null || AssistantMessageApiModel.class != o.getClass()) return false;
        final AssistantMessageApiModel compare = (AssistantMessageApiModel) o;
        // All four parts must match; because of compareEndpoint, two distinct instances without a
        // subject endpoint never compare equal even when id and text match.
        return Objects.equals(this.id, compare.id) &&
                compareEndpoint(this, compare) &&
                StringUtils.equals(this.text, compare.text) &&
                Objects.equals(this.attributionFormatted, compare.attributionFormatted);
    }

    public String getViewAllEndpoint() {
        return viewAllEndpoint;
    }

    public void setViewAllEndpoint(String viewAllEndpoint) {
        this.viewAllEndpoint = viewAllEndpoint;
    }
}
