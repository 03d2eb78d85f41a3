/*
 * Callback that a channel card calls when it is tapped, passing the tapped view and its card
 * model.
 */
package com.weldatra.advodroid.explore;

import android.view.View;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

public interface ChannelsClickListener {
    public void onChannelClicked(View view, ExploreChannelCardModel model);
}
