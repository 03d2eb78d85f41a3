/*
 * Gives callers one place for feed work by handing each call to FeedDataSource or
 * CardsModelFactory, and wraps the local read-modify-write steps in RxJava Completables. Most
 * edits to a feed follow one pattern: query every stored Feed row for an id, change each row in
 * memory, then write the whole list back with updateFeeds. The returned Completables do nothing
 * until subscribed. Refresh calls choose a program fetch or a channel fetch by whether programId
 * is blank. The assistant page path turns a remote FeedResponse into card models with a mapper
 * that this class builds itself.
 */
package com.weldatra.advodroid.datarepository.feeds;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.assistantredux.mapping.ResourcesCardModelMapperRedux;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@Singleton
public class FeedDataRepository implements FeedRepository {

    /**
     * Shared by every feed operation here for local queries, updates and remote fetches.
     */
    public final FeedDataSource feedDataSource;
    public final CardsModelFactory cardsModelFactory;
    /**
     * Created in the constructor rather than injected, so each repository owns its own mapper;
     * fetchAssistantPage is its only user.
     */
    public final ResourcesCardModelMapperRedux resourcesCardMapper;

    @Inject
    public FeedDataRepository(FeedDataSource feedDataSource, CardsModelFactory cardsModelFactory) {
        this.feedDataSource = feedDataSource;
        this.cardsModelFactory = cardsModelFactory;
        this.resourcesCardMapper = new ResourcesCardModelMapperRedux();
    }

    @Override
    public DataSource.Factory<Integer, BaseCardModel> createCardFactory(String programId, String channel,
                                                                        FeedModelConverter modelConverter) {
        return cardsModelFactory.createCardFactory(programId, channel, modelConverter);
    }

    @Override
    public Completable clearFeeds(String programId) {
        // fromAction defers the delete until subscription, and subscribeOn moves it to an io
        // thread; a null programId makes FeedDataSource.clearFeeds delete every stored feed.
        return Completable.fromAction(() -> feedDataSource.clearFeeds(programId)).subscribeOn(Schedulers.io());
    }

    /**
     * Subscribes to itself, so callers get no completion signal; failures are only logged through
     * Timber::e and the success callback does nothing.
     */
    public void refreshAllFeeds() {
        Completable.fromAction(() -> {
            // The program list is read inside the action, so it reflects app state at the moment
            // the action runs on the io thread, not when the method was called.
            List<String> programIds = getProgramIds();
            feedDataSource.saveProgramIds(programIds);
        })
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(() -> {

                }, Timber::e);
    }

    @Override
    public void deleteFeeds(String feedId) {
        // Also subscribes to itself and returns nothing; the delete runs on an io thread.
        Completable.fromAction(() -> feedDataSource.deleteFeedsById(feedId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public Completable refreshFeeds(String programId, String channelId) {
        // isNotBlank treats null, empty and whitespace-only as blank, so a programId of " " falls
        // through to the channel fetch with channelId.
        if (StringUtils.isNotBlank(programId)) {
            return feedDataSource.fetchProgramFeeds(programId);
        } else {
            return feedDataSource.fetchChannelFeeds(channelId);
        }
    }

    @Override
    public Completable setFeedsState(String feedId, boolean flag) {
        return Completable.fromAction(() -> {
            // queryFeeds can return several rows for one id; each gets the same change so the
            // copies stay in step.
            List<Feed> feedItems = feedDataSource.queryFeeds(feedId);
            for (Feed feed : feedItems) {
                FeedDataUtil.setFeedState(feed, flag);
            }
            // One write after the loop; if no row matched, updateFeeds receives an empty list.
            feedDataSource.updateFeeds(feedItems);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setBookmarked(String feedId, boolean flag) {
        return Completable.fromAction(() -> {
            List<Feed> feedItems = feedDataSource.queryFeeds(feedId);
            for (Feed feed : feedItems) {
                // Only the bookmark flag changes; the other attributes are written back exactly as
                // they were read.
                feed.getAttributes().setIsBookmarked(flag);
            }
            feedDataSource.updateFeeds(feedItems);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable markFeedViewed(String feedId) {
        return Completable.fromAction(() -> {
            List<Feed> feedItems = feedDataSource.queryFeeds(feedId);
            for (Feed feed : feedItems) {
                // Only ever sets viewed to true; no method here clears it.
                feed.getAttributes().setIsViewed(true);
            }
            feedDataSource.updateFeeds(feedItems);
        }).subscribeOn(Schedulers.io());
    }

    public LiveData<Feed> observeFeed(String feedID) {
        return feedDataSource.observeFeed(feedID);
    }

    @Override
    public Completable refreshFeedsForLanguage(String programId,
                                               String channelId,
                                               String language) {
        // Same blank rule as refreshFeeds, but the language is passed along on both branches.
        if (StringUtils.isNotBlank(programId)) {
            return feedDataSource.fetchFeedsForLanguage(programId, language);
        } else {
            return feedDataSource.fetchFeedsByChannel(channelId, language);
        }
    }

    @Override
    public Completable addSharedNetwork(String feedId, String socialNetwork) {
        return Completable.fromAction(() -> {
            List<Feed> feedItems = feedDataSource.queryFeeds(feedId);
            for (Feed feed : feedItems) {
                // A null list is replaced by a new one-element list; otherwise the network is
                // appended to the list already held by the attributes.
                if (feed.getAttributes().getSharedToSocialNetworks() != null) {
                    feed.getAttributes().getSharedToSocialNetworks().add(socialNetwork);
                } else {
                    feed.getAttributes().setSharedToSocialNetworks(Collections.singletonList(socialNetwork));
                }
            }
            feedDataSource.updateFeeds(feedItems);
        });
    }

    @Override
    public Completable updateFeedAttributes(final Feed feedToUpdate) {
        return Completable.fromAction(() -> {
            // Rows are matched by the incoming feed's item id, and each row receives the same
            // attributes object, replacing its attribute set as a whole rather than merging
            // fields.
            List<Feed> feedItems = feedDataSource.queryFeeds(feedToUpdate.getFeedItemId());
            for (Feed feed : feedItems) {
                feed.setAttributes(feedToUpdate.getAttributes());
            }
            feedDataSource.updateFeeds(feedItems);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Feed> translateFeed(String feedItemId, boolean isTranslated) {
        // The data source also saves the translated attributes to the database before emitting.
        return feedDataSource.requestTranslation(feedItemId, isTranslated);
    }

    @Override
    public Single<Feed> fetchFeed(String feedItemId) {
        // The data source runs this as a translation request with false, so fetching also rewrites
        // the stored attributes.
        return feedDataSource.fetchFeed(feedItemId);
    }

    /**
     * Builds the list in the order AppStateManger.getPrograms returns; with no programs it returns
     * an empty list.
     */
    public final List<String> getProgramIds() {
        List<String> programIds = new ArrayList<>();
        List<Program> programList = AppStateManger.getPrograms();
        for (Program program : programList) {
            programIds.add(program.getId());
        }
        return programIds;
    }

    @Override
    public Single<AssistantDataPagedResponse> fetchAssistantPage(int page) {
        // The request is subscribed on io, and observeOn switches to the main thread before map,
        // so card creation and the subscriber both run on the main thread.
        return feedDataSource.fetchFeedPage(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(feedResponse -> {
                    // The page number goes to the mapper with the response; the response meta is
                    // passed through unchanged.
                    return new AssistantDataPagedResponse(resourcesCardMapper.createCards(feedResponse, page),
                            feedResponse.getMeta());
                });
    }

    @Override
    public Completable forEachFeed(String itemId, Consumer<Feed> consumer) {
        // The general form of the update pattern. If the consumer throws, fromAction reports the
        // error and updateFeeds is never reached, so nothing is written.
        return Completable.fromAction(() -> {
            List<Feed> feedItems = feedDataSource.queryFeeds(itemId);
            for (Feed feed : feedItems) {
                consumer.accept(feed);
            }
            feedDataSource.updateFeeds(feedItems);
        }).subscribeOn(Schedulers.io());
    }
}
