/*
 * Gson model of one content channel. It holds identity and texts, images and colors, follow state
 * and follower count, publish timestamps kept as strings, and the user's submit and publish
 * permissions. Fields without @SerializedName (id, name, imageUrl, lastViewedFeedItemId,
 * sortIndex) are matched by the Gson naming policy, which by default is the field name itself.
 * equals and hashCode cover all seventeen fields, so two copies of the same channel differ as soon
 * as any count, flag or timestamp does.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ContentChannel {

    public String id;
    public String name;
    @SerializedName("description")
    public String description;
    public String imageUrl;
    @SerializedName("background_image_url")
    public String backgroundImageUrl;
    @SerializedName("background_color")
    public String backgroundColor;
    @SerializedName("newContent")
    public boolean newContent;
    /**
     * The JSON "following" key maps here; the getter and setter expose the field as a boxed
     * Boolean.
     */
    @SerializedName("following")
    public boolean isFollowingChannel;
    /**
     * Primitive int, so a missing "follower_count" reads as 0.
     */
    @SerializedName("follower_count")
    public int followerCount;
    public String lastViewedFeedItemId;
    public String sortIndex;
    @SerializedName("last_published_at")
    public String lastPublishedAt;
    /**
     * Only the JSON key comes from the annotation, so renaming this field and its accessors does
     * not change parsing.
     */
    @SerializedName("last_content_published_at")
    public String lastContentPublisedAt;
    @SerializedName("can_submit")
    public boolean canSubmit;
    @SerializedName("can_publish_as_owner")
    public boolean canPublishAsOwner;
    @SerializedName("auto_publish")
    public boolean autoPublish;
    @SerializedName("cropped_background_image")
    public String croppedBackgroundImageUrl;

    /**
     * Empty constructor, so Gson can create the object and then set fields directly. Fields it
     * doesn't find keep Java defaults: null, false or 0.
     */
    public ContentChannel() { }

    /**
     * Autoboxes the primitive field, so it never returns null.
     */
    public Boolean getIsFollowingChannel() {
        return isFollowingChannel;
    }

    /**
     * Unboxes on assignment, so passing null throws NullPointerException.
     */
    public void setFollowingChannel(Boolean followingChannel) {
        isFollowingChannel = followingChannel;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    /**
     * Named after the flag rather than isAutoPublish, the same pattern as canSubmit and
     * canPublishAsOwner.
     */
    public boolean autoPublish() {
        return autoPublish;
    }

    public void setAutoPublish(boolean autoPublish) {
        this.autoPublish = autoPublish;
    }

    public boolean canSubmit() {
        return canSubmit;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public boolean canPublishAsOwner() {
        return canPublishAsOwner;
    }

    public void setCanPublishAsOwner(boolean canPublishAsOwner) {
        this.canPublishAsOwner = canPublishAsOwner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean getNewContent() {
        return newContent;
    }

    public void setNewContent(boolean newContent) {
        this.newContent = newContent;
    }

    public String getLastViewedFeedItemId() {
        return lastViewedFeedItemId;
    }

    public void setLastViewedFeedItemId(String lastViewedFeedItemId) {
        this.lastViewedFeedItemId = lastViewedFeedItemId;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getLastPublishedAt() {
        return lastPublishedAt;
    }

    public void setLastPublishedAt(String lastPublishedAt) {
        this.lastPublishedAt = lastPublishedAt;
    }

    public String getLastContentPublisedAt() {
        return lastContentPublisedAt;
    }

    public void setLastContentPublisedAt(String lastContentPublisedAt) {
        this.lastContentPublisedAt = lastContentPublisedAt;
    }

    public String getCroppedBackgroundImageUrl() {
        return croppedBackgroundImageUrl;
    }

    public void setCroppedBackgroundImageUrl(String croppedBackgroundImageUrl) {
        this.croppedBackgroundImageUrl = croppedBackgroundImageUrl;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * ContentChannel. The primitive fields are compared first, before the string fields. For
     * example, two channels identical except for followerCount 10 versus 11 are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ContentChannel.class != o.getClass()) {
            return false;
        }
        ContentChannel that = (ContentChannel) o;
        return newContent == that.newContent &&
                isFollowingChannel == that.isFollowingChannel &&
                followerCount == that.followerCount &&
                canSubmit == that.canSubmit &&
                canPublishAsOwner == that.canPublishAsOwner &&
                autoPublish == that.autoPublish &&
                id.equals(that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(description, that.description) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(backgroundImageUrl, that.backgroundImageUrl) &&
                Objects.equals(croppedBackgroundImageUrl, that.croppedBackgroundImageUrl) &&
                Objects.equals(backgroundColor, that.backgroundColor) &&
                Objects.equals(lastViewedFeedItemId, that.lastViewedFeedItemId) &&
                Objects.equals(sortIndex, that.sortIndex) &&
                Objects.equals(lastPublishedAt, that.lastPublishedAt) &&
                Objects.equals(lastContentPublisedAt, that.lastContentPublisedAt);
    }

    /**
     * Hashes the same seventeen fields that equals compares, so equal channels share a hash.
     * Changing any of them while the channel is held in a HashSet or used as a HashMap key leaves
     * it under a stale hash, and lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, description, imageUrl, backgroundImageUrl, backgroundColor,
                newContent, isFollowingChannel, followerCount, lastViewedFeedItemId, sortIndex,
                lastPublishedAt, lastContentPublisedAt, canSubmit, canPublishAsOwner, autoPublish, croppedBackgroundImageUrl);
    }

    /**
     * Null strings print as 'null' inside quotes. canSubmit, canPublishAsOwner and autoPublish are
     * quoted too, unlike the other booleans.
     */
    @Override
    public String toString() {
        return "ContentChannel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", newContent=" + newContent +
                ", isFollowingChannel=" + isFollowingChannel +
                ", followerCount=" + followerCount +
                ", lastViewedFeedItemId='" + lastViewedFeedItemId + '\'' +
                ", sortIndex='" + sortIndex + '\'' +
                ", lastPublishedAt='" + lastPublishedAt + '\'' +
                ", lastContentPublisedAt='" + lastContentPublisedAt + '\'' +
                ", canSubmit='" + canSubmit + '\'' +
                ", canPublishAsOwner='" + canPublishAsOwner + '\'' +
                ", autoPublish='" + autoPublish + '\'' +
                ", croppedBackgroundImage='" + croppedBackgroundImageUrl + '\'' +
                '}';
    }
}
