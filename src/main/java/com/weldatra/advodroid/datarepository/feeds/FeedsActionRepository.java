/*
 * Lists the actions on a single feed item: edits to its stored attributes, returned as
 * Completables, and a fetch of the item, plain or translated, returned as a Single.
 */
package com.weldatra.advodroid.datarepository.feeds;

import com.weldatra.advodroid.api.model.feed.Feed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * The interface represents actions on feed.
 */
public interface FeedsActionRepository {

    Completable updateFeedAttributes(Feed feedToUpdate);

    /**
     * In FeedDataRepository, onFeed runs on every stored row that matches itemId, and then the
     * rows are saved.
     */
    Completable forEachFeed(String itemId, Consumer<Feed> onFeed);

    Single<Feed> translateFeed(String feedItemId, boolean isTranslated);

    Completable addSharedNetwork(String feedId, String socialNetwork);

    Completable setBookmarked(String feedId, boolean marked);

    Completable setFeedsState(String itemId, boolean flag);

    Single<Feed> fetchFeed(String feedItemId);

    Completable markFeedViewed(String feedId);
}
