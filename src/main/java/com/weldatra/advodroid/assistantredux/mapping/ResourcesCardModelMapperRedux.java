/*
 * Converts one page of the resources feed into assistant cards. The first page is prefixed with a
 * header card. Every feed item then becomes a card of its own holding a single resource item.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardModel;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The resource card mapper
 */

public class ResourcesCardModelMapperRedux implements ItemMaper<List<BaseAssistantCardModel>,
        FeedResponse, Integer> {

    public ResourcesCardModelMapperRedux() {

    }

    /**
     * position is unboxed when compared with 1, so it must not be null.
     */
    public List<BaseAssistantCardModel> createCards(FeedResponse feedResponse, Integer position) {
        List<BaseAssistantCardModel> models = new ArrayList<>();

        // Only the first page gets the header, so later pages add plain cards without repeating
        // it.
        if (position == 1) {
            models.add(new HeaderCardModel(
                    R.drawable.resource_banner,
                    WeldaTraApplication.getInstance().getString(R.string.resources),
                    WeldaTraApplication.getInstance().getString(R.string.resources_description),
                    StateManager.getProgramIcon()
            ));
        }
        // Counts feed items on this page from 0, independent of the header; page one with two feed
        // items gives [header, card 0, card 1].
        int cardPosition = 0;
        // A null or empty feed list yields only the header on page one, and an empty list on other
        // pages.
        if ((feedResponse.getFeedItems() != null) && !feedResponse.getFeedItems().isEmpty()) {
            for (Feed feedItem : feedResponse.getFeedItems()) {
                // Each feed item gets its own card, built with two empty string arguments,
                // wrapping just that one item.
                ResourcesCardModel cardModel = new ResourcesCardModel("", "");
                BaseAssistantLandingCardItemModel cardsListItem = new ResourcesCardItemModel(
                        feedItem.getTitle(),
                        feedItem.getBackgroundImageUrl(),
                        feedItem.getDescription(),
                        feedItem
                );
                cardsListItem.setCardPosition(cardPosition);
                // The variable is typed as the base item model, so it is cast back to the resource
                // item type to add it.
                cardModel.getItems().add((ResourcesCardItemModel) cardsListItem);
                // The card takes the feed item's attribute id.
                cardModel.setId(feedItem.getAttributes().getId());
                models.add(cardModel);
                cardPosition++;
            }
        }

        return models;
    }

}
