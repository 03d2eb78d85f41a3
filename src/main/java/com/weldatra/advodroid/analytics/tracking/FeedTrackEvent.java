/*
 * Holds one feed analytics event as a Serializable value object: where it happened, its event
 * name, and the ids of the card, question, channel and feed item. It also has optional like, share
 * and reaction details. Fields are public and every setter returns this, so callers can chain
 * setters as FeedAnalytics does or write the fields directly. Each constructor fills only the
 * fields it takes; the rest start null, and isFeatured starts false.
 */
package com.weldatra.advodroid.analytics.tracking;

import java.io.Serializable;

public class FeedTrackEvent implements Serializable {
    /**
     * The impression pass records the event in the event cache under this location.
     */
    public String location;
    /**
     * Chooses how VisibilityTracker.trackImpression dispatches the event; it must be non-null
     * there, because a switch on a null String throws NullPointerException.
     */
    public String eventName;

    /**
     * position and trackingCardPosition are separate fields: FeedAnalytics fills position, while
     * the one-argument constructor fills trackingCardPosition.
     */
    public String position;
    public String category;
    public String detail;
    public String variant;

    /**
     * contentType, likeSource, route and organizationSectionChannelId are never set by a
     * constructor, only by setters or direct writes.
     */
    public String contentType;
    public String likeSource;
    public String contentChannelId;
    public String trackingCardPosition;
    /**
     * For question and onboarding events this value is passed to OnboardingAnalytics as
     * question_id.
     */
    public String questionId;
    public String feedItemId;
    public String route;
    public String organizationSectionChannelId;
    /**
     * A primitive, so it is false unless setFeatured or a constructor sets it.
     */
    public boolean isFeatured;

    /**
     * No constructor sets the fields from here down; only their setters or direct writes fill
     * them.
     */
    public String channelName;
    public String index;
    public String reaction;
    public String likeCount;
    public String url;
    public String socialAppPackage;
    public String source;

    /**
     * Leaves every field at its default; meant to be followed by chained setters.
     */
    public FeedTrackEvent(){
    }

    /**
     * Sets trackingCardPosition only, leaving position null.
     */
    public FeedTrackEvent(String position){
        trackingCardPosition = position;
    }

    public String getContentChannelId() {
        return contentChannelId;
    }

    public FeedTrackEvent setContentChannelId(String contentChannelId) {
        this.contentChannelId = contentChannelId;
        return this;
    }

    public String getTrackingCardPosition() {
        return trackingCardPosition;
    }
    public FeedTrackEvent setTrackingCardPosition(String position){
        this.trackingCardPosition = position;
        return this;
    }

    public String getQuestionId() {
        return questionId;
    }

    public FeedTrackEvent setQuestionId(String questionId){
        this.questionId = questionId;
        return this;
    }

    public String getContentType() {
        return contentType;
    }

    public FeedTrackEvent setContentType(String contentType){
        this.contentType = contentType;
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public FeedTrackEvent setEventName(String eventName){
        this.eventName = eventName;
        return this;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public FeedTrackEvent setFeedItemId(String feedItemId){
        this.feedItemId = feedItemId;
        return this;
    }

    public String getRoute() {
        return route;
    }

    public FeedTrackEvent setRoute(String route){
        this.route = route;
        return this;
    }

    /**
     * Sets only location and position.
     */
    public FeedTrackEvent(String location, String position) {
        this.location = location;
        this.position = position;
    }

    /**
     * Sets location, event name and category; every other field stays null.
     */
    public FeedTrackEvent(String location, String eventName, String category) {
        this.location = location;
        this.eventName = eventName;
        this.category = category;
    }

    /**
     * The arguments are a long run of Strings, so a mix-up in order still compiles. Note that
     * contentChannelId and trackingCardPosition come before position, and that category, detail
     * and variant follow it.
     */
    public FeedTrackEvent(String location, String eventName, String questionId, String feedItemId,
                          String contentChannelId, String trackingCardPosition, String position,
                          String category, String detail, String variant, boolean isFeatured) {
        this.location = location;
        this.eventName = eventName;
        this.questionId = questionId;
        this.feedItemId = feedItemId;
        this.position = position;
        this.category = category;
        this.detail = detail;
        this.variant = variant;
        this.contentChannelId = contentChannelId;
        this.trackingCardPosition = trackingCardPosition;
        this.isFeatured = isFeatured;
    }

    /**
     * Same as the eleven-argument form, but detail and variant stay null.
     */
    public FeedTrackEvent(String location, String eventName, String questionId, String feedItemId,
                          String contentChannelId, String trackingCardPosition, String position,
                          String category, boolean isFeatured) {
        this.location = location;
        this.eventName = eventName;
        this.questionId = questionId;
        this.feedItemId = feedItemId;
        this.position = position;
        this.category = category;
        this.contentChannelId = contentChannelId;
        this.trackingCardPosition = trackingCardPosition;
        this.isFeatured = isFeatured;
    }

    public String getOrganizationSectionChannelId() {
        return organizationSectionChannelId;
    }

    public FeedTrackEvent setOrganizationSectionChannelId(String organizationSectionChannelId) {
        this.organizationSectionChannelId = organizationSectionChannelId;
        return this;
    }

    public String getLocation() {
        return location;
    }

    public FeedTrackEvent setLocation(String location){
        this.location = location;
        return this;
    }

    public String getPosition() {
        return position;
    }

    public FeedTrackEvent setPosition(String position) {
        this.position = position;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public FeedTrackEvent setCategory(String category) {
        this.category = category;
        return this;
    }

    public String getVariant() {
        return variant;
    }

    public FeedTrackEvent setVariant(String variant) {
        this.variant = variant;
        return this;
    }

    public String getDetail() {
        return detail;
    }

    public FeedTrackEvent setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public String getLikeSource() {
        return likeSource;
    }

    public FeedTrackEvent setLikeSource(String likeSource) {
        this.likeSource = likeSource;
        return this;
    }

    /**
     * The only setter for isFeatured; FeedAnalytics passes the feed's currently-featured flag
     * here.
     */
    public FeedTrackEvent setFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
        return this;
    }

    // Has no effect on the event.
    public FeedTrackEvent setUnusedFlag(boolean isFeatured) {
        return this;
    }

    public String getChannelName() {
        return channelName;
    }

    public FeedTrackEvent setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public String getIndex() {
        return index;
    }

    public FeedTrackEvent setIndex(String index) {
        this.index = index;
        return this;
    }

    public String getReaction() {
        return reaction;
    }

    public FeedTrackEvent setReaction(String reaction) {
        this.reaction = reaction;
        return this;
    }

    public String getLikeCount() {
        return likeCount;
    }

    /**
     * Counts are stored as text like the other fields, so callers convert them before setting.
     */
    public FeedTrackEvent setLikeCount(String likeCount) {
        this.likeCount = likeCount;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public FeedTrackEvent setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getSocialAppPackage() {
        return socialAppPackage;
    }

    public FeedTrackEvent setSocialAppPackage(String socialAppPackage) {
        this.socialAppPackage = socialAppPackage;
        return this;
    }

    public String getSource() {
        return source;
    }

    public FeedTrackEvent setSource(String source) {
        this.source = source;
        return this;
    }
}
