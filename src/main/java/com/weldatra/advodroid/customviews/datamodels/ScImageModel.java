/*
 * Observable holder for a single Feed item, which is stored and returned without notifying
 * observers when it changes.
 */
package com.weldatra.advodroid.customviews.datamodels;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.feed.Feed;

public class ScImageModel extends BaseObservable {

    public Feed mFeedItem;

    public void setFeedItem(Feed mFeedItem) {
        this.mFeedItem = mFeedItem;
    }

    public Feed getFeedItem() {
        return mFeedItem;
    }
}
