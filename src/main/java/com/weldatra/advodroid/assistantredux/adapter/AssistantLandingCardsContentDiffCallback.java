/*
 * Compares the old and new items of a landing card for DiffUtil. Identity is decided by id, and
 * equal content is decided by five display strings. An item that keeps its id but changes only one
 * of those strings is reported as changed, not as removed and added.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Compares the items of a landing card before and after a reload.
 */
public class AssistantLandingCardsContentDiffCallback extends DiffUtil.Callback {

    /**
     * The lists are kept as given; they must not change while DiffUtil is computing.
     */
    public final List<BaseAssistantLandingCardItemModel> oldItems;
    public final List<BaseAssistantLandingCardItemModel> newItems;

    public AssistantLandingCardsContentDiffCallback(List<BaseAssistantLandingCardItemModel> oldItems,
                                                    List<BaseAssistantLandingCardItemModel> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses StringUtils.equals, so two items with null ids count as the same item.
        return StringUtils.equals(oldItems.get(oldItemPosition).id, newItems.get(newItemPosition).id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BaseAssistantLandingCardItemModel oldItem = oldItems.get(oldItemPosition);
        BaseAssistantLandingCardItemModel newItem = newItems.get(newItemPosition);
        // Only title, description, image URL, attribution and deep link are compared; a change in
        // any other field leaves the row unrebound. Example: a new description with the same id
        // and other strings unchanged makes this return false, so the row is rebound in place.
        return StringUtils.equals(oldItem.title, newItem.title)
                && StringUtils.equals(oldItem.description, newItem.description)
                && StringUtils.equals(oldItem.imageUrl, newItem.imageUrl)
                && StringUtils.equals(oldItem.attribution, newItem.attribution)
                && StringUtils.equals(oldItem.deeplinkUrl, newItem.deeplinkUrl);
    }
}
