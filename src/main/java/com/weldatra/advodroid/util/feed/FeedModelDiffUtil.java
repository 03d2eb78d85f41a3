package com.weldatra.advodroid.util.feed;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.util.network.JsonUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Tells whether a feed item changed in anything its card shows (its type or its attributes).
 */
public class FeedModelDiffUtil {

    public static boolean hasChanged(Feed oldFeed, Feed newFeed) {
        if (oldFeed == null || newFeed == null) {
            return oldFeed != newFeed;
        }
        return !StringUtils.equals(oldFeed.getType(), newFeed.getType())
                || !StringUtils.equals(JsonUtil.toJson(oldFeed.getAttributes()), JsonUtil.toJson(newFeed.getAttributes()));
    }
}
