/*
 * Builds paging DataSource.Factory objects from the application database. One method pages feed
 * rows for a channel and tab and converts each loaded page into card models through a supplied
 * FeedModelConverter. The other pages content channels for the home channel ID kept in
 * StateManager and turns each row into an explore channel card.
 */
package com.weldatra.advodroid.datarepository.cardfactory;

import androidx.paging.DataSource;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.explore.cards.datamodelInitializers.ExploreChannelCardModelInitializer;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import javax.inject.Inject;

/**
 * Factory to create Model card DataSource.Factory for paging.
 */
public class CardsModelFactory {
    public final ApplicationDataBase database;

    @Inject
    public CardsModelFactory(final ApplicationDataBase database) {
        this.database = database;
    }

    public DataSource.Factory<Integer, BaseCardModel> createCardFactory(
            final String channelId,
            final String tabType,
            final FeedModelConverter feedModelConverter
    ) {

        // mapByPage hands convert a whole loaded page at a time, so the converter maps list to
        // list rather than item by item.
        return database
                .getFeedsDao()
                .getFeedsFactoryForQuery(channelId, tabType)
                .mapByPage(feedModelConverter::convert);
    }

    public DataSource.Factory<Integer, ExploreChannelCardModel> createExploreChannelFactory(
            final String channelTypeDescription
    ) {
        // Both StateManager values are read once, when this factory is built, so every page it
        // later loads uses the profile ID and home channel ID that were current at that moment.
        final String userProfileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        final String fixedHeaderName = StateManager.getHomeChannelId(WeldaTraApplication.getInstance());

        return database
                .getContentChannelDao()
                .findPaged(fixedHeaderName)
                .map(it -> ExploreChannelCardModelInitializer.create(it, channelTypeDescription, "", userProfileId));
    }
}
