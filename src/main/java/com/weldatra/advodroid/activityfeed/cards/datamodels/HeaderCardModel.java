/*
 * Card model with no backing feed item: getFeedItem returns null and getFeedItemId2 returns the
 * fixed string "-16".
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class HeaderCardModel extends BaseCardModel{

    @Override
    public String getFeedItemId2() {
        return "-16";
    }

    @Override
    public Feed getFeedItem() {
        return null;
    }
}
