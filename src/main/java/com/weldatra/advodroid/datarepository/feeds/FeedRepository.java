package com.weldatra.advodroid.datarepository.feeds;

import androidx.paging.DataSource;

import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The functional contract of a repository class.
 * A repository class abstracts the access to multiple data sources,
 * such as locally persisted data and remote data sources.
 */
public interface FeedRepository extends FeedsActionRepository {

    /**
     * Returns a paging factory of card models for a program or channel; the shown implementation
     * delegates to CardsModelFactory.
     */
    DataSource.Factory<Integer, BaseCardModel> createCardFactory(String programId,
                                                                 String channel,
                                                                 FeedModelConverter modelConverter);

    /**
     * The shown implementation uses programId when it is not blank, and channelId otherwise.
     */
    Completable refreshFeeds(String programId,
                             String channelId);

    Completable refreshFeedsForLanguage(String programId,
                                        String channelId,
                                        String language);

    Single<AssistantDataPagedResponse> fetchAssistantPage(int page);

    /**
     * Returns nothing, because the deletion starts immediately and its outcome cannot be observed.
     */
    void deleteFeeds(String feedId);

    /**
     * Passing a null programId clears all feeds.
     */
    Completable clearFeeds(String programId);
}
