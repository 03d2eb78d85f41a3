/*
 * Feed repository that pulls feed lists from the remote source and keeps them in the local
 * database. Each fetch method wraps a blocking remote call in a Completable, then runs
 * FeedDataUtil.prepareFeeds and saveFeeds on the result. saveFeeds inserts translated lists, but
 * untranslated lists replace the stored feeds for one program or channel. The translation path
 * loads a single feed, sets its translated flag and writes its attributes back as JSON. Queries,
 * updates and deletes pass straight through to the feeds DAO.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class FeedDataSource {

    public final ApplicationDataBase database;
    public final RemoteFeedDataSource remoteDataSource;

    @Inject
    public FeedDataSource(ApplicationDataBase database,
                          RemoteFeedDataSource remoteDataSource) {
        this.database = database;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * A null programId deletes every stored feed. Otherwise only that program's feeds for the
     * current user id are removed.
     */
    public void clearFeeds(String programId) {
        if (programId != null) {
            database.getFeedsDao().deleteFeedsByGroup(programId, AppStateManger.getUserId());
        } else {
            database.getFeedsDao().deleteAll();
        }
    }

    public Completable fetchFeeds(String programId, String language) {
        // The action runs at subscription time. blockingGet makes the remote call synchronous on
        // the subscribing thread, so callers must subscribe off the main thread.
        return Completable.fromAction(() -> {
            List<Feed> feedItems = remoteDataSource.requestFeeds(programId,
                    null,
                    null,
                    language).blockingGet();

            // A null or empty reply fails the Completable before anything is saved. An empty
            // server answer therefore leaves the stored feeds unchanged.
            if ((feedItems == null) || feedItems.isEmpty()) {
                throw new NoSuchElementException();
            }

            // A language such as "de" sends the list to insert. A null, empty or whitespace-only
            // language takes the replace path.
            final boolean isTranslated = StringUtils.isNotBlank(language);
            FeedDataUtil.prepareFeeds(feedItems, isTranslated, programId, null);
            saveFeeds(feedItems, isTranslated, programId, null);
        });
    }

    public Completable fetchFeedsForLanguage(String programId, String language) {
        return fetchFeeds(programId, language);
    }

    public Completable fetchChannelFeeds(String channelId) {
        return Completable.fromAction(() -> {
            List<Feed> feedItems = remoteDataSource.requestFeeds(null,
                    channelId,
                    null,
                    null).blockingGet();

            if ((feedItems == null) || feedItems.isEmpty()) {
                throw new NoSuchElementException();
            }

            FeedDataUtil.prepareFeeds(feedItems, false, null, channelId);
            saveFeeds(feedItems, false, null, channelId);

            // The channel's new-content flag is cleared once its feeds are stored.
            ContentChannel contentChannel = database.getContentChannelDao().findById(channelId);
            // The channel may not be stored locally. When findById finds no row, clearing the flag
            // is skipped.
            if (contentChannel != null) {
                contentChannel.setNewContent(false);
                database.getContentChannelDao().update(contentChannel);
            }
        });
    }

    public Completable fetchProgramFeeds(String programId) {
        return fetchFeeds(programId, null);
    }

    public List<Feed> queryFeeds(String itemId) {
        return database.getFeedsDao().getFeeds(itemId);
    }

    public LiveData<Feed> observeFeed(String feedId) {
        return database.getFeedsDao().observeFeed(feedId);
    }

    /**
     * Callers in this class pass exactly one of programId or channelId, and the other as null.
     * That value is the scope replaceFeeds works within.
     */
    public void saveFeeds(List<Feed> feedItems,
                          boolean isTranslated,
                          String programId,
                          String channelId) {
        if (isTranslated) {
            database.getFeedsDao().insert(feedItems);
        } else {
            database.getFeedsDao().replaceFeeds(feedItems, programId, channelId);
        }
    }

    public void updateFeeds(List<Feed> feedItems) {
        database.getFeedsDao().update(feedItems);
    }

    public Completable fetchFeedsByChannel(String channelId, String language) {
        return Completable.fromAction(() -> {
            List<Feed> feedItems = remoteDataSource.requestFeeds(null,
                    channelId,
                    null,
                    language).blockingGet();

            // Unlike fetchChannelFeeds, an empty reply is not an error here. A null reply skips
            // saving, while an empty list still reaches saveFeeds and, when untranslated, is
            // passed to replaceFeeds.
            if (feedItems != null) {
                final boolean isTranslated = StringUtils.isNotBlank(language);
                FeedDataUtil.prepareFeeds(feedItems, isTranslated, null, channelId);
                saveFeeds(feedItems, isTranslated, null, channelId);
            }
        });
    }

    public void deleteFeedsById(String feedId) {
        database.getFeedsDao().deleteFeedById(feedId);
    }

    public Single<Feed> requestTranslation(String feedItemId, boolean isTranslated) {
        return translateFeed(feedItemId, isTranslated);
    }

    /**
     * The ids go to a database-level method rather than through the feeds DAO.
     */
    public void saveProgramIds(List<String> programIds) {
        database.insertFeeds(programIds);
    }

    public final Single<Feed> translateFeed(String feedItemId, boolean isTranslated) {
        // Exceptions thrown in this lambda, including the NoSuchElementException, reach
        // subscribers as onError through Single.create.
        return Single.create((SingleOnSubscribe<Feed>) emitter -> {

            List<Feed> feedItems = remoteDataSource.requestTranslatedFeed(feedItemId, isTranslated).blockingGet();
            if ((feedItems == null) || feedItems.isEmpty()) {
                throw new NoSuchElementException();
            }
            // Only the first returned feed is used. Its flag is set before serializing, so the
            // stored attributes JSON records the requested translation state.
            Feed toDisplay = feedItems.get(0);
            toDisplay.getAttributes().setTranslated(isTranslated);
            database.getFeedsDao()
                    .updateFeedState(JsonUtil.toJson(toDisplay.getAttributes()),
                            toDisplay.getAttributes().getFeedItemId());
            emitter.onSuccess(toDisplay);
        });
    }

    /**
     * This is the translation path with false, so it also overwrites the stored attributes of that
     * feed.
     */
    public Single<Feed> fetchFeed(String feedItemId) {
        return translateFeed(feedItemId, false);
    }

    /**
     * Pages come straight from the remote source and are not written to the database.
     */
    public Single<FeedResponse> fetchFeedPage(int pageNumber) {
        return remoteDataSource.requestFeedPage(pageNumber);
    }
}
