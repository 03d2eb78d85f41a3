/*
 * Holds a parsed feed payload with its meta block and item list; process must run after Gson
 * parsing so that each item is initialized before use.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.base.Processable;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

public class FeedResponse implements Processable {

    @SerializedName("meta")
    public Meta meta;

    /**
     * Gson accepts the list under feed, contents or submissions; if none of these keys appears, it
     * stays null.
     */
    @SerializedName(value = "feed", alternate={"contents", "submissions"})
    public List<Feed> feedItems = null;



    public List<Feed> getFeedItems() {
        return feedItems;
    }

    public Meta getMeta() {
        return meta;
    }


    /**
     * An empty list still counts as valid; only a missing list fails.
     */
    public boolean isValidFeedResponse (){
        if (feedItems == null){
            return false;
        }
        return true;
    }

    @Override
    public void process() {
        if(feedItems != null && !feedItems.isEmpty()) {
            for(Feed feedItem : feedItems) {
                feedItem.initializeFeedItem();
            }
        }
    }

    public void setFeedItems(List<Feed> feedItems) {
        this.feedItems = feedItems;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
