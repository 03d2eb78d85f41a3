/*
 * Card model with no backing feed item: getFeedItem returns null and getFeedItemId2 returns the
 * fixed string "-9".
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class LoadingSpinnerModel extends BaseCardModel {
    @Override
    public String getFeedItemId2() {
        return "-9";
    }

    @Override
    public Feed getFeedItem() {
        return null;
    }
}
