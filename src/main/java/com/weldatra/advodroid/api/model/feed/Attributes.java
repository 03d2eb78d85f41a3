/*
 * Models the attribute block of one feed item as Gson reads it from the API. One flat set of
 * fields serves articles, cards, questions, polls and action endpoints; each kind of item fills in
 * only some of them. Most members are plain accessors over public fields. A few members derive
 * values: likes, multi-image detection, border colour, content type and the publication label. The
 * setters for reactions, views, bookmarks and followers also raise the transient cacheChanged
 * flag, so a caller can check isCacheChanged to decide whether the item must be written back to
 * the database.
 */
package com.weldatra.advodroid.api.model.feed;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Every field is public and also has an accessor, so code can change state without going through a
 * setter. Writing a field directly never raises cacheChanged.
 */
public class Attributes {


    // Transient property used to track if this model is changed in a way we want to persist to
    // the DB (e.g. feed item reaction or view).
    public transient boolean cacheChanged;

    /**
     * id and feedItemId come from separate JSON keys ("id" and "feed_item_id"). They are stored
     * independently, and nothing here keeps them in step.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("feed_item_id")
    public String feedItemId;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("body")
    public String body;

    @SerializedName("content_type")
    public String contentType;

    @Expose
    @SerializedName("author_id")
    public String authorId;

    /**
     * This is a boxed Boolean, so it stays null when the key is absent. Callers must tell null
     * apart from false and not unbox it blindly.
     */
    @Expose
    @SerializedName("required")
    public Boolean required;

    @Expose
    @SerializedName("submitter_id")
    public String submitterId;

    /**
     * The JSON key is "is_featured", not a name derived from the field.
     */
    @SerializedName("is_featured")
    public boolean isCurrentlyFeatured;

    @Expose
    @SerializedName("publication_state")
    public String publicationState;

    @Expose
    @SerializedName("publish_settings")
    public PublishSettings publishSettings;

    /**
     * This starts as null and stays null when the key is missing, so callers must null-check it
     * rather than expect an empty list.
     */
    @Expose
    @SerializedName("cards")
    public List<Feed> cards = null;

    @Expose
    @SerializedName("questions")
    public List<Questions> questions = null;

    /**
     * The comment count is kept as the raw string from the API and is not parsed into a number.
     */
    @SerializedName("comment_count")
    public String commentCount;

    @Expose
    @SerializedName("viewed")
    public boolean isViewed;

    @Expose
    @SerializedName("liked")
    public boolean isLiked;

    @Expose
    @SerializedName("bookmarked")
    public boolean isBookmarked;

    @Expose
    @SerializedName("border_color")
    public String borderColor;

    @Expose
    @SerializedName("is_commentable")
    public boolean isCommentable;

    @Expose
    @SerializedName("buttons")
    public List<ApiButtonModel> buttons = null;

    /**
     * This is a primitive int, so a missing key leaves it at 0. Changes through setFollowerCount
     * mark the cache as changed.
     */
    @Expose
    @SerializedName("followers_count")
    public int followerCount;

    @SerializedName("content_channels")
    @Expose
    public List<ContentChannelInfo> contentChannels = null;

    @SerializedName("content_channel_ids")
    public List<String> contentChannelIds = null;

    @SerializedName("translated")
    public boolean isTranslated;

    @SerializedName("is_editable")
    public boolean isEditable;

    @SerializedName("is_translatable")
    @Expose
    public boolean isTranslatable;

    @SerializedName("language")
    @Expose
    public String language;

    @SerializedName("default_hashtag")
    public String defaultHashtag;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("source_type")
    public String sourceType;

    @SerializedName("content_host")
    public String contentHost;

    @SerializedName("shared_to_social_networks")
    public List<String> sharedToSocialNetworks = null;

    @SerializedName("can_share")
    public boolean canShare;

    /**
     * This may be null when the API sends no counts. getLikes guards against that.
     */
    @SerializedName("reaction_counts")
    public ReactionCounts reactionCounts;

    @Expose
    @SerializedName("acknowledgement")
    public Acknowledgement acknowledgement;

    @Expose
    @SerializedName("source_avatar")
    public AvatarInfo sourceAvatar;

    public String getAuthorId() {
        return authorId;
    }

    public boolean getCanShare() {
        return canShare;
    }

    public List<String> getSharedToSocialNetworks() {
        return sharedToSocialNetworks;
    }

    public String getContentHost() {
        return contentHost;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getLanguage() {
        return language;
    }

    public String getDefaultHashtag() {
        return defaultHashtag;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Boolean getRequired() {
        return required;
    }

    public Acknowledgement getAcknowledgement() {
        return acknowledgement;
    }

    /**
     * This reads imageOrientation, which is declared further down and filled from the
     * "orientation" key.
     */
    public String getImageOrientation() {
        return imageOrientation;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    @SerializedName("source_image_url")
    public String sourceImageUrl;

    @Expose
    @SerializedName("orientation")
    public String imageOrientation;

    @Expose
    @SerializedName("choices")
    public List<String> choices = null;

    @Expose
    @SerializedName("question_type")
    public String questionType;

    @Expose
    @SerializedName("subtype")
    public String subType;

    @SerializedName("internal_content")
    public String internalContent;

    /**
     * The JSON key "external_content_url" is exposed through getLinkUrl and setLinkUrl.
     */
    @SerializedName("external_content_url")
    public String linkUrl;

    public String getId() {
        return id;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public boolean getIsViewed() {
        return isViewed;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public boolean getIsBookmarked() {
        return isBookmarked;
    }

    /**
     * This returns the stored list itself, not a copy, so any change a caller makes to it alters
     * this model.
     */
    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    public void setButtons(List<ApiButtonModel> buttons) {
        this.buttons = buttons;
    }

    public boolean getIsCurrentlyFeatured() {
        return isCurrentlyFeatured;
    }

    public void setIsCurrentlyFeatured(boolean isCurrentlyFeatured) {
        this.isCurrentlyFeatured = isCurrentlyFeatured;
    }

    /**
     * The accessor name says "publication", but it returns the field read from "publish_settings".
     */
    public PublishSettings getPublicationSettings() {
        return publishSettings;
    }

    public List<String> getContentChannelIds() {
        return contentChannelIds;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    /**
     * This reads publishedAt, which is declared just below and filled from "published_at".
     */
    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    @SerializedName("published_at")
    public String publishedAt;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBody() {
        return body;
    }

    public String getInternalContent() {
        return internalContent;
    }

    public void setInternalContent(String internalContent) {
        this.internalContent = internalContent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * The size of this list decides getIsMultiImageCard.
     */
    @SerializedName("background_image_urls")
    public List<ImageUrl> backgroundImageUrls;

    @SerializedName("shareable_image_urls")
    public List<ImageUrl> shareableImageUrls;

    @SerializedName("shareable_image_url")
    public String shareableImageUrl;

    public List<Feed> getCards() {
        return cards;
    }

    public List<String> getChoices() {
        return choices;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * A missing reactionCounts object yields 0 instead of throwing. For example, with
     * reactionCounts null, getLikes returns 0.
     */
    public int getLikes() {
        return getReactionCounts() != null ? getReactionCounts().getLikes() : 0;
    }

    public ReactionCounts getReactionCounts() {
        return reactionCounts;
    }

    /**
     * This is true only when there are at least two background images. A null list gives false,
     * one image gives false, and two or more give true.
     */
    public boolean getIsMultiImageCard() {
        return backgroundImageUrls != null && backgroundImageUrls.size() > 1;
    }

    public boolean getCommentable() {
        return isCommentable;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getBackgroundImageUri() {
        return backgroundImageUri;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public List<ImageUrl> getBackgroundImageUrls() {
        return backgroundImageUrls;
    }

    /**
     * The single background URL comes from the API. backgroundImageUri, just below, has no JSON
     * key of its own and is filled only through its setter or by direct assignment, unless Gson
     * matches it by its field name.
     */
    @SerializedName("background_image_url")
    public String backgroundImageUrl;

    public String backgroundImageUri;

    @SerializedName("source_name")
    public String sourceName;

    public String getSourceUrl() {
        return sourceUrl;
    }

    @SerializedName("source_url")
    public String sourceUrl;

    @SerializedName("internal_content_url")
    public String internalContentUrl;

    public Boolean getVerified() {
        return verified;
    }

    @Expose
    @SerializedName("verified")
    public Boolean verified;


    /**
     * The JSON key is "endpoint". Together with method and subjectId, it carries an API call
     * description for the item.
     */
    @Expose
    @SerializedName("endpoint")
    public String endPoint;

    public String getEndPoint() {
        return endPoint;
    }

    @Expose
    @SerializedName("method")
    public String method;

    public String getMethod() {
        return method;
    }

    @Expose
    @SerializedName("subject_id")
    public String subjectId;

    public String getSubjectId() {
        return subjectId;
    }

    @SerializedName("prepopulated_text")
    public String prepopulatedText;

    @Expose
    @SerializedName("question_text")
    public String questionText;

    @Expose
    @SerializedName("help_text")
    public String helpText;

    public String getQuestionText() {
        return questionText;
    }

    public String getHelpText() {
        return helpText;
    }

    /**
     * This backs the unannotated field last_viewed_feed_item_id. Under Gson's default naming, it
     * would match a JSON key spelled exactly like the field.
     */
    public String getLastViewedFeedItemId() {
        return last_viewed_feed_item_id;
    }

    public void setLastViewedFeedItemId(String last_viewed_feed_item_id) {
        this.last_viewed_feed_item_id = last_viewed_feed_item_id;
    }

    public String last_viewed_feed_item_id;


    public String getPrepopulatedText() {
        return prepopulatedText;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubmitterId(String submitterId) {
        this.submitterId = submitterId;
    }

    public void setPrepopulatedText(String prepopulatedText) {
        this.prepopulatedText = prepopulatedText;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPublicationState(String publicationState) {
        this.publicationState = publicationState;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setShareableImageUrl(String shareableImageUrl) {
        this.shareableImageUrl = shareableImageUrl;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * This marks the model as changed, so the new like state can be persisted along with the
     * cached feed item.
     */
    public void setIsLiked(boolean liked) {
        isLiked = liked;
        setCacheChanged(true);
    }

    public void setIsBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
        setCacheChanged(true);
    }

    public void setIsViewed(boolean viewed) {
        isViewed = viewed;
        setCacheChanged(true);
    }

    /**
     * Unlike the like, bookmark and view setters, this setter leaves cacheChanged untouched.
     */
    public void setCommentable(boolean commentable) {
        isCommentable = commentable;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setBackgroundImageUri(String backgroundImageUri) {
        this.backgroundImageUri = backgroundImageUri;
    }

    /**
     * Replacing the counts marks the cache as changed, because the like total shown by getLikes is
     * derived from this object.
     */
    public void setReactionCounts(ReactionCounts reactionCounts) {
        this.reactionCounts = reactionCounts;
        setCacheChanged(true);
    }

    public void setCards(List<Feed> cards) {
        this.cards = cards;
    }

    /**
     * submitterId is a separate field from authorId, and each has its own JSON key.
     */
    public String getSubmitterId() { return this.submitterId; }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * The stored contentType string is looked up through SubmitContentType.findByType on every
     * call. The result for a null or unknown string depends on findByType.
     */
    public SubmitContentType getContentType() {
        SubmitContentType submitContentType = SubmitContentType.findByType(contentType);
        return submitContentType;
    }

    public boolean isTranslatable() {
        return isTranslatable;
    }

    public boolean isTranslated() {
        return isTranslated;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public String getUniquifiedOriginalUrl() {
        return uniquifiedOriginalUrl;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String shortUrl;

    public String uniquifiedOriginalUrl;

    /**
     * This is declared after its accessors, getVideo and setVideo. It is read from the "video"
     * key.
     */
    @Expose
    @SerializedName("video")
    public Video video;

    public String getShareableImageUrl() {
        return shareableImageUrl;
    }

    public List<ImageUrl> getShareableImageUrls() {
        return shareableImageUrls;
    }

    public AvatarInfo getSourceAvatarInfo() {
        return sourceAvatar;
    }

    public void setSourceAvatarInfo(AvatarInfo sourceAvatar) {
        this.sourceAvatar = sourceAvatar;
    }

    public void setAcknowledgement(Acknowledgement acknowledgement) {
        this.acknowledgement = acknowledgement;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setSharedToSocialNetworks(List<String> sharedToSocialNetworks) {
        this.sharedToSocialNetworks = sharedToSocialNetworks;
    }

    public void setContentHost(String contentHost) {
        this.contentHost = contentHost;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setContentChannelIds(List<String> contentChannelIds) {
        this.contentChannelIds = contentChannelIds;
    }

    /**
     * The name says "info", but the value is stored in contentChannels, which is read from
     * "content_channels".
     */
    public void setContentChannelInfo(List<ContentChannelInfo> contentChannelInfo) {
        contentChannels = contentChannelInfo;
    }

    public List<ContentChannelInfo> getContentChannelInfo() {
        return contentChannels;
    }

    public void setTranslated(boolean translated) {
        isTranslated = translated;
    }

    public void setTranslatable(boolean translatable) {
        isTranslatable = translatable;
    }

    public void setDefaultHashtag(String defaultHashtag) {
        this.defaultHashtag = defaultHashtag;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        this.uniquifiedOriginalUrl = uniquifiedOriginalUrl;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Follower count changes are treated like reactions and raise cacheChanged.
     */
    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
        setCacheChanged(true);
    }

    /**
     * This converts the borderColor string to an Android colour int and falls back to white. An
     * input is accepted when Color.parseColor understands it, as in "#RRGGBB", "#AARRGGBB" or a
     * colour name it supports. For example, "#FF0000" gives opaque red. A null, empty or
     * whitespace-only value gives Color.WHITE without parsing. An unparseable value such as "#12"
     * makes parseColor throw IllegalArgumentException, which is swallowed, so the result is also
     * white.
     */
    public int getIntBorderColor() {
        int border_color = Color.WHITE;
        // isNoneBlank with a single argument is true only when the string is non-null and contains
        // a non-whitespace character.
        if (StringUtils.isNoneBlank(this.borderColor)) {
            try {
                border_color = Color.parseColor(this.borderColor);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return border_color;
    }

    /**
     * This reports whether any of the cache-marking setters has run since the flag was last
     * cleared.
     */
    public boolean isCacheChanged() {
        return cacheChanged;
    }

    /**
     * Callers clear the flag by passing false. Because the field is transient, Gson never
     * serialises it or restores it from JSON.
     */
    public void setCacheChanged(boolean cacheChanged) {
        this.cacheChanged = cacheChanged;
    }

    public String getPublicationState() {
        return publicationState;
    }

    /**
     * This builds the label shown for the item's publication status. The text of a server-supplied
     * button of type "label_publication" wins. Otherwise the publicationState value is mapped to a
     * localised string. For example, with no such button and a state of "draft", it returns the
     * status_draft string. With a matching button whose text is "Live", it returns "Live" whatever
     * the state is.
     */
    public String getPublicationStateString() {
        String btnLabel = null;

        //if there is a button label for publication we use it instead
        if (buttons != null && buttons.size() > 0) {
            // Only the first button of type "label_publication" is used. The loop stops there,
            // even if later buttons have the same type.
            for (ApiButtonModel btn : buttons) {
                if ("label_publication".equals(btn.getType())) {
                    btnLabel = btn.getButtonText();
                    break;
                }
            }
        }

        // This also catches a matching button whose text is null, empty or whitespace, which then
        // falls back to the state mapping.
        if (StringUtils.isBlank(btnLabel)) {
            // defaultString turns a null state into "", because switching on a null String throws
            // NullPointerException.
            switch (StringUtils.defaultString(this.publicationState)) {
                case "published":
                    btnLabel = WeldaTraApplication.getInstance().getResources().
                            getString(R.string.status_published);
                    break;
                case "archived":
                    btnLabel = WeldaTraApplication.getInstance().getResources().
                            getString(R.string.archived);
                    break;
                case "draft":
                    btnLabel = WeldaTraApplication.getInstance().getResources().
                            getString(R.string.status_draft);
                    break;
                case "scheduled":
                    btnLabel = WeldaTraApplication.getInstance().getResources().
                            getString(R.string.status_scheduled);
                    break;
                // Any state not listed above, including a null or empty one, is shown as pending
                // approval. Context.getString here resolves the same resource as
                // getResources().getString.
                default:
                    btnLabel = WeldaTraApplication.getInstance().getString(R.string.status_post_pending_approval);

            }
        }
        return btnLabel;
    }

    /**
     * internalContentUrl is read from "internal_content_url". It is separate from the
     * internalContent body text and from linkUrl.
     */
    public String getInternalContentUrl() {
        return internalContentUrl;
    }

    public void setInternalContentUrl(String internalContentUrl) {
        this.internalContentUrl = internalContentUrl;
    }


}
