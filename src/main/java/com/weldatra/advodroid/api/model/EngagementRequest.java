/*
 * Request body for sharing a feed item. For each content channel it lists the share intents to
 * create, each a trackable URL and a channel name. Field names are written in snake_case, so
 * default Gson naming emits them directly as the JSON keys.
 */
package com.weldatra.advodroid.api.model;

import java.util.List;

/**
 * Class to Parse the server request for sharing a FeedItem with ShareIntent(Channel) selection.
 */
public class EngagementRequest {

    public final List<RequestEngagement> engagements;
    public final String feed_item_id;
    public final String program;

    /**
     * Stores the given list reference as is, so later changes to that list appear in this request.
     */
    public EngagementRequest(List<RequestEngagement> engagements, String feed_item_id, String program) {
        this.engagements = engagements;
        this.feed_item_id = feed_item_id;
        this.program = program;
    }

    public List<RequestEngagement> getEngagements() {
        return engagements;
    }

    public String getFeedItemId() {
        return feed_item_id;
    }

    public String getProgram() {
        return program;
    }

    public static class RequestEngagement {

        public final String content_channel_id;
        public final List<ShareAttribute> share_intents_attributes;

        public RequestEngagement(String contentChannelId, List<ShareAttribute> shareIntentsAttributes) {
            content_channel_id = contentChannelId;
            share_intents_attributes = shareIntentsAttributes;
        }

        public static class ShareAttribute {
            public final String trackable_url;
            public final String channel;

            public ShareAttribute(String trackableUrl, String channel) {
                trackable_url = trackableUrl;
                this.channel = channel;
            }
        }

    }
}
