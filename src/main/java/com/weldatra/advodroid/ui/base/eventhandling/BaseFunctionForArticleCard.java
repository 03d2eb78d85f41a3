/*
 * Feed-list operations that BaseArticleCardUpdates calls to find a card by id, read and redraw it,
 * and supply location and source values for rebuilt cards.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

public interface BaseFunctionForArticleCard {
    int getItemCount();
    BaseCardModel getItem(int position);
    void notifyDataSetChanged();
    void notifyItemChanged(int position);
    int getPositionForId(String id);
    String getSourceLabel();
    String getLocation();
    String getSourceId();
}
