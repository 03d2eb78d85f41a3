/*
 * One resource entry for the resources card that copies title, image and description for display
 * and keeps the source Feed item.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.feed.Feed;

public class ResourcesCardItemModel extends BaseAssistantLandingCardItemModel {
    public Feed feedItem;

    public ResourcesCardItemModel(String title, String imageUrl, String description, Feed feedItem) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.feedItem = feedItem;
    }
}
