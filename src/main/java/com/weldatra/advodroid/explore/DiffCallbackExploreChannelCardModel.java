/*
 * Tells the paging list when two channel cards are the same channel and whether the card's shown
 * values changed. Identity is decided by channel id alone. Content is compared on last publish
 * time, follow state, follower count and the new-content flag.
 */
package com.weldatra.advodroid.explore;

import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class DiffCallbackExploreChannelCardModel extends DiffUtil.ItemCallback<ExploreChannelCardModel> {

    @Override
    public boolean areItemsTheSame(ExploreChannelCardModel oldItem, ExploreChannelCardModel newItem) {
        // StringUtils.equals is null-safe, so two cards that both have a null id count as the same
        // item, and a null id never matches a non-null one.
        return StringUtils.equals(oldItem.getChannelId(),newItem.getChannelId());
    }

    @Override
    public boolean areContentsTheSame(ExploreChannelCardModel oldItem, ExploreChannelCardModel newItem) {
        // A change to any other field, such as the channel name, is not seen as a content change
        // and does not rebind the row.
        return Objects.equals(oldItem.getChannel().getLastPublishedAt(), newItem.getChannel().getLastPublishedAt())
                && Objects.equals(oldItem.isFollowing(), newItem.isFollowing())
                && Objects.equals(oldItem.getFollowerCount(), newItem.getFollowerCount())
                && Objects.equals(oldItem.hasNewContent(), newItem.hasNewContent());
    }
}
